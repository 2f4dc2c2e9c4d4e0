// Stands in for the Instabug SDK's full survey screen.
package com.instabug.survey.ui.survey;

import com.instabug.survey.models.Survey;

public class d_2 extends QuestionFragment {
    public static d_2 b(Survey survey, boolean fromStart) {
        return withQuestion(new d_2(), survey, null);
    }
}
