// Stands in for Firebase App Check's implementation class (firebase-appcheck, which no registry
// serves): the installed provider's tokens are kept, told to the listeners and, with auto-refresh
// on, refreshed by DefaultTokenRefresher five minutes before they expire.
package com.google.firebase.appcheck.internal

import androidx.core.view.inputmethod.CallbackDispatcher
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.appcheck.AppCheckProvider
import com.google.firebase.appcheck.AppCheckProviderFactory
import com.google.firebase.appcheck.AppCheckToken
import com.google.firebase.appcheck.FirebaseAppCheck
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class DefaultFirebaseAppCheck private constructor() : FirebaseAppCheck() {
    @Volatile
    var cachedToken: AppCheckToken? = null

    @Volatile
    private var provider: AppCheckProvider? = null

    @Volatile
    private var autoRefresh = false
    private val listeners = CopyOnWriteArrayList<AppCheckListener>()
    internal val refresher = DefaultTokenRefresher(this, Executors.newSingleThreadScheduledExecutor { Thread(it, "AppCheck").apply { isDaemon = true } })

    // A new provider's tokens replace the former one's
    override fun installAppCheckProviderFactory(factory: AppCheckProviderFactory) {
        provider = factory.create()
        cachedToken = null
    }

    override fun setTokenAutoRefreshEnabled(enabled: Boolean) {
        autoRefresh = enabled
        if (enabled && cachedToken == null) refresher.scheduleRefresh(0)
    }

    override fun addAppCheckListener(listener: AppCheckListener) {
        listeners += listener
    }

    @Suppress("UNCHECKED_CAST")
    override fun getAppCheckToken(forceRefresh: Boolean): Task<AppCheckToken> {
        cachedToken?.takeIf { !forceRefresh && it.getExpireTimeMillis() > System.currentTimeMillis() }?.let { return Tasks.forResult(it) }
        val provider = provider ?: return Tasks.forException(IllegalStateException("No AppCheckProvider installed."))
        return (provider.getToken() as Task<Any?>).onSuccessTask(DIRECT, CallbackDispatcher(this, 19)) as Task<AppCheckToken>
    }

    companion object {
        internal val instance = DefaultFirebaseAppCheck()

        internal val DIRECT = Executor { it.run() }

        // The provider's new token: kept, told to the listeners, its refresh scheduled
        @JvmStatic
        fun d(appCheck: DefaultFirebaseAppCheck, token: AppCheckToken?): Task<AppCheckToken?> {
            appCheck.cachedToken = token
            if (token != null) {
                appCheck.listeners.forEach { it.onAppCheckTokenChanged(token) }
                if (appCheck.autoRefresh) {
                    appCheck.refresher.scheduleRefresh(maxOf(0, token.getExpireTimeMillis() - System.currentTimeMillis() - 5 * 60_000))
                }
            }
            return Tasks.forResult(token)
        }
    }
}
