package com.torriria.wallet.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torriria.wallet.page.emoji.EmojiAvatarView;

public final class ItemAddressBookAccountBinding implements ViewBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final EmojiAvatarView avatarView;

  /**
   * Three TextView parameters in a row: nameText, addressText, balanceText; the compiler cannot
   * catch them reordered, so keep this sequence.
   */
  public ItemAddressBookAccountBinding(@NonNull TextView nameText, @NonNull TextView addressText,
      @NonNull TextView balanceText, @NonNull EmojiAvatarView avatarView) {
    this.nameText = nameText;
    this.addressText = addressText;
    this.balanceText = balanceText;
    this.avatarView = avatarView;
  }
}
