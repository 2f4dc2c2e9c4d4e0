// Stands in for the over-the-air translation SDK's transcriber (com.lorvoto.lorvoto_ota), which no
// registry serves: it sets a view's text attributes again from their string resources, through the
// TranscriptionManager, so that downloaded translations replace the inflated texts.
package com.lorvoto.lorvoto_ota

import android.util.AttributeSet
import android.view.View

interface Transcriber<out T> {
    fun transcribe(view: @UnsafeVariance T, attrs: AttributeSet)

    interface Factory {
        fun <T : View> createTranscriber(clazz: Class<T>, transcriptionManager: TranscriptionManager): Transcriber<T>?
    }

    companion object {
        // The mappings pair an attribute (android.R.attr.text, ...) with the setter of that text.
        @Suppress("UNCHECKED_CAST")
        fun <V> withMappings(
            transcriptionManager: TranscriptionManager,
            mappings: ((Int, (V & Any, CharSequence) -> Unit) -> Unit) -> Unit,
        ): Transcriber<Nothing> {
            val setters = HashMap<Int, (V & Any, CharSequence) -> Unit>()
            mappings { attr, setter -> setters[attr] = setter }
            return object : Transcriber<V & Any> {
                override fun transcribe(view: V & Any, attrs: AttributeSet) {
                    for (i in 0 until attrs.attributeCount) {
                        val setter = setters[attrs.getAttributeNameResource(i)] ?: continue
                        // Only texts given as string resources have a translation.
                        val id = attrs.getAttributeResourceValue(i, 0)
                        if (id != 0) transcriptionManager.updateText(id) { setter(view, it) }
                    }
                }
            } as Transcriber<Nothing>
        }
    }
}
