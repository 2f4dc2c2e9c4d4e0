// Stands in for Instabug APM's AppLaunchCacheModel: one app launch (cold, warm or hot) as stored.
package com.instabug.apm.cache.model

class AppLaunchCacheModel {
    @JvmField var type: String? = null
    @JvmField var screenName: String? = null
    /** Wall-clock time the launch began (µs). */
    @JvmField var timestamp: Long = 0
    /** How long it took (µs). */
    @JvmField var duration: Long = 0
    @JvmField var metrics: Map<String, String>? = null
}
