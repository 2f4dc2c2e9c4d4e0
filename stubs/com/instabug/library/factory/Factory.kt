// Stands in for Instabug's Factory interface (com.instabug.library.factory), written from its callers.
package com.instabug.library.factory

interface Factory<T> {
    fun create(): T?
}
