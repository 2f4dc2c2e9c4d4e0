/*
 * Receives each Firebase App Check token change and writes the token's text through logMessage
 * under the "Firebase" tag.
 */
package app.appcheck

import com.torriria.wallet.utils.logMessage
import com.google.firebase.appcheck.AppCheckToken
import com.google.firebase.appcheck.FirebaseAppCheck

class AppCheckTokenListener: FirebaseAppCheck.AppCheckListener {
    override fun onAppCheckTokenChanged(token: AppCheckToken) {
        logMessage("AppCheck token: $token", "Firebase", 3)
    }
}
