// Stands in for Instabug's callbacks of the UUID migration request (class e$a, as MaintenanceTask
// names it): once the backend has moved the user's data, the migration is no longer due and the
// old id is dropped.
package com.instabug.library.user

import com.instabug.library.networkv2.RequestResponse
import com.instabug.library.networkv2.request.Request
import com.instabug.library.util.InstabugSDKLogger

class `e$a`(private val newUuid: String, private val oldUuid: String) : Request.Callbacks<RequestResponse, Throwable> {

    override fun onSucceeded(response: RequestResponse?) {
        InstabugSDKLogger.a("IBG-Core", "UUID migrated from $oldUuid to $newUuid")
        e_2.a()
    }

    override fun onFailed(error: Throwable?) {
        InstabugSDKLogger.b("IBG-Core", "UUID migration failed: ${error?.message}")
    }
}
