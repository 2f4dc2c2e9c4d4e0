// Stands in for the Instabug SDK's adapter of a feature request's timeline: one row a comment or a
// status change. A comment shows its writer's avatar once it is downloaded; a tap on it toggles the
// user's vote for it.
package com.instabug.featuresrequest.ui.featuredetails;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.models.FeatureItem;
import com.instabug.featuresrequest.models.FeatureRequestItem;
import com.instabug.featuresrequest.utils.FeatureStatusUtils;
import com.instabug.library.internal.storage.cache.AssetsCacheManager;
import com.instabug.library.util.threading.PoolProvider;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

class CommentsAdapter extends BaseAdapter {
    private final List<Object> items;
    public final FeatureDetailsView view;
    /** The avatars asked for, each once. */
    private final Set<String> downloads = new HashSet<>();

    CommentsAdapter(List<Object> items, FeatureDetailsView view) {
        this.items = items;
        this.view = view;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = new TextView(parent.getContext());
        Object item = items.get(position);
        if (item instanceof FeatureRequestItem) {
            String status = parent.getContext().getString(FeatureStatusUtils.statusText(((FeatureRequestItem) item).status));
            row.setText(parent.getContext().getString(R.string.feature_request_status_changed, status));
        } else {
            FeatureItem comment = (FeatureItem) item;
            row.setText(comment.commenterName + ": " + comment.body);
            row.setActivated(comment.voted);
            row.setOnClickListener(v -> PoolProvider.postMainThreadTask(new VoteToggleTask(this, comment)));
            Drawable avatar = comment.imagePath == null ? null : Drawable.createFromPath(comment.imagePath);
            row.setCompoundDrawablesWithIntrinsicBounds(avatar, null, null, null);
            if (comment.imagePath == null && comment.avatarUrl != null && downloads.add(comment.avatarUrl)) {
                AssetsCacheManager.downloadAssetEntity(parent.getContext(), comment.avatarUrl, new AssetDownloadListener(this, comment));
            }
        }
        return row;
    }
}
