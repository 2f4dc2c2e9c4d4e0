@file:JvmName("FirebaseConfigKt")

package com.torriria.wallet.firebase.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torriria.wallet.manager.config.AppConfig

// Fetches the remote config and stores the app's switches from it
fun refreshConfig() {
    val config = FirebaseRemoteConfig.getInstance()
    config.fetchAndActivate().addOnCompleteListener { task ->
        if (task.isSuccessful) AppConfig.update(freeGas = config.getBoolean("free_gas"), inAppBrowser = config.getBoolean("in_app_browser"))
    }
}
