/*
 * Filters file names by one of six rules chosen at construction. Types 0 and 1 delegate to static
 * checks in CrashlyticsReportPersistence, and types 2 to 4 match fixed prefixes and suffixes. Any
 * other value falls back to an exact name match.
 */
package crashlytics.filter;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class CrashlyticsReportFilter implements FilenameFilter {
    // Selects which file name rule this filter applies.
    public final int type;

    public CrashlyticsReportFilter(int type) {
        this.type = type;
    }

    @Override
    public final boolean accept(File file, String name) {
        int type = this.type;
        switch (type) {
            case 0:
                return CrashlyticsReportPersistence.b(file, name);
            case 1:
                return CrashlyticsReportPersistence.d(file, name);
            case 2:
                // Types 2 and 3 reject a null name instead of testing it.
                return name != null ? name.startsWith("view_hierarchy_attachment") : false;
            case 3:
                return name != null ? name.startsWith("bug_") : false;
            case 4:
                // A name such as "files:a.txt" passes, but "files:non_fatal_state.txt" is
                // rejected.
                return name.startsWith("files:") && name.endsWith(".txt") && !name.contains("non_fatal_state");
            default:
                // Reached for every type outside 0–4, such as 7 or -1.
                return name.equals("session-replay");
        }
    }
}
