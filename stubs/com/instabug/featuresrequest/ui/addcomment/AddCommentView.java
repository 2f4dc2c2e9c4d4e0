// Stands in for the Instabug SDK's contract of the add-comment screen.
package com.instabug.featuresrequest.ui.addcomment;

import com.instabug.library.core.ui.BaseContract;

public interface AddCommentView extends BaseContract.View {
    void setEmailRequired(boolean required);

    void setName(String name);

    void setEmail(String email);

    String getName();

    String getEmail();

    void submitComment();

    void showProgress();

    void hideProgress();

    void navigateBack();

    void closeFragment();

    void showErrorToast();
}
