// Stands in for the Instabug SDK's toolbar actions of the feature details screen: kind 0 votes,
// kind 1 goes back.
package com.instabug.featuresrequest.ui.featuredetails;

import com.instabug.featuresrequest.ui.custom.ActionMenuItem;

class ToolbarActionListener implements ActionMenuItem.ActionCallback {
    private final FeatureDetailsFragment fragment;
    private final int kind;

    ToolbarActionListener(FeatureDetailsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onAction() {
        if (kind == 0) {
            FeatureDetailsFragment.toggleVote(fragment);
        } else {
            FeatureDetailsFragment.dismissScreen(fragment);
        }
    }
}
