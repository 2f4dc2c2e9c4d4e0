// Stands in for Instabug's ParameterizedFactory interface (com.instabug.library.factory): builds a value
// from a parameter, written from its callers.
package com.instabug.library.factory

interface ParameterizedFactory<P, R> {
    fun create(param: P): R
}
