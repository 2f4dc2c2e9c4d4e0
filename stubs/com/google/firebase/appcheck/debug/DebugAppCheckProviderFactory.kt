// Stands in for Firebase App Check's debug provider factory (firebase-appcheck-debug, which no
// registry serves): its providers share one debug secret.
package com.google.firebase.appcheck.debug

import com.google.firebase.appcheck.AppCheckProvider
import com.google.firebase.appcheck.AppCheckProviderFactory
import com.google.firebase.appcheck.debug.internal.DebugAppCheckProvider
import java.util.UUID

class DebugAppCheckProviderFactory private constructor() : AppCheckProviderFactory {
    private val debugSecret = UUID.randomUUID().toString()

    override fun create(): AppCheckProvider = DebugAppCheckProvider(debugSecret)

    companion object {
        private val instance = DebugAppCheckProviderFactory()

        @JvmStatic
        fun getInstance(): DebugAppCheckProviderFactory = instance
    }
}
