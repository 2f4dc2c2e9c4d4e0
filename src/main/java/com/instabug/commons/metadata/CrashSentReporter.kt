/*
 * Handles each crash-sent notification by wrapping the metadata in a MultiTaskRunnable with a
 * fixed integer argument and posting it through PoolProvider. The companion holds one shared
 * instance.
 */
package com.instabug.commons.metadata

import com.instabug.anr.MultiTaskRunnable
import com.instabug.crash.OnCrashSentCallback
import com.instabug.crash.models.CrashMetadata
import com.instabug.library.util.threading.PoolProvider

internal class CrashSentReporter : OnCrashSentCallback {

    companion object {
        val instance = CrashSentReporter()
    }

    override fun onCrashSent(crashMetaData: CrashMetadata) {
        PoolProvider.postTask(
            MultiTaskRunnable(
                crashMetaData,
                11
            )
        )
    }
}
