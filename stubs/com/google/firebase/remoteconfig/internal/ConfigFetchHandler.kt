// Stands in for Remote Config's fetch handler (firebase-config, which no registry serves): its step
// that answers a fetch with its response once the fetched values are cached.
package com.google.firebase.remoteconfig.internal

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class ConfigFetchHandler {
    class FetchResponse(val fetchedConfigs: ConfigContainer?)

    companion object {
        @JvmStatic
        fun b(response: FetchResponse, cached: ConfigContainer?): Task<FetchResponse> = Tasks.forResult(response)
    }
}
