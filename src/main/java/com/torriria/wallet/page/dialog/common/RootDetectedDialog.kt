/*
 * Warns on a rooted device using the shared confirm layout and a close button. Only confirm writes
 * the acknowledged flag. Close just dismisses, so the warning comes back the next time
 * showIfNeeded runs on a rooted device.
 */
package com.torriria.wallet.page.dialog.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torriria.wallet.R
import com.torriria.wallet.WalletApplication
import com.torriria.wallet.utils.isRooted

/**
 * Warns once that the device is rooted: confirming records that the user knows, and it isn't shown
 * again.
 */
class RootDetectedDialog : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_confirm, container, false)
        root.findViewById<TextView>(R.id.message_text)!!.setText(R.string.root_detected_message)
        root.findViewById<View>(R.id.close_button)!!.setOnClickListener(RootDetectedDialogClick(this, 0))
        root.findViewById<View>(R.id.confirm_button)!!.setOnClickListener(RootDetectedDialogClick(this, 1))
        return root
    }

    companion object {
        private const val PREFS = "root_detected"
        private const val KEY_ACKNOWLEDGED = "acknowledged"

        private fun prefs() = WalletApplication.instance.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

        // On a rooted device, until the user confirms
        fun showIfNeeded(fragmentManager: FragmentManager) {
            // isRooted() is tested first, so the preference is read only on a rooted device.
            if (isRooted() && !prefs().getBoolean(KEY_ACKNOWLEDGED, false)) RootDetectedDialog().show(fragmentManager, "")
        }

        @JvmStatic
        fun onCloseClick(dialog: RootDetectedDialog, view: View?) = dialog.dismiss()

        @JvmStatic
        fun onConfirmClick(dialog: RootDetectedDialog, view: View?) {
            // apply() writes asynchronously, and the dismiss does not wait for it.
            prefs().edit().putBoolean(KEY_ACKNOWLEDGED, true).apply()
            dialog.dismiss()
        }
    }
}
