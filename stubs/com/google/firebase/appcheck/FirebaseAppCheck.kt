// Stands in for Firebase App Check (com.google.firebase:firebase-appcheck), which no registry serves:
// its public API, as the app installs it (a provider factory, auto-refresh) and listens to its tokens.
// The implementation is internal.DefaultFirebaseAppCheck.
package com.google.firebase.appcheck

import com.google.android.gms.tasks.Task
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck

abstract class AppCheckToken {
    abstract fun getToken(): String
    abstract fun getExpireTimeMillis(): Long
}

// Attests this app: a token, or the reason there is none
fun interface AppCheckProvider {
    fun getToken(): Task<AppCheckToken>
}

fun interface AppCheckProviderFactory {
    fun create(): AppCheckProvider
}

abstract class FirebaseAppCheck {
    fun interface AppCheckListener {
        fun onAppCheckTokenChanged(token: AppCheckToken)
    }

    abstract fun installAppCheckProviderFactory(factory: AppCheckProviderFactory)

    // On, a valid token is kept at hand: fetched now when there is none, again before it expires
    abstract fun setTokenAutoRefreshEnabled(enabled: Boolean)

    abstract fun addAppCheckListener(listener: AppCheckListener)

    // The current token while it lives, or a new one from the installed provider
    abstract fun getAppCheckToken(forceRefresh: Boolean): Task<AppCheckToken>

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseAppCheck = DefaultFirebaseAppCheck.instance
    }
}
