package com.torriria.wallet.page.wallet.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torriria.wallet.R
import com.torriria.wallet.databinding.DialogMoveBinding
import com.torriria.wallet.page.staking.guide.MultiClickListener

/**
 * Moves assets between two of the wallet's accounts (its Flow account and its EVM account); the
 * switch button turns the direction round. "Move" hands [onMove] the accounts from and to.
 */
class MoveDialog : BottomSheetDialogFragment() {
    private var from = ""
    private var to = ""
    private var onMove: ((String, String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the system (a turned screen), the dialog has lost what show() gave it: it goes
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogMoveBinding.bind(inflater.inflate(R.layout.dialog_move, container, false))
        binding.fromText.text = from
        binding.toText.text = to
        binding.switchButton.setOnClickListener(MultiClickListener(binding, 13))
        binding.moveButton.setOnClickListener {
            onMove?.invoke(binding.fromText.text.toString(), binding.toText.text.toString())
            dismiss()
        }
        return binding.root
    }

    companion object {
        fun show(fragmentManager: FragmentManager, from: String, to: String, onMove: (String, String) -> Unit) =
            MoveDialog().apply {
                this.from = from
                this.to = to
                this.onMove = onMove
                show(fragmentManager, "")
            }

        fun onViewClick(binding: DialogMoveBinding, view: View?) {
            val from = binding.fromText.text
            binding.fromText.text = binding.toText.text
            binding.toText.text = from
        }
    }
}
