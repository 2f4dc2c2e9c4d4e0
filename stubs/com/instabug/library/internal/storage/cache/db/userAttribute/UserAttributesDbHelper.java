// Stands in for Instabug's user attributes store (Instabug.setUserAttribute), kept in the
// "instabug" preferences as a JSON object.
package com.instabug.library.internal.storage.cache.db.userAttribute;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.Instabug;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserAttributesDbHelper {
    private static final String KEY = "ib_user_attributes";

    private UserAttributesDbHelper() {
    }

    private static SharedPreferences prefs() {
        Context context = Instabug.getApplicationContext();
        return context == null ? null : context.getSharedPreferences("instabug", Context.MODE_PRIVATE);
    }

    public static void setUserAttribute(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs == null) return;
        try {
            JSONObject json = new JSONObject(prefs.getString(KEY, "{}"));
            json.put(key, value);
            prefs.edit().putString(KEY, json.toString()).commit();
        } catch (JSONException ignored) {
        }
    }

    /** The user attributes as a JSON object string; "{}" when there are none. */
    public static String getUserAttributes() {
        SharedPreferences prefs = prefs();
        return prefs == null ? "{}" : prefs.getString(KEY, "{}");
    }
}
