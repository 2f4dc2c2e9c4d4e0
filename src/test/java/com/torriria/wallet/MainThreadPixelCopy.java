package com.torriria.wallet;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.Window;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPixelCopy;

/**
 * Robolectric's PixelCopy draws the window's views on the calling thread at once, where a device copies
 * what its compositor shows. The SDK asks from a background thread, so here the copy is drawn on the main
 * thread, which draws the screen (views drawn on two threads at once crash the native graphics).
 */
@Implements(PixelCopy.class)
public class MainThreadPixelCopy extends ShadowPixelCopy {
    @Implementation
    protected static void request(Window source, Bitmap dest, PixelCopy.OnPixelCopyFinishedListener listener, Handler handler) {
        new Handler(Looper.getMainLooper()).post(() -> ShadowPixelCopy.request(source, dest, listener, handler));
    }
}
