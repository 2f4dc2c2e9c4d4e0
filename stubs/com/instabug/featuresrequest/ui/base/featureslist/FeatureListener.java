// Stands in for the Instabug SDK's listener told when a feature request changed on its details screen.
package com.instabug.featuresrequest.ui.base.featureslist;

public interface FeatureListener {
    void onFeatureChanged();
}
