// Stands in for the Instabug SDK's add-comment presenter: it fills the form and hears how posting
// the comment went.
package com.instabug.featuresrequest.ui.addcomment;

import com.instabug.featuresrequest.network.timelinerepository.CommentsRepository;
import com.instabug.featuresrequest.network.timelinerepository.TimelineCallback;
import com.instabug.featuresrequest.settings.FeaturesRequestSettings;
import com.instabug.featuresrequest.settings.FeaturesRequestSettingsHolder;
import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.util.threading.PoolProvider;

import org.json.JSONObject;

public class AddCommentPresenter extends BasePresenter<AddCommentView> implements TimelineCallback<JSONObject> {
    public final AddCommentView view;
    public final CommentsRepository repository;
    public String userEmail;

    public AddCommentPresenter(AddCommentView view) {
        super(view);
        this.view = view;
        if (CommentsRepository.instance == null) {
            CommentsRepository.instance = new CommentsRepository();
        }
        repository = CommentsRepository.instance;
    }

    public boolean isEmailRequiredFlag() {
        return FeaturesRequestSettings.getInstance().emailRequired;
    }

    @Override
    public void onSuccess(JSONObject comment) {
        FeaturesRequestSettingsHolder.getInstance().email = view.getEmail();
        PoolProvider.postMainThreadTask(() -> {
            view.hideProgress();
            view.navigateBack();
        });
    }

    @Override
    public void onError(Throwable error) {
        PoolProvider.postMainThreadTask(() -> {
            view.hideProgress();
            view.showErrorToast();
        });
    }
}
