// Stands in for the Instabug SDK's date of a feature request, in the device's medium date format.
package com.instabug.featuresrequest.utils;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Date;

public class FeatureDateFormatter {
    public static String format(Context context, long timestamp) {
        return DateFormat.getMediumDateFormat(context).format(new Date(timestamp));
    }
}
