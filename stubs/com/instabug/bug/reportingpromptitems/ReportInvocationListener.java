// Stands in for the Instabug SDK's listener of the feedback and ask-a-question prompt options: like the
// bug option's, it starts a report of its kind tagged with its category and the chosen labels, then
// opens the report form.
package com.instabug.bug.reportingpromptitems;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.instabug.bug.BugReportingCore;
import com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity;
import com.instabug.bug.model.Bug;
import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.library.core.plugin.PluginPromptOption;

import java.util.ArrayList;

class ReportInvocationListener implements PluginPromptOption.OnInvocationListener {
    private final Context context;
    private final String type;
    private final String category;

    ReportInvocationListener(Context context, String type, String category) {
        this.context = context;
        this.type = type;
        this.category = category;
    }

    @Override
    public void onInvoke(Uri imagePath, String... labels) {
        ReportingPromptHelper.createBug(imagePath);
        Bug bug = BugReportingCore.getInstance().currentBug;
        bug.type = type;
        bug.categories = new ArrayList<>();
        bug.addCategory(category);
        for (String label : labels) {
            bug.addCategory(label);
        }
        ReportingPromptHelper.notifyBugCreated();
        context.startActivity(InstabugDialogActivity.newIntent(context, null, null, null, true));
        Intent intent = new Intent(context, ReportingContainerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
