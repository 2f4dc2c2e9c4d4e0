/*
 * Moves the Google Drive part through the steps of BackupGoogleDriveOption. The current step lives
 * in the activity-scoped pinViewModel, so it outlasts this fragment, while the Drive work and its
 * crypto provider live in the fragment-scoped driveViewModel. Every transition goes through
 * change, which sets the step; the step observer then redraws through bind. A sign-in seen at
 * BACKUP_START goes to UPLOAD, an upload result goes to REGISTRATION_KEY or UPLOAD_FAILED, a
 * registration result goes to BACKUP_SUCCESS or stays at REGISTRATION_KEY, and a long enough PIN
 * goes to BACKUP_START.
 */
package com.torriria.wallet.page.backup.multibackup.presenter

import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import com.torriria.wallet.databinding.FragmentBackupGoogleDriveBinding
import com.torriria.wallet.manager.drive.GoogleDriveAuthActivity
import com.torriria.wallet.page.backup.DispatchingClickListener
import com.torriria.wallet.page.backup.multibackup.BackupGoogleDriveViewModel
import com.torriria.wallet.page.backup.multibackup.BackupGoogleDriveWithPinViewModel
import com.torriria.wallet.page.backup.multibackup.fragment.BackupGoogleDriveFragment
import com.torriria.wallet.page.backup.multibackup.model.BackupGoogleDriveOption
import com.torriria.wallet.utils.extensions.setVisible
import com.torriria.wallet.utils.saveBackupPin

/**
 * Binds the Google Drive part of a multi backup to its step: the PIN is set first if there is none,
 * then Drive is signed in to, the phrase uploaded and the key registered, each moving the step on.
 */
class BackupGoogleDrivePresenter(val fragment: BackupGoogleDriveFragment, private val binding: FragmentBackupGoogleDriveBinding) {
    val pinViewModel = ViewModelProvider(fragment.requireActivity())[BackupGoogleDriveWithPinViewModel::class.java]
    val driveViewModel = ViewModelProvider(fragment)[BackupGoogleDriveViewModel::class.java]

    /**
     * Falls back to BACKUP_START while no step has been set.
     */
    val currentOption: BackupGoogleDriveOption
        get() = pinViewModel.optionLiveData.value ?: BackupGoogleDriveOption.BACKUP_START

    init {
        binding.nextButton.setOnClickListener(DispatchingClickListener(1, binding, this))
        binding.pinInput.setOnEditorActionListener { view, actionId, _ ->
            val pin = view.text.toString()
            // Acts only on the done action: "12345" is ignored, while "123456" or longer is saved.
            // Returning false leaves the event unconsumed, so default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_DONE && pin.length >= PIN_LENGTH) {
                saveBackupPin(pin)
                change(BackupGoogleDriveOption.BACKUP_START)
            }
            false
        }
        // Observers are tied to the view lifecycle, so they stop when this view is destroyed.
        val owner = fragment.viewLifecycleOwner
        pinViewModel.optionLiveData.observe(owner) { bind(it) }
        GoogleDriveAuthActivity.loginLiveData.observe(owner) { signedIn ->
            if (signedIn == true && currentOption == BackupGoogleDriveOption.BACKUP_START) {
                // Clearing the flag keeps the same sign-in from moving the step again when it is
                // observed later, for example by the next presenter.
                GoogleDriveAuthActivity.loginLiveData.value = false
                change(BackupGoogleDriveOption.UPLOAD)
            }
        }
        driveViewModel.uploadStateLiveData.observe(owner) { uploaded ->
            change(if (uploaded) BackupGoogleDriveOption.REGISTRATION_KEY else BackupGoogleDriveOption.UPLOAD_FAILED)
        }
        // A failed registration stays on REGISTRATION_KEY so that step can be tried again.
        driveViewModel.registrationStateLiveData.observe(owner) { registered ->
            change(if (registered) BackupGoogleDriveOption.BACKUP_SUCCESS else BackupGoogleDriveOption.REGISTRATION_KEY)
        }
        // Draws the current step at once; when no step is set yet, the observer has no value to
        // deliver, so without this call the page would not be drawn.
        bind(currentOption)
    }

    private fun change(option: BackupGoogleDriveOption) {
        pinViewModel.optionLiveData.value = option
    }

    /**
     * Each step hides the progress and shows either the PIN input or the next button, never both.
     */
    private fun bind(option: BackupGoogleDriveOption) {
        binding.statusText.setText(option.statusRes)
        binding.nextButton.setText(option.buttonRes)
        binding.nextButton.setProgressVisible(false)
        binding.pinInput.setVisible(option == BackupGoogleDriveOption.BACKUP_PIN)
        binding.nextButton.setVisible(option != BackupGoogleDriveOption.BACKUP_PIN)
    }

    private companion object {
        /**
         * The minimum PIN length; longer entries are also accepted.
         */
        const val PIN_LENGTH = 6
    }
}
