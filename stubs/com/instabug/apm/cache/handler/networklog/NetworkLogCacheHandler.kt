// Stands in for Instabug APM's network-log stores (the primary and the dangling one): the database
// access their cleanup (MultiTaskRunnable case 2) runs its deletes through.
package com.instabug.apm.cache.handler.networklog

import com.instabug.apm.di.ApmServiceLocator
import com.instabug.library.internal.storage.cache.db.DatabaseManager

class NetworkLogCacheHandler {
    @JvmField
    val databaseManager: DatabaseManager? = ApmServiceLocator.getDatabaseManager()
}
