// Stands in for the Instabug SDK's survey popup base: it asks the survey's first question in a
// dialog, and hands the answered survey to its screen, which sends it, when the presenter hands it back.
package com.instabug.survey.ui.popup;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.instabug.survey.SurveyPlugin;
import com.instabug.survey.common.models.a_2;
import com.instabug.survey.models.Survey;

public abstract class b extends Fragment implements e_2 {
    protected SurveyPresenter a;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Survey survey = (Survey) requireArguments().getSerializable("KEY_SURVEY_ARGUMENT");
        a = new SurveyPresenter(this, survey);
        if (savedInstanceState == null) {
            com.instabug.survey.models.b first = survey.e.get(0);
            // A question of one option has no second button.
            a(first.b, null, first.d.get(0), first.d.size() > 1 ? first.d.get(1) : null);
        }
    }

    private void submit(Survey survey, a_2.a_3 event) {
        survey.f.c.d.add(new a_2(event, System.currentTimeMillis() / 1000, survey.f.i));
        if (getActivity() instanceof com.instabug.survey.ui.SurveyActivity) {
            // The survey screen sends it, thanks the user and closes.
            ((com.instabug.survey.ui.SurveyActivity) getActivity()).b(survey);
        } else {
            SurveyPlugin.submit(survey);
        }
    }

    @Override
    public void c(Survey survey) {
        submit(survey, a_2.a_3.SUBMIT);
    }

    @Override
    public void e(Survey survey) {
        submit(survey, a_2.a_3.SUBMIT);
    }

    @Override
    public void f(Survey survey) {
        submit(survey, a_2.a_3.SUBMIT);
    }

    @Override
    public void g(Survey survey) {
        submit(survey, a_2.a_3.SUBMIT);
    }

    @Override
    public void b(Survey survey) {
        SurveyPlugin.submit(survey);
    }

    @Override
    public Object getViewContext() {
        return this;
    }
}
