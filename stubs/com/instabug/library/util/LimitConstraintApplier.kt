// Stands in for Instabug's LimitConstraintApplier interface, written from its callers.
package com.instabug.library.util

interface LimitConstraintApplier {
    fun applyConstraints(limit: Int): Int
}
