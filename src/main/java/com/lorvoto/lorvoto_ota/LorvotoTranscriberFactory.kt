/*
 * Chooses, by view class, which layout attributes a Transcriber maps to which setter. Any TextView
 * subclass gets text, hint and contentDescription, and any other ImageView subclass gets only
 * contentDescription.
 */
package com.lorvoto.lorvoto_ota

import android.view.View
import android.widget.ImageView
import android.widget.TextView

internal class LorvotoTranscriberFactory : Transcriber.Factory {
    override fun <T : View> createTranscriber(clazz: Class<T>, transcriptionManager: TranscriptionManager): Transcriber<T>? {
        // TextView is checked first, so its subclasses take the text mappings.
        if (TextView::class.java.isAssignableFrom(clazz)) {
            return Transcriber.withMappings<TextView?>(transcriptionManager) { mappings ->
                mappings(android.R.attr.text, TextView::setText)
                mappings(android.R.attr.hint, TextView::setHint)
                mappings(android.R.attr.contentDescription, TextView::setContentDescription)
            }
        } else if (ImageView::class.java.isAssignableFrom(clazz)) {
            return Transcriber.withMappings<ImageView?>(transcriptionManager) { mappings ->
                mappings(android.R.attr.contentDescription, ImageView::setContentDescription)
            }
        }
        // Any other view class gets no Transcriber.
        return null
    }

}
