// Stands in for Instabug's fatal hang reports holder: drops every cached fatal hang.
package com.instabug.fatalhangs

import com.instabug.library.Instabug

object BugReports {
    @JvmStatic
    fun clearCache() {
        com.instabug.fatalhangs.di.a_2.a().clearFatalHangs(Instabug.getApplicationContext())
    }
}
