// Stands in for the Instabug SDK's bug reporting state: the report being written.
package com.instabug.bug;

import android.content.Context;

import com.instabug.bug.model.Bug;

public class BugReportingCore {
    private static final BugReportingCore instance = new BugReportingCore();
    public Bug currentBug;
    public Context context;
    /** What the last status-1 screen recording event carried. */
    public Object recordingDetail;

    public static BugReportingCore getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
    }
}
