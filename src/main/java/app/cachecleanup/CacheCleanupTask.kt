/*
 * Runs one of two cleanups on a string: action 0 deletes the file at that path, and any other
 * action passes it as an id to UserCacheManager.a.
 */
package app.cachecleanup

import com.instabug.library.internal.storage.cache.user.UserCacheManager
import com.instabug.library.settings.SettingsManager
import java.io.File

class CacheCleanupTask(private val id: String, private val action: Int) : Runnable {
    override fun run() {
        if (action == DELETE_INFO) {
            val file = File(id)
            file.delete()
        } else {
            SettingsManager.getInstance()
            UserCacheManager.a(SettingsManager.m(), id)
        }
    }

    companion object {
        private const val DELETE_INFO = 0
    }
}
