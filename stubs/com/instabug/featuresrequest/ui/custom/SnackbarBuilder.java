// Stands in for the Instabug SDK's snackbar of the feature request screens: a message bar laid over
// the bottom of a screen for a while.
package com.instabug.featuresrequest.ui.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.instabug.featuresrequest.R;

public class SnackbarBuilder {
    private final RelativeLayout parent;
    public final Context context;
    public final SnackbarLayout snackbarLayout;
    public int duration;

    public SnackbarBuilder(RelativeLayout parent) {
        this.parent = parent;
        this.context = parent.getContext();
        this.snackbarLayout = new SnackbarLayout(context);
    }

    public Drawable scaleDrawable(Drawable drawable, int size) {
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }

    public void show() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        parent.addView(snackbarLayout, params);
        snackbarLayout.postDelayed(() -> parent.removeView(snackbarLayout), snackbarLayout.hideDelay);
    }

    public static class SnackbarLayout extends LinearLayout {
        public final TextView messageView;
        public final TextView actionView;
        public int hideDelay;

        SnackbarLayout(Context context) {
            super(context);
            messageView = new TextView(context);
            messageView.setId(R.id.snackbar_text);
            actionView = new TextView(context);
            addView(messageView);
            addView(actionView);
        }
    }
}
