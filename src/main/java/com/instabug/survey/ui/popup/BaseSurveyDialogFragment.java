/*
 * Passes the survey and question to com.instabug.survey.ui.survey.text.partial.a_2.a and hands the
 * result, with the fragment manager and two zeros, to d_2.a; subclasses supply both four-string
 * methods.
 */
package com.instabug.survey.ui.popup;

import com.instabug.survey.models.Survey;

public abstract class BaseSurveyDialogFragment extends b {
    @Override
    public void a(Survey survey, com.instabug.survey.models.b surveyQuestion) {
        com.instabug.survey.ui.d_2.a(getFragmentManager(),
                com.instabug.survey.ui.survey.text.partial.a_2.a(survey, surveyQuestion), 0, 0);
    }

    @Override
    public abstract void a(String str, String str2, String str3, String str4);

    @Override
    public abstract void c(String str, String str2, String str3, String str4);
}
