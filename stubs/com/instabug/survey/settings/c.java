// Stands in for the Instabug SDK's survey settings: whether a happy answer leads on to rating the
// app, as the backend's features say (the surveys plugin sets it).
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
