// Stands in for the Instabug SDK's feature request timeline: its comments and status changes, oldest
// first.
package com.instabug.featuresrequest.models;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class FeatureDetails {
    public List<FeatureListItem> comments = new ArrayList<>();

    public static FeatureDetails fromJson(JSONObject json) {
        FeatureDetails details = new FeatureDetails();
        JSONArray timeline = json.optJSONArray("comments");
        for (int i = 0; timeline != null && i < timeline.length(); i++) {
            JSONObject entry = timeline.optJSONObject(i);
            FeatureListItem item;
            if ("status_change".equals(entry.optString("type"))) {
                FeatureRequestItem change = new FeatureRequestItem();
                change.status = FeatureRequest.FeatureStatus.values()[entry.optInt("new_status")];
                item = change;
            } else {
                FeatureItem comment = new FeatureItem();
                comment.commenterName = entry.optString("name");
                comment.body = entry.optString("body");
                comment.avatarUrl = entry.optString("avatar", null);
                item = comment;
            }
            item.createdAt = entry.optLong("created_at");
            details.comments.add(item);
        }
        return details;
    }
}
