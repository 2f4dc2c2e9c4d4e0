// Stands in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which no registry
// serves, as far as its start goes: it takes the optional components it works with once they are
// available: the native crash component, which this app doesn't bundle, and Remote Config, whose
// values it keeps for its reports.
package com.google.firebase.crashlytics

import androidx.core.view.inputmethod.CallbackDispatcher
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class FirebaseCrashlytics private constructor() {
    val nativeComponent = CrashlyticsNativeComponentDeferredProxy()

    // The Remote Config values the reports carry
    @Volatile
    var rollouts: Map<String, String> = emptyMap()
        private set

    companion object {
        private val crashlytics by lazy {
            FirebaseCrashlytics().apply {
                // No native component is bundled: its deferred never becomes available
                Deferred<Any?> { }.whenAvailable(CallbackDispatcher(nativeComponent, 20))
                Deferred<Any?> { it.handle(Provider { FirebaseRemoteConfig.getInstance() }) }
                    .whenAvailable(CallbackDispatcher(CrashlyticsRemoteConfigListener { rollouts = it }, 21))
            }
        }

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = crashlytics
    }
}
