// Stands in for Instabug's in-memory log of the app's Instabug log lines (InstabugLog.d/i/e...).
package com.instabug.library.logging;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class InstabugLog {
    private static final int LIMIT = 1000;
    private static final List<JSONObject> LOGS = new ArrayList<>();

    private InstabugLog() {
    }

    private static synchronized void add(String level, String message) {
        try {
            LOGS.add(new JSONObject().put("log_message", message).put("log_message_level", level)
                    .put("log_message_date", System.currentTimeMillis()));
            if (LOGS.size() > LIMIT) LOGS.remove(0);
        } catch (org.json.JSONException ignored) {
        }
    }

    public static void d(String message) {
        add("d", message);
    }

    public static void e(String message) {
        add("e", message);
    }

    /** The kept log lines as a JSON array string. */
    public static synchronized String getLogs() {
        return new JSONArray(LOGS).toString();
    }
}
