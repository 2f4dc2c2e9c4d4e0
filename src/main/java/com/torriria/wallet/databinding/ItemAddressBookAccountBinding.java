package com.torriria.wallet.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torriria.wallet.page.emoji.EmojiAvatarView;

public final class ItemAddressBookAccountBinding implements ViewBinding {
  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final EmojiAvatarView avatarView;

  /**
   * Three TextView parameters in a row: nameView, addressText, balanceText; the compiler cannot
   * catch them reordered, so keep this sequence.
   */
  public ItemAddressBookAccountBinding(@NonNull TextView nameView, @NonNull TextView addressText,
      @NonNull TextView balanceText, @NonNull EmojiAvatarView avatarView) {
    this.nameView = nameView;
    this.addressText = addressText;
    this.balanceText = balanceText;
    this.avatarView = avatarView;
  }
}
