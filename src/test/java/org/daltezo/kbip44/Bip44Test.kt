/*
 * Checks that parse turns "m/44'/60'/0'/0/0" into elements, with an apostrophe marking hardened,
 * and that toString rebuilds the same text. Malformed elements must fail with a message naming
 * both the element and the whole path.
 */
package org.daltezo.kbip44

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class Bip44Test {
    /**
     * Drops the leading "m" and gives each element's parser the full path, which the error message
     * quotes.
     */
    private fun parse(path: String) = BIP44(path.split("/").drop(1).map(BIP44PathElementParser(path)))

    @Test
    fun pathIsParsedAndFormattedBack() {
        val path = parse("m/44'/60'/0'/0/0")
        assertEquals(BIP44Element(true, 44), path.elements[0])
        assertEquals(BIP44Element(false, 0), path.elements[4])
        assertEquals("m/44'/60'/0'/0/0", path.toString())
        assertEquals("m", BIP44(emptyList()).toString())
    }

    @Test
    fun badElementsAreRefused() {
        for (element in listOf("abc", "44''", "")) {
            val e = assertThrows(IllegalArgumentException::class.java) { parse("m/$element/0") }
            assertEquals("not a number '$element' in path m/$element/0", e.message)
        }
    }
}
