/*
 * Routes a dialog button click to one of four SurveyDialogFragment handlers, chosen by the option
 * number fixed when the listener was built.
 */
package com.instabug.survey.ui.popup;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Picks the handler in onClick: 0 continue, 1 submit, 2 rate, and any other value, including
     * the 3 SurveyDialogFragment uses for its second dialog's negative button, the later handler.
     */
    public final int option;
    public final SurveyDialogFragment owner;

    public DialogClickListener(SurveyDialogFragment surveyDialogFragment, int option) {
        this.option = option;
        this.owner = surveyDialogFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int option = this.option;
        // The clicked dialog and button index are passed through unchanged to the handler.
        SurveyDialogFragment surveyDialogFragment = this.owner;
        switch (option) {
            case 0:
                SurveyDialogFragment.dispatchContinueClick(surveyDialogFragment, dialogInterface, i);
                return;
            case 1:
                SurveyDialogFragment.dispatchSubmitClick(surveyDialogFragment, dialogInterface, i);
                return;
            case 2:
                SurveyDialogFragment.dispatchRateClick(surveyDialogFragment, dialogInterface, i);
                return;
            default:
                SurveyDialogFragment.dispatchLaterClick(surveyDialogFragment, dialogInterface, i);
                return;
        }
    }
}
