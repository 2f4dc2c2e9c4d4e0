/*
 * Routes a Play services task failure to a target chosen by kind: kind 0 logs the error and calls
 * the target function, kind 1 hands it to DefaultTokenRefresher.b, and kind 2 or any other kind
 * wraps it in a new Exception, with the original as cause, before calling the target's onFailure.
 * The target must match its kind, or the cast throws.
 */
package app.zentevia

import com.torriria.wallet.utils.logError
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.appcheck.internal.DefaultTokenRefresher
import com.instabug.survey.a_2
import com.instabug.survey.b

class FailureHandler(private val target: Any, private val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        when (kind) {
            KIND_FUNCTION -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as (Throwable?) -> Unit
                logError(e)
                // The callback receives null, not the exception, so it learns only that the call
                // failed.
                callback(null)
            }
            KIND_APP_CHECK -> {
                DefaultTokenRefresher.b(target as DefaultTokenRefresher, e)
            }
            KIND_REVIEW_CALLBACK -> {
                (target as a_2).onFailure(Exception("GooglePlay in-app review request failed", e))
            }
            else -> {
                (target as b).onFailure(Exception("GooglePlay in-app review flow request failed", e))
            }
        }
    }

    companion object {
        const val KIND_FUNCTION = 0
        const val KIND_APP_CHECK = 1
        const val KIND_REVIEW_CALLBACK = 2
    }
}
