// Stands in for the Instabug SDK's feature request: one request with its status, votes and comments
// count, as the backend lists it, and the requester of a new one.
package com.instabug.featuresrequest.models;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

public class FeatureRequest implements Serializable {
    public enum FeatureStatus { Open, Planned, InProgress, Completed, MaybeLater }

    public enum VoteType { NOTHING, USER_VOTED_UP, USER_UN_VOTED }

    public long id;
    public String title;
    public String description;
    public FeatureStatus status = FeatureStatus.Open;
    public String statusDetail;
    public String ownerName;
    public long createdAt;
    public int votesCount;
    public int commentsCount;
    public boolean voted;
    public VoteType voteType = VoteType.NOTHING;
    public String requesterName;
    public String requesterEmail;
    public String requesterUuid;

    public FeatureRequest() {
    }

    public FeatureRequest(String name, String email, String uuid) {
        requesterName = name;
        requesterEmail = email;
        requesterUuid = uuid;
    }

    public static FeatureRequest fromJson(JSONObject json) {
        FeatureRequest feature = new FeatureRequest();
        feature.id = json.optLong("id");
        feature.title = json.optString("title");
        feature.description = json.optString("description");
        feature.status = FeatureStatus.values()[json.optInt("status")];
        feature.statusDetail = json.optString("color_code", null);
        feature.ownerName = json.optString("creator_name");
        feature.createdAt = json.optLong("created_at");
        feature.votesCount = json.optInt("likes_count");
        feature.commentsCount = json.optInt("comments_count");
        feature.voted = json.optBoolean("liked");
        return feature;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject()
                .put("title", title)
                .put("description", description)
                .put("creator_name", requesterName)
                .put("created_at", System.currentTimeMillis())
                .put("email", requesterEmail)
                .put("uuid", requesterUuid);
    }
}
