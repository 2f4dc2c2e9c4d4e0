// Stands in for the Instabug SDK's diagnostics syncer: its sync of the SDK's own non-fatals runs as
// MultiTaskRunnable case 25, which reports send failures to these callbacks.
package com.instabug.library.diagnostics

class DiagnosticsSyncer(val callbacks: Callbacks?) {

    fun interface Callbacks {
        fun onError(error: Throwable)
    }
}
