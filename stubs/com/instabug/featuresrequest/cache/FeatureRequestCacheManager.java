// Stands in for the Instabug SDK's feature request cache: the features last listed, with the votes
// not yet sent to the backend.
package com.instabug.featuresrequest.cache;

import com.instabug.featuresrequest.models.FeatureRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class FeatureRequestCacheManager {
    private static final Map<Long, FeatureRequest> features = new LinkedHashMap<>();

    public static synchronized void update(FeatureRequest feature) throws JSONException {
        features.put(feature.id, feature);
    }

    public static synchronized List<FeatureRequest> getPendingVotes() {
        List<FeatureRequest> pending = new ArrayList<>();
        for (FeatureRequest feature : features.values()) {
            if (feature.voteType != FeatureRequest.VoteType.NOTHING) {
                pending.add(feature);
            }
        }
        return pending;
    }

    /** The vote reached the backend: nothing is pending for the feature any more. */
    public static synchronized void voteSent(FeatureRequest feature) {
        feature.voteType = FeatureRequest.VoteType.NOTHING;
    }
}
