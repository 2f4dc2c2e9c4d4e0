// Stands in for the Instabug SDK's progress dialog: a message beside a spinner in the primary colour.
package com.instabug.library.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class IBGProgressDialog {
    private final Dialog dialog;

    IBGProgressDialog(Activity activity, String message, int color, boolean cancelable) {
        LinearLayout layout = new LinearLayout(activity);
        int padding = ViewUtils.convertDpToPx(16, activity);
        layout.setPadding(padding, padding, padding, padding);
        ProgressBar progressBar = new ProgressBar(activity);
        if (color != 0) {
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
        }
        TextView text = new TextView(activity);
        text.setText(message);
        layout.addView(progressBar);
        layout.addView(text);
        dialog = new Dialog(activity);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        public String message;
        public int color;
        public boolean cancelable;

        public IBGProgressDialog build(Activity activity) {
            return new IBGProgressDialog(activity, message, color, cancelable);
        }
    }
}
