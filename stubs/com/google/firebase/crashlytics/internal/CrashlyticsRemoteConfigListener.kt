// Stands in for Crashlytics' listener of Remote Config rollouts (firebase-crashlytics, which no
// registry serves).
package com.google.firebase.crashlytics.internal

fun interface CrashlyticsRemoteConfigListener {
    fun onRolloutsStateChanged(rollouts: Map<String, String>)
}
