// Stands in for Instabug's Mapper interface (com.instabug.library.map): one model to another, written
// from its callers. Callers use either name; an implementation gives one of the two.
package com.instabug.library.map

interface Mapper<F, T> {
    fun map(from: F): T = a(from)

    fun a(from: F): T = map(from)
}
