// Stands in for the Instabug SDK's status change in a feature request's timeline.
package com.instabug.featuresrequest.models;

public class FeatureRequestItem extends FeatureListItem {
    public FeatureRequest.FeatureStatus status;
}
