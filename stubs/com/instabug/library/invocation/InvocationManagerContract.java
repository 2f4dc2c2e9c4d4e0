// Stands in for the Instabug SDK's invocation manager contract: what the screen-capture listener asks
// of the manager that shows the SDK when a screenshot is taken.
package com.instabug.library.invocation;

public interface InvocationManagerContract {
    /** Called when the user takes a screenshot of the app. */
    void handleScreenCapture();

    /** Whether taking a screenshot invokes the SDK. */
    boolean isScreenshotInvocationEnabled();
}
