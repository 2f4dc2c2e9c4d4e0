// Stands in for Instabug's Report: what a report-created listener may add to a report (tags,
// console logs, user attributes, file attachments).
package com.instabug.library.model;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Report {

    private final List<String> tags = new ArrayList<>();
    private final List<ConsoleLog> consoleLog = new ArrayList<>();
    private final HashMap<String, String> userAttributes = new HashMap<>();
    private final Map<Uri, String> fileAttachments = new LinkedHashMap<>();

    public List<String> getTags() {
        return tags;
    }

    public List<ConsoleLog> getConsoleLog() {
        return consoleLog;
    }

    public HashMap<String, String> getUserAttributes() {
        return userAttributes;
    }

    public Map<Uri, String> getFileAttachments() {
        return fileAttachments;
    }

    public static class ConsoleLog {
        public String message;
        public long timestamp;

        public String toJson() throws JSONException {
            return new JSONObject().put("message", message).put("timestamp", timestamp).toString();
        }
    }

    public interface OnReportCreatedListener {
        void onReportCreated(Report report);
    }
}
