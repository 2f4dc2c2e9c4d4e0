/*
 * Downloads each OTA file through the service built by ApiInterface and saves it in app storage as
 * one JSON file per language, then reports the outcome through a LorvotoCallback. downloadFiles
 * queues one asynchronous request for each usable file and adds it to filesToDownload. Each
 * successful save lowers that count, and the caller is told translations were updated when it
 * reaches zero. saveFile streams a response body to disk and returns the path, or an empty string
 * if the write fails.
 */
package com.lorvoto.lorvoto_ota

import android.content.Context
import android.util.Log
import com.lorvoto.lorvoto_ota.api.ApiInterface
import com.lorvoto.lorvoto_ota.model.OtaFile
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

internal class LorvotoDownloader {
    /**
     * Counts downloads that are queued but not yet saved; as an instance field it is shared by
     * every downloadFiles call on the same object.
     */
    var filesToDownload = 0

    fun downloadFiles(context: Context, files: Array<OtaFile>, callback: LorvotoCallback) {
        val service = ApiInterface.create()
        var queued = false

        for (file in files) {
            // An entry with no URL or no language code is skipped and not counted.
            val fileURL = file.fileURL ?: continue
            val languageCode = file.languageCode ?: continue
            // For example, language code "de" gives filesDir/lorvoto_de.json.
            val targetFile = File(context.filesDir, "lorvoto_$languageCode.json")
            // A language code containing separators or ".." that resolves outside filesDir is
            // skipped here.
            if (targetFile.canonicalFile.parentFile != context.filesDir.canonicalFile) continue

            filesToDownload++
            queued = true

            service.downloadFile(fileURL).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        val path = targetFile.absolutePath
                        // An empty result means the body was null or writing threw.
                        if (saveFile(response.body(), path).isEmpty()) {
                            callback.onFailure(LorvotoError("Could not save $fileURL"))
                            return
                        }
                        filesToDownload--

                        if (filesToDownload == 0) {
                            callback.onTranslationsUpdated()
                        }
                    } else {
                        callback.onFailure(LorvotoError("HTTP ${response.code()} for $fileURL"))
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    callback.onFailure(LorvotoError(t.localizedMessage ?: "Something went wrong."))
                }

            })
        }
        // With no file to fetch, the caller still hears back.
        if (!queued) callback.onUpdateNotNeeded()
    }

    /**
     * Returns filePath on success, or "" when the body is null or an exception is logged.
     */
    fun saveFile(body: ResponseBody?, filePath: String): String {
        body ?: return ""

        var inputRead: InputStream? = null
        try {
            val input = body.byteStream().also { inputRead = it }
            FileOutputStream(filePath).use { outputRead ->
                val buffer = ByteArray(4096)
                var bytesRead: Int
                // read returns -1 at end of stream; only bytesRead bytes are written because the
                // last chunk may be short.
                while (input.read(buffer).also { bytesRead = it } != -1) {
                    outputRead.write(buffer, 0, bytesRead)
                }
                outputRead.flush()
            }
            return filePath
        } catch (e: Exception) {
            Log.e("saveFile", e.toString())
        } finally {
            inputRead?.close()
        }
        return ""
    }
}
