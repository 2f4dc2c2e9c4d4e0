/*
 * Supplies the crash diagnostics from the crash dependencies' provider when invoked.
 */
package com.instabug.crash.diagnostics

import com.instabug.crash.di.CrashDependencies

internal object CrashDiagnosticsGetter : () -> Any? {

    override fun invoke(): Any? = CrashDependencies.diagnosticsProvider.getDiagnostics()
}
