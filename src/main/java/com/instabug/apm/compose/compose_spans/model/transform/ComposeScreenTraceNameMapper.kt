/*
 * Cleans a composable screen trace name. It trims the name, and if nothing is left it logs an
 * error and returns null. A name over 150 characters is cut to its first 150, with a warning on
 * Android's log only at log level 2 or higher.
 */
package com.instabug.apm.compose.compose_spans.model.transform

import android.util.Log
import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.library.map.Mapper

internal class ComposeScreenTraceNameMapper(private val logger: InternalLogger) : Mapper<String, String?> {
    private val maxNameLength = 150

    override fun map(from: String): String? {
        val trimmedName = from.trim()
        if (trimmedName.isEmpty()) {
            logger.logError("Composable screen trace wasn't created. Composable screen trace name can't be empty or null.")
            return null
        }
        return if (trimmedName.length > maxNameLength) {
            // The warning quotes the untrimmed input. For example, a name that is 160 characters
            // after trimming comes back as its first 150 trimmed characters.
            val message = "Composable screen trace name \"\$s\" was truncated as it was too long. Please limit composable names to \$L characters."
                .replace("\$s", from)
                .replace("\$L", maxNameLength.toString())
            if (logger.settings.logLevel >= 2) {
                Log.w("IBG-APM", message)
            }
            InternalLogger.logInternal(message)
            return trimmedName.substring(0, maxNameLength)
        } else {
            trimmedName
        }
    }
}
