// Stands in for Instabug's LimitConstraintsApplierImpl: applies the device's constraints to a limit read
// from the backend's configuration. This stand-in knows no device class that lowers limits, so a limit
// passes as it is.
package com.instabug.library.util

class LimitConstraintsApplierImpl @JvmOverloads constructor(
    private val devicePerformanceClassHelper: Any? = null
) : LimitConstraintApplier {
    override fun applyConstraints(limit: Int): Int = limit

    /** The short name some callers use for [applyConstraints]. */
    fun b(limit: Int): Int = applyConstraints(limit)
}
