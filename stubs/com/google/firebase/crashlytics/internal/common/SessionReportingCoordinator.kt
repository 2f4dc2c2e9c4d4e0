// Stands in for Firebase Crashlytics' session reporting coordinator (not served by any registry), as
// far as its report-sent continuation goes: whether the report was sent.
package com.google.firebase.crashlytics.internal.common

import com.google.android.gms.tasks.Task

class SessionReportingCoordinator {
    companion object {
        /** The continuation after sending a report: true when the send succeeded. */
        @JvmStatic
        fun a(coordinator: SessionReportingCoordinator, task: Task<*>): Boolean = task.isSuccessful
    }
}
