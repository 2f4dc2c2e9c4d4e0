// Stands in for the Instabug SDK's expandable description: a long text shows its start and a "more"
// link, a tap shows it all with a "less" link.
package com.instabug.featuresrequest.utils;

import android.widget.TextView;

public class ExpandableTextHelper {
    static final int COLLAPSED_LENGTH = 120;

    public static void setExpandableText(TextView view, String text, String more, String less, boolean collapsed, Runnable onToggle) {
        if (text.length() <= COLLAPSED_LENGTH) {
            view.setText(text);
            view.setOnClickListener(null);
            return;
        }
        view.setText(collapsed ? text.substring(0, COLLAPSED_LENGTH) + "… " + more : text + " " + less);
        view.setOnClickListener(v -> {
            onToggle.run();
            setExpandableText(view, text, more, less, !collapsed, onToggle);
        });
    }
}
