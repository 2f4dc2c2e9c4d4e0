package com.torriria.wallet.page.staking

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.drawerlayout.widget.DrawerLayout
import androidx.core.view.GravityCompat
import com.torriria.wallet.R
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
    private lateinit var address: String

    @Before
    fun wallet() {
        address = FlowAccessNode.createAccount(MnemonicKeyManager.publicKey(MnemonicKeyManager.generate()))
        WalletManager.update(WalletListData(address))
    }

    @Test
    fun stakeSetsUpStakingOnceThenOpensTheProviders() {
        val guide = Robolectric.buildActivity(StakeGuideActivity::class.java).setup().get()
        guide.findViewById<View>(R.id.stake_button)!!.performClick()
        waitFor { true }
        val dialog = guide.supportFragmentManager.fragments.single() as StakingSetupDialog
        assertFalse(StakingManager.isStakingSetup)

        dialog.binding.stakeButton.performClick()
        waitFor { StakingManager.isStakingSetup }
        assertTrue(FlowAccessNode.transactions().any { it.payer == address && it.script == "setup_staking_collection" })
        waitFor { shadowOf(guide).nextStartedActivity?.component?.className == StakingProviderActivity::class.java.name }

        // Set up: straight to the providers, no dialog
        waitFor { guide.supportFragmentManager.fragments.isEmpty() }
        guide.findViewById<View>(R.id.stake_button)!!.performClick()
        assertEquals(StakingProviderActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)
        waitFor { true }
        assertTrue(guide.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun maxFillsTheWholeBalance() {
        FlowAccessNode.setBalance(address, contractId(CoinManager.FLOW), BigDecimal("12.5"))
        val swap = Robolectric.buildActivity(SwapActivity::class.java).setup().get()
        waitFor { swap.binding.fromAvailableAmountText.text.isNotEmpty() }

        swap.binding.maxButton.performClick()
        assertEquals("12.5", swap.binding.fromInput.text.toString())
        assertEquals(4, swap.binding.fromInput.selectionStart)
        assertTrue(swap.binding.fromInput.hasFocus())
    }

    @Test
    fun tokenActivitiesOpenItsTransactions() {
        val usdc = FlowCoin("USD Coin", "USDC", "0xb19436aae4d94622", "FiatToken")
        FlowAccessNode.sendTransaction("transfer_token", listOf(contractId(usdc), "0x01", "1.0"), address)
        FlowAccessNode.sendTransaction("transfer_token", listOf(contractId(CoinManager.FLOW), "0x01", "2.0"), address)
        val detail = Robolectric.buildActivity(TokenDetailActivity::class.java,
            Intent().putExtra(TokenDetailActivity.EXTRA_COIN, usdc)).setup().get()
        detail.findViewById<View>(R.id.view_more_button)!!.performClick()

        val intent = shadowOf(detail).nextStartedActivity
        assertEquals(TransactionRecordActivity::class.java.name, intent.component!!.className)
        assertEquals("A.b19436aae4d94622.FiatToken", intent.getStringExtra("contract_id"))
        val records = Robolectric.buildActivity(TransactionRecordActivity::class.java, intent).setup().get().records
        assertEquals(listOf("A.b19436aae4d94622.FiatToken"), records.map { it.arguments.first() })
    }

    @Test
    fun theWalletButtonOpensTheDrawer() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)!!
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        main.findViewById<View>(R.id.drawer_button)!!.performClick()
        assertEquals(true, ViewModelProvider(main)[MainActivityViewModel::class.java].openDrawerLayoutLiveData.value)
        // The drawer slides open, frame by frame
        repeat(20) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            drawer.computeScroll()
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        assertEquals(address, main.findViewById<android.widget.TextView>(R.id.address_text)!!.text.toString())
    }

    @Test
    fun theTokenSearchesFilterAndTheirCancelLeavesThem() {
        ScreenTests.newWallet()
        ScreenTests.post("tokens", FlowCoin("USD Coin", "USDC", "0xa983", "FiatToken"))
        val add = Robolectric.buildActivity(AddTokenActivity::class.java).setup().get()
        val search = add.findViewById<EditText>(R.id.edit_text)!!
        val cancel = add.findViewById<View>(R.id.cancel_button)!!
        assertEquals(View.GONE, cancel.visibility)
        search.requestFocus()
        assertEquals(View.VISIBLE, cancel.visibility)
        search.setText("usd")
        cancel.performClick()
        assertEquals("", search.text.toString())
        assertEquals("", ViewModelProvider(add)[AddTokenViewModel::class.java].keyword)
        assertEquals(View.GONE, cancel.visibility)
        assertFalse(search.hasFocus())

        CoinManager.addCoin(FlowCoin("USD Coin", "USDC", "0xa983", "FiatToken"))
        val swap = Robolectric.buildActivity(SwapActivity::class.java).setup().get()
        swap.binding.toCard.performClick()
        waitFor { swap.supportFragmentManager.fragments.any { it is SelectTokenDialog && it.view != null } }
        val dialog = swap.supportFragmentManager.fragments.filterIsInstance<SelectTokenDialog>().single()
        dialog.binding.searchInput.setText("usd")
        assertEquals(1, dialog.binding.tokenList.adapter!!.itemCount)
        dialog.binding.cancelButton.performClick()
        waitFor { !dialog.isAdded }
    }
}
