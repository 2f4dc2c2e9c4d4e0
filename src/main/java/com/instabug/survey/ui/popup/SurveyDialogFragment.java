/*
 * Shows survey prompts as non-cancellable alert dialogs and forwards each button press to the
 * inherited SurveyPresenter. Method a wires its positive button to finishSurvey and its negative
 * button to submitSurvey (options 0 and 1). Method c wires its positive button to addRateAnswer
 * and its negative button to selectSecondAnswer (options 2 and 3). DialogClickListener reaches the
 * private handlers through the static dispatch methods. newInstance stores the survey as a
 * serializable argument.
 */
package com.instabug.survey.ui.popup;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.instabug.library.ui.custom.InstabugAlertDialog;
import com.instabug.survey.models.Survey;

public class SurveyDialogFragment extends BaseSurveyDialogFragment {

    private void onRateClick(DialogInterface dialogInterface, int i) {
        // The presenter may be null, in which case the click is ignored; the other three handlers
        // follow the same rule.
        SurveyPresenter presenter = this.a;
        if (presenter != null) {
            presenter.addRateAnswer();
        }
    }

    private void onContinueClick(DialogInterface dialog, int id) {
        SurveyPresenter presenter = this.a;
        if (presenter != null) {
            presenter.finishSurvey();
        }
    }

    @Override
    public void a(String title, String message,
                   String positiveButtonText, String negativeButtonText) {
        FragmentActivity fragmentActivity = getActivity();
        // A fragment with no activity is not attached, so no dialog is built.
        if (fragmentActivity != null) {
            InstabugAlertDialog.Builder builder = new InstabugAlertDialog.Builder(fragmentActivity);
            builder.title = title;
            builder.message = message;
            builder.cancellable = false;
            builder.positiveButtonText = positiveButtonText;
            // Option 0 sends the positive button to onContinueClick and so to finishSurvey; option
            // 1 sends the negative button to submitSurvey.
            builder.positiveButtonListener = new DialogClickListener(this, 0);
            builder.negativeButtonText = negativeButtonText;
            builder.negativeButtonListener = new DialogClickListener(this, 1);
            builder.show();
        }
    }

    @Override
    public void c(String title, String message,
                                   String positiveButtonText, String negativeButtonText) {
        final FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null) {
            InstabugAlertDialog.Builder builder = new InstabugAlertDialog.Builder(fragmentActivity);
            builder.title = title;
            builder.message = message;
            builder.cancellable = false;
            builder.positiveButtonText = positiveButtonText;
            // Option 2 sends the positive button to addRateAnswer; option 3 falls into
            // DialogClickListener's default case and reaches selectSecondAnswer.
            builder.positiveButtonListener = new DialogClickListener(this, 2);
            builder.negativeButtonText = negativeButtonText;
            builder.negativeButtonListener = new DialogClickListener(this, 3);
            builder.show();
        }
    }

    // Entry points used by DialogClickListener for the dialog buttons.
    public static void dispatchSubmitClick(SurveyDialogFragment fragment, DialogInterface dialog, int id) {
        // The handlers are private, so DialogClickListener, being another class, can only reach
        // them through these static methods.
        fragment.onSubmitClick(dialog, id);
    }

    public static void dispatchContinueClick(SurveyDialogFragment fragment, DialogInterface dialog, int id) {
        fragment.onContinueClick(dialog, id);
    }

    public static void dispatchRateClick(SurveyDialogFragment fragment, DialogInterface dialog, int id) {
        fragment.onRateClick(dialog, id);
    }

    public static void dispatchLaterClick(SurveyDialogFragment fragment, DialogInterface dialog, int id) {
        fragment.onLaterClick(dialog, id);
    }

    private void onLaterClick(DialogInterface dialog, int id) {
        SurveyPresenter presenter = this.a;
        if (presenter != null) {
            presenter.selectSecondAnswer();
        }
    }

    private void onSubmitClick(DialogInterface dialog, int id) {
        SurveyPresenter presenter = this.a;
        if (presenter != null) {
            presenter.submitSurvey();
        }
    }

    public static SurveyDialogFragment newInstance(Survey survey) {
        // Arguments set on a fragment are kept when the framework recreates it, so the survey
        // survives recreation under KEY_SURVEY_ARGUMENT.
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_SURVEY_ARGUMENT", survey);
        SurveyDialogFragment surveyDialogFragment = new SurveyDialogFragment();
        surveyDialogFragment.setArguments(bundle);
        return surveyDialogFragment;
    }
}
