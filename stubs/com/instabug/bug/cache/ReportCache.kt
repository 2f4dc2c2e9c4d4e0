// Stands in for the Instabug SDK's cache of the reports a user sent.
package com.instabug.bug.cache

import com.instabug.bug.model.Bug

internal interface ReportCache {
    fun add(bug: Bug)
    val reports: List<Bug>
}
