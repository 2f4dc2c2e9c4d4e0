/*
 * Reacts to any broadcast it receives by queuing a screenshot background task on the shared
 * background pool.
 */
package com.instabug.library.networkv2.detectors;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.instabug.bug.screenshot.ScreenshotBackgroundTask;
import com.instabug.library.util.threading.PoolProvider;

public class CaptureTriggerReceiver extends BroadcastReceiver {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The receiver does no work on its own thread; the captured context is handed to the
        // background task.
        PoolProvider.postBackgroundTask(new ScreenshotBackgroundTask(context, 1));
    }
}
