/*
 * Acts as the source of an Observable by emitting one blank bitmap sized by
 * BitmapDimensionsExtractor for the given activity. Before allocating, it checks the system's
 * available memory to choose a pixel format, and allocation failures are logged and sent to the
 * emitter as errors rather than thrown.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.instabug.library.util.InstabugSDKLogger;

import io.reactivexport.ObservableEmitter;
import io.reactivexport.ObservableOnSubscribe;

class ActivityBitmapSource implements ObservableOnSubscribe<Bitmap> {
    public final Activity activity;

    public ActivityBitmapSource(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter<Bitmap> emitter) {
        Bitmap bitmap = null;

        BitmapDimensionsExtractor size = new BitmapDimensionsExtractor(activity);
        int width = size.width;
        int height = size.height;
        // Estimated bytes at four per pixel, computed in long so large screens don't overflow int;
        // 1080 x 2400 gives 10,368,000.
        long bitmapSize = 4L * width * height;

        try {
            // get free app memory
            ActivityManager actManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            // availMem is then compared with the estimate; when the estimate is not below it,
            // RGB_565 at two bytes per pixel halves the allocation.
            actManager.getMemoryInfo(memInfo);

            // fall back to a smaller pixel format when memory is short
            Bitmap.Config bitmapConfig = bitmapSize < memInfo.availMem ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
            bitmap = Bitmap.createBitmap(width, height, bitmapConfig);

            emitter.onNext(bitmap);
        } catch (IllegalArgumentException | OutOfMemoryError e) {
            // createBitmap throws IllegalArgumentException for zero or negative dimensions; either
            // failure ends the stream with onError and no bitmap is emitted.
            InstabugSDKLogger.logException("IBG-Core", "Something went wrong while capturing " + e.getMessage(), e);
            emitter.onError(e);
        }
    }
}
