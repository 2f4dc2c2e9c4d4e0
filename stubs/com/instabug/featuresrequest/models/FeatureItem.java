// Stands in for the Instabug SDK's comment in a feature request's timeline: who wrote it, their
// avatar's URL and its cached file (imagePath), and whether the user voted for it.
package com.instabug.featuresrequest.models;

public class FeatureItem extends FeatureListItem {
    public String commenterName;
    public String body;
    public String avatarUrl;
    public String imagePath;
    public boolean voted;
}
