// Stands in for the Instabug SDK's orientation check: whether the activity is in landscape.
package com.instabug.library.util;

import android.app.Activity;
import android.content.res.Configuration;

public class OrientationUtils {
    public static boolean a(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
