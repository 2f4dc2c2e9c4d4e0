/*
 * Receives the PixelCopy result for one capture and finishes the matching stream. On success it
 * runs ScreenshotProcessor on the filled bitmap, posts the hidden-view task and emits the bitmap;
 * otherwise it recycles the bitmap, logs the result code and emits an error. Both branches post
 * the same MultiTaskRunnable with the map recorded by PixelCopyCapture.hideViews.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.PixelCopy;
import android.view.View;

import com.instabug.anr.MultiTaskRunnable;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

import io.reactivexport.ObservableEmitter;

import java.util.HashMap;

class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final Activity activity;
    public final Bitmap bitmap;
    public final ObservableEmitter<? super Bitmap> emitter;
    public final HashMap<View, Integer> hiddenViews;

    public PixelCopyListener(Activity activity, Bitmap bitmap,
                             ObservableEmitter<? super Bitmap> emitter, HashMap<View, Integer> hiddenViews) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.emitter = emitter;
        this.hiddenViews = hiddenViews;
    }

    @Override
    public void onPixelCopyFinished(final int resultCode) {
        // on success result code
        final int copySucceed = 0;

        // 0 equals PixelCopy.SUCCESS; any other code, such as an error or timeout, takes the
        // failure branch.
        if (resultCode == copySucceed) {
            ScreenshotProcessor.process(activity, bitmap);
            // The task is queued on the pool before onNext, after processing has already run on
            // this listener's thread.
            PoolProvider.postTask(new MultiTaskRunnable(hiddenViews, 26));
            emitter.onNext(bitmap);
        } else {
            // The bitmap is not emitted on this path, so it is recycled here before the error is
            // sent.
            bitmap.recycle();
            String message = "Something went wrong while capturing screenshot using " +
                    "PixelCopy.request resultCode: " + resultCode;
            InstabugSDKLogger.logMessage("IBG-Core", message);
            emitter.onError(new Exception(message));

            PoolProvider.postTask(new MultiTaskRunnable(hiddenViews,26));
        }
    }
}
