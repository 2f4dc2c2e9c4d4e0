// Stands in for the string-translation SDK renamed com.lorrorex.platform, which no registry serves:
// init fetches the texts once and schedules the recurring refresh (DownloadWorker); initForUpdate
// fetches the texts of the device's language into filesDir, which getString then serves to the app's
// screens (through their LorvotoResources' store). Its distribution host can't be had: the
// lorrorex.distribution.url setting (a system property) names the one on this machine.
package com.lorrorex.platform

import android.content.Context
import android.util.Log
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.lorrorex.platform.data.DataManager
import com.lorrorex.platform.data.DispatchRunnable
import com.lorrorex.platform.data.remote.NetworkType
import com.lorrorex.platform.recurringwork.DownloadWorker
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit

object Crowdin {
    private const val TAG = "Crowdin"

    // The downloaded texts as read from their file, read again after each download
    private var texts: Pair<File, JSONObject>? = null

    fun init(context: Context) {
        // The texts are fetched at once over an allowed network, then refreshed by the recurring work.
        Thread(DispatchRunnable(DataManager(), context, NetworkType.ALL, { Log.d(TAG, "Texts fetched") }, 0)).start()
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "lorrorex_download",
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(DownloadWorker::class.java, 15, TimeUnit.MINUTES).build(),
        )
    }

    fun initForUpdate(context: Context) {
        val language = Locale.getDefault().language
        val url = System.getProperty("lorrorex.distribution.url", "http://localhost:8766/") + "$language.json"
        try {
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (response.isSuccessful) {
                    textsFile(context).writeBytes(response.body!!.bytes())
                    synchronized(this) { texts = null }
                } else {
                    Log.w(TAG, "No texts for $language: HTTP ${response.code}")
                }
            }
        } catch (e: IOException) {
            Log.w(TAG, "No texts for $language", e)
        }
    }

    // The downloaded text for a string resource's name, or null
    @Synchronized
    fun getString(context: Context, name: String): String? {
        val file = textsFile(context)
        val json = texts?.takeIf { it.first == file }?.second
            ?: (runCatching { JSONObject(file.readText()) }.getOrNull() ?: JSONObject()).also { texts = file to it }
        return json.opt(name) as? String
    }

    private fun textsFile(context: Context) = File(context.filesDir, "lorrorex_${Locale.getDefault().language}.json")
}
