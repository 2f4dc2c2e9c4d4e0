// Stands in for the Instabug SDK's alert dialog builder (an AppCompat AlertDialog).
package com.instabug.library.ui.custom;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;

import com.torriria.wallet.widgets.webview.evm.dialog.DialogShowListener;

/**
 * show() builds an AppCompat AlertDialog from the Builder's title, message, button and cancellable
 * fields, sets a show listener, then shows and returns it.
 */
public class InstabugAlertDialog {
    public static class Builder {
        private final Activity activity;
        public String title;
        public String message;
        public String positiveButtonText;
        public String negativeButtonText;
        public String positiveButtonContentDescription;
        public String negativeButtonContentDescription;
        public DialogInterface.OnClickListener positiveButtonListener;
        public DialogInterface.OnClickListener negativeButtonListener;
        public boolean cancellable = true;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public AlertDialog show() {
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(cancellable)
                    .setPositiveButton(positiveButtonText, positiveButtonListener)
                    .setNegativeButton(negativeButtonText, negativeButtonListener)
                    .create();
            dialog.setOnShowListener(new DialogShowListener(1, this, dialog));
            dialog.show();
            return dialog;
        }
    }
}
