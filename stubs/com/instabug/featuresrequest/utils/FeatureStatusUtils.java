// Stands in for the Instabug SDK's status label of a feature request: its name, in the colour the
// backend gave it.
package com.instabug.featuresrequest.utils;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.models.FeatureRequest;

public class FeatureStatusUtils {
    public static void applyStatus(FeatureRequest.FeatureStatus status, String colorCode, TextView view, Context context) {
        if (view == null) {
            return;
        }
        view.setText(statusText(status));
        if (colorCode != null) {
            view.setTextColor(Color.parseColor(colorCode));
        }
    }

    public static int statusText(FeatureRequest.FeatureStatus status) {
        switch (status) {
            case Planned:
                return R.string.feature_request_status_planned;
            case InProgress:
                return R.string.feature_request_status_in_progress;
            case Completed:
                return R.string.feature_request_status_completed;
            case MaybeLater:
                return R.string.feature_request_status_maybe_later;
            default:
                return R.string.feature_request_status_open;
        }
    }
}
