// Stands in for Crashlytics' deferred Remote Config proxy (firebase-crashlytics, which no registry
// serves): once Remote Config is available, the listener is subscribed to it.
package com.google.firebase.crashlytics.internal

import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigDeferredProxy {
    companion object {
        @JvmStatic
        fun a(listener: CrashlyticsRemoteConfigListener, provider: Provider<*>) {
            (provider.get() as FirebaseRemoteConfig).subscribe(listener)
        }
    }
}
