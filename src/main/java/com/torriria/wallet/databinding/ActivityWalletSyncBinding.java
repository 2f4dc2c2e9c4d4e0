/*
 * Binds a retry image and a progress bar from an already inflated LinearLayout root.
 */
package com.torriria.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.torriria.wallet.R;

public final class ActivityWalletSyncBinding implements ViewBinding {
  public final LinearLayout root;

  public final ImageView ivRetry;

  public final ProgressBar progressBar;

  private ActivityWalletSyncBinding(LinearLayout root, ImageView ivRetry, ProgressBar progressBar) {
    this.root = root;
    this.ivRetry = ivRetry;
    this.progressBar = progressBar;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static ActivityWalletSyncBinding bind(View rootView) {
    // The cast fails with ClassCastException for any other root type. Both findViewById results
    // are stored without a null check, so an absent id leaves a null field.
    return new ActivityWalletSyncBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.iv_retry), rootView.findViewById(R.id.progress_bar));
  }
}
