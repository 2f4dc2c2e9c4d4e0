// Stands in for the Instabug SDK's timeline entry of a feature request.
package com.instabug.featuresrequest.models;

public abstract class FeatureListItem {
    public long createdAt;
}
