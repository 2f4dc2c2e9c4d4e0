// Stands in for Instabug's mapper contract.
package com.instabug.library.map

interface Mapper<F, T> {
    fun a(from: F): T
}
