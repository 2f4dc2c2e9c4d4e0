// Stands in for the string-translation SDK renamed com.lorrorex.platform, which no registry serves:
// init fetches the texts once and schedules the recurring refresh (DownloadWorker); initForUpdate fetches the texts of the
// device's language into filesDir. Its distribution host can't be had: the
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
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit

object Crowdin {
    private const val TAG = "Crowdin"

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
                    File(context.filesDir, "lorrorex_$language.json").writeBytes(response.body!!.bytes())
                } else {
                    Log.w(TAG, "No texts for $language: HTTP ${response.code}")
                }
            }
        } catch (e: IOException) {
            Log.w(TAG, "No texts for $language", e)
        }
    }
}
