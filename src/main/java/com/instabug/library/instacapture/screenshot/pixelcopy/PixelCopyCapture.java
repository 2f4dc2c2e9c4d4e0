/*
 * Builds the pipeline that copies an activity window into a bitmap with PixelCopy.
 * captureScreenshot chains the ActivityBitmapSource observable with Schedulers.c and the Android
 * main-thread scheduler, then wraps it in v1 with an a_2 holding the activity and view ids, and
 * ends with Schedulers.c and a TaggedCallback. hideViews records and hides views by id, and
 * requestPixelCopy takes the bitmap paired with those recorded visibilities and starts the copy,
 * whose result PixelCopyListener sends to the emitter.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Pair;
import android.view.PixelCopy;
import android.view.View;

import androidx.annotation.Nullable;

import com.instabug.anr.MultiTaskRunnable;
import com.instabug.chat.screenrecording.TaggedCallback;
import com.instabug.library.diagnostics.nonfatals.NonFatalDiagnostics;
import com.instabug.library.util.threading.PoolProvider;

import io.reactivexport.Observable;
import io.reactivexport.ObservableEmitter;
import io.reactivexport.android.schedulers.AndroidSchedulers;
import io.reactivexport.internal.operators.observable.ObservableCreate;
import io.reactivexport.internal.operators.observable.v1;
import io.reactivexport.schedulers.Schedulers;

import java.util.HashMap;

public abstract class PixelCopyCapture {
    public static Observable<Bitmap> captureScreenshot(Activity activity, int[] viewsIds) {
        Observable bitmapSource = new ObservableCreate(new ActivityBitmapSource(activity))
                .j(Schedulers.c)
                .g(AndroidSchedulers.mainThread());
        return new v1(bitmapSource,
                new androidx.privacysandbox.ads.adservices.java.internal.a_2(22, activity, viewsIds))
                .g(Schedulers.c)
                .e(new TaggedCallback(activity, 2));
    }

    public static void requestPixelCopy(Pair<Bitmap, HashMap<View, Integer>> data, Activity activity,
                                        ObservableEmitter<? super Bitmap> emitter) {
        Bitmap bitmap = data.first;
        HashMap<View, Integer> hiddenViews = data.second;

        try {
            // The copy runs asynchronously, and its listener is called on the handler from
            // PixelCopyThreading; the listener receives the bitmap, emitter and hidden-view map so
            // it can finish the stream.
            PixelCopy.request(
                    activity.getWindow(),
                    bitmap,
                    new PixelCopyListener(activity, bitmap, emitter, hiddenViews),
                    PixelCopyThreading.INSTANCE.getHandler().getValue()
            );
        } catch (OutOfMemoryError | Exception e) {
            // Only the fixed text is reported, never e.getMessage() itself, and when the message
            // is null the reported text is empty.
            String message = e.getMessage() != null ? "Something went wrong while capturing " : "";

            NonFatalDiagnostics.reportNonFatal(0, message, e);

            // The hidden views get back their visibility, as the listener gives it back.
            PoolProvider.postTask(new MultiTaskRunnable(hiddenViews, 26));

            // Only errors thrown synchronously by PixelCopy.request reach the emitter here;
            // results of the copy itself arrive later through the listener.
            emitter.onError(e);
        }
    }

    /**
     * Returns an empty map when activity or viewsIds is null or no id resolves, and skips ids that
     * are not found. Each view's prior visibility is stored before it is set to GONE; a duplicate
     * id overwrites its entry with GONE, so the first visibility is lost.
     */
    public static HashMap<View, Integer> hideViews(@Nullable Activity activity, @Nullable int[] viewsIds) {
        HashMap<View, Integer> hids = new HashMap<>();
        if (activity == null) return hids;
        if (viewsIds != null) {
            for (int id : viewsIds) {
                View view = activity.findViewById(id);
                if (view != null) {
                    hids.put(view, view.getVisibility());
                    view.setVisibility(View.GONE);
                }
            }
        }
        return hids;
    }
}
