/*
 * Parses one path segment into an element; a trailing apostrophe marks it hardened and is stripped
 * before the number is read.
 */
package org.daltezo.kbip44

class BIP44PathElementParser(private val path: String?) : (String) -> BIP44Element {
    override fun invoke(input: String): BIP44Element {
        val hardened = input.endsWith("\'")
        val number = input.removeSuffix("'").toIntOrNull()
        return when (number) {
            // Throws for non-numeric segments such as "x" or "44''"; the path only appears in the
            // message.
            null -> throw IllegalArgumentException("not a number '$input' in path $path")
            else -> BIP44Element(hardened, number)
        }
    }

}
