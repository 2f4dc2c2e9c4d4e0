/*
 * Immutable cached form of one web view trace with value semantics: equality, hash and string form
 * all cover the same five fields, so records with identical content compare equal and hash alike.
 */
package com.instabug.apm.webview.webview_trace.model

internal class WebViewCacheModel(
    val url: String,
    val vitalsJsonObject: String?,
    val startTimeStampMicro: Long,
    val isFullScreen: Boolean,
    val durationMicro: Long
) {

    override fun equals(other: Any?): Boolean {
        return if (this === other) true else if (other !is WebViewCacheModel) false else
            url == other.url && startTimeStampMicro == other.startTimeStampMicro && durationMicro == other.durationMicro && isFullScreen == other.isFullScreen && vitalsJsonObject == other.vitalsJsonObject
    }

    /**
     * Combines the fields in the same order as equals, using the usual multiplier of 31. A null
     * vitals string contributes 0, so it can hash like a string whose hash is 0, but equals still
     * tells the two apart.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + startTimeStampMicro.hashCode()
        result = 31 * result + durationMicro.hashCode()
        result = 31 * result + (if (isFullScreen) 1 else 0)
        result = 31 * result + (vitalsJsonObject?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WebViewCacheModel(url=$url, startTimeStampMicro=$startTimeStampMicro, durationMicro=$durationMicro, isFulScreen=$isFullScreen, vitalsJsonObject=$vitalsJsonObject)"
    }
}
