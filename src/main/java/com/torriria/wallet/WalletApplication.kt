package com.torriria.wallet

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.room.Room
import androidx.work.Configuration
import app.appcheck.AppCheckTokenListener
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.debug.DebugAppCheckProviderFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torriria.wallet.database.AppDataBase
import com.torriria.wallet.manager.translation.TranslationManager
import com.instabug.library.Instabug
import java.io.File

/**
 * The app's Application: creates the app's shared parts and connects them to the host.
 */
class WalletApplication : Application(), Configuration.Provider {

    lateinit var database: AppDataBase
        private set

    lateinit var dataStore: DataStore<Preferences>
        private set

    override fun onCreate() {
        super.onCreate()
        instance = this
        database = Room.databaseBuilder(this, AppDataBase::class.java, "wallet.db").build()
        dataStore = PreferenceDataStoreFactory.create { File(filesDir, "datastore/settings.preferences_pb") }
        TranslationManager.init(this)
        Instabug.Builder(this, System.getProperty("instabug.token", "local-wallet-token")).build()
        // Crashlytics starts with the app; App Check attests it with its debug provider and keeps a token
        FirebaseCrashlytics.getInstance()
        FirebaseAppCheck.getInstance().run {
            addAppCheckListener(AppCheckTokenListener())
            installAppCheckProviderFactory(DebugAppCheckProviderFactory.getInstance())
            setTokenAutoRefreshEnabled(true)
        }
    }

    // WorkManager starts on its first use, with its defaults.
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    companion object {
        lateinit var instance: WalletApplication
            private set
    }
}
