// Stands in for the Instabug SDK's holder of the video file being recorded.
package com.instabug.library.internal.video;

import android.net.Uri;

public class ScreenRecordingFileHolder {
    public Uri uri;
}
