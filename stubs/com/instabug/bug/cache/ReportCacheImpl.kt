// Stands in for the Instabug SDK's report cache: the reports sent in this process.
package com.instabug.bug.cache

import com.instabug.bug.model.Bug
import java.util.concurrent.CopyOnWriteArrayList

internal class ReportCacheImpl : ReportCache {
    override val reports = CopyOnWriteArrayList<Bug>()

    override fun add(bug: Bug) {
        reports.add(bug)
    }
}
