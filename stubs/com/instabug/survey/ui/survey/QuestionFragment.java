// Stands in for the Instabug SDK's survey question screens: one question of the survey with a field
// for its answer.
package com.instabug.survey.ui.survey;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.models.b;

/**
 * withQuestion stores the question, or the survey's first when none is given, as the "question"
 * argument; onCreate reads it back, initViews shows its text, and getAnswer gives null until the
 * views exist.
 */
public abstract class QuestionFragment extends TouchableSurveyFragment {
    private EditText answer;

    protected static <F extends QuestionFragment> F withQuestion(F fragment, Survey survey, b question) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("question", question != null ? question : survey.e.get(0));
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        question = (b) requireArguments().getSerializable("question");
    }

    @Override
    protected int getLayout() {
        return R.layout.ib_survey_question_fragment;
    }

    @Override
    public void initViews(View view, Bundle bundle) {
        super.initViews(view, bundle);
        answer = view.findViewById(R.id.instabug_edit_text_answer);
        if (questionText != null && question != null) {
            questionText.setText(question.b);
        }
    }

    @Override
    public String getAnswer() {
        return answer == null ? null : answer.getText().toString();
    }
}
