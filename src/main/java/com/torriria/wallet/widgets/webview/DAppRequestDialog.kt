package com.torriria.wallet.widgets.webview

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torriria.wallet.databinding.DialogFclSignMessageBinding

/**
 * A dApp's request, shown in a sheet: the dApp (title and url), what it asks, and the user's answer,
 * handed once to [onResult] (true for approved). A sheet closed any other way refuses.
 */
abstract class DAppRequestDialog : BottomSheetDialogFragment() {
    var title = ""
    var url = ""
    var onResult: ((Boolean) -> Unit)? = null

    lateinit var binding: DialogFclSignMessageBinding
        private set

    // What the dApp asks, as the sheet shows it
    abstract fun message(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the system (a turned screen), the dialog has lost what show() gave it: it goes
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogFclSignMessageBinding.inflate(inflater)
        binding.titleText.text = title
        binding.footerText.text = url
        binding.messageText.text = message()
        return binding.rootView
    }

    fun answer(approved: Boolean) {
        val result = onResult
        onResult = null
        result?.invoke(approved)
        dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        answer(false)
    }
}
