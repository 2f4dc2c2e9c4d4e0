/*
 * Handles the user picking "report a bug" from the prompt. It prepares invocation settings,
 * creates a bug from the optional screenshot URI, and tags it with the default category plus the
 * labels of the chosen sub-option. It then announces the new bug and launches two activities in
 * order: the invocation dialog, then the reporting container.
 */
package com.instabug.bug.reportingpromptitems;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.instabug.bug.BugReportingCore;
import com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity;
import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.library.core.plugin.PluginPromptOption;
import com.instabug.library.settings.SettingsConfig;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.InstabugSDKLogger;

import java.util.ArrayList;

/**
 * Created by BugPromptItem.createBugOption and stored as that option's invocation listener,
 * keeping the item and the Context used to start activities.
 */
class BugInvocationListener implements PluginPromptOption.OnInvocationListener {
    public final BugPromptItem promptItem;
    public final Context context;

    public BugInvocationListener(BugPromptItem promptItem, Context context) {
        this.promptItem = promptItem;
        this.context = context;
    }

    /**
     * Runs on selection. A null imagePath is passed straight on to createBug, and zero labels
     * leave only the default category.
     */
    @Override
    public final void onInvoke(Uri imagePath, String... labels) {
        InstabugSDKLogger.logDebug("IBG-BR", "[BugReportingPromptItem#onInvoke] Invoking ...");
        InstabugSDKLogger.logDebug("IBG-BR", "[BugReportingPromptItem#invoke] invoking...");
        SettingsManager.getInstance();
        SettingsConfig.prepareForInvocation();
        InstabugSDKLogger.logVerbose("IBG-BR", "Handle invocation request new bug");
        ReportingPromptHelper.createBug(imagePath);
        // Tag the new bug with the default category followed by the chosen labels
        if (BugReportingCore.getInstance().currentBug != null) {
            // Swaps in a new empty list before adding, so only the default category and these
            // labels end up on the bug.
            BugReportingCore.getInstance().currentBug.categories = new ArrayList<>();
            BugReportingCore.getInstance().currentBug.addCategory("Report a problem");
            for (String label : labels) {
                BugReportingCore.getInstance().currentBug.addCategory(label);
            }
        }
        // Runs after tagging, so the categories are already set when the new bug is announced.
        ReportingPromptHelper.notifyBugCreated();
        // Started first, before the reporting container is launched.
        context.startActivity(InstabugDialogActivity.newIntent(context, null, null, null, true));
        Intent intent = new Intent(context, ReportingContainerActivity.class);
        // The fixed process code under the library's process extra key is how this intent is
        // marked for the container activity.
        intent.putExtra("com.instabug.library.process", 162);
        // NEW_TASK lets startActivity work when the Context is not an Activity; setFlags
        // overwrites all flags, so it must come before addFlags or no-animation would be lost.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }
}
