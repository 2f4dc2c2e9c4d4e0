package com.instabug.library.logging.disklogs;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.instabug.library.diagnostics.nonfatals.NonFatalDiagnostics;
import com.instabug.library.encryption.EncryptionManager;
import com.instabug.library.internal.orchestrator.ActionsOrchestrator;
import com.instabug.library.internal.storage.operation.DiskOperation;
import com.instabug.library.internal.storage.operation.DiskOperationCallback;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.memory.MemoryUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Operation class used to write logs to the disk. Input parameter is the File of the logs and output is the Uri of the logs file
 */
public class LogFileWriter implements DiskOperation {

    public final File logFile;
    /**
     * Holds the String representation of the logs
     */
    public final String logText;

    public LogFileWriter(File logFile, String logText) {
        this.logFile = logFile;
        this.logText = logText;
    }

    /**
     * Synchronous variant. IOException is only logged, so the file Uri is returned even when
     * nothing was written.
     */
    @Override
    public final Object execute(Context context) {
        try {
            writeLogs(context, logText);
        } catch (IOException e) {
            Log.e("IBG-Core", "Error while writing logsto disk: ", e);
        }
        return Uri.fromFile(logFile);
    }

    /**
     * Queues the write on the shared orchestrator and starts it. The callback receives the
     * outcome.
     */
    @Override
    public final void executeAsync(DiskOperationCallback callback) {
        ActionsOrchestrator orchestrator = ActionsOrchestrator.obtainOrchestrator();
        orchestrator.addAction(new LogWriteAction(this, callback));
        orchestrator.orchestrate();
    }

    /**
     * Used to write logs to the disk. After writing the logs, a new line is written.
     *
     * @param context The context: Used to check whether the device is low on memory
     * @param logs    The String to be written to the disk
     * @throws IOException Thrown in case of IO error, e.g. not writable or no space left
     */
    public final void writeLogs(Context context, String logs) throws IOException {
        // Set only when the write is skipped, so at most one reason is logged.
        String errorMsg=null;
        if (context != null) {
            if (!MemoryUtils.isLowMemory(context)) {
                // Opened in append mode, so each call adds to the end of the existing file instead
                // of replacing it.
                FileOutputStream output = new FileOutputStream(logFile, true);
                try {

                    // Only the encrypted form is written. A null result means nothing is written
                    // and a non-fatal is reported instead.
                    String encryptedData = EncryptionManager.encrypt(logs);
                    if (encryptedData != null) {
                        output.write(encryptedData.getBytes(StandardCharsets.UTF_8));
                        // Every entry is followed by the same two-character "\n\r" separator, so
                        // entries can be split on it.
                        output.write(("\n\r").getBytes(StandardCharsets.UTF_8));
                    } else {
                        NonFatalDiagnostics.reportNonFatal(0, "Couldn't write logs to file due to error in encryption", new Exception("Error writing logs exception"));
                    }
                }catch (Throwable throwable) {
                    InstabugSDKLogger.error("IBG-Core", "Error while attamp to write log disk operator" + throwable.getMessage());
                    Log.e("IBG-Core", "Couldn't write logs to disk due to " + throwable.getMessage());
                    if (throwable instanceof IOException) {
                        throw (IOException) throwable;
                    }
                } finally {
                    // Runs on every path once the stream is open, so the file handle is not
                    // leaked.
                    output.close();
                }
            } else {
                errorMsg = "Couldn't write logs to disk due to low memory";
            }
        } else
            errorMsg = "Couldn't write logs to disk due to null context";

        if(errorMsg!=null)
            Log.e("IBG-Core", errorMsg);
    }
}
