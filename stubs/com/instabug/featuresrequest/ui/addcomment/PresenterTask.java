// Stands in for the Instabug SDK's deferred presenter work of the add-comment screen: kind 1 marks
// the email as required or not, on the main thread.
package com.instabug.featuresrequest.ui.addcomment;

import com.instabug.library.util.threading.PoolProvider;

class PresenterTask implements Runnable {
    private final AddCommentPresenter presenter;
    private final int kind;

    PresenterTask(AddCommentPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            boolean required = presenter.isEmailRequiredFlag();
            PoolProvider.postMainThreadTask(() -> presenter.view.setEmailRequired(required));
        }
    }
}
