// Stands in for Firebase App Check's implementation class (firebase-appcheck, which no registry
// serves): its step that keeps a newly fetched token and passes it on.
package com.google.firebase.appcheck.internal

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.appcheck.AppCheckToken

class DefaultFirebaseAppCheck {
    @Volatile
    var cachedToken: AppCheckToken? = null

    companion object {
        @JvmStatic
        fun d(appCheck: DefaultFirebaseAppCheck, token: AppCheckToken?): Task<AppCheckToken?> {
            appCheck.cachedToken = token
            return Tasks.forResult(token)
        }
    }
}
