// Stands in for the Instabug SDK's app details that surveys are checked against (g_2 is its only
// name here; not served by any registry): the surveys manager, the app's version and the device's
// locale.
package com.instabug.survey.utils;

import com.instabug.survey.d_2;

public class g_2 {
    public final d_2 a;
    public final String b;
    public final String c;

    public g_2(d_2 manager, String appVersion, String locale) {
        a = manager;
        b = appVersion;
        c = locale;
    }
}
