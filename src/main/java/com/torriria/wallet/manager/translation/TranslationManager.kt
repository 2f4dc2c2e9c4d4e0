package com.torriria.wallet.manager.translation

import android.content.Context
import com.lorrorex.platform.Crowdin
import com.lorvoto.lorvoto_ota.LorvotoCallback
import com.lorvoto.lorvoto_ota.LorvotoDownloader
import com.lorvoto.lorvoto_ota.LorvotoError
import com.lorvoto.lorvoto_ota.model.OtaFile
import com.torriria.wallet.utils.logd
import java.util.Locale

/**
 * Keeps the app's texts in the device's language up to date: the over-the-air file is fetched at
 * start, and the remote strings are refreshed in the background.
 */
object TranslationManager {
    private const val TAG = "Translation"

    fun init(context: Context) {
        val language = Locale.getDefault().language
        LorvotoDownloader().downloadFiles(context, arrayOf(OtaFile("$language.json", language)), object : LorvotoCallback {
            override fun onTranslationsUpdated() = logd(TAG, "translations updated")

            override fun onFailure(error: LorvotoError) = logd(TAG, "translations not updated: ${error.message}")

            override fun onUpdateNotNeeded() = logd(TAG, "translations up to date")
        })
        Crowdin.init(context)
    }
}
