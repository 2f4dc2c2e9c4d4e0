// Stands in for Instabug's crash-side plugin delegate contract (the lifecycle hooks CrashPlugin
// forwards to each crash feature: early crashes, background ANRs, fatal hangs).
package com.instabug.commons

import android.content.Context
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent

interface PluginDelegate {
    fun init(context: Context)
    fun start(context: Context)
    fun wake()
    fun sleep()
    fun stop()
    fun handleSdkCoreEvent(sdkCoreEvent: IBGSdkCoreEvent)
}
