/*
 * Flips one item's voted flag and asks the adapter's view to re-measure the comments list. The
 * vote count is not changed here.
 */
package com.instabug.featuresrequest.ui.featuredetails;

import com.instabug.featuresrequest.models.FeatureItem;

class VoteToggleTask implements Runnable {

    public final CommentsAdapter adapter;
    public final FeatureItem feature;

    public VoteToggleTask(CommentsAdapter adapter, FeatureItem feature) {
        this.adapter = adapter;
        this.feature = feature;
    }

    @Override
    public final void run() {
        feature.voted = !feature.voted;
        // The refresh goes through the adapter's view, which lands in refreshCommentsList.
        adapter.view.refreshCommentsList();
    }
}
