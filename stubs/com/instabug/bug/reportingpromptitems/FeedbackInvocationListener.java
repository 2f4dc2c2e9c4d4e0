// Stands in for the Instabug SDK's listener of the feedback prompt option (ReportInvocationListener).
package com.instabug.bug.reportingpromptitems;

import android.content.Context;

class FeedbackInvocationListener extends ReportInvocationListener {
    FeedbackInvocationListener(FeedbackPromptItem promptItem, Context context) {
        super(context, "feedback", "Suggest an improvement");
    }
}
