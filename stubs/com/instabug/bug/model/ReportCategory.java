// Stands in for the Instabug SDK's report category: a label and icon with sub-categories, as the
// remote report categories list them.
package com.instabug.bug.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ReportCategory {
    public String label;
    public int icon;
    public List<ReportCategory> subCategories = new ArrayList<>();

    /** The sub-categories of the entry whose slug is the given key, or null when there is none. */
    public static List<ReportCategory> filterByKey(JSONArray categories, String key) throws JSONException {
        for (int i = 0; i < categories.length(); i++) {
            JSONObject entry = categories.getJSONObject(i);
            if (key.equals(entry.optString("slug"))) {
                return fromJson(entry.optJSONArray("subs"));
            }
        }
        return null;
    }

    private static List<ReportCategory> fromJson(JSONArray array) throws JSONException {
        List<ReportCategory> categories = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject entry = array.getJSONObject(i);
            ReportCategory category = new ReportCategory();
            category.label = entry.getString("name");
            category.subCategories = fromJson(entry.optJSONArray("subs"));
            categories.add(category);
        }
        return categories;
    }
}
