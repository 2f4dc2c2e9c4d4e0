package com.torriria.wallet.page.wallet.proxy

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torriria.wallet.R
import com.torriria.wallet.page.staking.guide.MultiClickListener

/**
 * Another device asks to act for this wallet: the user allows or refuses it. The answer goes to
 * [onResult] once, true for allowed.
 */
class WalletProxyConfirmationDialog : BottomSheetDialogFragment() {
    private var deviceName = ""
    private var onResult: ((Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the system (a turned screen), the dialog has lost what show() gave it: it goes
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_confirm, container, false)
        root.findViewById<TextView>(R.id.message_text)!!.text = getString(R.string.proxy_confirm, deviceName)
        root.findViewById<View>(R.id.confirm_button)!!.setOnClickListener(MultiClickListener(this, 15))
        root.findViewById<View>(R.id.close_button)!!.setOnClickListener(MultiClickListener(this, 15))
        return root
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onResult?.invoke(false)
        onResult = null
    }

    companion object {
        fun show(fragmentManager: FragmentManager, deviceName: String, onResult: (Boolean) -> Unit) =
            WalletProxyConfirmationDialog().apply {
                this.deviceName = deviceName
                this.onResult = onResult
                show(fragmentManager, "")
            }

        fun onViewClick(dialog: WalletProxyConfirmationDialog, view: View?) {
            dialog.onResult?.invoke(view?.id == R.id.confirm_button)
            dialog.onResult = null
            dialog.dismiss()
        }
    }
}
