/*
 * Exposes a LoadingMaterialButton, a LinearLayoutCompat and a RecyclerView of one layout as final
 * fields assigned once in the constructor. It has the same shape as the recovery-phrase info
 * binding, minus the progress view.
 */
package com.torriria.wallet.databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torriria.wallet.widgets.LoadingMaterialButton;

public final class FragmentBackupSeedPhraseInfoBinding implements ViewBinding {
  public final LoadingMaterialButton continueButton;

  public final LinearLayoutCompat contentLayout;

  public final RecyclerView phraseList;

  public FragmentBackupSeedPhraseInfoBinding(ConstraintLayout rootView, LoadingMaterialButton continueButton, LinearLayoutCompat contentLayout, RecyclerView phraseList) {
    this.continueButton = continueButton;
    this.contentLayout = contentLayout;
    this.phraseList = phraseList;
  }
}
