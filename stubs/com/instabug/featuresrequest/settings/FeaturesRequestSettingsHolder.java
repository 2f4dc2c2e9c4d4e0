// Stands in for the Instabug SDK's stored feature request values: the email last given with a
// comment, offered again on the next one.
package com.instabug.featuresrequest.settings;

public class FeaturesRequestSettingsHolder {
    private static final FeaturesRequestSettingsHolder instance = new FeaturesRequestSettingsHolder();
    public String email = "";

    public static FeaturesRequestSettingsHolder getInstance() {
        return instance;
    }
}
