/*
 * Turns popup button presses into answers on a survey's questions and, when survey.j is set, into
 * a Google Play in-app review. The constructor requests a ReviewInfo up front; ReviewInfoListener
 * stores it in reviewInfo, and finishSurvey needs it to launch the review flow. Each answer method
 * passes an option text to a question's c method and then calls the view contract from a.get(),
 * doing nothing further when that returns null.
 */
package com.instabug.survey.ui.popup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torriria.wallet.firebase.auth.TaskCompleteListener;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.util.TimeUtils;
import com.instabug.survey.models.Survey;

import java.util.ArrayList;
import java.util.List;

import app.zentevia.FailureHandler;

public class SurveyPresenter extends BasePresenter {
    public final Survey survey;
    /**
     * Stays null until the review request succeeds, and while it is null finishSurvey skips the
     * review launch.
     */
    public ReviewInfo reviewInfo = null;

    public SurveyPresenter(e_2 surveyPresenterContract, Survey survey) {
        super(surveyPresenterContract);
        this.survey = survey;
        // The view context is cast to Fragment, and the request is made only when that fragment
        // has an activity.
        if (survey.j && surveyPresenterContract.getViewContext() != null && ((Fragment) surveyPresenterContract.getViewContext()).getActivity() != null) {
            FragmentActivity activity = ((Fragment) surveyPresenterContract.getViewContext()).getActivity();
            ReviewInfoListener reviewInfoListener = new ReviewInfoListener(this);
            try {
                ReviewManagerFactory.create(activity).requestReviewFlow()
                        .addOnCompleteListener(new TaskCompleteListener(reviewInfoListener, 3))
                        .addOnFailureListener(new FailureHandler(reviewInfoListener, 2));
            } catch (Exception e) {
                com.caverock.androidsvg.a_2.C(e, new StringBuilder("GooglePlay in-app review request failed due to error: "), "IBG-Surveys");
            }
        }
    }

    public final void submitSurvey() {
        Survey survey = this.survey;
        ArrayList arrayList = survey.e;
        if (arrayList != null && !arrayList.isEmpty()) {
            com.instabug.survey.models.b surveyQuestion = (com.instabug.survey.models.b) survey.e.get(0);
            // Needs at least two options on the first question; with options [A, B], B is passed
            // to c and the view's c is then called with the survey.
            if (surveyQuestion != null && surveyQuestion.d != null && surveyQuestion.d.size() >= 2) {
                surveyQuestion.c((String) surveyQuestion.d.get(1));
                e_2 surveyPresenterContract = (e_2) a.get();
                if (surveyPresenterContract != null) {
                    surveyPresenterContract.c(survey);
                }
            }
        }
    }

    public final void selectSecondAnswer() {
        Survey survey = this.survey;
        List list = survey.e;
        // Needs two questions, each with at least two options, and picks the second option of the
        // second question.
        if (list != null && list.size() >= 2
                && ((com.instabug.survey.models.b) survey.e.get(0)).d != null
                && ((com.instabug.survey.models.b) survey.e.get(0)).d.size() >= 2
                && ((com.instabug.survey.models.b) survey.e.get(1)).d != null
                && ((com.instabug.survey.models.b) survey.e.get(1)).d.size() >= 2) {
            ((com.instabug.survey.models.b) survey.e.get(1))
                    .c((String) ((com.instabug.survey.models.b) survey.e.get(1)).d.get(1));
            e_2 surveyPresenterContract = (e_2) a.get();
            if (surveyPresenterContract != null) {
                surveyPresenterContract.e(survey);
            }
        }
    }

