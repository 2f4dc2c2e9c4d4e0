// Stands in for the Instabug SDK's survey settings: whether a happy answer leads on to rating the
// app, as the backend's survey list says.
package com.instabug.survey.settings;

public class c {
    static volatile boolean appRatingEnabled;

    public static boolean c() {
        return appRatingEnabled;
    }

    public static void a(boolean enabled) {
        appRatingEnabled = enabled;
    }
}
