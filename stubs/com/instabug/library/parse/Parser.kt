// Stands in for Instabug's Parser interface (com.instabug.library.parse), written from its callers.
package com.instabug.library.parse

interface Parser<F, T> {
    fun parse(from: F): T

    /** The short name some callers use for [parse]. */
    fun a(from: F): T = parse(from)
}
