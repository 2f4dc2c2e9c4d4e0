// Stands in for an R8-merged accessibility helper that was moved into this package (API 28 view
// calls): h lets a screen reader stop on the view, i marks a title as a heading.
package com.google.android.exoplayer2.util;

import android.view.View;
import android.widget.TextView;

public final class b {
    public static void h(View view) {
        view.setScreenReaderFocusable(true);
    }

    public static void i(TextView view) {
        view.setAccessibilityHeading(true);
    }
}
