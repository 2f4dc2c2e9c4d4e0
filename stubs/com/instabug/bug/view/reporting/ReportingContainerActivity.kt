// Stands in for the Instabug SDK's report form screen: the message of the report being written, sent
// through the presenter of its kind; and a screen recording for it: once the user consents to the
// capture of the screen, the form steps aside while the app is recorded, and the finished video comes
// back as the report's attachment, on the form opened again.
package com.instabug.bug.view.reporting

import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.instabug.bug.BugReportingCore
import com.instabug.bug.R
import com.instabug.bug.di.BugDependencies
import com.instabug.bug.internal.video.ScreenRecorder
import com.instabug.bug.view.reporting.askquestion.AskQuestionView
import com.instabug.bug.view.reporting.bugreporting.BugReportingView
import com.instabug.bug.view.reporting.feedback.FeedbackView
import com.instabug.chat.screenrecording.ScreenRecordingEventHandler
import com.instabug.chat.screenrecording.TaggedCallback
import com.instabug.library.model.Attachment

class ReportingContainerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ib_bug_reporting_container)
        val (view, title) = when (BugReportingCore.getInstance().currentBug?.type) {
            "feedback" -> object : FeedbackView {
                override fun close() = finish()
            } to R.string.instabug_str_feedback_header
            "ask a question" -> object : AskQuestionView {
                override fun close() = finish()
            } to R.string.askAQuestionHeader
            else -> object : BugReportingView {
                override fun close() = finish()
            } to R.string.IBGPromptOptionsReportBug
        }
        requireViewById<TextView>(R.id.instabug_report_title).setText(title)
        val presenter = BugDependencies.createReportingPresenter(view)
        val message = requireViewById<EditText>(R.id.instabug_report_message)
        requireViewById<Button>(R.id.instabug_report_send).setOnClickListener {
            presenter?.submit(message.text.toString())
        }
        requireViewById<Button>(R.id.instabug_report_record).setOnClickListener {
            val projection = getSystemService(MediaProjectionManager::class.java) ?: return@setOnClickListener
            startActivityForResult(projection.createScreenCaptureIntent(), RECORDING_CONSENT)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != RECORDING_CONSENT || resultCode != RESULT_OK || ScreenRecorder.getInstance().isRecording) return
        val handler = RecordingHandler(applicationContext)
        handler.eventObserver = ScreenRecorder.getInstance().events()
            .h(TaggedCallback(handler, 0), io.reactivexport.internal.functions.a_2.e)
        ScreenRecorder.getInstance().start(this)
        finish()
    }

    /** The finished recording is the report's video; the form comes back to send it. */
    private class RecordingHandler(private val context: Context) : ScreenRecordingEventHandler() {
        override fun handleRecordingUri(uri: Uri?) {
            super.handleRecordingUri(uri)
            val bug = BugReportingCore.getInstance().currentBug ?: return
            if (uri != null) bug.addAttachment(uri, Attachment.Type.EXTRA_VIDEO, false)
            context.startActivity(Intent(context, ReportingContainerActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    private companion object {
        const val RECORDING_CONSENT = 2031
    }
}
