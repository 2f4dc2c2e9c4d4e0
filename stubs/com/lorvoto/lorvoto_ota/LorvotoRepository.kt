// Stands in for the over-the-air translation SDK's store (com.lorvoto.lorvoto_ota), which no registry
// serves: the texts of the device's language, from the file LorvotoDownloader saved; this app's
// remote strings (the other translation SDK's, com.lorrorex) stand behind them.
package com.lorvoto.lorvoto_ota

import android.content.Context
import com.lorrorex.platform.Crowdin
import org.json.JSONObject
import java.io.File
import java.util.Locale

internal class LorvotoRepository(private val context: Context) {
    private val texts: Map<String, String?> by lazy {
        val file = File(context.filesDir, "lorvoto_${Locale.getDefault().language}.json")
        if (file.isFile) JSONObject(file.readText()).toMap() else emptyMap()
    }

    fun getText(entryName: String): String? = texts[entryName] ?: Crowdin.getString(context, entryName)
}
