/*
 * Holds the root ConstraintLayout and the notification tab layout of one inflated view. Callers
 * reach them through typed fields instead of looking them up, and getRoot returns the root.
 */
package com.torriria.wallet.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torriria.wallet.page.notification.NotificationTabLayout;

public final class ViewWalletNotificationBinding implements ViewBinding {
    @NonNull
    public final NotificationTabLayout tabLayout;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Both arguments must be non-null. The binding stores the same references it receives and does
     * not create new views.
     */
    public ViewWalletNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull NotificationTabLayout tabLayout, @NonNull ViewPager2 notificationView) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
