// Stands in for the Instabug SDK's listener of the ask-a-question prompt option (ReportInvocationListener).
package com.instabug.bug.reportingpromptitems;

import android.content.Context;

class QuestionInvocationListener extends ReportInvocationListener {
    QuestionInvocationListener(QuestionPromptItem promptItem, Context context) {
        super(context, "ask a question", "Ask a question");
    }
}
