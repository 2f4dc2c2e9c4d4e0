// Stands in for Instabug's factory contract that builds a value from a parameter (null when it
// can't).
package com.instabug.library.factory

interface ParameterizedFactory<P, R> {
    fun b(param: P): R?
}
