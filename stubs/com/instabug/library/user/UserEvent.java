// Stands in for Instabug's user event (a named event the app logged, with its time).
package com.instabug.library.user;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class UserEvent {
    public final String name;
    public final long date;

    public UserEvent(String name, long date) {
        this.name = name;
        this.date = date;
    }

    public static JSONArray toJsonArray(List<UserEvent> events) throws JSONException {
        JSONArray array = new JSONArray();
        for (UserEvent e : events) {
            array.put(new JSONObject().put("event", e.name).put("date", e.date));
        }
        return array;
    }
}
