/*
 * Main-thread step that routes fetched feature details to the view: comments then vote state, or
 * the empty placeholder.
 */
package com.instabug.featuresrequest.ui.featuredetails;

import com.instabug.featuresrequest.models.FeatureDetails;

class LoadCommentsTask implements Runnable {

    public final FeatureDetailsPresenter presenter;
    public final FeatureDetails feature;

    public LoadCommentsTask(FeatureDetailsPresenter presenter, FeatureDetails feature) {
        this.presenter = presenter;
        this.feature = feature;
    }

    @Override
    public final void run() {

        if (presenter.view == null)
            return;

        // A null or empty comment list shows the empty state. updateVoteState runs after
        // showComments because it scans the list that showComments just filled.
        if (feature.comments != null && feature.comments.size() > 0) {
            presenter.view.showComments(feature);
            presenter.view.updateVoteState();
        } else {
            presenter.view.showEmptyState();
        }
    }
}
