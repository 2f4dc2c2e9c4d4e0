// Stands in for Instabug's mapper contract (one model to another).
package com.instabug.library.map

interface Mapper<F> {
    fun a(from: F): Any?
}
