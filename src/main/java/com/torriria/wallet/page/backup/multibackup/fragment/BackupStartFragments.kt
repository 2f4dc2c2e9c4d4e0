/*
 * The start of a multi backup: two checkable option cards, and a continue button enabled only
 * while at least MIN_OPTIONS are checked. Continue passes the picked options to startBackup in a
 * fixed order, Google Drive before recovery phrase, and that order decides which part runs first.
 * The about fragment is reached and left only by setting the shared page, so each visit builds a
 * fresh start fragment.
 */
package com.torriria.wallet.page.backup.multibackup.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.torriria.wallet.R
import com.torriria.wallet.databinding.FragmentBackupStartAboutBinding
import com.torriria.wallet.databinding.FragmentBackupStartBinding
import com.torriria.wallet.page.address.presenter.ClickDispatcher
import com.torriria.wallet.page.backup.multibackup.MultiBackupPage
import com.torriria.wallet.page.backup.multibackup.MultiBackupViewModel
import com.torriria.wallet.page.backup.multibackup.model.BackupOption

/**
 * Activity scope, so this is the view model MultiBackupActivity observes.
 */
private val Fragment.multiBackupViewModel get() = ViewModelProvider(requireActivity())[MultiBackupViewModel::class.java]

/**
 * Picks the ways a multi backup keeps its keys; it starts once at least two are picked.
 */
class BackupStartFragment : Fragment() {
    /**
     * Kept so the static continue handler can read the checked cards.
     */
    private var binding: FragmentBackupStartBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_backup_start, container, false)
        val binding = FragmentBackupStartBinding(
            view as androidx.constraintlayout.widget.ConstraintLayout, view.findViewById(R.id.continue_button)!!,
            view.findViewById(R.id.first_option)!!, view.findViewById(R.id.second_option)!!, view.findViewById(R.id.description_text)!!,
        )
        this.binding = binding
        // MaterialCardView keeps a checked state only when it is checkable, so toggle would have
        // no effect without these.
        binding.firstOption.isCheckable = true
        binding.secondOption.isCheckable = true
        binding.firstOption.setOnClickListener(BackupStartBindingClickListener(this, binding, 0))
        binding.secondOption.setOnClickListener(BackupStartBindingClickListener(this, binding, 1))
        binding.continueButton.setOnClickListener(BackupStartClickListener(this, 0))
        view.findViewById<View>(R.id.about_button)!!.setOnClickListener(BackupStartClickListener(this, 1))
        return view
    }

    private fun selectedOptions(binding: FragmentBackupStartBinding) =
        listOfNotNull(BackupOption.GOOGLE_DRIVE.takeIf { binding.firstOption.isChecked }, BackupOption.RECOVERY_PHRASE.takeIf { binding.secondOption.isChecked })

    private fun toggle(binding: FragmentBackupStartBinding, option: com.torriria.wallet.page.backup.multibackup.view.BackupOptionItem) {
        option.isChecked = !option.isChecked
        // After the flip, both checked gives size 2 and enables the button; unchecking one gives 1
        // and disables it again.
        binding.continueButton.isEnabled = selectedOptions(binding).size >= MIN_OPTIONS
    }

    companion object {
        /**
         * With two options on offer, both must be picked.
         */
        private const val MIN_OPTIONS = 2

        @JvmStatic
        fun onPrimaryOptionClick(fragment: BackupStartFragment, binding: FragmentBackupStartBinding, view: View?) =
            fragment.toggle(binding, binding.firstOption)

        @JvmStatic
        fun onSecondaryOptionClick(fragment: BackupStartFragment, binding: FragmentBackupStartBinding, view: View?) =
            fragment.toggle(binding, binding.secondOption)

        @JvmStatic
        fun onPrimaryButtonClick(fragment: BackupStartFragment, view: View?) {
            // Does nothing if the view was never bound.
            val options = fragment.selectedOptions(fragment.binding ?: return)
            // Checks the count again, so a tap on continue with too few options is ignored even if
            // the button reacted.
            if (options.size >= MIN_OPTIONS) fragment.multiBackupViewModel.startBackup(options)
        }

        // What a multi backup is.
        @JvmStatic
        fun onSecondaryButtonClick(fragment: BackupStartFragment, view: View?) {
            fragment.multiBackupViewModel.pageLiveData.value = MultiBackupPage.ABOUT
        }
    }
}

class BackupStartAboutFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_backup_start_about, container, false)
        FragmentBackupStartAboutBinding(view as androidx.constraintlayout.widget.ConstraintLayout, view.findViewById(R.id.about_button)!!)
            .aboutButton.setOnClickListener(ClickDispatcher(this, 7))
        return view
    }

    companion object {
        // Back to picking the ways.
        @JvmStatic
        fun handleClick(fragment: BackupStartAboutFragment, view: View?) {
            // Showing START builds a new BackupStartFragment, so earlier picks are not carried
            // over.
            fragment.multiBackupViewModel.pageLiveData.value = MultiBackupPage.START
        }
    }
}
