// Stands in for the Instabug SDK's base of the feature request screens: a toolbar with the back
// action, the title and the screen's actions above the screen's own layout.
package com.instabug.featuresrequest.ui.custom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.instabug.featuresrequest.R;
import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.core.ui.InstabugBaseFragment;

import java.util.ArrayList;

public abstract class BaseFeatureFragment<P extends BasePresenter> extends InstabugBaseFragment
        implements View.OnClickListener {
    protected P presenter;
    protected RelativeLayout toolbarLayout;
    protected final ArrayList<ActionMenuItem> toolbarItems = new ArrayList<>();

    protected abstract int getLayoutId();

    protected abstract String getScreenTitle();

    protected abstract ActionMenuItem getBackItem();

    protected abstract void addToolbarItems();

    @Override
    protected int getLayout() {
        return R.layout.ib_fr_toolbar_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        inflater.inflate(getLayoutId(), (ViewGroup) root.findViewById(R.id.instabug_content), true);
        toolbarLayout = root.findViewById(R.id.instabug_toolbar);
        ((TextView) root.findViewById(R.id.instabug_fragment_title)).setText(getScreenTitle());
        ActionMenuItem back = getBackItem();
        ImageButton backButton = root.findViewById(R.id.instabug_toolbar_back);
        backButton.setImageResource(back.icon);
        backButton.setContentDescription(getString(back.title));
        backButton.setOnClickListener(v -> back.callback.onAction());
        LinearLayout actions = root.findViewById(R.id.instabug_toolbar_actions);
        toolbarItems.clear();
        addToolbarItems();
        for (ActionMenuItem item : toolbarItems) {
            View action;
            if (item.type == ActionMenuItem.ActionIcon.VOTE) {
                action = inflater.inflate(R.layout.ib_fr_toolbar_vote, actions, false);
            } else if (item.type == ActionMenuItem.ActionIcon.TEXT) {
                TextView text = new TextView(getContext());
                text.setText(item.title);
                if (item.icon != -1) {
                    text.setBackgroundResource(item.icon);
                }
                action = text;
            } else {
                ImageButton icon = new ImageButton(getContext());
                icon.setImageResource(item.icon);
                action = icon;
            }
            action.setTag(item.title);
            action.setOnClickListener(v -> item.callback.onAction());
            actions.addView(action);
        }
        return root;
    }

    /** The toolbar action titled with the given string. */
    public View findViewByLabel(int title) {
        return toolbarLayout == null ? null : toolbarLayout.findViewWithTag(title);
    }
}
