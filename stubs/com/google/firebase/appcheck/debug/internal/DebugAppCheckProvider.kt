// Stands in for Firebase App Check's debug provider (firebase-appcheck-debug, which no registry
// serves): its step that trades the debug secret for a token, here from the in-process App Check.
package com.google.firebase.appcheck.debug.internal

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.appcheck.AppCheckToken
import com.google.firebase.appcheck.FirebaseAppCheck

class DebugAppCheckProvider {
    companion object {
        // A fresh token for a debug secret; no secret, no token
        @JvmStatic
        fun a(provider: DebugAppCheckProvider, debugSecret: String?): Task<AppCheckToken> =
            if (debugSecret.isNullOrEmpty()) Tasks.forException(IllegalStateException("No debug secret"))
            else FirebaseAppCheck.getInstance().getAppCheckToken(true)
    }
}
