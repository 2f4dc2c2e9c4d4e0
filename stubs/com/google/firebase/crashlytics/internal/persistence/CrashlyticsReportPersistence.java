// Stands in for Firebase Crashlytics' report store, which no registry serves: the two file-name rules
// that CrashlyticsReportFilter calls, one for the files of events and one for those of reports.
package com.google.firebase.crashlytics.internal.persistence;

import java.io.File;

public final class CrashlyticsReportPersistence {
    private CrashlyticsReportPersistence() {
    }

    public static boolean b(File dir, String name) {
        return name.startsWith("event");
    }

    public static boolean d(File dir, String name) {
        return name.startsWith("report");
    }
}
