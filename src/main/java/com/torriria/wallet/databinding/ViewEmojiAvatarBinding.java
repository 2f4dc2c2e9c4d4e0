/*
 * Holds two views of an avatar layout, an image and an initials text, as its only fields, storing
 * them exactly as the constructor receives them.
 */
package com.torriria.wallet.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ViewEmojiAvatarBinding implements ViewBinding {
    public final ImageView avatarImage;

    public final TextView initials;

    public ViewEmojiAvatarBinding(FrameLayout rootView, ImageView avatarImage, TextView initials) {
        this.avatarImage = avatarImage;
        this.initials = initials;
    }
}
