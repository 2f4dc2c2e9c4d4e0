// Stands in for Remote Config's fetch handler (firebase-config, which no registry serves): a fetch
// takes the values the server (FirebaseRemoteConfig.published) holds, and answers with its response
// once they are cached.
package com.google.firebase.remoteconfig.internal

import androidx.core.view.inputmethod.CallbackDispatcher
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.Executor

class ConfigFetchHandler {
    class FetchResponse(val fetchedConfigs: ConfigContainer?)

    @Suppress("UNCHECKED_CAST")
    fun fetch(): Task<FetchResponse> {
        val response = FetchResponse(ConfigContainer(synchronized(FirebaseRemoteConfig.published) { FirebaseRemoteConfig.published.toMap() }))
        return (Tasks.forResult(response.fetchedConfigs) as Task<Any?>)
            .onSuccessTask(Executor { it.run() }, CallbackDispatcher(response, 23)) as Task<FetchResponse>
    }

    companion object {
        @JvmStatic
        fun b(response: FetchResponse, cached: ConfigContainer?): Task<FetchResponse> = Tasks.forResult(response)
    }
}
