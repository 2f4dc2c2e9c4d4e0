/*
 * Declares a ScreenRecordingContract implementation with no behaviour and a static instance field
 * that this class never sets.
 */
package com.instabug.bug.screenrecording;

import com.instabug.library.internal.video.ScreenRecordingContract;

public class DefaultScreenRecording implements ScreenRecordingContract {

    public static DefaultScreenRecording instance;

}
