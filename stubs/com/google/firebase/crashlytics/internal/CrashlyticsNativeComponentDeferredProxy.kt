// Stands in for Crashlytics' deferred native component proxy (firebase-crashlytics, which no
// registry serves): it keeps the native component once its provider becomes available.
package com.google.firebase.crashlytics.internal

import com.google.firebase.inject.Provider
import java.util.concurrent.atomic.AtomicReference

class CrashlyticsNativeComponentDeferredProxy {
    val availableNativeComponent = AtomicReference<Any?>()

    companion object {
        @JvmStatic
        fun a(proxy: CrashlyticsNativeComponentDeferredProxy, provider: Provider<*>) {
            proxy.availableNativeComponent.set(provider.get())
        }
    }
}
