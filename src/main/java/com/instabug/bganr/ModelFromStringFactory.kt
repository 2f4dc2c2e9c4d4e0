/*
 * Function object that wraps a raw string in a TextEntry.
 */
package com.instabug.bganr

internal object ModelFromStringFactory : (String) -> TextEntry {

    override fun invoke(value: String): TextEntry = TextEntry(value)
}
