// Stands in for the Instabug SDK's feature requests service: it lists the features from the backend
// and sends the votes not yet sent.
package com.instabug.featuresrequest.network.service;

import com.instabug.featuresrequest.cache.FeatureRequestCacheManager;
import com.instabug.featuresrequest.models.FeatureRequest;
import com.instabug.featuresrequest.network.timelinerepository.TimelineCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class FeatureRequestsService {
    private static final FeatureRequestsService instance = new FeatureRequestsService();

    public static FeatureRequestsService getInstance() {
        return instance;
    }

    public void fetchFeatures(TimelineCallback<List<FeatureRequest>> callback) {
        FeaturesRequestBackend.send("GET", "/feature_reqs", null, new TimelineCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                List<FeatureRequest> features = new ArrayList<>();
                JSONArray list = json.optJSONArray("feature_reqs");
                for (int i = 0; list != null && i < list.length(); i++) {
                    features.add(FeatureRequest.fromJson(list.optJSONObject(i)));
                }
                callback.onSuccess(features);
            }

            @Override
            public void onError(Throwable error) {
                callback.onError(error);
            }
        });
    }

    /** Sends each vote not yet sent; a sent one is no longer pending. */
    public void syncVotes() {
        for (FeatureRequest feature : FeatureRequestCacheManager.getPendingVotes()) {
            String method = feature.voteType == FeatureRequest.VoteType.USER_VOTED_UP ? "POST" : "DELETE";
            FeaturesRequestBackend.send(method, "/feature_reqs/" + feature.id + "/likes", null, new TimelineCallback<JSONObject>() {
                @Override
                public void onSuccess(JSONObject json) {
                    FeatureRequestCacheManager.voteSent(feature);
                }

                @Override
                public void onError(Throwable error) {
                    error.printStackTrace();
                }
            });
        }
    }
}
