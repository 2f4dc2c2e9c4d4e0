package com.torriria.wallet

import android.app.Application

/**
 * The app's Application: creates the app's shared parts and connects them to the host.
 */
class WalletApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: WalletApplication
            private set
    }
}
