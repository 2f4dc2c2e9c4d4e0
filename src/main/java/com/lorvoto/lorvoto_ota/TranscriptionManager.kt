/*
 * Maps string resource ids to text and, for a view class, returns a transcriber from the first
 * factory in order that builds one.
 */
package com.lorvoto.lorvoto_ota

import android.content.res.Resources
import android.view.View
import androidx.annotation.StringRes

class TranscriptionManager(
    private val resources: Resources,
    transcriberFactories:List<Transcriber.Factory>
) {

    /**
     * The built-in factory comes last, so it is tried only when no caller factory yields a
     * transcriber.
     */
    private val factories = transcriberFactories + mutableListOf(LorvotoTranscriberFactory())

    fun getText(@StringRes id: Int): CharSequence {
        return when (id) {
            // Id 0 yields empty text instead of reaching Resources.
            0 -> ""
            else -> resources.getText(id)
        }
    }

    fun <V : View> nextTranscriber(clazz: Class<V>, from: Transcriber.Factory? = null): Transcriber<V>? {
        val baseSequence = factories.asSequence()
        // When a factory is given, only the factories after it are tried
        val sequence = if (from == null) baseSequence else baseSequence.dropWhile { it != from }.drop(1)
        return sequence
            .mapNotNull { it.createTranscriber(clazz, this) }
            .firstOrNull()
    }

    fun updateText(@StringRes id: Int, updateText: (CharSequence) -> Unit) {
        updateText(getText(id))
    }
}
