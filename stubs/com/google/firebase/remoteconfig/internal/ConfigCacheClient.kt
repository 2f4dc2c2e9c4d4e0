// Stands in for Remote Config's cache client (firebase-config, which no registry serves): the
// container it holds, set after a write.
package com.google.firebase.remoteconfig.internal

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class ConfigCacheClient {
    @Volatile
    var cachedContainer: ConfigContainer? = null

    companion object {
        // After the container is written: keep it in memory when asked to, and pass it on
        @JvmStatic
        fun b(client: ConfigCacheClient, updateInMemory: Boolean, container: ConfigContainer, unused: Void?): Task<ConfigContainer> {
            if (updateInMemory) client.cachedContainer = container
            return Tasks.forResult(container)
        }
    }
}
