/*
 * Removes query parameters whose names match a configured keyword, ignoring case, from the URLs of
 * logs whose host equals one of the given domains. Logs for other hosts pass through unchanged.
 * The log is changed in place and the same object is returned. A parse failure is reported as a
 * non-fatal and leaves the URL as it was.
 */
package com.instabug.apm.networkinterception.sanitization

import android.net.Uri
import com.instabug.apm.model.APMNetworkLog
import com.instabug.apm.sanitization.Sanitizer
import com.instabug.library.diagnostics.nonfatals.NonFatalDiagnostics

public class KeywordQuerySanitizer(
    private val instabugDomains: Set<String>,
    private val sanitizationQueries: Set<String>,
) : Sanitizer<APMNetworkLog> {

    override fun sanitize(item: APMNetworkLog): APMNetworkLog {
        try {
            val uri = item.url?.let { Uri.parse(it) }

            // A null host compares unequal to every domain, so such a URL is left alone.
            if (uri != null && instabugDomains.any { uri.host.equals(it, ignoreCase = true) }) {
                item.setUrl(
                    uri.redactQueryParameters().toString()
                )
            }
        } catch (e: Exception) {
            NonFatalDiagnostics.reportNonFatal(
                0, "failed to parse string to uri: ${item.url}", e
            )
        }
        return item
    }

    private fun Uri.redactQueryParameters(): Uri {
        val uriBuilder = this.buildUpon().clearQuery()

        // Both sides are lowercased, so the keyword TOKEN removes token, Token and TOKEN.
        val sanitizedQueries =
            sanitizationQueries.map { it.lowercase() }

        queryParameterNames
            .asSequence()
            .filterNot { sanitizedQueries.contains(it.lowercase()) }
            .forEach {
                // For example, with the keyword token, ?token=x&page=2 becomes ?page=2. Names come
                // from a set and getQueryParameter gives the first value, so a=1&a=2 becomes a=1.
                uriBuilder.appendQueryParameter(it, getQueryParameter(it))
            }

        return uriBuilder.build()
    }
}
