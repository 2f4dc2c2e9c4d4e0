// Stands in for Firebase App Check (com.google.firebase:firebase-appcheck), which no registry serves,
// and its attestation server, which can't be had: tokens are made in this process, as App Check's
// debug provider makes them, live an hour, and each new one reaches the token listeners.
package com.google.firebase.appcheck

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

abstract class AppCheckToken {
    abstract fun getToken(): String
    abstract fun getExpireTimeMillis(): Long
}

class FirebaseAppCheck private constructor() {
    fun interface AppCheckListener {
        fun onAppCheckTokenChanged(token: AppCheckToken)
    }

    private val listeners = CopyOnWriteArrayList<AppCheckListener>()
    private var current: AppCheckToken? = null

    fun addAppCheckListener(listener: AppCheckListener) {
        listeners += listener
    }

    // The current token while it lives, or a new one (told to the listeners)
    fun getAppCheckToken(forceRefresh: Boolean): Task<AppCheckToken> {
        val token = synchronized(this) {
            current?.takeIf { !forceRefresh && it.getExpireTimeMillis() > System.currentTimeMillis() }
                ?: newToken().also { current = it }
        }
        return Tasks.forResult(token)
    }

    private fun newToken(): AppCheckToken {
        val value = UUID.randomUUID().toString()
        val expiry = System.currentTimeMillis() + 60 * 60 * 1000
        val token = object : AppCheckToken() {
            override fun getToken() = value
            override fun getExpireTimeMillis() = expiry
            override fun toString() = value
        }
        listeners.forEach { it.onAppCheckTokenChanged(token) }
        return token
    }

    companion object {
        private val instance = FirebaseAppCheck()

        @JvmStatic
        fun getInstance(): FirebaseAppCheck = instance
    }
}
