package com.instabug.library.instacapture.screenshot.pixelcopy;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * Marks the copied bitmap with the density of the screen it was taken from.
 */
final class ScreenshotProcessor {
    static void process(Activity activity, Bitmap bitmap) {
        bitmap.setDensity(activity.getResources().getDisplayMetrics().densityDpi);
    }
}
