/*
 * Trims a flow name and cuts it to its first 150 characters, warning through Android's Log when it
 * cuts; null stays null.
 */
package com.instabug.apm.appflow.validate

import android.util.Log
import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.apm.sanitization.Sanitizer

internal class FlowNameSanitizer(
    private val logger: InternalLogger
) : Sanitizer<String?> {

    override fun sanitize(item: String?): String? {
        // A name that is 160 characters after trimming comes back as its first 150 characters;
        // names of 150 or fewer are returned as they are, with no warning.
        return item?.trim()?.let { name ->
            name.takeIf { it.length <= 150 } ?: name.substring(0, 150)
                .also {
                    val message =
                        "Flow %R was truncated as it was too long. Please limit trace names to 150 characters. please refer to the docs (https://docs.acme.example/docs/android-app-flows)".replace(
                            "%R",
                            name
                        )
                    val logLevel = logger.settings.logLevel
                    // The warning goes straight to Log.w under the IBG-APM tag, and only when the
                    // logger's level setting is 2 or more.
                    if (logLevel != 0 && logLevel >= 2) {
                        Log.w("IBG-APM", message)
                    }
                }
        }
    }
}
