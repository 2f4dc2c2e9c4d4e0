// Stands in for the Instabug SDK's thank-you screen shown once a survey is submitted; the survey
// screen takes it away after a moment (BackgroundTask 11).
package com.instabug.survey.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.instabug.survey.R

class SurveyThanksFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            setText(R.string.survey_thanks)
        }
}
