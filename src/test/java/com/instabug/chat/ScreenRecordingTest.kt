package com.instabug.chat

import android.net.Uri
import com.instabug.bug.internal.video.ScreenRecorder
import com.instabug.chat.screenrecording.ScreenRecordingEventHandler
import com.instabug.chat.screenrecording.TaggedCallback
import com.instabug.library.internal.video.ScreenRecordingEvent
import io.reactivexport.disposables.Disposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A chat message's screen recording: the recorder's events reach the chat's handler. */
@RunWith(RobolectricTestRunner::class)
class ScreenRecordingTest {

    private fun subscription() = object : Disposable {
        var disposed = false
        override fun dispose() { disposed = true }
        override fun isDisposed() = disposed
    }

    // J14: a finished recording hands its video on, stops the recorder and ends both subscriptions;
    // an event of another status leaves everything as it was.
    @Test
    fun finishedRecordingHandsItsVideoToTheChat() {
        val handler = ScreenRecordingEventHandler().apply { eventObserver = subscription(); actionObserver = subscription() }
        val recorder = ScreenRecorder.getInstance().apply { isRecording = true }
        val video = Uri.parse("file:///recording.mp4")
        TaggedCallback(handler, 0).accept(ScreenRecordingEvent(3, video))
        assertTrue(recorder.isRecording)
        assertNull(handler.recordingUri)
        TaggedCallback(handler, 0).accept(ScreenRecordingEvent(0, video))
        assertEquals(video, handler.recordingUri)
        assertFalse(recorder.isRecording)
        assertTrue(handler.eventObserver!!.isDisposed() && handler.actionObserver!!.isDisposed())
    }
}
