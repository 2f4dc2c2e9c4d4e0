/*
 * Exposes four child views as final fields: a BackupProgressView, a LoadingMaterialButton, a
 * LinearLayoutCompat and a RecyclerView. The constructor assigns each from its matching argument,
 * and because the fields are final the binding keeps the same views for its whole life.
 */
package com.torriria.wallet.databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torriria.wallet.page.backup.multibackup.view.BackupProgressView;
import com.torriria.wallet.widgets.LoadingMaterialButton;

public final class FragmentBackupRecoveryPhraseInfoBinding implements ViewBinding {
  public final LoadingMaterialButton continueButton;

  public final LinearLayoutCompat contentLayout;

  public final RecyclerView phraseList;

  public final BackupProgressView progressView;

  /**
   * Argument order differs from field order: the progress view comes before the button.
   */
  public FragmentBackupRecoveryPhraseInfoBinding(ConstraintLayout rootView, BackupProgressView progressView, LoadingMaterialButton continueButton, LinearLayoutCompat contentLayout, RecyclerView phraseList) {
    this.progressView = progressView;
    this.continueButton = continueButton;
    this.contentLayout = contentLayout;
    this.phraseList = phraseList;
  }
}
