// Stands in for Crashlytics' deferred Remote Config proxy (firebase-crashlytics, which no registry
// serves): once Remote Config is available, the listener is subscribed to it.
package com.google.firebase.crashlytics.internal

import com.google.firebase.inject.Provider
import java.util.concurrent.CopyOnWriteArrayList

class RemoteConfigDeferredProxy {
    companion object {
        // The listeners subscribed, with the Remote Config each was subscribed to
        val subscribers = CopyOnWriteArrayList<Pair<Any?, CrashlyticsRemoteConfigListener>>()

        @JvmStatic
        fun a(listener: CrashlyticsRemoteConfigListener, provider: Provider<*>) {
            subscribers += provider.get() to listener
        }
    }
}
