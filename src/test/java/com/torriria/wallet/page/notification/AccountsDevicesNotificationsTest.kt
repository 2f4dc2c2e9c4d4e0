/*
 * Runs account screens against a local backend that is started before each test and stopped after,
 * using a signed-in wallet address. The tests cover dismissing notifications, revoking a device
 * key, editing and unlinking a linked account, and the backup tips and root warning dialogs.
 * shown() returns the titles of the notification rows in display order.
 */
package com.torriria.wallet.page.notification

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.torriria.server.StoreServer
import androidx.datastore.preferences.core.edit
import com.torriria.wallet.R
import com.torriria.wallet.WalletApplication
import com.torriria.wallet.mainPage
import com.torriria.wallet.shownDialog
import com.torriria.wallet.utils.IS_BACKUP_MANUALLY
import com.torriria.wallet.utils.isBackupManually
import com.torriria.wallet.utils.setBackupManually
import com.torriria.wallet.manager.childaccount.ChildAccount
import com.torriria.wallet.network.ApiService
import com.torriria.wallet.page.backup.WalletBackupActivity
import com.torriria.wallet.page.dialog.common.BackupTipsDialog
import com.torriria.wallet.page.dialog.common.RootDetectedDialog
import com.torriria.wallet.page.main.MainActivity
import com.torriria.wallet.page.notification.model.DisplayType
import com.torriria.wallet.page.notification.model.Type
import com.torriria.wallet.page.notification.model.WalletNotification
import com.torriria.wallet.page.profile.subpage.wallet.childaccountdetail.ChildAccountDetailActivity
import com.torriria.wallet.page.profile.subpage.wallet.childaccountdetail.dialog.ChildAccountUnlinkDialog
import com.torriria.wallet.page.profile.subpage.wallet.childaccountedit.ChildAccountEditActivity
import com.torriria.wallet.page.profile.subpage.wallet.device.DevicesActivity
import com.torriria.wallet.page.profile.subpage.wallet.device.detail.DeviceInfoActivity
import com.torriria.wallet.page.profile.subpage.wallet.device.model.DeviceKeyModel
import com.torriria.wallet.page.profile.subpage.wallet.key.AccountKeyRevokeDialog
import com.torriria.wallet.page.profile.subpage.walletconnect.session.WalletConnectSessionActivity
import com.torriria.wallet.signedInWallet
import com.torriria.wallet.startBackend
import com.torriria.wallet.utils.getNotificationReadList
import com.torriria.wallet.waitFor
import flow.access.FlowAccessNode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountsDevicesNotificationsTest {
    private lateinit var server: StoreServer
    private lateinit var address: String

    @Before
    fun wallet() {
        // Kept in a field so that stop() can shut the same server down after the test.
        server = startBackend()
        address = signedInWallet()
    }

    @After
    fun stop() = server.stop()

    private fun shown(main: MainActivity) =
        main.findViewById<LinearLayout>(R.id.notification_list)!!.children.map { it.findViewById<TextView>(R.id.title_text)!!.text.toString() }.toList()

    @Test
    fun aDismissedNoticeGoesForGoodUnlessItIsAPendingRequest() {
        ApiService.post("notifications", WalletNotification("n1", Type.COMMON, DisplayType.CLICK, "Back up", "https://example.com"))
        // n1 is a common notice with a URL. n2 is a pending request without one.
        ApiService.post("notifications", WalletNotification("n2", Type.PENDING_REQUEST, DisplayType.CLICK, "Sign request"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { shown(main) == listOf("Back up", "Sign request") }
        val list = main.findViewById<LinearLayout>(R.id.notification_list)!!

        // A pending request opens the sessions whatever its url
        list.getChildAt(1).performClick()
        // Only the class of the started activity is checked.
        assertEquals(WalletConnectSessionActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // Closes n1, which leaves the pending request at index 0.
        list.getChildAt(0).findViewById<View>(R.id.close_button)!!.performClick()
        waitFor { shown(main) == listOf("Sign request") }
        list.getChildAt(0).findViewById<View>(R.id.close_button)!!.performClick()
        waitFor { shown(main).isEmpty() }
        // The stored read list ends up as "n1" alone. The closed pending request isn't recorded,
        // which is why it returns below.
        waitFor { runBlocking { getNotificationReadList() } == "n1" }

        // Shown again: only the pending request, which wasn't dismissed for good
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { again ->
            waitFor { shown(again) == listOf("Sign request") }
        }
    }

    @Test
    fun aDeviceKeyIsRevokedFromItsDetails() {
        // Adds a second key through the fake access node, so the account has keys 0 and 1 for the
        // two devices.
        FlowAccessNode.sendTransaction("add_key", listOf("04ab"), address)
        ApiService.post("devices/$address", DeviceKeyModel(null, "Phone", 0))
        // The third argument links the device to key 1, and the final check shows that only the
        // second key ends up revoked.
        ApiService.post("devices/$address", DeviceKeyModel(null, "Tablet", 1))
        val devices = Robolectric.buildActivity(DevicesActivity::class.java).setup().get()
        val list = devices.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Counts laid-out child rows rather than adapter items.
        waitFor { list.childCount == 2 }
        list.getChildAt(1).performClick()
        val intent = shadowOf(devices).nextStartedActivity
        assertEquals(DeviceInfoActivity::class.java.name, intent.component!!.className)
        assertEquals("Tablet", (intent.getSerializableExtra("extra_device_model") as DeviceKeyModel).deviceName)

        val info = Robolectric.buildActivity(DeviceInfoActivity::class.java, intent).setup().get()
        // canRevoke becomes true only after the details load, and turns false as soon as revoke is
        // pressed, before the dialog is confirmed.
        waitFor { info.canRevoke() }
        info.binding.revokeButton.performClick()
        assertFalse(info.canRevoke())
        waitFor { info.supportFragmentManager.fragments.isNotEmpty() }
        val dialog = info.supportFragmentManager.fragments.single() as AccountKeyRevokeDialog
        dialog.requireView().findViewById<View>(R.id.confirm_button)!!.performClick()
        // The details screen finishes once the revocation is done.
        waitFor { info.isFinishing }
        assertEquals(listOf(false, true), FlowAccessNode.keys(address).map { it.revoked })

        // This device's own key can't be revoked
        val own = Robolectric.buildActivity(DeviceInfoActivity::class.java,
            Intent().putExtra("extra_device_model", DeviceKeyModel(null, "Phone", 0))).setup().get()
        // This model is the same as the first device's, with "Phone" and key 0.
        waitFor { !own.binding.revokeButton.isEnabled }
    }

    @Test
    fun aLinkedAccountIsEditedAndUnlinked() {
        FlowAccessNode.sendTransaction("link_account", listOf("0x00000000000000c1", "Game"), address)
        val account = ChildAccount("0x00000000000000c1", "Game", "")
        val detail = Robolectric.buildActivity(ChildAccountDetailActivity::class.java,
            Intent().putExtra(ChildAccountDetailActivity.EXTRA_DATA, account)).setup().get()

        detail.findViewById<View>(R.id.edit_button)!!.performClick()
        // Builds the edit screen from the intent that the edit button started.
        val edit = Robolectric.buildActivity(ChildAccountEditActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        edit.findViewById<TextView>(R.id.name_edit_text_view)!!.text = "Game save"
        edit.findViewById<TextView>(R.id.description_edit_text_view)!!.text = "Level 3"
        edit.findViewById<View>(R.id.save_button)!!.performClick()
        waitFor { edit.isFinishing }
        // The new name and description are stored with the linked account on the fake node.
        assertEquals(listOf("Game save" to "Level 3"), FlowAccessNode.childAccounts(address).map { it.name to it.description })

        detail.findViewById<View>(R.id.unlink_button)!!.performClick()
        waitFor { detail.supportFragmentManager.fragments.isNotEmpty() }
        val unlink = detail.supportFragmentManager.fragments.single() as ChildAccountUnlinkDialog
        // The dialog gets the same account in its "extra_data" argument.
        assertEquals(account, unlink.requireArguments().getParcelable<ChildAccount>("extra_data"))
        unlink.requireView().findViewById<View>(R.id.confirm_button)!!.performClick()
        waitFor { detail.isFinishing }
        // Unlinking leaves the wallet with no linked accounts.
        assertTrue(FlowAccessNode.childAccounts(address).isEmpty())
    }

    @Test
    fun backupTipsAndRootWarningRememberTheAnswer() {
        // Only a wallet that isn't backed up is reminded
        setBackupManually()
        // The flag is written in the background, so the test waits until it reads back as true.
        waitFor { runBlocking { isBackupManually() } }
        val backedUp = mainPage(R.id.bottom_navigation_home)
        // The sleep and the trivial waitFor give any delayed dialog time to appear before the
        // check.
        Thread.sleep(500)
        waitFor { true }
        // Dialogs are shown from the pages, so the check searches every page's child fragment
        // manager.
        assertTrue(backedUp.supportFragmentManager.fragments.all { page -> page.childFragmentManager.fragments.none { it is BackupTipsDialog } })
        // Removing the key makes the wallet count as not backed up again.
        runBlocking { WalletApplication.instance.dataStore.edit { it.remove(IS_BACKUP_MANUALLY) } }
        val main = mainPage(R.id.bottom_navigation_home)
        val tips = main.shownDialog<BackupTipsDialog>()
        // The remind row toggles the check box. The primary button then opens the backup screen
        // and, with the box checked, hides future tips.
        tips.binding.remindRow.performClick()
        assertTrue(tips.binding.remindCheck.isChecked)
        tips.binding.primaryButton.performClick()
        assertEquals(WalletBackupActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(BackupTipsDialog.isHidden())

        // Shown directly here. Confirming it stores "acknowledged" in the "root_detected"
        // preferences.
        RootDetectedDialog().show(main.supportFragmentManager, "")
        waitFor { main.supportFragmentManager.fragments.any { it is RootDetectedDialog } }
        main.supportFragmentManager.fragments.filterIsInstance<RootDetectedDialog>().single()
            .requireView().findViewById<View>(R.id.confirm_button)!!.performClick()
        assertTrue(main.getSharedPreferences("root_detected", 0).getBoolean("acknowledged", false))
    }
}
