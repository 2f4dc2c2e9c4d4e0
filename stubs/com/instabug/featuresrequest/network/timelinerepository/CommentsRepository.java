// Stands in for the Instabug SDK's feature request timeline repository: it loads a feature's
// comments and status changes from the backend and sends a new comment.
package com.instabug.featuresrequest.network.timelinerepository;

import com.instabug.featuresrequest.models.CommentRequest;
import com.instabug.featuresrequest.models.FeatureDetails;
import com.instabug.featuresrequest.network.service.FeaturesRequestBackend;

import org.json.JSONObject;

public class CommentsRepository {
    public static CommentsRepository instance;

    public void fetchComments(long featureId, TimelineCallback<FeatureDetails> callback) {
        FeaturesRequestBackend.send("GET", "/feature_reqs/" + featureId + "/comments", null, new TimelineCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                callback.onSuccess(FeatureDetails.fromJson(json));
            }

            @Override
            public void onError(Throwable error) {
                callback.onError(error);
            }
        });
    }

    public static void addComment(CommentRequest comment, TimelineCallback<JSONObject> callback) {
        try {
            FeaturesRequestBackend.send("POST", "/feature_reqs/" + comment.featureId + "/comments", comment.toJson(), callback);
        } catch (Exception e) {
            callback.onError(e);
        }
    }
}
