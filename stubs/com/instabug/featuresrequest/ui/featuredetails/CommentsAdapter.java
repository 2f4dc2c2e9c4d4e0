// Stands in for the Instabug SDK's adapter of a feature request's timeline: one row a comment or a
// status change.
package com.instabug.featuresrequest.ui.featuredetails;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.models.FeatureItem;
import com.instabug.featuresrequest.models.FeatureRequestItem;
import com.instabug.featuresrequest.utils.FeatureStatusUtils;

import java.util.List;

class CommentsAdapter extends BaseAdapter {
    private final List<Object> items;
    public final FeatureDetailsView view;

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
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        Object item = items.get(position);
        if (item instanceof FeatureRequestItem) {
            String status = parent.getContext().getString(FeatureStatusUtils.statusText(((FeatureRequestItem) item).status));
            row.setText(parent.getContext().getString(R.string.feature_request_status_changed, status));
        } else {
            FeatureItem comment = (FeatureItem) item;
            row.setText(comment.commenterName + ": " + comment.body);
        }
        return row;
    }
}
