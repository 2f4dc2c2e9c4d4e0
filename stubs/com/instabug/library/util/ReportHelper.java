// Stands in for Instabug's helper that applies what a report-created listener added to a report
// onto a State.
package com.instabug.library.util;

import com.instabug.library.model.Report;
import com.instabug.library.model.State;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public final class ReportHelper {
    private ReportHelper() {
    }

    public static void update(State state, Report report) {
        try {
            StateKtxKt.addConsoleLogsAndAttachments(state, report);
        } catch (JSONException e) {
            InstabugSDKLogger.error("IBG-Core", "Couldn't apply the report's console logs", e);
        }
        if (!report.getTags().isEmpty() || !report.getUserAttributes().isEmpty()) {
            StateKtxKt.applyTagsAndUserAttributes(state, report);
        }
    }

    /** The user attributes as a JSON object string. */
    public static String convertUserAttributes(Map<String, String> attributes) {
        return new JSONObject(attributes).toString();
    }
}
