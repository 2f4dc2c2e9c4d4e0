// Stands in for the Instabug SDK's feature request settings: whether a requester must give an email.
package com.instabug.featuresrequest.settings;

public class FeaturesRequestSettings {
    private static final FeaturesRequestSettings instance = new FeaturesRequestSettings();
    public boolean emailRequired;

    public static FeaturesRequestSettings getInstance() {
        return instance;
    }
}
