// Stands in for the Instabug SDK's contract of a survey popup: the presenter hands the survey back
// once answered (c, e, f, g), for the in-app review (b), or asks the follow-up question (c with four
// texts).
package com.instabug.survey.ui.popup;

import com.instabug.library.core.ui.BaseContract;
import com.instabug.survey.models.Survey;

public interface e_2 extends BaseContract.View {
    void c(Survey survey);

    void e(Survey survey);

    void f(Survey survey);

    void g(Survey survey);

    void b(Survey survey);

    void a(String title, String message, String positiveButtonText, String negativeButtonText);

    void c(String title, String message, String positiveButtonText, String negativeButtonText);

    void a(Survey survey, com.instabug.survey.models.b question);
}