    public final void finishSurvey() {
        Survey survey = this.survey;
        ArrayList arrayList = ((com.instabug.survey.models.b) survey.e.get(0)).d;

        // The first question's first option is passed to c before either branch runs.
        if (arrayList != null && !arrayList.isEmpty()) {
            ((com.instabug.survey.models.b) survey.e.get(0)).c((String) arrayList.get(0));
        }
        // When settings.c.c() is true, survey.j chooses between the review path and offering the
        // second question in a dialog. When it is false, the first option is passed again and the
        // view's f is called.
        if (com.instabug.survey.settings.c.c()) {
            if (!survey.j) {
                ArrayList arrayList2 = survey.e;
                if (arrayList2 != null && arrayList2.size() >= 2) {
                    com.instabug.survey.models.b surveyQuestion = (com.instabug.survey.models.b) arrayList2.get(1);
                    e_2 surveyPresenterContract = (e_2) a.get();
                    if (!(surveyPresenterContract == null || surveyQuestion == null || surveyQuestion.d == null || surveyQuestion.d.size() < 2)) {
                        // Passes null, the second question's b and its first two options to the
                        // view's four-string c.
                        surveyPresenterContract.c(null, surveyQuestion.b, (String) surveyQuestion.d.get(0), (String) surveyQuestion.d.get(1));
                    }
                }
            } else {
                e_2 surveyPresenterContract2 = (e_2) a.get();
                if (surveyPresenterContract2 != null) {
                    surveyPresenterContract2.b(survey);
                }
                // The review launch needs a stored reviewInfo and an attached activity; without
                // them only b(survey) runs.
                e_2 surveyPresenterContract3 = (e_2) a.get();
                if (!(surveyPresenterContract3 == null || this.reviewInfo == null || surveyPresenterContract3.getViewContext() == null || ((Fragment) surveyPresenterContract3.getViewContext()).getActivity() == null)) {
                    FragmentActivity activity = ((Fragment) surveyPresenterContract3.getViewContext()).getActivity();
                    ReviewInfo reviewInfo = this.reviewInfo;
                    g$b reviewCallback = new g$b();

                    try {
                        ReviewManagerFactory.create(activity)
                                .launchReviewFlow(activity, reviewInfo).addOnCompleteListener(new TaskCompleteListener(reviewCallback, 4))
                                .addOnFailureListener(new FailureHandler(reviewCallback, 3));
                    } catch (Exception e) {
                        com.caverock.androidsvg.a_2.C(e, new StringBuilder("GooglePlay in-app review request failed due to error: "), "IBG-Surveys");
                    }
                }
            }
        } else {
            // This branch repeats the null and empty checks before passing the first option again.
            List list = survey.e;
            if (list != null && !list.isEmpty()
                    && ((com.instabug.survey.models.b) list.get(0)).d != null
                    && !((com.instabug.survey.models.b) list.get(0)).d.isEmpty()) {
                ((com.instabug.survey.models.b) list.get(0))
                        .c((String) ((com.instabug.survey.models.b) list.get(0)).d.get(0));
                e_2 surveyPresenterContract = (e_2) a.get();
                if (surveyPresenterContract != null) {
                    surveyPresenterContract.f(survey);
                }
            }
        }
    }

    public final void addRateAnswer() {
        Survey survey = this.survey;
        List list = survey.e;
        // With two or more questions and options on the first question, the second question's
        // first option is chosen; if that question has no options the method returns without
        // recording anything.
        if (list != null && list.size() >= 2
                && ((com.instabug.survey.models.b) survey.e.get(0)).d != null
                && !((com.instabug.survey.models.b) survey.e.get(0)).d.isEmpty()) {
            if (((com.instabug.survey.models.b) survey.e.get(1)).d == null
                    || ((com.instabug.survey.models.b) survey.e.get(1)).d.size() == 0) {
                return;
            }
            ((com.instabug.survey.models.b) survey.e.get(1))
                    .c((String) ((com.instabug.survey.models.b) survey.e.get(1)).d.get(0));
        }
        // Appends a RATE answer stamped with the current time in seconds and survey.f.i to
        // survey.f.c.d; this also runs when the survey has fewer than two questions.
        com.instabug.survey.common.models.a_2 surveyAnswer = new com.instabug.survey.common.models.a_2(
                com.instabug.survey.common.models.a_2.a_3.RATE, TimeUtils.currentTimeSeconds(), survey.f.i);
        survey.f.c.d.add(surveyAnswer);
        e_2 surveyPresenterContract = (e_2) a.get();
        if (surveyPresenterContract != null) {
            surveyPresenterContract.g(survey);
        }
    }
}
