// Stands in for Instabug's State: the device and app state captured with a report or an incident,
// kept as fields and written out as JSON (i reads one back from its file).
package com.instabug.library.model;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.instabug.library.Instabug;
import com.instabug.library.core.InstabugCore;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public class State {

    public static final String SDK_VERSION = "14.0.0";

    public Context context;
    public String appStatus;
    public String userEvents;
    public String surveysInfo;
    public String userConsents;
    public String userData;
    public String instabugLogs;
    public String userAttributes;
    public String attributesJson;
    public String tags;
    public ArrayList<String> consoleLog;
    public Uri stateUri;
    public String sdkVersion = SDK_VERSION;
    public String device = Build.MODEL;
    public int osVersion = Build.VERSION.SDK_INT;
    public String locale = Locale.getDefault().toString();
    public String appPackage;
    public long reportedAt = System.currentTimeMillis();
    /** Read back from a file that had no reported_at: the report's time is still to be given. */
    public boolean T;

    /** Captures the current state; same as {@link #f(Context)}. */
    public static State getState(Context context) {
        State state = new State();
        state.context = context;
        state.appPackage = context.getPackageName();
        state.appStatus = InstabugCore.isAppOnForeground(context) ? "foreground" : "background";
        return state;
    }

    public static State f(Context context) {
        return getState(context);
    }

    /** The state kept in the file at uri (as toJson wrote it), or null when there is none to read. */
    public static State i(Context context, Uri uri) {
        if (uri == null || uri.getPath() == null) return null;
        try {
            java.io.File file = new java.io.File(uri.getPath());
            JSONObject json = new JSONObject(new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8"));
            State state = new State();
            state.context = context;
            state.stateUri = uri;
            state.appStatus = json.optString("app_status", null);
            state.appPackage = json.optString("app_package_name", null);
            state.sdkVersion = json.optString("sdk_version", SDK_VERSION);
            state.device = json.optString("device", state.device);
            state.osVersion = json.optInt("os", state.osVersion);
            state.locale = json.optString("locale", state.locale);
            state.T = !json.has("reported_at");
            state.reportedAt = json.optLong("reported_at", 0L);
            return state;
        } catch (java.io.IOException | JSONException e) {
            return null;
        }
    }

    public void updateSdkVersion() {
        sdkVersion = SDK_VERSION;
    }

    public ArrayList<StateItem> getStateItems(boolean isTemporary) {
        ArrayList<StateItem> items = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(toJson());
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                items.add(new StateItem(key, json.get(key)));
            }
        } catch (JSONException ignored) {
        }
        return items;
    }

    public String toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("app_status", appStatus);
        json.put("app_package_name", appPackage);
        json.put("sdk_version", sdkVersion);
        json.put("device", device);
        json.put("os", osVersion);
        json.put("locale", locale);
        json.put("reported_at", reportedAt);
        json.putOpt("user_events", userEvents);
        json.putOpt("surveys_info", surveysInfo);
        json.putOpt("user_consents", userConsents);
        json.putOpt("user_data", userData);
        json.putOpt("instabug_log", instabugLogs);
        json.putOpt("user_attributes", userAttributes);
        json.putOpt("attributes", attributesJson);
        json.putOpt("tags", tags);
        if (consoleLog != null) json.put("console_log", new org.json.JSONArray(consoleLog));
        return json.toString();
    }

    public static class StateItem {
        private final String key;
        private final Object value;

        public StateItem(String key, Object value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public Object getValue() {
            return value;
        }
    }

    public static class Builder {
        /** The user consents given so far, as JSON; null when there are none. */
        public static String getUserConsents(Context context) {
            return null;
        }
    }
}
