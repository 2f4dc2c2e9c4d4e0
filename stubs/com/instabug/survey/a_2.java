// Stands in for the Instabug SDK's listener of the in-app review request.
package com.instabug.survey;

import com.google.android.play.core.review.ReviewInfo;

public interface a_2 {
    void a(ReviewInfo reviewInfo);

    void onFailure(Exception exception);
}
