/*
 * Gives named one-line wrappers over Kotlin standard string functions, many fixing an argument
 * such as ignoreCase, the missing-delimiter result or a literal to match.
 */
package kotlin.text

import kotlin.random.Random

fun A(text: String, oldValue: String, newValue: String): String =
    text.replace(oldValue, newValue)

/**
 * Drops everything after the last colon, so "a:b:c" becomes "a:b:"; text without a colon comes
 * back unchanged.
 */
fun B(text: String): String = text.replaceAfterLast(":", "")

/**
 * Keeps the last colon onward, so "a:b:c" becomes ":c"; text without a colon is unchanged.
 */
fun C(text: String): String = text.replaceBeforeLast(":", "")

/**
 * Replaces from start until end, exclusive; an end before start throws IndexOutOfBoundsException.
 */
fun D(text: String, start: Int, end: Int, replacement: CharSequence): CharSequence =
    (text as CharSequence).replaceRange(start, end, replacement)

fun E(text: String): CharSequence = (text as CharSequence).reversed()

/**
 * Throws unless the text has exactly one character.
 */
fun F(text: String): Char = text.single()

fun G(text: String, delimiters: Array<String>): List<String> =
    text.split(*delimiters, ignoreCase = true)

fun H(sequence: CharSequence, delimiters: CharArray): List<String> =
    sequence.split(*delimiters)

fun I(sequence: CharSequence, delimiters: Array<String>): List<String> =
    sequence.split(*delimiters)

fun J(text: String, prefix: String): Boolean = text.startsWith(prefix, ignoreCase = true)

fun K(text: String, prefix: String, offset: Int): Boolean =
    text.startsWith(prefix, offset, ignoreCase = true)

fun L(sequence: CharSequence, c: Char): Boolean = sequence.startsWith(c)

fun M(text: String, prefix: String): Boolean = text.startsWith(prefix)

fun N(text: String, prefix: String, offset: Int): Boolean = text.startsWith(prefix, offset)

/**
 * Gives an empty string, not the whole text as P and Q do, when the delimiter is missing.
 */
fun O(text: String, delimiter: String): String = text.substringAfter(delimiter, "")

fun P(text: String, delimiter: Char): String = text.substringAfter(delimiter)

fun Q(text: String, delimiter: String): String = text.substringAfter(delimiter)

/**
 * Takes the extension after the last dot: "a.tar.gz" gives "gz", and text with no dot gives an
 * empty string.
 */
fun R(text: String): String = text.substringAfterLast('.', "")

fun S(text: String, delimiter: Char): String = text.substringAfterLast(delimiter)

fun T(text: String, delimiter: Char): String = text.substringBefore(delimiter)

fun U(text: String, delimiter: String): String = text.substringBefore(delimiter)

/**
 * Empty when there is no dot, whereas W and X return the whole text then.
 */
fun V(text: String): String = text.substringBeforeLast(".", "")

fun W(text: String): String = text.substringBeforeLast('.')

fun X(text: String): String = text.substringBeforeLast(".")

fun Y(text: String): String = text.trimMargin()

fun a(builder: StringBuilder, vararg parts: String) {
    builder.append(*parts)
}

/**
 * The last piece may be shorter: 130 characters give pieces of 64, 64 and 2.
 */
fun b(text: String): List<String> = text.chunked(64)

fun c(builder: StringBuilder) {
    builder.clear()
}

fun d(sequence: CharSequence): Boolean = sequence.contains('E', ignoreCase = true)

fun e(text: String, other: String): Boolean = text.contains(other, ignoreCase = true)

fun f(sequence: CharSequence, c: Char): Boolean = sequence.contains(c)

fun g(sequence: CharSequence, other: CharSequence): Boolean = sequence.contains(other)

fun h(text: String): String = text.drop(1)

fun i(text: String): Boolean = text.endsWith(".class", ignoreCase = true)

fun j(sequence: CharSequence): Boolean = sequence.endsWith(';')

fun k(sequence: CharSequence, suffix: String): Boolean = sequence.endsWith(suffix)

fun l(text: String, suffix: String): Boolean = text.endsWith(suffix)

fun m(text: String, other: String): Boolean = text.equals(other, ignoreCase = true)

/**
 * Case-sensitive, so "0X" gives false.
 */
fun n(text: String): Boolean = text.equals("0x")

fun o(text: String): Char = text.first()

// Bit 1 of the mask selects the default start index.
fun p(sequence: CharSequence, c: Char, startIndex: Int, mask: Int): Int =
    sequence.indexOf(c, if ((mask and 2) != 0) 0 else startIndex)

// Bit 1 of the mask selects the default start index.
fun q(sequence: CharSequence, s: String, startIndex: Int, mask: Int): Int =
    sequence.indexOf(s, if ((mask and 2) != 0) 0 else startIndex)

// Bit 1 of the mask selects the default start index, the last one.
fun r(text: String, c: Char, startIndex: Int, mask: Int): Int =
    text.lastIndexOf(c, if ((mask and 2) != 0) text.lastIndex else startIndex)

fun s(text: String, other: String): Int = text.lastIndexOf(other)

fun t(text: String, length: Int): String = text.padEnd(length)

/**
 * Zero-pads on the left, so "7" with length 3 gives "007"; longer text is unchanged.
 */
fun u(text: String, length: Int): String = text.padStart(length, '0')

fun v(random: Random): Char = "23456789abcdefghjkmnpqrstvwxyz".random(random)

/**
 * Matches length characters from offset against the start of "Infinity", ignoring case; a region
 * past either end gives false.
 */
fun w(text: String, offset: Int, length: Int): Boolean =
    text.regionMatches(offset, "Infinity", 0, length, ignoreCase = true)

/**
 * Strips the quotes only when one is at both ends.
 */
fun x(text: String): String = text.removeSurrounding("\"")

/**
 * A negative count throws IllegalArgumentException.
 */
fun y(text: String, count: Int): String = text.repeat(count)

fun z(text: String, oldChar: Char, newChar: Char): String = text.replace(oldChar, newChar)
