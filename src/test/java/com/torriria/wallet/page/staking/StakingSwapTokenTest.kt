/*
 * Checks the home cards and the screens they lead to: staking setup, swap, token lists and search,
 * the drawer, custom tokens, and moving FLOW between the account and its EVM address. Before each
 * test, an account for a new key is created on the FlowAccessNode and made the current wallet, so
 * balances set and transactions sent for that address reach the home screen. Outcomes are read
 * back from the node's transaction list, from the managers' state and from the views of screens
 * reached through tapOpen and opened.
 */
package com.torriria.wallet.page.staking

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.core.view.GravityCompat
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.mainPage
import com.torriria.wallet.manager.app.chainNetWorkString
import com.torriria.wallet.manager.evm.EVMWalletManager
import com.torriria.wallet.opened
import com.torriria.wallet.page.evm.EnableEVMDialog
import com.torriria.wallet.page.token.custom.AddCustomTokenActivity
import com.torriria.wallet.page.token.custom.widget.AddCustomTokenDialog
import com.torriria.wallet.page.wallet.confirm.WalletConfirmationDialog
import com.torriria.wallet.page.wallet.dialog.MoveDialog
import com.torriria.wallet.shownDialog
import com.torriria.wallet.tapOpen
import com.torriria.wallet.manager.coin.CoinManager
import com.torriria.wallet.manager.coin.FlowCoin
import com.torriria.wallet.manager.key.MnemonicKeyManager
import com.torriria.wallet.manager.staking.StakingManager
import com.torriria.wallet.manager.wallet.WalletListData
import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.network.flowscan.contractId
import androidx.lifecycle.ViewModelProvider
import com.torriria.wallet.page.main.MainActivity
import com.torriria.wallet.page.main.MainActivityViewModel
import com.torriria.wallet.page.staking.guide.StakeGuideActivity
import com.torriria.wallet.page.staking.guide.StakingSetupDialog
import com.torriria.wallet.page.staking.list.StakingListActivity
import com.torriria.wallet.page.staking.providers.StakingProviderActivity
import com.torriria.wallet.page.ScreenTests
import com.torriria.wallet.page.swap.SwapActivity
import com.torriria.wallet.page.swap.dialog.select.SelectTokenDialog
import com.torriria.wallet.page.token.addtoken.AddTokenActivity
import com.torriria.wallet.page.token.addtoken.AddTokenViewModel
import com.torriria.wallet.page.token.detail.TokenDetailActivity
import com.torriria.wallet.page.transaction.record.TransactionRecordActivity
import com.torriria.wallet.waitFor
import flow.access.FlowAccessNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class StakingSwapTokenTest {
    /**
     * The Flow address of the account made for the test; transactions are matched against it as
     * payer.
     */
    private lateinit var address: String

    @Before
    fun wallet() {
        // A newly generated key each time, so no two tests share an account.
        address = FlowAccessNode.createAccount(MnemonicKeyManager.publicKey(MnemonicKeyManager.generate()))
        WalletManager.update(WalletListData(address))
    }

    @Test
    fun stakeSetsUpStakingOnceThenOpensTheProviders() {
        val main = mainPage(R.id.bottom_navigation_home)
        // The third home card leads to the staking guide.
        val guide = main.tapOpen(R.id.card_third, StakeGuideActivity::class.java)
        guide.findViewById<View>(R.id.stake_button)!!.performClick()
        waitFor { true }
        // Before setup, the stake button shows a setup dialog, and that dialog is the guide's only
        // fragment.
        val dialog = guide.supportFragmentManager.fragments.single() as StakingSetupDialog
        assertFalse(StakingManager.isStakingSetup)

        // Confirming sends the setup_staking_collection transaction paid by the account. Once
        // setup is done, the providers screen is started.
        dialog.binding.stakeButton.performClick()
        waitFor { StakingManager.isStakingSetup }
        assertTrue(FlowAccessNode.transactions().any { it.payer == address && it.script == "setup_staking_collection" })
        waitFor { shadowOf(guide).nextStartedActivity?.component?.className == StakingProviderActivity::class.java.name }

        // Set up: straight to the providers, no dialog
        waitFor { guide.supportFragmentManager.fragments.isEmpty() }
        guide.findViewById<View>(R.id.stake_button)!!.performClick()
        assertEquals(StakingProviderActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)
        waitFor { true }
        // Checked after a wait, so a dialog shown late would still fail the check.
        assertTrue(guide.supportFragmentManager.fragments.isEmpty())

        // The home's stake card now lists the stakes, whose button stakes with another provider
        main.tapOpen(R.id.card_third, StakingListActivity::class.java).tapOpen(R.id.button, StakingProviderActivity::class.java)
    }

    @Test
    fun maxFillsTheWholeBalance() {
        // 12.5 FLOW is set on the node directly, under the account's FLOW contract id.
        FlowAccessNode.setBalance(address, contractId(CoinManager.FLOW), BigDecimal("12.5"))
        val swap = mainPage(R.id.bottom_navigation_home).tapOpen(R.id.card_second, SwapActivity::class.java)
        // The available amount loads after the screen opens, so max is tapped only once it shows.
        waitFor { swap.binding.fromAvailableAmountText.text.isNotEmpty() }

        swap.binding.maxButton.performClick()
        // Max puts the whole balance in the field. The cursor sits at its end: position 4, for the
        // four characters of 12.5. The field also keeps focus.
        assertEquals("12.5", swap.binding.fromInput.text.toString())
        assertEquals(4, swap.binding.fromInput.selectionStart)
        assertTrue(swap.binding.fromInput.hasFocus())
    }

    @Test
    fun tokenActivitiesOpenItsTransactions() {
        val usdc = FlowCoin("USD Coin", "USDC", "0xb19436aae4d94622", "FiatToken")
        // Two transfers from the account, one in USDC and one in FLOW, so the record screen has
        // one transfer it must leave out.
        FlowAccessNode.sendTransaction("transfer_token", listOf(contractId(usdc), "0x01", "1.0"), address)
        FlowAccessNode.sendTransaction("transfer_token", listOf(contractId(CoinManager.FLOW), "0x01", "2.0"), address)
        // Adding USDC makes it a row on the home screen.
        CoinManager.addCoin(usdc)
        // The home lists FLOW, then the added token
        val main = mainPage(R.id.bottom_navigation_home)
        main.findViewById<ViewGroup>(R.id.token_list)!!.getChildAt(1).performClick()
        val detail = main.opened(TokenDetailActivity::class.java)
        detail.findViewById<View>(R.id.view_more_button)!!.performClick()

        val intent = shadowOf(detail).nextStartedActivity
        assertEquals(TransactionRecordActivity::class.java.name, intent.component!!.className)
        // The contract id is A., then the token address without 0x, a dot and the contract name.
        // So 0xb19436aae4d94622 and FiatToken give A.b19436aae4d94622.FiatToken.
        assertEquals("A.b19436aae4d94622.FiatToken", intent.getStringExtra("contract_id"))
        val records = Robolectric.buildActivity(TransactionRecordActivity::class.java, intent).setup().get().records
        // Only the USDC transfer is listed; its contract id keeps the FLOW transfer out.
        assertEquals(listOf("A.b19436aae4d94622.FiatToken"), records.map { it.arguments.first() })
    }

    @Test
    fun theWalletButtonOpensTheDrawer() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)!!
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        main.findViewById<View>(R.id.drawer_button)!!.performClick()
        // The button only sets the view model's flag; the drawer then slides open.
        assertEquals(true, ViewModelProvider(main)[MainActivityViewModel::class.java].openDrawerLayoutLiveData.value)
        // The drawer slides open, frame by frame
        repeat(20) {
            // 20 steps of 50 ms move the main looper on by one second, and computeScroll advances
            // the slide on each step.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            drawer.computeScroll()
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        // The open drawer shows the current wallet's address.
        assertEquals(address, main.findViewById<android.widget.TextView>(R.id.address_text)!!.text.toString())
    }

    @Test
    fun theTokenSearchesFilterAndTheirCancelLeavesThem() {
        ScreenTests.newWallet()
        // The USDC token is posted to the backend's token list before the add-token screen opens.
        ScreenTests.post("tokens", FlowCoin("USD Coin", "USDC", "0xa983", "FiatToken"))
        val main = mainPage(R.id.bottom_navigation_home)
        val add = main.tapOpen(R.id.card_fourth, AddTokenActivity::class.java)
        val search = add.findViewById<EditText>(R.id.edit_text)!!
        val cancel = add.findViewById<View>(R.id.cancel_button)!!
        // The cancel button shows only while the search field has focus.
        assertEquals(View.GONE, cancel.visibility)
        search.requestFocus()
        assertEquals(View.VISIBLE, cancel.visibility)
        search.setText("usd")
        // Cancel clears the text and the view model's keyword, hides itself and takes focus away
        // from the field.
        cancel.performClick()
        assertEquals("", search.text.toString())
        assertEquals("", ViewModelProvider(add)[AddTokenViewModel::class.java].keyword)
        assertEquals(View.GONE, cancel.visibility)
        assertFalse(search.hasFocus())

        // Adding the coin lets the swap's token dialog find it.
        CoinManager.addCoin(FlowCoin("USD Coin", "USDC", "0xa983", "FiatToken"))
        val swap = main.tapOpen(R.id.card_second, SwapActivity::class.java)
        swap.binding.toCard.performClick()
        // The dialog counts only once its view exists, since its binding is used next.
        waitFor { swap.supportFragmentManager.fragments.any { it is SelectTokenDialog && it.view != null } }
        val dialog = swap.supportFragmentManager.fragments.filterIsInstance<SelectTokenDialog>().single()
        dialog.binding.searchInput.setText("usd")
        // Searching for usd leaves the one USDC row.
        assertEquals(1, dialog.binding.tokenList.adapter!!.itemCount)
        dialog.binding.cancelButton.performClick()
        // Cancel dismisses the dialog.
        waitFor { !dialog.isAdded }

        // Made again with a turned screen, the swap keeps no token list that lost its callback
        swap.binding.toCard.performClick()
        waitFor { swap.supportFragmentManager.fragments.any { it is SelectTokenDialog && it.view != null } }
        // Recreated while the token dialog is open.
        swap.recreate()
        waitFor { BaseActivity.getCurrentActivity().let { it is SwapActivity && it !== swap } }
        val again = BaseActivity.getCurrentActivity() as SwapActivity
        waitFor { again.supportFragmentManager.fragments.none { it is SelectTokenDialog } }
    }

    @Test
    fun aCustomTokenIsAddedByItsContractAndListedOnTheHome() {
        val add = mainPage(R.id.bottom_navigation_home).tapOpen(R.id.card_fourth, AddTokenActivity::class.java)
        // The custom token button first shows a dialog, whose continue button opens the form.
        add.findViewById<View>(R.id.custom_token_button)!!.performClick()
        add.shownDialog<AddCustomTokenDialog>().requireView().findViewById<View>(R.id.continue_button)!!.performClick()
        val custom = add.opened(AddCustomTokenActivity::class.java)
        waitFor { custom.findViewById<View>(R.id.import_button) != null }
        // Address, contract name and symbol are typed in; import then finishes the form at once.
        custom.findViewById<EditText>(R.id.address_input)!!.setText("0xA0B1C2D3E4F5A6B7")
        custom.findViewById<EditText>(R.id.contract_name_input)!!.setText("Dust")
        custom.findViewById<EditText>(R.id.symbol_input)!!.setText("dust")
        custom.findViewById<View>(R.id.import_button)!!.performClick()
        assertTrue(custom.isFinishing)
        val rows = mainPage(R.id.bottom_navigation_home).findViewById<ViewGroup>(R.id.token_list)!!
        // A new home screen lists Flow and then the imported token under its contract name, Dust.
        assertEquals(listOf("Flow", "Dust"), (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.origin)!!.text.toString() })
    }

    // EVM comes first; then the whole balance of one account moves to the other once confirmed
    @Test
    fun moveSendsTheWholeBalanceToTheOtherAccountOnceConfirmed() {
        val main = mainPage(R.id.bottom_navigation_home)
        main.findViewById<View>(R.id.card_fifth)!!.performClick()
        // Without an EVM address, the fifth card offers to enable EVM instead of moving funds.
        main.shownDialog<EnableEVMDialog>()

        // 0x plus 40 characters, the length of an EVM address.
        val evm = "0x" + "ab".repeat(20)
        EVMWalletManager.updateEVMAddress(chainNetWorkString(), evm)
        // 3.5 FLOW on the EVM address is the whole balance to be moved.
        FlowAccessNode.setBalance(evm, contractId(CoinManager.FLOW), BigDecimal("3.5"))
        main.findViewById<View>(R.id.card_fifth)!!.performClick()
        val move = main.shownDialog<MoveDialog>().requireView()
        // The switch turns the direction, so the move goes from the EVM address to the Flow
        // account.
        move.findViewById<View>(R.id.switch_button)!!.performClick()
        move.findViewById<View>(R.id.move_button)!!.performClick()
        val confirm = main.shownDialog<WalletConfirmationDialog>()
        // The confirmation shows the Flow account's address and the whole amount with its symbol.
        assertEquals(listOf(address, "3.5 FLOW"), listOf(confirm.binding.addressText, confirm.binding.amountText).map { it.text.toString() })
        confirm.binding.confirmButton.performClick()
        waitFor { FlowAccessNode.transactions().any { it.script == "transfer_token" && it.payer == address } }
        // The last transaction carries the FLOW contract id, the Flow address and the amount, in
        // that order.
        assertEquals(listOf(contractId(CoinManager.FLOW), address, "3.5"), FlowAccessNode.transactions().last().arguments)
    }
}
