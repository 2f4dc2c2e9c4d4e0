// Stands in for the Instabug SDK's new-feature presenter: the requester's details and how sending
// the new feature went.
package com.instabug.featuresrequest.ui.newfeature;

import com.instabug.featuresrequest.models.FeatureRequest;
import com.instabug.featuresrequest.network.timelinerepository.TimelineCallback;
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
                presenter.view.showThanksAndClose();
            });
        }

        @Override
        public void onError(Throwable error) {
            PoolProvider.postMainThreadTask(presenter.view::dismissProgressDialog);
        }
    }
}
