// Stands in for the Instabug SDK's new feature request service: it sends a new feature to the
// backend.
package com.instabug.featuresrequest.network.service;

import com.instabug.featuresrequest.models.FeatureRequest;
import com.instabug.featuresrequest.network.timelinerepository.TimelineCallback;

import org.json.JSONObject;

public class FeatureRequestService {
    public static volatile FeatureRequestService instance;

    public void addFeature(FeatureRequest feature, TimelineCallback<JSONObject> callback) {
        try {
            FeaturesRequestBackend.send("POST", "/feature_reqs", feature.toJson(), callback);
        } catch (Exception e) {
            callback.onError(e);
        }
    }
}
