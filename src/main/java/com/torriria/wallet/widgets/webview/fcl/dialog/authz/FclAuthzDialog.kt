package com.torriria.wallet.widgets.webview.fcl.dialog.authz

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torriria.wallet.R
import com.torriria.wallet.databinding.DialogFclAuthzBinding
import com.torriria.wallet.page.browser.presenter.BrowserPresenterClickListener

/**
 * A dApp asks the wallet to authorize a transaction (FCL authz): the dApp, its origin and the
 * transaction's script. Approve answers yes; a sheet closed any other way answers no. One shows at a
 * time, so the browser can answer it through [Companion.dismiss].
 */
class FclAuthzDialog : BottomSheetDialogFragment() {
    private var dappName = ""
    private var origin = ""
    private var cadence = ""
    private var onResult: ((Boolean) -> Unit)? = null

    lateinit var binding: DialogFclAuthzBinding
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the system (a turned screen), the dialog has lost what show() gave it: it goes
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogFclAuthzBinding.bind(inflater.inflate(R.layout.dialog_fcl_authz, container, false))
        binding.authzTitleText.setText(R.string.fcl_authz_title)
        binding.dappName.text = dappName
        binding.origin.text = origin
        binding.txtDialogContentTitle1.text = cadence
        binding.approve.setOnClickListener(BrowserPresenterClickListener(9))
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        answer(false)
    }

    private fun answer(approved: Boolean) {
        val result = onResult
        onResult = null
        if (current == this) current = null
        result?.invoke(approved)
    }

    companion object {
        private var current: FclAuthzDialog? = null

        fun show(fragmentManager: FragmentManager, dappName: String, origin: String, cadence: String, onResult: (Boolean) -> Unit) =
            FclAuthzDialog().apply {
                this.dappName = dappName
                this.origin = origin
                this.cadence = cadence
                this.onResult = onResult
                FclAuthzDialog.dismiss(false)
                current = this
                show(fragmentManager, "")
            }

        // Answers the shown request and closes it
        fun dismiss(approved: Boolean) {
            val dialog = current ?: return
            dialog.answer(approved)
            dialog.dismissAllowingStateLoss()
        }
    }
}
