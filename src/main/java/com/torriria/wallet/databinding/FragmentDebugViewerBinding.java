/*
 * Abstract data-binding base that keeps seven views of one layout as final fields: three
 * RelativeLayouts, a ConstraintLayout, a TabLayout, a TextView and a ViewPager2. Its constructor
 * forwards the root and binding component to ViewDataBinding, root first. It then assigns each
 * view from the argument in the same position.
 */
package com.torriria.wallet.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentDebugViewerBinding extends ViewDataBinding {
    public static final int defaultValue = 0;

    public final RelativeLayout headerLayout;

    public final RelativeLayout bodyLayout;

    public final ConstraintLayout rootLayout;

    public final RelativeLayout footerLayout;

    public final TabLayout tabLayout;

    public final TextView titleText;

    public final ViewPager2 viewPager;

    public FragmentDebugViewerBinding(Object bindingComponent, View root, RelativeLayout headerLayout, RelativeLayout bodyLayout, ConstraintLayout rootLayout, RelativeLayout footerLayout, TabLayout tabLayout, TextView titleText, ViewPager2 viewPager) {
        super(root, bindingComponent);
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.rootLayout = rootLayout;
        this.footerLayout = footerLayout;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }
}
