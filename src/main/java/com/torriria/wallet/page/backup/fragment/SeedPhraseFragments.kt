/*
 * Holds the full-weight phrase backup's screens, plus the screens that show a phrase read back
 * from Google Drive or report that the read failed. The warning fragment's checks enable its
 * button, which moves BackupRecoveryPhraseActivity on to the info fragment. That fragment shows
 * the phrase from the activity's shared provider and registers the provider's public key when the
 * user continues. ViewRecoveryPhraseFragment takes its phrase from its arguments, and
 * ViewErrorFragment asks BackupDetailActivity to read again.
 */
package com.torriria.wallet.page.backup.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.torriria.wallet.R
import com.torriria.wallet.databinding.FragmentBackupSeedPhraseInfoBinding
import com.torriria.wallet.databinding.FragmentViewRecoveryPhraseBinding
import com.torriria.wallet.page.address.presenter.ClickDispatcher
import com.torriria.wallet.page.backup.BackupDetailActivity
import com.torriria.wallet.page.backup.BackupRecoveryPhraseActivity
import com.torriria.wallet.page.backup.BackupRecoveryPhraseViewModel
import com.torriria.wallet.page.backup.BackupRepository
import com.torriria.wallet.page.backup.model.BackupListTitle
import com.torriria.wallet.page.backup.showPhrase
import com.torriria.wallet.utils.copyToClipboard
import com.torriria.wallet.utils.extensions.setVisible
import com.torriria.wallet.utils.ioScope
import com.torriria.wallet.utils.showToast
import com.torriria.wallet.utils.uiScope

/**
 * Scoped to the activity, so every fragment here gets the same provider; it needs the fragment
 * attached.
 */
private val Fragment.phraseViewModel get() = ViewModelProvider(requireActivity())[BackupRecoveryPhraseViewModel::class.java]

// The warning before the full-weight recovery phrase.
class BackupSeedPhraseWarningFragment : PhraseWarningFragment() {
    /**
     * Every check gets a listener carrying its index.
     */
    override fun bindListeners() {
        (0..2).forEach { check(it).setOnCheckedChangeListener(BackupSeedPhraseWarningCheckListener(this, it)) }
        primaryButton.setOnClickListener(ClickDispatcher(this, 3))
        // This warning has only the primary button.
        secondaryButton.setVisible(false)
    }

    companion object {
        @JvmStatic
        fun handleClick(fragment: BackupSeedPhraseWarningFragment, view: View?) {
            // The checks are tested again here rather than relying on the button's state.
            if (fragment.allChecked()) (fragment.requireActivity() as BackupRecoveryPhraseActivity).show(BackupSeedPhraseInfoFragment())
        }

        /**
         * Each check's change just recomputes whether the button is enabled.
         */
        @JvmStatic
        fun onFirstCheckChanged(fragment: BackupSeedPhraseWarningFragment, button: CompoundButton, checked: Boolean) = fragment.updateButton()

        @JvmStatic
        fun onSecondCheckChanged(fragment: BackupSeedPhraseWarningFragment, button: CompoundButton, checked: Boolean) = fragment.updateButton()

        @JvmStatic
        fun onThirdCheckChanged(fragment: BackupSeedPhraseWarningFragment, button: CompoundButton, checked: Boolean) = fragment.updateButton()
    }
}

/**
 * The full-weight recovery phrase: once written down, its key is registered with the account; it
 * can be copied too.
 */
class BackupSeedPhraseInfoFragment : Fragment() {
    private lateinit var binding: FragmentBackupSeedPhraseInfoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_backup_phrase_info, container, false)
        binding = FragmentBackupSeedPhraseInfoBinding(
            view as ConstraintLayout, view.findViewById(R.id.continue_button)!!, view.findViewById(R.id.content_layout)!!, view.findViewById(R.id.phrase_list)!!,
        )
        view.findViewById<View>(R.id.progress_view)!!.setVisible(false)
        // The phrase comes from the activity's shared provider, the same one whose public key is
        // registered on continue.
        binding.phraseList.showPhrase(phraseViewModel.provider.getMnemonic())
        binding.continueButton.setOnClickListener(BackupSeedPhraseInfoClickListener(this, 0))
        view.findViewById<View>(R.id.copy_button)!!.setOnClickListener(BackupSeedPhraseInfoClickListener(this, 1))
        return view
    }

    companion object {
        @JvmStatic
        fun onPrimaryButtonClick(fragment: BackupSeedPhraseInfoFragment, view: View?) {
            val button = fragment.binding.continueButton
            // Ignores taps while a registration is in flight.
            if (button.isLoading) return
            button.setProgressVisible(true)
            // The provider and activity are taken here so the background work doesn't reach
            // through the fragment.
            val provider = fragment.phraseViewModel.provider
            val activity = fragment.requireActivity()
            ioScope {
                // The full-weight key is registered without a name; the activity closes once that
                // is done.
                BackupRepository.registerKey(BackupListTitle.FULL_WEIGHT_SEED_PHRASE, null, provider.getPublicKey())
                uiScope { activity.finish() }
            }
        }

        @JvmStatic
        fun onSecondaryButtonClick(fragment: BackupSeedPhraseInfoFragment, view: View?) {
            // Copies the shown phrase and confirms with a toast.
            copyToClipboard(fragment.phraseViewModel.provider.getMnemonic())
            showToast(R.string.copied_to_clipboard)
        }
    }
}

// A multi backup's recovery phrase, read back from Google Drive.
class ViewRecoveryPhraseFragment : Fragment() {
    /**
     * Read from the arguments, so the phrase survives the fragment being recreated; if it is
     * missing, it is empty.
     */
    private val mnemonic get() = requireArguments().getString(EXTRA_MNEMONIC).orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_view_recovery_phrase, container, false)
        val binding = FragmentViewRecoveryPhraseBinding(view as NestedScrollView, view.findViewById(R.id.container)!!, view.findViewById(R.id.recycler_view)!!)
        binding.recyclerView.showPhrase(mnemonic)
        view.findViewById<View>(R.id.copy_button)!!.setOnClickListener(ClickDispatcher(this, 5))
        return view
    }

    companion object {
        private const val EXTRA_MNEMONIC = "extra_mnemonic"

        /**
         * The phrase travels in the arguments because the system recreates fragments through their
         * no-argument constructor.
         */
        fun newInstance(mnemonic: String) = ViewRecoveryPhraseFragment().apply { arguments = bundleOf(EXTRA_MNEMONIC to mnemonic) }

        @JvmStatic
        fun handleClick(fragment: ViewRecoveryPhraseFragment, view: View?) {
            copyToClipboard(fragment.mnemonic)
            showToast(R.string.copied_to_clipboard)
        }
    }
}

// The phrase couldn't be read back from Google Drive; it can be tried again.
class ViewErrorFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_view_error, container, false).also {
            // Only works inside BackupDetailActivity, since the handler casts the host to it.
            it.findViewById<View>(R.id.retry_button)!!.setOnClickListener(ClickDispatcher(this, 4))
        }

    companion object {
        /**
         * retry clicks the detail screen's view-backup button again.
         */
        @JvmStatic
        fun handleClick(fragment: ViewErrorFragment, view: View?) {
            (fragment.requireActivity() as BackupDetailActivity).retry()
        }
    }
}
