/*
 * Forwards Android screen-capture notifications to an invocation manager. It does this by calling
 * the manager's handleScreenCapture hook.
 */
package com.instabug.library.invocation.invoker.screenshotcaptorregistery;

import android.app.Activity;

import com.instabug.library.invocation.InvocationManagerContract;

public final class ScreenCaptureListener implements Activity.ScreenCaptureCallback {
    public final InvocationManagerContract manager;

    public ScreenCaptureListener(InvocationManagerContract manager) {
        this.manager = manager;
    }

    @Override
    public final void onScreenCaptured() {
        InvocationManagerContract invocationManagerContract = this.manager;
        // A null manager makes each capture notification a no-op rather than a crash.
        if (invocationManagerContract != null) {
            invocationManagerContract.handleScreenCapture();
        }
    }
}
