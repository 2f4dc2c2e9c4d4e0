// Stands in for the Instabug SDK's report form fragment: the message of the report being written, sent
// through the presenter of its kind, and the report's attachments (a tapped one is shown). For a screen
// recording (with the platform's consent) or an extra screenshot the form steps aside while the app is
// recorded or its capture button is tapped, and comes back with the video or the image. K0 closes the
// form (its close action, CallbackDispatcher's invoke) and O0 shows it a message (DispatchTask 7).
package com.instabug.bug.view.reporting

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.inputmethod.CallbackDispatcher
import androidx.fragment.app.Fragment
import app.tasks.DispatchTask
import com.instabug.bug.BugReportingCore
import com.instabug.bug.R
import com.instabug.bug.di.BugDependencies
import com.instabug.bug.internal.video.ScreenRecorder
import com.instabug.bug.screenrecording.ScreenRecordingImpl
import com.instabug.bug.view.reporting.askquestion.AskQuestionView
import com.instabug.bug.view.reporting.bugreporting.BugReportingView
import com.instabug.bug.view.reporting.feedback.FeedbackView
import com.instabug.library.model.Attachment
import com.instabug.library.screenshot.ExtraScreenshotHelper
import com.instabug.library.tracking.InstabugInternalTrackingDelegate
import com.instabug.library.util.BitmapUtils
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.threading.PoolProvider
import com.lorrorex.platform.data.DispatchRunnable
import java.io.File

open class b : Fragment(R.layout.ib_bug_reporting_container), com.instabug.bug.view.a_2.AttachmentClickListener {
    /** The form's close: once the report is sent, and while a recording or an extra screenshot is taken. */
    private val closeForm: h_2 = CallbackDispatcher(this, 0)

    private val recordingConsent = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode != Activity.RESULT_OK || ScreenRecorder.getInstance().isRecording) return@registerForActivityResult
        ScreenRecordingImpl.getInstance().start(requireContext())
        closeForm.invoke()
    }

    private open inner class Form : ReportingView {
        override fun close() = closeForm.invoke()

        override fun showMessage(message: String) = PoolProvider.postMainThreadTask(DispatchTask(7, this@b, message))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val (form, title) = when (BugReportingCore.getInstance().currentBug?.type) {
            "feedback" -> object : Form(), FeedbackView {} to R.string.instabug_str_feedback_header
            "ask a question" -> object : Form(), AskQuestionView {} to R.string.askAQuestionHeader
            else -> object : Form(), BugReportingView {} to R.string.IBGPromptOptionsReportBug
        }
        view.requireViewById<TextView>(R.id.instabug_report_title).setText(title)
        val presenter = BugDependencies.createReportingPresenter(form)
        val message = view.requireViewById<EditText>(R.id.instabug_report_message)
        view.requireViewById<Button>(R.id.instabug_report_send).setOnClickListener {
            presenter?.submit(message.text.toString())
        }
        view.requireViewById<Button>(R.id.instabug_report_record).setOnClickListener {
            val projection = requireContext().getSystemService(MediaProjectionManager::class.java) ?: return@setOnClickListener
            recordingConsent.launch(projection.createScreenCaptureIntent())
        }
        view.requireViewById<Button>(R.id.instabug_report_screenshot).setOnClickListener {
            val screen = InstabugInternalTrackingDelegate.h.c() ?: return@setOnClickListener
            ExtraScreenshotHelper(::keepExtraScreenshot).start(screen)
            closeForm.invoke()
        }
    }

    override fun onResume() {
        super.onResume()
        val attachments = BugReportingCore.getInstance().currentBug?.attachments?.attachments ?: return
        com.instabug.bug.view.a_2(this).bind(requireView().requireViewById<ViewGroup>(R.id.instabug_report_attachments), attachments.toList())
    }

    /** A tapped attachment is shown, its image when it has one. */
    override fun a(view: View, attachment: Attachment) {
        val bytes = attachment.localPath?.let(::File)?.takeIf { it.isFile }?.readBytes() ?: ByteArray(0)
        val image = ImageView(view.context).apply { BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let(::setImageBitmap) }
        AlertDialog.Builder(view.context).setTitle(attachment.name).setView(image).setPositiveButton(android.R.string.ok, null).show()
    }

    companion object {
        // Closes the form: the screen that holds it finishes
        @JvmStatic
        fun K0(form: b) {
            form.activity?.finish()
        }

        // Shows a message on the form, e.g. why the report wasn't sent
        @JvmStatic
        fun O0(form: b, message: String) {
            form.context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
        }

        /** The form comes back, e.g. with what was recorded or captured for the report. */
        @JvmStatic
        fun show(context: Context) {
            context.startActivity(Intent(context, ReportingContainerActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        /** An extra screenshot is saved as an image of the report being written (DispatchRunnable 11), then the form comes back. */
        private fun keepExtraScreenshot(screen: Activity, bitmap: Bitmap) {
            val context = screen.applicationContext
            val bug = BugReportingCore.getInstance().currentBug ?: return
            val directory = com.instabug.bug.utils.b.a(context, bug.id)?.let(::File)?.takeIf { it.mkdirs() || it.isDirectory } ?: return show(context)
            val file = Uri.fromFile(File(directory, "extra-screenshot-${System.currentTimeMillis()}.png"))
            PoolProvider.postIOTask(DispatchRunnable(file, context, bitmap, object : BitmapUtils.OnSaveBitmapCallback {
                override fun onSuccess(uri: Uri) {
                    bug.addAttachment(uri, Attachment.Type.EXTRA_IMAGE, false)
                    show(context)
                }

                override fun onError(throwable: Throwable) {
                    InstabugSDKLogger.e("IBG-BR", "Couldn't save the extra screenshot", throwable)
                    show(context)
                }
            }, 11))
        }
    }
}
