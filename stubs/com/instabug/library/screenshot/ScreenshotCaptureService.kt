// Stands in for the Instabug SDK's screenshot capture service: the foreground service a media
// projection capture runs in.
package com.instabug.library.screenshot

import android.app.Service
import android.content.Intent
import android.os.IBinder

class ScreenshotCaptureService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
