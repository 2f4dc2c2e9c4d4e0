/*
 * Builds the "feedback" entry of the reporting prompt. createFeedbackOption fills a
 * PluginPromptOption with order 1, identifier 1, an icon, and a title and description localized in
 * the SDK locale. It attaches a FeedbackInvocationListener that runs when the entry is chosen, and
 * adds sub-options from the remote "feedback" categories. The overridden createPromptOption gives
 * options built by the helper the same identifier 1, so sub-options match their parent entry.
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

public class FeedbackPromptItem extends ReportingPromptHelper {

    @Override
    public final PluginPromptOption createPromptOption(ReportCategory category, PluginPromptOption reportOption, String includeEvent, int includeUserStepsState) {
        PluginPromptOption option = super.createPromptOption(category, reportOption, includeEvent, includeUserStepsState);
        // Overwrites whatever identifier the helper set, after it has built the option.
        option.promptOptionIdentifier = 1;
        return option;
    }

    public final PluginPromptOption createFeedbackOption(Context context) {
        PluginPromptOption reportAsFeedbackOption = new PluginPromptOption();
        // Order 1 places feedback between bug (0) and question (2).
        reportAsFeedbackOption.order = 1;
        reportAsFeedbackOption.promptOptionIdentifier = 1;
        reportAsFeedbackOption.icon = R.drawable.ibg_core_ic_suggest_improvment;
        // The localized default header goes through PlaceHolderUtils with the REPORT_FEEDBACK key
        // to produce the title.
        reportAsFeedbackOption.title = PlaceHolderUtils.getPlaceHolder(
                InstabugCustomTextPlaceHolder.Key.REPORT_FEEDBACK,
                LocaleUtils.getLocalizedString(
                        R.string.instabug_str_feedback_header,
                        context,
                        InstabugCore.getLocale(context),
                        null)
        );
        reportAsFeedbackOption.description = PlaceHolderUtils.getPlaceHolder(
                InstabugCustomTextPlaceHolder.Key.REPORT_FEEDBACK_DESCRIPTION,
                LocaleUtils.getLocalizedString(
                        R.string.ib_bug_report_feedback_description,
                        context,
                        InstabugCore.getLocale(context),
                        null)
        );
        // The listener receives this item and the Context that will be used when the entry is
        // chosen.
        reportAsFeedbackOption.onInvocationListener = new FeedbackInvocationListener(this, context);
        reportAsFeedbackOption.enabled = true;
        // Sub-options come from remote categories stored under "feedback".
        reportAsFeedbackOption.subOptions = getRemoteSubReportCategories("feedback");
        return reportAsFeedbackOption;
    }
}
