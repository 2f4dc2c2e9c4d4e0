// Stands in for Instabug's callback that receives a crash's metadata once it was sent.
package com.instabug.crash

import com.instabug.crash.models.CrashMetadata

fun interface OnCrashSentCallback {
    fun onCrashSent(crashMetaData: CrashMetadata)
}
