/*
 * Asks whether to add one coin, which arrives in the arguments bundle and so outlives recreation.
 * Confirm sends an enable_token transaction with the coin's contract id from the wallet address on
 * an IO scope, then registers the coin with CoinManager and closes; the other button just closes.
 * Both buttons share one click listener that ends in onViewClick.
 */
package com.torriria.wallet.page.token.addtoken

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torriria.wallet.R
import com.torriria.wallet.databinding.DialogAddTokenConfirmBinding
import com.torriria.wallet.manager.coin.CoinManager
import com.torriria.wallet.manager.coin.FlowCoin
import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.network.flowscan.contractId
import com.torriria.wallet.page.staking.guide.MultiClickListener
import com.torriria.wallet.utils.ioScope
import com.torriria.wallet.utils.uiScope
import flow.access.FlowAccessNode

/**
 * Confirms adding a token: its vault is made on the account, then the wallet shows the token.
 */
class AddTokenConfirmDialog : BottomSheetDialogFragment() {
    lateinit var coin: FlowCoin
        private set
    lateinit var binding: DialogAddTokenConfirmBinding
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws if the dialog was created without show(), and a missing coin
        // fails the cast.
        coin = requireArguments().getSerializable(EXTRA_COIN) as FlowCoin
        val root = inflater.inflate(R.layout.dialog_add_token_confirm, container, false) as ConstraintLayout
        binding = DialogAddTokenConfirmBinding(root, root.findViewById(R.id.confirm)!!, root.findViewById(R.id.dismiss)!!,
            root.findViewById(R.id.icon_view)!!, root.findViewById(R.id.message_text_view)!!)
        binding.messageTextView.text = getString(R.string.add_token_confirm, coin.name)
        binding.confirm.setOnClickListener(MultiClickListener(this, 5))
        binding.dismiss.setOnClickListener(MultiClickListener(this, 5))
        return root
    }

    companion object {
        private const val EXTRA_COIN = "extra_coin"

        fun show(fragmentManager: FragmentManager, coin: FlowCoin) {
            AddTokenConfirmDialog().apply { arguments = Bundle().apply { putSerializable(EXTRA_COIN, coin) } }
                .show(fragmentManager, "")
        }

        fun onViewClick(dialog: AddTokenConfirmDialog, view: View?) {
            val button = dialog.binding.confirm
            // Any view other than confirm, that is the dismiss button, closes with no change.
            if (view != button) {
                dialog.dismiss()
                return
            }
            // A tap while the button reports loading is dropped.
            if (button.isLoading) return
            // With no wallet address nothing is sent and the dialog stays open.
            val address = WalletManager.walletListData()?.address ?: return
            button.setProgressVisible(true)
            val coin = dialog.coin
            ioScope {
                FlowAccessNode.sendTransaction("enable_token", listOf(contractId(coin)), address)
                // Reached only after sendTransaction returns; if it throws, the coin is not added
                // and the dialog stays.
                CoinManager.addCoin(coin)
                // dismissAllowingStateLoss because the host may have saved its state during the
                // transaction.
                uiScope { dialog.dismissAllowingStateLoss() }
            }
        }
    }
}
