/*
 * Receives the outcome of a Google Play in-app review request: on success it stores the ReviewInfo
 * on the presenter, and on failure it only logs the exception.
 */
package com.instabug.survey.ui.popup;

import com.google.android.play.core.review.ReviewInfo;
import com.instabug.library.util.InstabugSDKLogger;

class ReviewInfoListener implements com.instabug.survey.a_2 {
    public final SurveyPresenter presenter;

    public ReviewInfoListener(SurveyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(ReviewInfo reviewInfo) {
        // SurveyPresenter.finishSurvey launches the review flow only once this field is non-null.
        presenter.reviewInfo = reviewInfo;
        InstabugSDKLogger.a("IBG-Surveys", "Google Play In-app review task succeeded");
    }

    @Override
    public final void onFailure(Exception exception) {
        InstabugSDKLogger.c("IBG-Surveys", "Requesting Google Play In-app review failed", exception);
    }
}
