// Stands in for the Instabug SDK's comment in a feature request's timeline.
package com.instabug.featuresrequest.models;

public class FeatureItem extends FeatureListItem {
    public String commenterName;
    public String body;
    public String imagePath;
    public boolean voted;
}
