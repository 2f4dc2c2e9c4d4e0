// Stands in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
// serves, and its server, which can't be had: the values the server publishes are kept in this
// process; a fetch activates them and the getters answer from the active values.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private var active: Map<String, String> = emptyMap()

    // Resolves to true when the fetched values differ from the active ones
    @Synchronized
    fun fetchAndActivate(): Task<Boolean> {
        val fetched = published.toMap()
        val changed = fetched != active
        active = fetched
        return Tasks.forResult(changed)
    }

    // "true", "1", "yes" and "on" (any case) are true; a missing key is false
    @Synchronized
    fun getBoolean(key: String): Boolean = active[key]?.lowercase() in setOf("true", "1", "yes", "on")

    companion object {
        private val instance = FirebaseRemoteConfig()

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
        fun f(config: FirebaseRemoteConfig, unused: Void?): Task<Boolean> = config.fetchAndActivate()
    }
}
