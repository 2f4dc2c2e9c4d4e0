// Stands in for Instabug's v3 sessions service locator (the part the crash side uses: the sync
// manager that holds the batching filter).
package com.instabug.library.sessionV3.di

import com.instabug.library.sessionV3.sync.SessionSyncManager

object SessionsServiceLocator {
    @JvmStatic
    val syncManager: SessionSyncManager by lazy { SessionSyncManager() }
}
