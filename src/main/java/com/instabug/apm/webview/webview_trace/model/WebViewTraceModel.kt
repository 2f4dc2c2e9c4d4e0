/*
 * Mutable, in-progress trace for one web view under a UI trace. The id and the first time capture
 * are fixed at construction, while the url, last capture, full-screen flag and vitals start null
 * and are filled in afterwards. The cache mapper returns null until the url, both captures and the
 * flag are set. Equality and hashing include the mutable fields.
 */
package com.instabug.apm.webview.webview_trace.model

import com.instabug.apm.model.EventTimeMetricCapture

class WebViewTraceModel(
    val uiTraceId: Long,
    val firstEventTimeCapture: EventTimeMetricCapture?) {

    var url: String? = null
    var lastEventTimeCapture: EventTimeMetricCapture? = null
    var isFullScreen: Boolean? = null
    /**
     * Vitals are compared and hashed by map content; individual values may be null.
     */
    var vitals: MutableMap<String, Double?>? = null


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebViewTraceModel) return false
        return when {
            uiTraceId != other.uiTraceId -> false
            url != other.url -> false
            firstEventTimeCapture != other.firstEventTimeCapture -> false
            lastEventTimeCapture != other.lastEventTimeCapture -> false
            isFullScreen != other.isFullScreen -> false
            vitals != other.vitals -> false
            else -> true
        }
    }

    /**
     * Because mutable fields feed the hash, a model kept in a hash-based set or map can no longer
     * be found once any of them changes.
     */
    override fun hashCode(): Int {
        var result = uiTraceId.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (firstEventTimeCapture?.hashCode() ?: 0)
        result = 31 * result + (lastEventTimeCapture?.hashCode() ?: 0)
        result = 31 * result + (isFullScreen?.hashCode() ?: 0)
        result = 31 * result + (vitals?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WebViewTraceModel(uiTraceId=$uiTraceId, url=$url, firstEventTimeCapture=$firstEventTimeCapture, lastEventTimeCapture=$lastEventTimeCapture, isFullScreen=$isFullScreen, vitals=$vitals)"
    }

}
