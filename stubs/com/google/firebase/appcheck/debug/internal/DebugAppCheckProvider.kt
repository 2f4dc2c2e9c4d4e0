// Stands in for Firebase App Check's debug provider (firebase-appcheck-debug, which no registry
// serves), and the attestation server, which can't be had: its debug secret, made as the app starts,
// is traded for a token that lives an hour, made in this process.
package com.google.firebase.appcheck.debug.internal

import androidx.core.view.inputmethod.CallbackDispatcher
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.appcheck.AppCheckProvider
import com.google.firebase.appcheck.AppCheckToken
import java.util.UUID
import java.util.concurrent.Executor

class DebugAppCheckProvider(private val debugSecret: String?) : AppCheckProvider {

    @Suppress("UNCHECKED_CAST")
    override fun getToken(): Task<AppCheckToken> =
        (Tasks.forResult(debugSecret) as Task<Any?>).onSuccessTask(Executor { it.run() }, CallbackDispatcher(this, 18)) as Task<AppCheckToken>

    companion object {
        // A fresh token for a debug secret; no secret, no token
        @JvmStatic
        fun a(provider: DebugAppCheckProvider, debugSecret: String?): Task<AppCheckToken> {
            if (debugSecret.isNullOrEmpty()) return Tasks.forException(IllegalStateException("No debug secret"))
            val value = UUID.randomUUID().toString()
            val expiry = System.currentTimeMillis() + 60 * 60 * 1000
            return Tasks.forResult(object : AppCheckToken() {
                override fun getToken() = value
                override fun getExpireTimeMillis() = expiry
                override fun toString() = value
            })
        }
    }
}
