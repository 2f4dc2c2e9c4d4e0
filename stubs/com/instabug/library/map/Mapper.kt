// Stands in for Instabug's Mapper interface (com.instabug.library.map): one model to another, written
// from its callers.
package com.instabug.library.map

interface Mapper<F, T> {
    fun map(from: F): T
}
