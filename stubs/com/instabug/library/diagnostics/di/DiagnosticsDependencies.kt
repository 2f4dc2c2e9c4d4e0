// Stands in for the Instabug SDK's diagnostics dependencies: the lock its collectors are built under.
package com.instabug.library.diagnostics.di

object DiagnosticsDependencies {
    @JvmField
    val locker = Any()
}
