// Stands in for Instabug APM's sanitization interfaces (com.instabug.apm.sanitization): a sanitizer
// gives an item back cleaned (null drops it), a validator tells whether an item may be used.
package com.instabug.apm.sanitization

interface Sanitizer<T> {
    fun sanitize(item: T): T?
}

interface ValueValidator<T> {
    fun isValid(item: T): Boolean
}
