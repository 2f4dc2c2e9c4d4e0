package com.torriria.wallet.network

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.instabug.library.apmokhttplogger.ApmOkHttpEventListener
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * The wallet's backend, reached over HTTP; the wallet.backend.url setting (a system property) names
 * its host. Calls block: the screens make them off the main thread.
 */
object ApiService {
    // Each call is logged in the SDK's APM network log, through the SDK's OkHttp event listener.
    private val client = OkHttpClient.Builder().eventListener(ApmOkHttpEventListener).build()
    @PublishedApi
    internal val gson = Gson()
    private val JSON = "application/json".toMediaType()

    private fun url(path: String) = System.getProperty("wallet.backend.url", "http://localhost:8767/").trimEnd('/') + "/" + path

    // The body, or null when the backend holds nothing at this path.
    fun getText(path: String): String? = call(Request.Builder().url(url(path)).build())

    inline fun <reified T> list(path: String): List<T> =
        getText(path)?.let { gson.fromJson<List<T>>(it, object : TypeToken<List<T>>() {}.type) }.orEmpty()

    fun post(path: String, body: Any) {
        call(Request.Builder().url(url(path)).post(gson.toJson(body).toRequestBody(JSON)).build())
    }

    fun delete(path: String) {
        call(Request.Builder().url(url(path)).delete().build())
    }

    private fun call(request: Request): String? = client.newCall(request).execute().use { response ->
        when {
            response.isSuccessful -> response.body?.string()
            response.code == 404 -> null
            else -> throw IOException("${request.method} ${request.url}: ${response.code}")
        }
    }
}
