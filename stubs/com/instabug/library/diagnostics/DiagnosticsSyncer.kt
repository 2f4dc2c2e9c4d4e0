// Stands in for the Instabug SDK's diagnostics syncer: its sync of the SDK's own non-fatals runs as
// MultiTaskRunnable case 25 whenever the network comes back, and reports send failures to these callbacks.
package com.instabug.library.diagnostics

import com.instabug.anr.MultiTaskRunnable
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventSubscriber
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.threading.PoolProvider

class DiagnosticsSyncer(val callbacks: Callbacks?) {

    fun interface Callbacks {
        fun onError(error: Throwable)
    }

    companion object {
        private var subscription: IBGDisposable? = null

        /** As the SDK starts: from now on, the network coming back syncs the diagnostics. */
        @JvmStatic
        @Synchronized
        fun start() {
            if (subscription != null) return
            subscription = IBGCoreEventSubscriber.subscribe { event: IBGSdkCoreEvent ->
                if (event == IBGSdkCoreEvent.NetworkActivated) {
                    PoolProvider.postIOTask(MultiTaskRunnable(DiagnosticsSyncer { InstabugSDKLogger.e("IBG-Core", "Couldn't send the diagnostics", it) }, 25))
                }
            }
        }
    }
}
