// Stands in for the Instabug SDK's view helpers.
package com.instabug.library.view;

import android.content.Context;

public class ViewUtils {
    public static int convertDpToPx(float dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
