package com.torriria.wallet.page.dialog.processing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torriria.wallet.R

/**
 * A transaction the wallet sent, while it is processed: what it does and its id.
 */
abstract class ProcessingDialog : BottomSheetDialogFragment() {
    var title = ""
    var transactionId = ""

    abstract fun closeListener(): View.OnClickListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the system (a turned screen), the dialog has lost what show() gave it: it goes
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_processing, container, false)
        root.findViewById<TextView>(R.id.title_text)!!.text = title
        root.findViewById<TextView>(R.id.message_text)!!.text = transactionId
        root.findViewById<View>(R.id.close_button)!!.setOnClickListener(closeListener())
        return root
    }
}
