/*
 * Holds references to the top-level views of a drawer-based screen: a DrawerLayout root, a nested
 * binding for the drawer's content, a bottom navigation bar and a view pager.
 */
package com.torriria.wallet.databinding;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.torriria.wallet.widgets.BottomNavigationViewWithIndicator;
import com.torriria.wallet.widgets.NonSwipeViewPager;

public final class ActivityMainBinding implements ViewBinding {
    public final BottomNavigationViewWithIndicator bottomNavigation;
    public final LayoutMainDrawerLayoutBinding drawerLayoutBinding;
    public final DrawerLayout root;
    public final NonSwipeViewPager viewPager;

    /**
     * Two DrawerLayout arguments are taken but only the second is stored as root; the nested
     * binding is kept whole, so its own views stay reachable through it.
     */
    public ActivityMainBinding(DrawerLayout drawerLayout, DrawerLayout drawerLayout2, LayoutMainDrawerLayoutBinding layoutMainDrawerLayoutBinding, BottomNavigationViewWithIndicator bottomNavigationViewWithIndicator, NonSwipeViewPager nonSwipeViewPager) {
        this.root = drawerLayout2;
        this.drawerLayoutBinding = layoutMainDrawerLayoutBinding;
        this.bottomNavigation = bottomNavigationViewWithIndicator;
        this.viewPager = nonSwipeViewPager;
    }
}
