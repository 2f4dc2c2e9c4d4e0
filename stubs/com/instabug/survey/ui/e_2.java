// Stands in for the Instabug SDK's survey screen presenter: the mode the screen is in (b_3) and
// dismissing the survey (i).
package com.instabug.survey.ui;

import com.instabug.library.core.ui.BasePresenter;
import com.instabug.survey.SurveyPlugin;
import com.instabug.survey.common.models.a_2;
import com.instabug.survey.models.Survey;

public class e_2 extends BasePresenter<SurveyActivity> {
    public g_2 b_3 = g_2.PARTIAL;

    public e_2(SurveyActivity activity) {
        super(activity);
    }

    public void i(Survey survey) {
        survey.f.c.d.add(new a_2(a_2.a_3.DISMISS, System.currentTimeMillis() / 1000, survey.f.i));
        SurveyPlugin.submit(survey);
        SurveyActivity activity = a.get();
        if (activity != null) {
            activity.finish();
        }
    }
}
