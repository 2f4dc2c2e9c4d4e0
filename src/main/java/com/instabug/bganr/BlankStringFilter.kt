/*
 * Predicate that is true for empty or whitespace-only strings.
 */
package com.instabug.bganr

internal object BlankStringFilter : (String) -> Boolean {

    override fun invoke(value: String): Boolean = value.isBlank()
}
