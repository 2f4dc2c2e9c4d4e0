/*
 * Loads a feature's comments for the details screen. The constructor takes the shared
 * CommentsRepository, creating it on first use, but only when the view's fragment has a context.
 * The fragment passes this presenter as the callback to fetchComments. A result moves to the main
 * thread through LoadCommentsTask, and an error only prints its stack trace.
 */
package com.instabug.featuresrequest.ui.featuredetails;

import androidx.fragment.app.Fragment;

import com.instabug.featuresrequest.models.FeatureDetails;
import com.instabug.featuresrequest.network.timelinerepository.CommentsRepository;
import com.instabug.featuresrequest.network.timelinerepository.TimelineCallback;
import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.util.threading.PoolProvider;

public class FeatureDetailsPresenter extends BasePresenter<FeatureDetailsView> implements TimelineCallback<FeatureDetails> {

    /**
     * Captured once at construction, after super(view) has run. The fragment and LoadCommentsTask
     * read this field directly.
     */
    public final FeatureDetailsView view = (FeatureDetailsView) a.get();

    public CommentsRepository repository;

    public FeatureDetailsPresenter(FeatureDetailsView view) {
        super(view);

        // Without a context the repository stays null; the fragment checks for that before
        // fetching.
        if(view.getViewContext() != null && ((Fragment) view.getViewContext()).getContext() != null) {
            if (CommentsRepository.instance == null) {
                CommentsRepository.instance = new CommentsRepository();
            }
            repository = CommentsRepository.instance;
        }
    }

    @Override
    public final void onSuccess(FeatureDetails feature) {
        PoolProvider.postMainThreadTask(new LoadCommentsTask(this, feature));
    }

    @Override
    public final void onError(Throwable throwable) {
        throwable.printStackTrace();
    }
}
