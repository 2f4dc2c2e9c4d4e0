/*
 * Sends the password to the Drive screen as an intent extra, together with a restore flag. That
 * screen's reply comes back through a shared LiveData, observed for the view's lifetime. A phrase
 * that was read goes to the activity-scoped restore model, and a null reply means the password was
 * wrong. The button's loading state ties the two halves together: the click sets it, and the
 * observer acts only while it is set.
 */
package com.torriria.wallet.page.walletrestore.fragments.drivepwd

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.torriria.wallet.R
import com.torriria.wallet.databinding.FragmentWalletRestoreDrivePasswordBinding
import com.torriria.wallet.manager.drive.GoogleDriveAuthActivity
import com.torriria.wallet.page.staking.guide.MultiClickListener
import com.torriria.wallet.page.walletrestore.WalletRestoreViewModel
import com.torriria.wallet.utils.toast

// The password of the cloud backup; the Drive screen signs in and reads the backup with it, and the
// phrase read is restored
class WalletRestoreDrivePasswordFragment : Fragment() {
    /**
     * Assigned in onCreateView. The static click handler reads it, so it is set before any tap can
     * arrive.
     */
    lateinit var binding: FragmentWalletRestoreDrivePasswordBinding
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_wallet_restore_drive_password, container, false) as ConstraintLayout
        binding = FragmentWalletRestoreDrivePasswordBinding(root, root.findViewById(R.id.button)!!,
            root.findViewById(R.id.password_input)!!, root.findViewById(R.id.icon)!!, root.findViewById(R.id.label)!!)
        // The listener is given the fragment, so the static onViewClick can reach the binding
        // through it.
        binding.button.setOnClickListener(MultiClickListener(this, 21))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The Drive screen's answer, to the tap that is waiting for it
        GoogleDriveAuthActivity.restoreLiveData.observe(viewLifecycleOwner) { mnemonic ->
            if (!binding.button.isLoading) return@observe
            // The phrase is restored with typed left false, so the model takes the first account
            // found, or moves to the error step when there is none.
            if (mnemonic != null) {
                ViewModelProvider(requireActivity())[WalletRestoreViewModel::class.java].restore(mnemonic)
            } else {
                // Loading is cleared only here, on failure. On success it stays set until the
                // restore result takes the user away from this screen.
                binding.button.setProgressVisible(false)
                toast(R.string.backup_password_wrong)
            }
        }
    }

    companion object {
        fun onViewClick(fragment: WalletRestoreDrivePasswordFragment, view: View?) {
            val binding = fragment.binding
            // Ignores taps while an attempt is pending, so a second Drive screen is not started.
            if (binding.button.isLoading) return
            val password = binding.passwordInput.text.toString()
            // The only check is for an empty field; the password is not trimmed, so "  " is sent
            // as typed.
            if (password.isEmpty()) {
                toast(R.string.password_empty)
                return
            }
            // Set before the Drive screen starts, so the observer accepts its reply.
            binding.button.setProgressVisible(true)
            fragment.startActivity(Intent(fragment.requireContext(), GoogleDriveAuthActivity::class.java)
                .putExtra(GoogleDriveAuthActivity.EXTRA_PASSWORD, password)
                .putExtra(GoogleDriveAuthActivity.EXTRA_RESTORE, true))
        }
    }
}
