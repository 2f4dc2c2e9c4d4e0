/*
 * Builds the "report a bug" entry of the reporting prompt. createBugOption fills a
 * PluginPromptOption with order 0, identifier 0, an icon, and a localized title and description.
 * It attaches a BugInvocationListener that runs when the entry is chosen, and adds sub-options
 * from remote categories. The helper's createPromptOption, used for those sub-options, is
 * overridden so each one carries the same identifier 0.
 */
package com.instabug.bug.reportingpromptitems;

import android.content.Context;

import com.instabug.bug.R;
import com.instabug.bug.model.ReportCategory;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.plugin.PluginPromptOption;
import com.instabug.library.util.LocaleUtils;
import com.instabug.library.util.PlaceHolderUtils;

public class BugPromptItem extends ReportingPromptHelper {

    @Override
    public final PluginPromptOption createPromptOption(ReportCategory category, PluginPromptOption reportOption, String includeEvent, int includeUserStepsState) {
        PluginPromptOption option = super.createPromptOption(category, reportOption, includeEvent, includeUserStepsState);
        // Stamped after the helper builds the option, so whatever identifier the helper set is
        // replaced with the bug identifier.
        option.promptOptionIdentifier = 0;
        return option;
    }

    public final PluginPromptOption createBugOption(Context context) {
        PluginPromptOption reportAsBugOption = new PluginPromptOption();
        // Order 0 puts this entry before feedback (1) and question (2).
        reportAsBugOption.order = 0;
        reportAsBugOption.icon = R.drawable.ibg_core_ic_report_bug;
        reportAsBugOption.promptOptionIdentifier = 0;
        // The text is resolved in the SDK locale, not the device locale, and then handed to
        // PlaceHolderUtils with the REPORT_BUG key, which gives the final title.
        reportAsBugOption.title = PlaceHolderUtils.getPlaceHolder(
                InstabugCustomTextPlaceHolder.Key.REPORT_BUG,
                LocaleUtils.getLocalizedString(
                        R.string.IBGPromptOptionsReportBug,
                        context,
                        InstabugCore.getLocale(context),
                        null)
        );
        reportAsBugOption.description = PlaceHolderUtils.getPlaceHolder(
                InstabugCustomTextPlaceHolder.Key.REPORT_BUG_DESCRIPTION,
                LocaleUtils.getLocalizedString(
                        R.string.ib_bug_report_bug_description,
                        context,
                        InstabugCore.getLocale(context),
                        null)
        );
        // Passes this item and the same Context, which the listener later uses to start
        // activities.
        reportAsBugOption.onInvocationListener = new BugInvocationListener(this, context);
        reportAsBugOption.enabled = true;
        // The "bug" key picks which remote categories become sub-options here, where feedback uses
        // "feedback" and question uses "ask a question".
        reportAsBugOption.subOptions = getRemoteSubReportCategories("bug");
        return reportAsBugOption;
    }
}
