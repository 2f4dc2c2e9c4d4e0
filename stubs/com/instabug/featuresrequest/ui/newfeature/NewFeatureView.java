// Stands in for the Instabug SDK's contract of the new-feature screen.
package com.instabug.featuresrequest.ui.newfeature;

import com.instabug.library.core.ui.BaseContract;

public interface NewFeatureView extends BaseContract.View {
    String getTitle();

    String getDescription();

    String getName();

    String getEmail();

    String getValidEmail();

    void setTextLimit(int limit);

    void setNameText(String name);

    void setEmailText(String email);

    void setEmailHintRequired(boolean required);

    void showProgressDialog();

    void dismissProgressDialog();

    void showThanksAndClose();
}
