/*
 * Calls the presenter, its tasks and the fragment use to redraw votes, comments, the empty state
 * and list height, or to leave the screen.
 */
package com.instabug.featuresrequest.ui.featuredetails;

import com.instabug.featuresrequest.models.FeatureDetails;
import com.instabug.featuresrequest.models.FeatureRequest;
import com.instabug.library.core.ui.BaseContract;

public interface FeatureDetailsView extends BaseContract.View {

    void updateVotes(FeatureRequest featureRequest);

    void goBack();

    void showComments(FeatureDetails featureRequest);

    void showEmptyState();

    void updateVoteState();

    void refreshCommentsList();
}
