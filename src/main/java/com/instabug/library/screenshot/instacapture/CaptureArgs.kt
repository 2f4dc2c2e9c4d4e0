/*
 * Carries the capture mode, target activity and result listener into ScreenshotTaskFactory.create.
 */
package com.instabug.library.screenshot.instacapture

import android.app.Activity
import com.instabug.library.screenshot.ScreenshotCaptor

internal class CaptureArgs(
    val captureMode: Int,
    val activity: Activity,
    val listener: ScreenshotCaptor.CapturingCallback
)
