// Stands in for the Instabug SDK's presenter of a survey question screen.
package com.instabug.survey.ui.survey;

import com.instabug.library.core.ui.BasePresenter;

public class e_2 extends BasePresenter<BaseSurveyFragment> {
    public e_2(BaseSurveyFragment view) {
        super(view);
    }
}
