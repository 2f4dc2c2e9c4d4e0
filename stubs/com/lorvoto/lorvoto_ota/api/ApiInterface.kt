// Stands in for the over-the-air translation SDK's download API (com.lorvoto.lorvoto_ota), which no
// registry serves. Its host can't be had: the lorvoto.ota.url setting (a system property) names the
// one on this machine that serves the translation files.
package com.lorvoto.lorvoto_ota.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Url

interface ApiInterface {
    // A file URL relative to the host, or absolute.
    @GET
    fun downloadFile(@Url fileUrl: String): Call<ResponseBody>

    companion object {
        fun create(): ApiInterface = Retrofit.Builder()
            .baseUrl(System.getProperty("lorvoto.ota.url", "http://localhost:8765/"))
            .build()
            .create(ApiInterface::class.java)
    }
}
