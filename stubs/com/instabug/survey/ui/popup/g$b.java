// Stands in for the Instabug SDK's listener of the in-app review flow started after a survey: it
// logs how the flow ended.
package com.instabug.survey.ui.popup;

import com.instabug.library.util.InstabugSDKLogger;

public class g$b implements com.instabug.survey.b {
    @Override
    public void a() {
        InstabugSDKLogger.d("IBG-Surveys", "GooglePlay in-app review flow completed");
    }

    @Override
    public void onFailure(Exception exception) {
        InstabugSDKLogger.e("IBG-Surveys", "GooglePlay in-app review flow failed", exception);
    }
}
