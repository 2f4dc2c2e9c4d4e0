// Stands in for the Instabug SDK's base fragment: it inflates the screen's layout and hands it to initViews.
package com.instabug.library.core.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.instabug.library.util.LocaleUtils;

public abstract class InstabugBaseFragment extends Fragment implements BaseContract.View {
    protected View rootView;

    protected abstract int getLayout();

    protected abstract void initViews(View view, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayout(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view, savedInstanceState);
    }

    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    public String getLocalizedString(int resId, Object... args) {
        return LocaleUtils.getLocalizedString(resId, requireContext(), null, args);
    }

    @Override
    public Object getViewContext() {
        return this;
    }
}
