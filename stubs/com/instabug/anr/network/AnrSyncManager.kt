// Stands in for Instabug's ANR syncer: posts each cached ANR to the backend (POST /crashes/anr,
// with its state read back from the state file) and drops it, with its directory, once accepted; the
// app's crash-sent callback is told of it.
package com.instabug.anr.network

import android.net.Uri
import com.instabug.anr.cache.AnrCacheManager
import com.instabug.anr.model.AnrIncident
import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.metadata.CrashMetadataMapper
import com.instabug.commons.models.IncidentMetadata
import com.instabug.commons.logging.reportIfFailed
import com.instabug.commons.utils.postNow
import com.instabug.library.Instabug
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

class AnrSyncManager private constructor() {

    @Synchronized
    fun sync() {
        runCatching {
            val context = Instabug.getApplicationContext() ?: return
            for (anr in AnrCacheManager.getAnrs()) {
                val stateFile = anr.stateUri?.let { Uri.parse(it).path }?.let(::File)
                val body = JSONObject()
                    .put("id", anr.uuid)
                    .put("main_thread_details", anr.exceptionJson?.let(::JSONObject))
                    .put("threads_details", anr.threadsJson?.let(::JSONArray))
                    .putOpt("state", stateFile?.takeIf { it.exists() }?.readText()?.let(::JSONObject))
                if (!postNow("/crashes/anr", body)) break
                AnrCacheManager.deleteAnr(anr.id)
                stateFile?.parentFile?.deleteRecursively()
                val sent = AnrIncident(anr.id, anr.threadsJson, anr.exceptionJson, null, null, IncidentMetadata(anr.uuid))
                CommonsLocator.onCrashSentCallback.onCrashSent(CrashMetadataMapper().toAnrMetadata(sent))
            }
        }.let { reportIfFailed("Something went wrong while syncing ANRs", it, false) }
    }

    companion object {
        private val sharedInstance by lazy { AnrSyncManager() }

        @JvmStatic
        fun getInstance(): AnrSyncManager = sharedInstance
    }
}
