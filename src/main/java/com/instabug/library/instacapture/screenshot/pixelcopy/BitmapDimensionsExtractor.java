package com.instabug.library.instacapture.screenshot.pixelcopy;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * The size of the activity's window; the display's when the window isn't laid out yet.
 */
class BitmapDimensionsExtractor {
    public final int width;
    public final int height;

    BitmapDimensionsExtractor(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        width = decorView.getWidth() > 0 ? decorView.getWidth() : metrics.widthPixels;
        height = decorView.getHeight() > 0 ? decorView.getHeight() : metrics.heightPixels;
    }
}
