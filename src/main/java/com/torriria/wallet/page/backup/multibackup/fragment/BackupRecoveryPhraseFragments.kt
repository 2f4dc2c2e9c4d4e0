/*
 * Runs the recovery phrase part of a multi backup and shows the finished backup, all through the
 * activity-scoped MultiBackupViewModel. The warning fragment lets the user go on only once all
 * three checks are ticked, and then swaps in the info fragment itself, without setting the page.
 * The info fragment shows the mnemonic from phraseProvider, registers its public key and then
 * completes RECOVERY_PHRASE. The completed fragment lists completedItems and finishes the
 * activity. The listener objects route taps and check changes into the static companion methods.
 */
package com.torriria.wallet.page.backup.multibackup.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.torriria.wallet.R
import com.torriria.wallet.databinding.FragmentBackupRecoveryPhraseInfoBinding
import com.torriria.wallet.page.address.presenter.ClickDispatcher
import com.torriria.wallet.page.backup.BackupRepository
import com.torriria.wallet.page.backup.fragment.PhraseWarningFragment
import com.torriria.wallet.page.backup.model.BackupListTitle
import com.torriria.wallet.page.backup.multibackup.MultiBackupPage
import com.torriria.wallet.page.backup.multibackup.MultiBackupViewModel
import com.torriria.wallet.page.backup.multibackup.model.BackupOption
import com.torriria.wallet.page.backup.showPhrase
import com.torriria.wallet.utils.copyToClipboard
import com.torriria.wallet.utils.ioScope
import com.torriria.wallet.utils.showToast
import com.torriria.wallet.utils.uiScope

/**
 * Uses activity scope so it reaches the same view model as MultiBackupActivity; fragment scope
 * would give a new, empty one.
 */
private val Fragment.multiBackupViewModel get() = ViewModelProvider(requireActivity())[MultiBackupViewModel::class.java]

// The warning before a multi backup's recovery phrase; cancelling goes back to the start.
class BackupRecoveryPhraseWarningFragment : PhraseWarningFragment() {
    /**
     * Each of the three checks re-evaluates the primary button when toggled.
     */
    override fun bindListeners() {
        (0..2).forEach { check(it).setOnCheckedChangeListener(BackupRecoveryPhraseWarningCheckListener(this, it)) }
        primaryButton.setOnClickListener(BackupRecoveryPhraseWarningClickListener(this, 0))
        secondaryButton.setOnClickListener(BackupRecoveryPhraseWarningClickListener(this, 1))
    }

    companion object {
        @JvmStatic
        fun onPrimaryButtonClick(fragment: BackupRecoveryPhraseWarningFragment, view: View?) {
            // Taps made before all three checks are ticked do nothing, whatever state the button
            // is in.
            if (!fragment.allChecked()) return
            // Replaces the fragment directly, so the page stays RECOVERY_PHRASE; if the activity
            // is recreated, that page is re-delivered and the warning shows again.
            fragment.parentFragmentManager.beginTransaction().replace(R.id.fragment_container, BackupRecoveryPhraseInfoFragment()).commit()
        }

        @JvmStatic
        fun onSecondaryButtonClick(fragment: BackupRecoveryPhraseWarningFragment, view: View?) {
            // Going back to START keeps completedItems until startBackup clears them.
            fragment.multiBackupViewModel.pageLiveData.value = MultiBackupPage.START
        }

        /**
         * Each check handler only refreshes the button; which check changed and its new value are
         * not read.
         */
        @JvmStatic
        fun onFirstCheckChanged(fragment: BackupRecoveryPhraseWarningFragment, button: CompoundButton, checked: Boolean) = fragment.updateButton()

        @JvmStatic
        fun onSecondCheckChanged(fragment: BackupRecoveryPhraseWarningFragment, button: CompoundButton, checked: Boolean) = fragment.updateButton()

        @JvmStatic
        fun onThirdCheckChanged(fragment: BackupRecoveryPhraseWarningFragment, button: CompoundButton, checked: Boolean) = fragment.updateButton()
    }
}

/**
 * A multi backup's recovery phrase: once written down, its key is registered with the account.
 */
class BackupRecoveryPhraseInfoFragment : Fragment() {
    /**
     * Assigned in onCreateView before any listener that reads it can fire.
     */
    private lateinit var binding: FragmentBackupRecoveryPhraseInfoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_backup_phrase_info, container, false)
        binding = FragmentBackupRecoveryPhraseInfoBinding(
            view as ConstraintLayout, view.findViewById(R.id.progress_view)!!, view.findViewById(R.id.continue_button)!!,
            view.findViewById(R.id.content_layout)!!, view.findViewById(R.id.phrase_list)!!,
        )
        // phraseProvider is created lazily on its first use here and lives in the activity view
        // model, so a revisit shows the same phrase.
        binding.phraseList.showPhrase(multiBackupViewModel.phraseProvider.getMnemonic())
        binding.continueButton.setOnClickListener(BackupRecoveryPhraseInfoClickListener(this, 0))
        view.findViewById<View>(R.id.copy_button)!!.setOnClickListener(BackupRecoveryPhraseInfoClickListener(this, 1))
        return view
    }

    companion object {
        @JvmStatic
        fun onPrimaryButtonClick(fragment: BackupRecoveryPhraseInfoFragment, view: View?) {
            val button = fragment.binding.continueButton
            // Stops a second registration from starting while the first is still in progress.
            if (button.isLoading) return
            button.setProgressVisible(true)
            val viewModel = fragment.multiBackupViewModel
            // Read on the main thread before the switch to the IO scope, and used for both
            // registration and completion.
            val publicKey = viewModel.phraseProvider.getPublicKey()
            ioScope {
                BackupRepository.registerKey(BackupListTitle.MULTI_BACKUP, null, publicKey)
                // The part completes only after registerKey returns, and on the UI scope because
                // setting a LiveData value has to happen on the main thread.
                uiScope { viewModel.completeOption(BackupOption.RECOVERY_PHRASE, publicKey) }
            }
        }

        @JvmStatic
        fun onSecondaryButtonClick(fragment: BackupRecoveryPhraseInfoFragment, view: View?) {
            // Copies the same mnemonic that the list shows.
            copyToClipboard(fragment.multiBackupViewModel.phraseProvider.getMnemonic())
            showToast(R.string.copied_to_clipboard)
        }
    }
}

/**
 * The multi backup is done: each of its parts with the key it registered, which a tap copies.
 */
class BackupCompletedFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_backup_completed, container, false)
        val items = view.findViewById<LinearLayout>(R.id.item_container)!!
        // Adds one text row per completed part, in the order the parts finished, each time the
        // view is created.
        multiBackupViewModel.completedItems.forEach { item ->
            items.addView(TextView(inflater.context).apply {
                text = getString(R.string.backup_completed_item, getString(item.option.titleRes), item.text)
                setOnClickListener(ClickDispatcher(item, 8))
            })
        }
        view.findViewById<View>(R.id.done_button)!!.setOnClickListener(ClickDispatcher(this, 6))
        return view
    }

    companion object {
        @JvmStatic
        fun handleClick(fragment: BackupCompletedFragment, view: View?) {
            // Done ends the whole multi backup activity.
            fragment.requireActivity().finish()
        }
    }
}
