package com.instabug.library.logging.disklogs;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.instabug.library.Instabug;
import com.instabug.library.internal.orchestrator.Action;
import com.instabug.library.internal.storage.operation.DiskOperationCallback;

import java.io.IOException;

/**
 * Action used to write logs to the disk. Submitted to the actions orchestrator
 */
class LogWriteAction implements Action {
    /**
     * Holds a reference to the {@link LogFileWriter} to get the String representing the logs and the file.
     */
    public final LogFileWriter writer;
    public final Context context;
    public final DiskOperationCallback callback;

    public LogWriteAction(LogFileWriter logFileWriter, DiskOperationCallback callback) {
        this.writer = logFileWriter;
        this.context = Instabug.getApplicationContext();
        this.callback = callback;
    }

    /**
     * The callback is optional. An IOException is logged and reported through onFailure only.
     */
    @Override
    public final void run() {
        final DiskOperationCallback cb = this.callback;
        final LogFileWriter logFileWriter = this.writer;

        try {
            // The text passed is the writer's own logText, so this action always writes what the
            // writer was built with.
            logFileWriter.writeLogs(context, logFileWriter.logText);
        } catch (IOException e) {
            Log.e("IBG-Core", "Error while writing logs to disk: ", e);
            if (cb != null)
                cb.onFailure(e);
            return;
        }

        // Reached when the write did not throw, and reports the log file's Uri.
        if (cb != null)
            cb.onSuccess(Uri.fromFile(logFileWriter.logFile));
    }
}
