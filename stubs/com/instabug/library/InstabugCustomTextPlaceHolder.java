// Stands in for the Instabug SDK's custom texts: the keys of the texts an app may replace.
package com.instabug.library;

public class InstabugCustomTextPlaceHolder {
    public enum Key {
        REPORT_BUG, REPORT_BUG_DESCRIPTION, REPORT_FEEDBACK, REPORT_FEEDBACK_DESCRIPTION,
        REPORT_QUESTION, REPORT_QUESTION_DESCRIPTION, FEATURES_REQUEST_ADD_FEATURE_TOAST,
        REPLIES_NOTIFICATION_REPLY_BUTTON, REPLIES_NOTIFICATION_DISMISS_BUTTON
    }
}
