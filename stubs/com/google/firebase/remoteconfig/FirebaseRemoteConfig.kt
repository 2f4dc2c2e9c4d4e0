// Stands in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
// serves, and its server, which can't be had: the values the server publishes are kept in this
// process; a fetch (ConfigFetchHandler) takes them, activating makes them the values the getters
// answer from, and Crashlytics, subscribed, is told each new set.
package com.google.firebase.remoteconfig

import androidx.core.view.inputmethod.CallbackDispatcher
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

class FirebaseRemoteConfig private constructor() {
    private val fetchHandler = ConfigFetchHandler()
    private var fetched: ConfigContainer? = null
    private var active: Map<String, String> = emptyMap()
    private val subscribers = CopyOnWriteArrayList<CrashlyticsRemoteConfigListener>()

    // Resolves to true when the fetched values differ from the active ones
    @Suppress("UNCHECKED_CAST")
    fun fetchAndActivate(): Task<Boolean> =
        fetchHandler.fetch()
            .onSuccessTask(DIRECT) { response -> fetched = response!!.fetchedConfigs; Tasks.forResult<Any?>(null) }
            .onSuccessTask(DIRECT, CallbackDispatcher(this, 22)) as Task<Boolean>

    @Synchronized
    fun activate(): Task<Boolean> {
        val values = fetched?.configs ?: return Tasks.forResult(false)
        val changed = values != active
        active = values
        if (changed) subscribers.forEach { it.onRolloutsStateChanged(values) }
        return Tasks.forResult(changed)
    }

    // The subscriber hears the active values now and each new set after
    fun subscribe(listener: CrashlyticsRemoteConfigListener) {
        subscribers += listener
        listener.onRolloutsStateChanged(active)
    }

    // "true", "1", "yes" and "on" (any case) are true; a missing key is false
    @Synchronized
    fun getBoolean(key: String): Boolean = active[key]?.lowercase() in setOf("true", "1", "yes", "on")

    companion object {
        private val instance = FirebaseRemoteConfig()
        private val DIRECT = Executor { it.run() }

        // What the server publishes
        val published = mutableMapOf<String, String>()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance

        /** Continues a chain with the earlier task once the later one completes. */
        @JvmStatic
        fun h(previous: Task<*>, task: Task<*>): Task<*> = previous

        /** Continues a completed fetch by activating the fetched values. */
        @JvmStatic
        fun i(config: FirebaseRemoteConfig, task: Task<*>): Task<Boolean> = config.fetchAndActivate()

        // The step after a fetch: the fetched values become the active ones
        @JvmStatic
        fun f(config: FirebaseRemoteConfig, unused: Void?): Task<Boolean> = config.activate()
    }
}
