/*
 * Drives the profile page of the main screen under Robolectric against a local store backend,
 * checking what each row opens and what it leaves stored. Each test starts from a signed-in wallet
 * whose user record is posted before any screen is built, and profile() waits until the page shows
 * that record's name. Dialogs are reached as child fragments of the single ProfileFragment.
 * Started screens are read from the shadow of the activity's next started intent. Stored results
 * are read from the managers and from the backend's lists.
 */
package com.torriria.wallet.page.profile

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torriria.server.StoreServer
import com.torriria.wallet.R
import com.torriria.wallet.manager.app.chainNetWorkString
import com.torriria.wallet.manager.config.AppConfig
import com.torriria.wallet.manager.evm.EVMWalletManager
import com.torriria.wallet.manager.key.MnemonicKeyManager
import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.network.ApiService
import com.torriria.wallet.network.model.UserInfoData
import com.torriria.wallet.page.dialog.accounts.AccountSwitchDialog
import com.torriria.wallet.page.emoji.EditWalletEmojiDialogView
import com.torriria.wallet.page.evm.EnableEVMDialog
import com.torriria.wallet.page.landing.LandingActivity
import com.torriria.wallet.page.main.MainActivity
import com.torriria.wallet.page.others.NewFeatureActivity
import com.torriria.wallet.page.profile.subpage.avatar.ViewAvatarActivity
import com.torriria.wallet.page.profile.subpage.currency.CurrencyListActivity
import com.torriria.wallet.page.profile.subpage.wallet.dialog.WalletResetConfirmDialog
import com.torriria.wallet.page.walletcreate.WalletCreateActivity
import com.torriria.wallet.page.walletrestore.WalletRestoreActivity
import com.torriria.wallet.signedInWallet
import com.torriria.wallet.startBackend
import com.torriria.wallet.tapOpen
import com.torriria.wallet.utils.getCurrencyFlag
import com.torriria.wallet.waitFor
import flow.access.FlowAccessNode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * Started before each test and stopped after it, so every test runs against a backend of its
     * own.
     */
    private lateinit var server: StoreServer
    private lateinit var address: String

    /**
     * Order matters here: the backend must be running before the wallet signs in and before the
     * user record is posted to it. That record, name Alice with the fox emoji, is what later
     * checks compare against.
     */
    @Before
    fun wallet() {
        server = startBackend()
        address = signedInWallet()
        ApiService.post("users", UserInfoData(address, "alice", "Alice", "🦊"))
    }

    @After
    fun stop() = server.stop()

    // The main screen on its profile page
    private fun profile(): MainActivity {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the profile tab is chosen.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.bottomNavigation.selectedItemId = R.id.bottom_navigation_profile
        // The nickname reads Alice only once the posted user record has reached the page, so no
        // test taps the page before its data is shown.
        waitFor { main.findViewById<TextView>(R.id.nickname_text)?.text?.toString() == "Alice" }
        return main
    }

    /**
     * The view must exist in the activity, since the !! throws otherwise. waitFor is then called
     * with a condition that already holds, before the caller checks anything.
     */
    private fun MainActivity.tap(id: Int) {
        findViewById<View>(id)!!.performClick()
        waitFor { true }
    }

    @Test
    fun theAvatarOpensLargeAndItsEditorStoresANewOne() {
        val main = profile()
        main.tap(R.id.avatar_text)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ViewAvatarActivity::class.java.name, intent.component!!.className)
        // The avatar screen is handed the same user record that was posted, as a serializable
        // extra under EXTRA_USER_INFO.
        assertEquals(UserInfoData(address, "alice", "Alice", "🦊"), intent.getSerializableExtra("EXTRA_USER_INFO"))

        val avatar = Robolectric.buildActivity(ViewAvatarActivity::class.java, intent).setup().get()
        avatar.findViewById<View>(R.id.action_btn)!!.performClick()
        // The editor sits in the bottom sheet's own window, so it is searched for from that
        // window's decor view and not from the activity.
        val editor = ((ShadowDialog.getLatestDialog() as BottomSheetDialog).window!!.decorView as ViewGroup).find()
        editor.emojiText.performClick()
        assertEquals(View.VISIBLE, editor.emojiList.visibility)
        // A RecyclerView creates its view holders only when it is laid out. Measuring with spec 0
        // (unspecified) and laying it out on a 1000 by 1000 area lets position 3 get a holder.
        // Without this, findViewHolderForAdapterPosition returns null.
        editor.emojiList.measure(0, 0)
        editor.emojiList.layout(0, 0, 1000, 1000)
        // Position 3 holds the frog, as the stored record below shows.
        editor.emojiList.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        editor.nameInput.setText("Ally")
        editor.findViewById<View>(R.id.confirm_button)!!.performClick()

        waitFor { avatar.isFinishing }
        // single() also shows that the edit changed the existing record rather than posting a
        // second one. The username alice stays, the name becomes Ally and the emoji becomes the
        // frog.
        assertEquals(UserInfoData(address, "alice", "Ally", "🐸"), ApiService.list<UserInfoData>("users").single())
    }

    /**
     * Depth-first search for the first editor view among the children. A nested group without one
     * throws, and runCatching turns that into null so the search goes on with the next sibling.
     * Only the top call lets the AssertionError escape.
     */
    private fun ViewGroup.find(): EditWalletEmojiDialogView = children.firstNotNullOfOrNull {
        it as? EditWalletEmojiDialogView ?: (it as? ViewGroup)?.let { group -> runCatching { group.find() }.getOrNull() }
    } ?: throw AssertionError("no editor")

    @Test
    fun aPickedCurrencyIsStored() {
        // Built on its own, without the main screen. The list fills after setup, hence the wait
        // for its first rows.
        val screen = Robolectric.buildActivity(CurrencyListActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)!!
        waitFor { list.childCount > 0 }
        // Every row is expected to be a TextView; the cast fails the test otherwise.
        val euro = list.children.map { it as TextView }.first { it.text.contains("EUR") }
        euro.performClick()

        // Both the stored flag and the list must follow the pick: exactly one row ends in a check
        // mark, and it is the euro row.
        waitFor { runBlocking { getCurrencyFlag() } == "🇪🇺" }
        waitFor { list.children.map { it as TextView }.single { it.text.endsWith("✓") }.text.contains("EUR") }
    }

    @Test
    fun resetForgetsTheWalletAndLandingStartsOver() {
        val main = profile()
        main.tap(R.id.reset_row)
        // The confirm dialog must be the only child fragment of the single ProfileFragment;
        // single() fails if a second one is open.
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
            .childFragmentManager.fragments.single() as WalletResetConfirmDialog
        dialog.requireView().findViewById<View>(R.id.confirm_button)!!.performClick()

        // Reset clears both the wallet list and the stored phrase before landing is opened.
        assertNull(WalletManager.walletListData())
        assertNull(MnemonicKeyManager.mnemonic())
        val landingIntent = shadowOf(main).nextStartedActivity
        assertEquals(LandingActivity::class.java.name, landingIntent.component!!.className)
        val landing = Robolectric.buildActivity(LandingActivity::class.java, landingIntent).setup().get()
        // Starting over from landing opens the main screen and finishes landing, so back does not
        // return to it.
        landing.findViewById<View>(R.id.start_button)!!.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(landing).nextStartedActivity.component!!.className)
        assertTrue(landing.isFinishing)
    }

    @Test
    fun enableEvmGivesTheAccountItsEvmAddress() {
        val main = profile()
        main.tap(R.id.enable_evm_row)
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
            .childFragmentManager.fragments.single() as EnableEVMDialog
        dialog.requireView().findViewById<View>(R.id.confirm_button)!!.performClick()

        // The expected EVM address is the fixed prefix followed by the Flow address without its
        // 0x.
        val evm = "0x000000000000000000000002" + address.removePrefix("0x")
        // The address is stored per network, under the key made from the current network's string.
        waitFor { EVMWalletManager.evmAddressMap[EVMWalletManager.addressMapKey(chainNetWorkString())] == evm }
        assertTrue(EVMWalletManager.isEnabled())
        // Enabling also sends a create_coa transaction, paid by the account.
        assertTrue(FlowAccessNode.transactions().any { it.payer == address && it.script == "create_coa" })
    }

    @Test
    fun accountSwitchCreatesOrRestores() {
        val main = profile()
        main.tap(R.id.switch_account_row)
        val fragments = main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single().childFragmentManager
        (fragments.fragments.single() as AccountSwitchDialog).requireView().findViewById<View>(R.id.confirm_button)!!.performClick()
        // Confirm leads to wallet creation; the secondary button, tried below, leads to restore.
        assertEquals(WalletCreateActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // The first dialog must be gone before the row is tapped again, or single() would find
        // two.
        waitFor { fragments.fragments.isEmpty() }

        main.tap(R.id.switch_account_row)
        (fragments.fragments.single() as AccountSwitchDialog).requireView().findViewById<View>(R.id.secondary_button)!!.performClick()
        assertEquals(WalletRestoreActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun refreshConfigStoresTheFreeGasAndInAppBrowserSwitches() {
        val main = profile()
        // Values are published before the tap, and each developer row tap fetches them again, so
        // the stored switches follow every change.
        FirebaseRemoteConfig.published["free_gas"] = "true"
        main.tap(R.id.developer_row)
        waitFor { AppConfig.isFreeGas() }
        // Crashlytics, started with the app, keeps the values for its reports
        assertEquals(mapOf("free_gas" to "true"), FirebaseCrashlytics.getInstance().rollouts)
        // The config turns the in-app browser off, and on again
        FirebaseRemoteConfig.published["in_app_browser"] = "false"
        main.tap(R.id.developer_row)
        waitFor { !AppConfig.useInAppBrowser() }
        FirebaseRemoteConfig.published["in_app_browser"] = "true"
        main.tap(R.id.developer_row)
        waitFor { AppConfig.useInAppBrowser() }
        // With nothing published, free gas reads false again.
        FirebaseRemoteConfig.published.clear()
        main.tap(R.id.developer_row)
        waitFor { !AppConfig.isFreeGas() }
    }

    @Test
    fun whatsNewClosesWithItsButton() {
        // The news screen opened by the row is closed by its own button.
        val news = profile().tapOpen(R.id.new_feature_row, NewFeatureActivity::class.java)
        news.findViewById<View>(R.id.button)!!.performClick()
        assertTrue(news.isFinishing)
    }
}
