/*
 * Builds the SDK events components: a store that reads events from the diagnostics database
 * through a row mapper, a cache that pairs that store with an allow filter fed by the stored allow
 * list, and a recorder. Each method is synchronized on this object and returns new instances on
 * every call.
 */
package com.instabug.library.diagnostics.sdkEvents.di

import com.instabug.library.Instabug
import com.instabug.library.diagnostics.diagnostics_db.DiagnosticsDatabase
import com.instabug.library.diagnostics.sdkEvents.SdkEventsAllowFilter
import com.instabug.library.diagnostics.sdkEvents.SdkEventsRecorder
import com.instabug.library.diagnostics.sdkEvents.cache.SdkEventsCache
import com.instabug.library.diagnostics.sdkEvents.cache.SdkEventsStore
import com.instabug.library.diagnostics.sdkEvents.configurations.AllowListProvider
import com.instabug.library.diagnostics.sdkEvents.mappers.SdkEventMapper
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.settings.SettingsManager

internal object SdkEventsProvider {

    @Synchronized
    fun provideCache(): SdkEventsCache {
        val store = provideSdkEventsStore()
        return SdkEventsCache(
            store,
            SdkEventsAllowFilter(provideAllowListProvider())
        )
    }

    @Synchronized
    fun provideSdkEventsStore(): SdkEventsStore {
        return SdkEventsStore(
            mapper = SdkEventMapper(),
            db = DiagnosticsDatabase.getInstance()
        )
    }

    @Synchronized
    fun provideEventsRecorder(): SdkEventsRecorder {
        return SdkEventsRecorder()
    }

    @Synchronized
    fun provideAllowListProvider(): AllowListProvider {
        // When there is no application context, the preferences are null and the provider's allow
        // list comes back null.
        return AllowListProvider(
            SettingsManager.getInstance(),
            Instabug.getApplicationContext()?.let { context ->
                CoreServiceLocator.getSharedPreferences(context, "instabug")
            }
        )
    }
}
