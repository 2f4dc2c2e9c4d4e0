package com.torriria.wallet.manager.translation

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.LayoutInflaterCompat
import com.lorrorex.platform.Crowdin
import com.lorvoto.lorvoto_ota.LorvotoCallback
import com.lorvoto.lorvoto_ota.LorvotoDownloader
import com.lorvoto.lorvoto_ota.LorvotoError
import com.lorvoto.lorvoto_ota.LorvotoRepository
import com.lorvoto.lorvoto_ota.LorvotoResources
import com.lorvoto.lorvoto_ota.Transcriber
import com.lorvoto.lorvoto_ota.TranscriptionManager
import com.lorvoto.lorvoto_ota.model.OtaFile
import com.torriria.wallet.utils.logd
import java.util.Locale

/**
 * Keeps the app's texts in the device's language up to date: the over-the-air file is fetched at
 * start, and the remote strings are refreshed in the background. The screens show them: their
 * resources are a [LorvotoResources], and the views they inflate are transcribed from it.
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

    // A screen's resources: the downloaded texts first, then the app's own. Built from the assets,
    // they would load drawable classes through the system class loader: they take the app's
    fun resources(context: Context, resources: Resources): Resources =
        LorvotoResources(LorvotoRepository(context), resources).also {
            Resources::class.java.getDeclaredField("mClassLoader").apply { isAccessible = true }.set(it, resources.classLoader)
        }

    // Before the activity's onCreate: each view its inflaters make (AppCompat's, its fragments', the
    // platform's) gets its texts again from the activity's resources
    @Suppress("UNCHECKED_CAST")
    fun transcribe(activity: AppCompatActivity) {
        val transcriptionManager = TranscriptionManager(activity.resources, emptyList())
        LayoutInflaterCompat.setFactory2(activity.layoutInflater, object : LayoutInflater.Factory2 {
            override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
                val view = activity.delegate.createView(parent, name, context, attrs)
                    ?: activity.onCreateView(parent, name, context, attrs)
                    ?: LayoutInflater.from(context).let {
                        if ('.' in name) it.createView(context, name, null, attrs) else it.onCreateView(context, parent, name, attrs)
                    }
                view ?: return null
                (transcriptionManager.nextTranscriber(view.javaClass) as Transcriber<View>?)?.transcribe(view, attrs)
                return view
            }

            override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? = onCreateView(null, name, context, attrs)
        })
    }
}
