// Stands in for Instabug's fatal hang reports holder: drops every cached fatal hang.
package com.instabug.fatalhangs

import com.torriria.wallet.utils.debug.MaintenanceTask

object BugReports {
    @JvmStatic
    fun clearCache() = MaintenanceTask(10).run()
}
