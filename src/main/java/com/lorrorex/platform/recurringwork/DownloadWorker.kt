/*
 * Defines a WorkManager worker that calls initForUpdate with its context and reports success once
 * that call returns.
 */
package com.lorrorex.platform.recurringwork

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.lorrorex.platform.Crowdin

class DownloadWorker(val context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        Crowdin.initForUpdate(context)
        return Result.success()
    }
}
