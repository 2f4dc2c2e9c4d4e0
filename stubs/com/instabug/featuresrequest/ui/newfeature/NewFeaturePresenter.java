// Stands in for the Instabug SDK's new-feature presenter: the requester's details and how sending
// the new feature went.
package com.instabug.featuresrequest.ui.newfeature;

import com.instabug.anr.MultiTaskRunnable;
import com.instabug.featuresrequest.models.FeatureRequest;
import com.instabug.featuresrequest.network.timelinerepository.TimelineCallback;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.util.threading.PoolProvider;

import org.json.JSONObject;

public class NewFeaturePresenter extends BasePresenter<NewFeatureView> {
    public final NewFeatureView view;
    public String email;
    public String uuid;

    public NewFeaturePresenter(NewFeatureView view) {
        super(view);
        this.view = view;
        // The form is filled with the requester's details
        email = InstabugCore.getEnteredEmail();
        PoolProvider.postIOTask(new MultiTaskRunnable(this, 21));
    }

    public static class SubmitCallback implements TimelineCallback<JSONObject> {
        private final NewFeaturePresenter presenter;
        private final FeatureRequest featureRequest;

        public SubmitCallback(NewFeaturePresenter presenter, FeatureRequest featureRequest) {
            this.presenter = presenter;
            this.featureRequest = featureRequest;
        }

        @Override
        public void onSuccess(JSONObject created) {
            featureRequest.id = created.optLong("id");
            PoolProvider.postMainThreadTask(() -> {
                presenter.view.dismissProgressDialog();
                // The form says the feature was added as it closes.
                if (presenter.view instanceof NewFeatureFragment) new MultiTaskRunnable(presenter.view, 20).run();
                presenter.view.showThanksAndClose();
            });
        }

        @Override
        public void onError(Throwable error) {
            PoolProvider.postMainThreadTask(presenter.view::dismissProgressDialog);
        }
    }
}
