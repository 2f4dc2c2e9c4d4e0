// Stands in for the Instabug SDK's loaded page of the feature requests list (b is its only name
// here): the feature requests it brought (a).
package com.instabug.featuresrequest.ui.base;

import com.instabug.featuresrequest.models.FeatureRequest;

import java.util.List;

public class b {
    public final List<FeatureRequest> a;

    public b(List<FeatureRequest> a) {
        this.a = a;
    }
}
