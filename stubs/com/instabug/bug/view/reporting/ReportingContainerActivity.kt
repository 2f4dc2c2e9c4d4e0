// Stands in for the Instabug SDK's report form screen: the message of the report being written, sent
// through the presenter of its kind.
package com.instabug.bug.view.reporting

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.instabug.bug.BugReportingCore
import com.instabug.bug.R
import com.instabug.bug.di.BugDependencies
import com.instabug.bug.view.reporting.askquestion.AskQuestionView
import com.instabug.bug.view.reporting.bugreporting.BugReportingView
import com.instabug.bug.view.reporting.feedback.FeedbackView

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
    }
}
