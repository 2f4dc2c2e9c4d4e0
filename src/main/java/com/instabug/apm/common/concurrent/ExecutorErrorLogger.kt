package com.instabug.apm.common.concurrent

import com.instabug.apm.di.ApmServiceLocator
import com.instabug.library.diagnostics.nonfatals.NonFatalDiagnostics
import java.util.concurrent.ExecutionException

/**
 * Utility class to log execution errors thrown from an [ExecutorService].
 */
object ExecutorErrorLogger {

    /**
     * @return an error message (String) describing the current thread, typically printed when an
     * error is about to be logged.
     */
    @JvmStatic
    fun describeCurrentThread(): String {
        // A thread named "worker-3" gives "ordered executor(worker-3)", whichever executor the
        // thread belongs to.
        return "ordered executor(${Thread.currentThread().name})"
    }

    /**
     * Logs an execution error and reports it as a non-fatal.
     *
     * @param e The error to be logged.
     */
    @JvmStatic
    fun logExecutionError(e: Throwable) {
        val logger = ApmServiceLocator.getApmLogger()
        // Interruption is only logged at info level and is never reported as a non-fatal.
        if (e is InterruptedException) {
            logger.info("${describeCurrentThread()} has been interrupted")
        } else {
            val errorMessageBuilder = StringBuilder()
            errorMessageBuilder.append(describeCurrentThread())
            when (e) {
                is ExecutionException -> {
                    errorMessageBuilder.append(" encountered execution error: ")
                    // A null message is appended as the text "null".
                    errorMessageBuilder.append(e.message)
                }
                is OutOfMemoryError -> {
                    // OOM errors get a fixed text and never include e.message.
                    errorMessageBuilder.append(" encountered an OOM error")
                }
                else -> {
                    errorMessageBuilder.append(" encountered an error ")
                    errorMessageBuilder.append(e.message)
                }
            }
            // The same text is both logged with the throwable and reported as a non-fatal.
            errorMessageBuilder.toString().let { errorMessage ->
                logger.error(errorMessage, e)
                NonFatalDiagnostics.reportNonFatal(0, errorMessage, e)
            }
        }
    }
}
