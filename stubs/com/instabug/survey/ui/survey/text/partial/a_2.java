// Stands in for the Instabug SDK's text question shown at the bottom of the screen.
package com.instabug.survey.ui.survey.text.partial;

import com.instabug.survey.models.Survey;
import com.instabug.survey.models.b;
import com.instabug.survey.ui.survey.QuestionFragment;

public class a_2 extends QuestionFragment {
    public static a_2 a(Survey survey, b question) {
        return withQuestion(new a_2(), survey, question);
    }
}
