// Stands in for Instabug's ParameterizedFactory interface (com.instabug.library.factory): builds a value
// from a parameter, written from its callers. Callers use either name; an implementation gives one of
// the two.
package com.instabug.library.factory

interface ParameterizedFactory<P, R> {
    fun create(param: P): R = b(param)

    fun b(param: P): R = create(param)
}
