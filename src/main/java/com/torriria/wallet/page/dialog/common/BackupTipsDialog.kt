/*
 * Shows the backup reminder unless it was hidden before, and records the hide choice in its own
 * preferences file. Close, back up and later all leave through one path, which writes the flag
 * when the box is ticked. The tick therefore counts whichever button is used, and back up also
 * opens the backup screen first.
 */
package com.torriria.wallet.page.dialog.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torriria.wallet.R
import com.torriria.wallet.WalletApplication
import com.torriria.wallet.databinding.DialogBackupTipsBinding
import com.torriria.wallet.page.address.presenter.ClickDispatcher
import com.torriria.wallet.page.backup.WalletBackupActivity

/**
 * Reminds that the wallet isn't backed up: back up now, or later. Ticking "don't remind me" before
 * leaving stops the reminder.
 */
class BackupTipsDialog : BottomSheetDialogFragment() {
    lateinit var binding: DialogBackupTipsBinding
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Kept in a field because leave() reads the checkbox later. It is set only once the view
        // exists.
        binding = DialogBackupTipsBinding.bind(inflater.inflate(R.layout.dialog_backup_tips, container, false))
        binding.closeButton.setOnClickListener(BackupTipsDialogClick(this, 0))
        binding.primaryButton.setOnClickListener(BackupTipsDialogClick(this, 1))
        binding.secondaryButton.setOnClickListener(BackupTipsDialogClick(this, 2))
        binding.remindRow.setOnClickListener(ClickDispatcher(binding, 13))
        return binding.root
    }

    private fun leave() {
        // apply() writes in the background. The flag is only ever set to true here, and nothing in
        // this class clears it.
        if (binding.remindCheck.isChecked) prefs().edit().putBoolean(KEY_HIDDEN, true).apply()
        dismiss()
    }

    companion object {
        private const val PREFS = "backup_tips"
        private const val KEY_HIDDEN = "hidden"

        private fun prefs() = WalletApplication.instance.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

        /**
         * Defaults to false, so the reminder shows until the flag has been written.
         */
        fun isHidden(): Boolean = prefs().getBoolean(KEY_HIDDEN, false)

        fun show(fragmentManager: FragmentManager) {
            // Checked at each call, so once the flag is set this method shows nothing.
            if (!isHidden()) BackupTipsDialog().show(fragmentManager, "")
        }

        // A tap on the "don't remind me" row ticks its box
        @JvmStatic
        fun handleClick(binding: DialogBackupTipsBinding, view: View?) {
            binding.remindCheck.toggle()
        }

        @JvmStatic
        fun onCloseClick(dialog: BackupTipsDialog, view: View?) = dialog.leave()

        @JvmStatic
        fun onPrimaryClick(dialog: BackupTipsDialog, view: View?) {
            // The backup screen is started before leave() dismisses the dialog, while the dialog
            // still has a context.
            dialog.startActivity(Intent(dialog.requireContext(), WalletBackupActivity::class.java))
            dialog.leave()
        }

        @JvmStatic
        fun onSecondaryClick(dialog: BackupTipsDialog, view: View?) = dialog.leave()
    }
}
