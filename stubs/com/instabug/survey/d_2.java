// Stands in for the Instabug SDK's surveys manager (d_2 is its only name here; not served by any
// registry): a holds the context, c_3 the app details surveys are checked against; i checks the
// backend for surveys to show.
package com.instabug.survey;

import android.content.Context;

import com.instabug.survey.utils.g_2;

import java.lang.ref.WeakReference;

public class d_2 {
    public final WeakReference<Context> a;
    public volatile g_2 c_3;

    public d_2(Context context) {
        a = new WeakReference<>(context);
    }

    public static void i() {
        SurveyPlugin.d();
    }
}
