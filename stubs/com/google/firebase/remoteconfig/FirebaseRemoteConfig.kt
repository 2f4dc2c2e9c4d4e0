// Stands in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
// serves, and its server, which can't be had: the values the server publishes are kept in this
// process; a fetch (ConfigFetchHandler) takes them, activating makes them the values the getters
// answer from once they are there (TaggedCallback 4), and Crashlytics, subscribed, is told each new set
// before the activation answers (TaggedCallback 3).
package com.google.firebase.remoteconfig

import androidx.core.view.inputmethod.CallbackDispatcher
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.instabug.chat.screenrecording.TaggedCallback
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

class FirebaseRemoteConfig private constructor() {
    private val fetchHandler = ConfigFetchHandler()
    private var fetched: Task<ConfigContainer?> = Tasks.forResult(null)
    private var active: Map<String, String> = emptyMap()
    private val subscribers = CopyOnWriteArrayList<CrashlyticsRemoteConfigListener>()

    // Resolves to true when the fetched values differ from the active ones
    @Suppress("UNCHECKED_CAST")
    fun fetchAndActivate(): Task<Boolean> =
        fetchHandler.fetch()
            .onSuccessTask(DIRECT) { response -> fetched = Tasks.forResult(response!!.fetchedConfigs); Tasks.forResult<Any?>(null) }
            .onSuccessTask(DIRECT, CallbackDispatcher(this, 22)) as Task<Boolean>

    // Once the fetched values are there, they become the active ones
    @Suppress("UNCHECKED_CAST")
    fun activate(): Task<Boolean> =
        (fetched as Task<Any?>).continueWithTask(DIRECT, TaggedCallback(this, 4) as Continuation<Any?, Task<Any?>>) as Task<Boolean>

    // Resolves to whether they changed, once the subscribers were told the new set
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    private fun activate(container: ConfigContainer?): Task<Boolean> {
        val values = container?.configs ?: return Tasks.forResult(false)
        val changed = values != active
        active = values
        val told = if (changed) Tasks.call(DIRECT) { subscribers.forEach { it.onRolloutsStateChanged(values) } } else Tasks.forResult(Unit)
        return (told as Task<Any?>).continueWithTask(DIRECT, TaggedCallback(Tasks.forResult(changed), 3) as Continuation<Any?, Task<Any?>>) as Task<Boolean>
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
        fun i(config: FirebaseRemoteConfig, task: Task<*>): Task<Boolean> =
            config.activate(if (task.isSuccessful) task.result as ConfigContainer? else null)

        // The step after a fetch: the fetched values become the active ones
        @JvmStatic
        fun f(config: FirebaseRemoteConfig, unused: Void?): Task<Boolean> = config.activate()
    }
}
