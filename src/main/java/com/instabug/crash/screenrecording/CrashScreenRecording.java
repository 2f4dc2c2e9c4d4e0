/*
 * Crash screen-recording contract type exposing a mutable static instance field, initially null.
 */
package com.instabug.crash.screenrecording;

import com.instabug.library.internal.video.ScreenRecordingContract;

public class CrashScreenRecording implements ScreenRecordingContract {

    public static CrashScreenRecording instance;

}
