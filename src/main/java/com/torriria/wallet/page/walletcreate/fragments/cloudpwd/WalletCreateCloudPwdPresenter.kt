/*
 * Enables the next button only for matching passwords and waits on a shared LiveData for the Drive
 * screen's answer. Text changes in either field rerun the check. A true answer moves the
 * activity-scoped creation model to the done step. A false one puts the form back and shows an
 * error toast. The observer acts only while the button shows loading, so an answer that arrives
 * when no tap is waiting is ignored.
 */
package com.torriria.wallet.page.walletcreate.fragments.cloudpwd

import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.torriria.wallet.R
import com.torriria.wallet.databinding.FragmentWalletCreateCloudPwdBinding
import com.torriria.wallet.manager.drive.GoogleDriveAuthActivity
import com.torriria.wallet.page.walletcreate.WalletCreateViewModel
import com.torriria.wallet.utils.toast
import com.torriria.wallet.page.staking.guide.MultiClickListener

/**
 * The password that encrypts the cloud backup: next is enabled once both fields hold the same
 * password of at least 8 characters.
 */
class WalletCreateCloudPwdPresenter(val fragment: Fragment, val binding: FragmentWalletCreateCloudPwdBinding) {

    init {
        // The Drive screen's answer, to the tap that is waiting for it
        GoogleDriveAuthActivity.passwordBackupLiveData.observe(fragment.viewLifecycleOwner) { done ->
            if (!binding.nextButton.isLoading) return@observe
            if (done) {
                // The activity-scoped model is the one the other creation steps share, so this
                // step change reaches all of them.
                ViewModelProvider(fragment.requireActivity())[WalletCreateViewModel::class.java]
                    .changeStep(WalletCreateViewModel.STEP_DONE)
            } else {
                // Puts the button and the fields back into an editable state so the user can start
                // another attempt.
                binding.nextButton.setProgressVisible(false)
                binding.nextButton.setText(R.string.next)
                binding.pwdText.isEnabled = true
                binding.confirmPwdText.isEnabled = true
                binding.root.isEnabled = true
                toast(R.string.cloud_backup_failed)
            }
        }
        // Starts disabled because updateNext runs only after a text change, and with both fields
        // still empty nothing else would turn the button off.
        binding.nextButton.isEnabled = false
        binding.nextButton.setOnClickListener(MultiClickListener(this, 17))
        binding.pwdText.doAfterTextChanged { updateNext() }
        binding.confirmPwdText.doAfterTextChanged { updateNext() }
    }

    private fun updateNext() {
        val password = binding.pwdText.text.toString()
        // Example: "abcdefgh" in both fields enables the button. "abcdefg" in both, only 7
        // characters, does not. A confirmation that differs by one character disables it again.
        binding.nextButton.isEnabled = password.length >= MIN_LENGTH && password == binding.confirmPwdText.text.toString()
    }

    companion object {
        const val MIN_LENGTH = 8
    }
}
