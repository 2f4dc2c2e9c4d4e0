// Stands in for the Instabug SDK's feature list presenter (also reached as featureslist.e_2): the list
// screen it drives, if still there.
package com.instabug.featuresrequest.ui.base.featureslist;

import androidx.annotation.Nullable;

public class FeaturesListView {
    @Nullable
    public Screen view;

    public FeaturesListView(@Nullable Screen view) {
        this.view = view;
    }

    /** The feature list screen. */
    public interface Screen {
        void setLoading(boolean loading);

        /** No feature request to list. */
        void showEmptyState();

        /** The loaded feature requests are listed. */
        void showFeatures();
    }
}
