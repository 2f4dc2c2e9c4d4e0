// Stands in for the Instabug SDK's new comment on a feature request.
package com.instabug.featuresrequest.models;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentRequest {
    public final long featureId;
    public final String comment;
    public final String name;
    public final String email;

    public CommentRequest(long featureId, String comment, String name, String email) {
        this.featureId = featureId;
        this.comment = comment;
        this.name = name;
        this.email = email;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("body", comment).put("name", name).put("email", email)
                .put("created_at", System.currentTimeMillis());
    }
}
