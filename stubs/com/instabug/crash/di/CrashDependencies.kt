// Stands in for Instabug's crash dependencies: the crash settings, crash preferences, the
// diagnostics provider, and the app's crash-sent callback.
package com.instabug.crash.di

import com.instabug.crash.OnCrashSentCallback
import com.instabug.crash.configurations.CrashConfiguration
import com.instabug.crash.configurations.CrashSettings
import com.instabug.commons.diagnostics.di.DiagnosticsLocator

object CrashDependencies {

    private val configurations: CrashConfiguration by lazy { CrashSettings() }

    /** The app's callback for sent crashes, if it set one. */
    @JvmStatic
    @Volatile
    var onCrashSentCallback: OnCrashSentCallback? = null

    @JvmStatic
    fun getConfigurationsProvider(): CrashConfiguration = configurations

    @JvmStatic
    fun createPreferences(keyAndDefault: Pair<String, Any?>): CrashPreferences =
        CrashPreferences(keyAndDefault.first, keyAndDefault.second)

    @JvmStatic
    val diagnosticsProvider: DiagnosticsProvider = DiagnosticsProvider()

    class DiagnosticsProvider {
        /** The crash diagnostics counted so far, by action. */
        fun getDiagnostics(): Any? =
            DiagnosticsLocator.getReporter().counts.filterKeys { it.startsWith("crash:") }
    }
}
