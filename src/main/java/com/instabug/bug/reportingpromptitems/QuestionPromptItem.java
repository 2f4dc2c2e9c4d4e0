/*
 * Builds the "ask a question" entry of the reporting prompt. createQuestionOption fills a
 * PluginPromptOption with order 2 and identifier 3, an icon, and a title and description resolved
 * through PlaceHolderUtils. It attaches a QuestionInvocationListener and adds remote "ask a
 * question" sub-options. The overridden createPromptOption gives options built by the helper
 * identifier 3, so sub-options match their parent entry.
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

public class QuestionPromptItem extends ReportingPromptHelper {

    @Override
    public final PluginPromptOption createPromptOption(ReportCategory category, PluginPromptOption reportOption, String includeEvent, int includeUserStepsState) {
        PluginPromptOption option = super.createPromptOption(category, reportOption, includeEvent, includeUserStepsState);
        // Identifier 3 is set after the helper runs, matching the value set on the top-level
        // entry.
        option.promptOptionIdentifier = 3;
        return option;
    }

    public final PluginPromptOption createQuestionOption(Context context) {
        PluginPromptOption reportAsQuestionOption = new PluginPromptOption();
        // Order 2 places the question entry after bug (0) and feedback (1).
        reportAsQuestionOption.order = 2;
        reportAsQuestionOption.enabled = true;
        reportAsQuestionOption.icon = R.drawable.ibg_core_ic_question;
        reportAsQuestionOption.promptOptionIdentifier = 3;

        // The header and description strings come from the core library's resources, not this
        // module's R, yet are still resolved in the SDK locale.
        final String questionLabel = LocaleUtils.getLocalizedString(
                com.instabug.library.R.string.askAQuestionHeader,
                context,
                InstabugCore.getLocale(context),
                null
        );
        reportAsQuestionOption.title = PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.REPORT_QUESTION, questionLabel);
        reportAsQuestionOption.description = PlaceHolderUtils.getPlaceHolder(
                InstabugCustomTextPlaceHolder.Key.REPORT_QUESTION_DESCRIPTION,
                LocaleUtils.getLocalizedString(
                        com.instabug.library.R.string.ib_bug_report_question_description,
                        context,
                        InstabugCore.getLocale(context),
                        null)
        );
        // The listener keeps this item and the Context for when the entry is chosen.
        reportAsQuestionOption.onInvocationListener = new QuestionInvocationListener(this, context);
        // The key is the exact string "ask a question", spaces included.
        reportAsQuestionOption.subOptions = getRemoteSubReportCategories("ask a question");
        return reportAsQuestionOption;
    }
}
