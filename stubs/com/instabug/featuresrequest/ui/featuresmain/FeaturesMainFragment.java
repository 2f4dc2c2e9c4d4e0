// Stands in for the Instabug SDK's list of feature requests: each opens its details; the toolbar
// adds a new one. While they load, and when there is none, a line says so.
package com.instabug.featuresrequest.ui.featuresmain;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.tasks.DispatchTask;

import com.instabug.anr.MultiTaskRunnable;

import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.models.FeatureRequest;
import com.instabug.featuresrequest.network.service.FeatureRequestsService;
import com.instabug.featuresrequest.network.timelinerepository.TimelineCallback;
import com.instabug.featuresrequest.ui.base.b;
import com.instabug.featuresrequest.ui.base.featureslist.FeatureListener;
import com.instabug.featuresrequest.ui.base.featureslist.FeaturesListView;
import com.instabug.featuresrequest.ui.custom.ActionMenuItem;
import com.instabug.featuresrequest.ui.custom.BaseFeatureFragment;
import com.instabug.featuresrequest.ui.featuredetails.FeatureDetailsFragment;
import com.instabug.featuresrequest.ui.newfeature.NewFeatureFragment;
import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.util.threading.PoolProvider;

import java.util.ArrayList;
import java.util.List;

public class FeaturesMainFragment extends BaseFeatureFragment<BasePresenter<FeaturesMainFragment>>
        implements FeatureListener, TimelineCallback<List<FeatureRequest>>, FeaturesListView.Screen {
    private final List<FeatureRequest> features = new ArrayList<>();
    private final FeaturesListView listPresenter = new FeaturesListView(this);
    private ArrayAdapter<String> adapter;
    private TextView state;

    @Override
    protected int getLayoutId() {
        return R.layout.ib_fr_features_main_fragment;
    }

    @Override
    protected String getScreenTitle() {
        return getLocalizedString(R.string.feature_requests_list);
    }

    @Override
    protected ActionMenuItem getBackItem() {
        return new ActionMenuItem(R.drawable.ibg_core_ic_close, R.string.close,
                () -> requireActivity().finish(), ActionMenuItem.ActionIcon.ICON);
    }

    @Override
    protected void addToolbarItems() {
        toolbarItems.add(new ActionMenuItem(R.drawable.ibg_fr_shape_add_feat_button,
                R.string.feature_requests_new_positive_button, this::openNewFeature, ActionMenuItem.ActionIcon.TEXT));
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        ListView list = view.findViewById(R.id.instabug_features_list);
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, row, position, id) -> openDetails(features.get(position)));
        state = view.findViewById(R.id.instabug_features_state);
        loadFeatures();
    }

    private void loadFeatures() {
        PoolProvider.postMainThreadTask(new MultiTaskRunnable(listPresenter, 17));
        PoolProvider.postIOTask(() -> FeatureRequestsService.getInstance().fetchFeatures(this));
    }

    @Override
    public void setLoading(boolean loading) {
        state.setText(R.string.feature_requests_list_loading);
        state.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEmptyState() {
        state.setText(R.string.feature_requests_list_empty);
        state.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFeatures() {
        state.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(List<FeatureRequest> loaded) {
        PoolProvider.postMainThreadTask(() -> {
            features.clear();
            features.addAll(loaded);
            adapter.clear();
            for (FeatureRequest feature : loaded) {
                adapter.add(feature.title);
            }
            new DispatchTask(17, listPresenter, new b(loaded)).run();
        });
    }

    @Override
    public void onError(Throwable error) {
        error.printStackTrace();
    }

    private void openDetails(FeatureRequest feature) {
        getParentFragmentManager().beginTransaction()
                .replace(R.id.instabug_fragment_container, FeatureDetailsFragment.newInstance(feature, this))
                .addToBackStack("feature_details")
                .commit();
    }

    private void openNewFeature() {
        getParentFragmentManager().beginTransaction()
                .add(R.id.instabug_fragment_container, new NewFeatureFragment())
                .addToBackStack("new_feature")
                .commit();
    }

    @Override
    public void onFeatureChanged() {
        loadFeatures();
    }

    /** After a new feature was added: the list is loaded again, with it. */
    public void showCloseDialog() {
        loadFeatures();
    }

    @Override
    public void onClick(View v) {
    }
}
