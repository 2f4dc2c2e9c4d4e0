/*
 * Drives the wallet home page from views found in the fragment's layout: the header action cards,
 * the notification list, the token list and the backup reminder. The constructor wires everything
 * once and starts a notification load, and the observer rebuilds the notification list and stops
 * the refresh spinner on each publish. loadTokens rebuilds the token rows from CoinManager, and
 * WalletFragment calls it on each resume. move chains three steps: MoveDialog picks the direction,
 * a background balance read follows, then WalletConfirmationDialog comes before the transfer is
 * sent.
 */
package com.torriria.wallet.page.wallet.presenter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.inputmethod.CallbackDispatcher
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torriria.wallet.R
import com.torriria.wallet.databinding.ItemTokenListBinding
import com.torriria.wallet.databinding.LayoutWalletCoordinatorHeaderBinding
import com.torriria.wallet.manager.coin.CoinManager
import com.torriria.wallet.manager.evm.EVMWalletManager
import com.torriria.wallet.manager.notification.WalletNotificationManager
import com.torriria.wallet.manager.staking.StakingManager
import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.network.flowscan.contractId
import com.torriria.wallet.page.dialog.common.BackupTipsDialog
import com.torriria.wallet.page.evm.EnableEVMDialog
import com.torriria.wallet.page.notification.presenter.NotificationItemPresenter
import com.torriria.wallet.page.send.transaction.TransactionSendActivity
import com.torriria.wallet.page.staking.guide.MultiClickListener
import com.torriria.wallet.page.staking.guide.StakeGuideActivity
import com.torriria.wallet.page.staking.list.StakingListActivity
import com.torriria.wallet.page.swap.SwapActivity
import com.torriria.wallet.page.token.addtoken.AddTokenActivity
import com.torriria.wallet.page.token.detail.TokenDetailActivity
import com.torriria.wallet.page.wallet.WalletFragmentViewModel
import com.torriria.wallet.page.wallet.confirm.WalletConfirmationDialog
import com.torriria.wallet.page.wallet.dialog.MoveDialog
import com.torriria.wallet.utils.ioScope
import com.torriria.wallet.utils.isBackupManually
import com.torriria.wallet.utils.uiScope
import flow.access.FlowAccessNode

class WalletFragmentPresenter(val fragment: Fragment, view: View) {
    /**
     * A Lazy, so the fragment-scoped ViewModel is only looked up on the first read of .value.
     */
    val viewModel = lazy { ViewModelProvider(fragment)[WalletFragmentViewModel::class.java] }
    private val tokenList = view.findViewById<LinearLayout>(R.id.token_list)!!

    init {
        val refreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)!!
        refreshLayout.setOnRefreshListener(CallbackDispatcher(this, 0))
        // Shows empty text when no wallet is stored.
        view.findViewById<TextView>(R.id.address_text)!!.text = WalletManager.walletListData()?.address.orEmpty()
        view.findViewById<View>(R.id.drawer_button)!!.setOnClickListener(MultiClickListener(this, 14))
        // The header's actions: send, swap, stake, add a token, move between the Flow and EVM accounts
        val header = LayoutWalletCoordinatorHeaderBinding.bind(view.findViewById(R.id.wallet_header)!!)
        header.cardFirst.setOnClickListener { open(TransactionSendActivity::class.java) }
        header.cardSecond.setOnClickListener { open(SwapActivity::class.java) }
        header.cardThird.setOnClickListener {
            // The target is chosen on each tap, so once staking is set up, taps lead to the list
            // without the page being rebuilt.
            open(if (StakingManager.isStakingSetup) StakingListActivity::class.java else StakeGuideActivity::class.java)
        }
        header.cardFourth.setOnClickListener { open(AddTokenActivity::class.java) }
        header.cardFifth.setOnClickListener { move() }
        val notifications = view.findViewById<LinearLayout>(R.id.notification_list)!!
        // Tied to the view's lifecycle owner, which only exists from onViewCreated on; that is
        // where WalletFragment builds this presenter.
        WalletNotificationManager.notificationsLiveData.observe(fragment.viewLifecycleOwner) { list ->
            refreshLayout.isRefreshing = false
            // Rebuilt from scratch each time, so items never pile up across publishes.
            notifications.removeAllViews()
            list.forEach { notification ->
                val item = LayoutInflater.from(view.context).inflate(R.layout.item_wallet_notification, notifications, false)
                NotificationItemPresenter(item).bind(notification)
                notifications.addView(item)
            }
        }
        // Loads once at creation, so notifications appear without a pull.
        WalletNotificationManager.load()
        // A wallet that isn't backed up is reminded of it
        if (WalletManager.walletListData() != null) {
            // isBackupManually is checked on the IO scope. The dialog is shown back on the UI
            // scope only while the fragment is added and its state is not saved, because a
            // fragment transaction after state saving throws.
            ioScope {
                if (!isBackupManually()) uiScope { if (fragment.isAdded && !fragment.isStateSaved) BackupTipsDialog.show(fragment.childFragmentManager) }
            }
        }
    }

    /**
     * A plain start with no extras; requireContext throws if the fragment is detached.
     */
    private fun open(target: Class<*>) = fragment.startActivity(Intent(fragment.requireContext(), target))

    // The wallet's tokens; a tap opens one's details
    fun loadTokens() {
        // Cleared first so that repeated calls replace the rows instead of appending.
        tokenList.removeAllViews()
        CoinManager.coins().forEach { coin ->
            val row = LayoutInflater.from(tokenList.context).inflate(R.layout.item_token_list, tokenList, false)
            val binding = ItemTokenListBinding.bind(row)
            binding.nameView.text = coin.name
            // The row's progress bar is hidden for every token.
            binding.progressBar.visibility = View.GONE
            row.setOnClickListener {
                // The coin goes as a serializable extra, which TokenDetailActivity reads back
                // under EXTRA_COIN.
                fragment.startActivity(Intent(fragment.requireContext(), TokenDetailActivity::class.java).putExtra(TokenDetailActivity.EXTRA_COIN, coin))
            }
            tokenList.addView(row)
        }
    }

    // The whole FLOW balance of one account moves to the other, once confirmed; EVM is enabled first
    private fun move() {
        // Without a stored wallet, the action returns and does nothing.
        val address = WalletManager.walletListData()?.address ?: return
        // With no EVM address yet, the enable-EVM dialog is shown instead and nothing moves.
        val evmAddress = EVMWalletManager.evmAddress() ?: return EnableEVMDialog.show(fragment.childFragmentManager)
        // The Flow address starts as from and the EVM address as to; the switch in MoveDialog may
        // swap them before the callback runs.
        MoveDialog.show(fragment.childFragmentManager, address, evmAddress) { from, to ->
            val flow = contractId(CoinManager.FLOW)
            ioScope {
                // Reads the balance of whichever account is from, on the IO scope. toPlainString
                // avoids exponent notation, so a value like 1E+1 reads "10".
                val amount = FlowAccessNode.balance(from, flow).toPlainString()
                uiScope {
                    // The confirmation shows the destination and the full amount. Only a true
                    // answer sends, with the token, the destination and the amount as arguments
                    // and the wallet's address as the last parameter.
                    WalletConfirmationDialog.show(fragment.childFragmentManager, to, "$amount FLOW", fragment.getString(R.string.move_fee)) { confirmed ->
                        if (confirmed) ioScope { FlowAccessNode.sendTransaction("transfer_token", listOf(flow, to, amount), address) }
                    }
                }
            }
        }
    }
}
