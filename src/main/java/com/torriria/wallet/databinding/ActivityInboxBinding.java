/*
 * Holds references to a TabLayout, a MaterialToolbar and a ViewPager for one paged screen.
 */
package com.torriria.wallet.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public final class ActivityInboxBinding implements ViewBinding {
    public final ViewPager contentViewPager;
    public final TabLayout tabLayout;
    public final MaterialToolbar toolbar;

    /**
     * Arguments come as tab layout, toolbar, then pager, unlike the field order; the
     * ConstraintLayout root is not kept.
     */
    public ActivityInboxBinding(ConstraintLayout constraintLayout, TabLayout tabLayout, MaterialToolbar materialToolbar, ViewPager viewPager) {
        this.tabLayout = tabLayout;
        this.toolbar = materialToolbar;
        this.contentViewPager = viewPager;
    }
}
