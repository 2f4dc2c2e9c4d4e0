/*
 * Walks the backup screens of a fresh, not yet backed-up wallet, reached through the reminder
 * dialog on the home tab. The multi-backup test steps the Google Drive PIN view model from
 * BACKUP_PIN through UPLOAD, REGISTRATION_KEY and BACKUP_SUCCESS, then on to the recovery phrase.
 * Each flow is checked against the keys the backend holds afterwards. Other tests cover reading a
 * stored phrase from Drive, registering this device's key, and the prompt to switch networks.
 * Started screens are caught with nextScreen and built with Robolectric, and
 * GoogleDriveAuthActivity is run from its intent for sign-in to go ahead.
 */
package com.torriria.wallet.page.backup

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.torriria.wallet.R
import com.torriria.wallet.mainPage
import com.torriria.wallet.opened
import com.torriria.wallet.shownDialog
import com.torriria.wallet.nextScreen
import com.torriria.wallet.waitFor
import com.torriria.wallet.WalletApplication
import com.torriria.wallet.manager.app.isChainNetworkMismatch
import com.torriria.wallet.manager.drive.GoogleDriveAuthActivity
import com.torriria.wallet.manager.drive.GoogleDriveUtils
import com.torriria.wallet.page.ScreenTests.io
import com.torriria.wallet.page.ScreenTests.newWallet
import com.torriria.wallet.page.ScreenTests.row
import com.torriria.wallet.page.backup.device.CreateDeviceBackupActivity
import com.torriria.wallet.page.dialog.common.BackupTipsDialog
import com.torriria.wallet.page.wallet.proxy.WalletProxyConfirmationDialog
import com.torriria.wallet.page.backup.fragment.ViewRecoveryPhraseFragment
import com.torriria.wallet.page.profile.subpage.wallet.device.DevicesActivity
import com.torriria.wallet.page.backup.model.BackupListTitle
import com.torriria.wallet.page.backup.multibackup.BackupGoogleDriveWithPinViewModel
import com.torriria.wallet.page.backup.multibackup.MultiBackupActivity
import com.torriria.wallet.page.backup.multibackup.fragment.BackupCompletedFragment
import com.torriria.wallet.page.backup.multibackup.model.BackupGoogleDriveOption
import com.torriria.wallet.utils.KEY_CHAIN_NETWORK
import com.torriria.wallet.utils.backupPin
import com.torriria.wallet.widgets.LoadingMaterialButton
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class BackupTest {

    @Before
    fun start() {
        // A new wallet has no backups, which is what makes the home show the reminder.
        newWallet()
    }

    /**
     * Writes the network straight into the data store, blocking until the edit is stored.
     */
    private fun setNetwork(network: Int) = runBlocking { WalletApplication.instance.dataStore.edit { it[KEY_CHAIN_NETWORK] = network } }

    /**
     * Fetched on the io executor, so the call runs off the main thread.
     */
    private fun keys() = io { BackupRepository.keys() }

    // The home reminds the wallet, not backed up, of its backup; the reminder opens the backups
    private fun backups(): WalletBackupActivity {
        val main = mainPage(R.id.bottom_navigation_home)
        main.shownDialog<BackupTipsDialog>().binding.primaryButton.performClick()
        return main.opened(WalletBackupActivity::class.java)
    }

    @Test
    fun aMultiBackupKeepsAKeyInGoogleDriveAndOneAsARecoveryPhrase() {
        val backups = backups()
        backups.findViewById<View>(R.id.multi_backup_view)!!.performClick()
        val started = shadowOf(backups).nextScreen()!!
        assertEquals(MultiBackupActivity::class.java.name, started.component!!.className)

        val activity = Robolectric.buildActivity(MultiBackupActivity::class.java, started).setup().get()
        val start = activity.findViewById<View>(R.id.continue_button)!!
        activity.findViewById<View>(R.id.first_option)!!.performClick()
        // One option alone leaves continue disabled; the tap moves on only after the second is
        // picked.
        assertFalse(start.isEnabled)
        activity.findViewById<View>(R.id.second_option)!!.performClick()
        start.performClick()
        waitFor { activity.findViewById<View>(R.id.next_button) != null }

        // No backup PIN yet: the PIN comes first, and the button's spinner stops.
        val next = activity.findViewById<LoadingMaterialButton>(R.id.next_button)!!
        // With no backup PIN saved, the first tap goes to the PIN step and turns the button's
        // spinner off.
        next.performClick()
        val pinViewModel = ViewModelProvider(activity)[BackupGoogleDriveWithPinViewModel::class.java]
        assertEquals(BackupGoogleDriveOption.BACKUP_PIN, pinViewModel.optionLiveData.value)
        assertFalse(next.isLoading)
        val pin = activity.findViewById<EditText>(R.id.pin_input)!!
        pin.setText("123456")
        // Done on the PIN field saves it as the backup PIN.
        pin.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals("123456", backupPin())

        // Sign-in: a second tap while it runs is ignored.
        next.performClick()
        next.performClick()
        val signIn = shadowOf(activity).nextScreen()!!
        assertTrue(signIn.getBooleanExtra("extra_login", false))
        // Two quick taps start a single sign-in screen; the null shows no second one was queued.
        assertNull(shadowOf(activity).nextScreen())
        // Running the sign-in screen from its intent is what moves the view model on to UPLOAD.
        Robolectric.buildActivity(GoogleDriveAuthActivity::class.java, signIn).setup()
        waitFor { pinViewModel.optionLiveData.value == BackupGoogleDriveOption.UPLOAD }

        next.performClick()
        waitFor { pinViewModel.optionLiveData.value == BackupGoogleDriveOption.REGISTRATION_KEY }
        next.performClick()
        waitFor { pinViewModel.optionLiveData.value == BackupGoogleDriveOption.BACKUP_SUCCESS }
        next.performClick()

        waitFor { activity.findViewById<View>(R.id.check_first) != null }
        // All three warnings must be checked before the phrase can be shown.
        listOf(R.id.check_first, R.id.check_second, R.id.check_third).forEach { activity.findViewById<CheckBox>(it)!!.isChecked = true }
        activity.findViewById<View>(R.id.primary_button)!!.performClick()
        waitFor { activity.findViewById<View>(R.id.phrase_list) != null }
        assertEquals(12, activity.findViewById<RecyclerView>(R.id.phrase_list)!!.adapter!!.itemCount)
        activity.findViewById<View>(R.id.continue_button)!!.performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is BackupCompletedFragment && it.view != null } }

        // The flow leaves two MULTI_BACKUP keys on the backend, with indexes 1 and 2.
        assertEquals(listOf(BackupListTitle.MULTI_BACKUP, BackupListTitle.MULTI_BACKUP), keys().map { it.type })
        assertEquals(listOf(1, 2), keys().map { it.keyIndex })
        // The phrase stored in Drive can be read back with the PIN and has 12 words.
        assertEquals(12, io { GoogleDriveUtils.readMnemonic("123456") }!!.split(' ').size)
    }

    @Test
    fun aBackupKeyShowsItsDetailAndItsPhraseFromGoogleDrive() {
        io {
            // Seeds Drive with a phrase and registers a matching key, so the list has an entry
            // before the screen opens.
            GoogleDriveUtils.uploadMnemonic("word ".repeat(11) + "last", "654321")
            BackupRepository.registerKey(BackupListTitle.MULTI_BACKUP, "Drive", "04ab")
        }
        // The PIN is saved locally as well, so reading the phrase from Drive needs no PIN step.
        com.torriria.wallet.utils.saveBackupPin("654321")
        val backups = backups()
        val list = backups.findViewById<RecyclerView>(R.id.backup_list)!!
        waitFor { list.adapter!!.itemCount == 2 }
        // The click goes to the title's parent, the row's clickable area.
        list.row(1).findViewById<View>(R.id.title_view)!!.let { it.parent as View }.performClick()
        val detailIntent = shadowOf(backups).nextScreen()!!
        // The key's details reach the detail screen as a JSON string in the extra.
        assertTrue(detailIntent.getStringExtra(BackupDetailActivity.EXTRA_BACKUP_KEY_INFO)!!.contains("\"publicKey\":\"04ab\""))

        val detail = Robolectric.buildActivity(BackupDetailActivity::class.java, detailIntent).setup().get()
        assertEquals("Drive", detail.findViewById<TextView>(R.id.name_view)!!.text)
        detail.binding.viewBackupButton.performClick()
        val read = shadowOf(detail).nextScreen()!!
        assertTrue(read.getBooleanExtra("extra_view_backup", false))
        Robolectric.buildActivity(GoogleDriveAuthActivity::class.java, read).setup()
        waitFor { detail.supportFragmentManager.fragments.any { it is ViewRecoveryPhraseFragment } }
        // Once the phrase fragment shows, the view button's spinner has stopped.
        assertFalse(detail.binding.viewBackupButton.isLoading)
    }

    @Test
    fun aDeviceBackupRegistersThisDevicesKeyAndListsItsDevices() {
        val backups = backups()
        backups.findViewById<View>(R.id.device_backup_view)!!.performClick()
        val started = shadowOf(backups).nextScreen()!!
        val create = Robolectric.buildActivity(CreateDeviceBackupActivity::class.java, started).setup().get()
        // The new key acts for the wallet once allowed
        val confirm = create.findViewById<View>(R.id.confirm_button)!!
        confirm.performClick()
        // Closing the confirmation registers no key and leaves the button enabled for another try.
        create.shownDialog<WalletProxyConfirmationDialog>().requireView().findViewById<View>(R.id.close_button)!!.performClick()
        waitFor { true }
        assertTrue(confirm.isEnabled && keys().isEmpty())
        confirm.performClick()
        create.shownDialog<WalletProxyConfirmationDialog>().requireView().findViewById<View>(R.id.confirm_button)!!.performClick()
        waitFor { create.isFinishing }
        // Confirming registers one key, marked as the current key.
        assertEquals(listOf(true), keys().map { it.isCurrentKey })

        // The backups screen is opened again, so the list reflects the new key.
        val list = backups().findViewById<RecyclerView>(R.id.device_backup_list)!!
        waitFor { list.adapter!!.itemCount == 2 }
        list.row(0).findViewById<View>(R.id.subtitle_view)!!.performClick()
        assertEquals(DevicesActivity::class.java.name, shadowOf(list.context as android.app.Activity).nextScreen()!!.component!!.className)
    }

    @Test
    fun backupsOffMainnetAskToSwitchAndTheSeedPhraseNeedsEveryWarning() {
        setNetwork(1)
        // Any network other than the one the backups expect counts as a mismatch.
        assertTrue(isChainNetworkMismatch())
        val backups = backups()
        backups.findViewById<View>(R.id.recovery_phrase_view)!!.performClick()
        // The tap starts no screen while the network mismatches; it shows a dialog whose positive
        // button switches networks.
        assertNull(shadowOf(backups).nextScreen())
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { !isChainNetworkMismatch() }

        backups.findViewById<View>(R.id.recovery_phrase_view)!!.performClick()
        val started = shadowOf(backups).nextScreen()!!
        val activity = Robolectric.buildActivity(BackupRecoveryPhraseActivity::class.java, started).setup().get()
        val checks = listOf(R.id.check_first, R.id.check_second, R.id.check_third).map { activity.findViewById<CheckBox>(it)!! }
        val next = activity.findViewById<View>(R.id.primary_button)!!
        checks[0].isChecked = true
        checks[1].isChecked = true
        assertFalse(next.isEnabled)
        // callOnClick runs the listener even though the button is disabled, so the missing phrase
        // list shows the handler itself refuses while a warning is unchecked.
        next.callOnClick()
        assertNull(activity.findViewById<View>(R.id.phrase_list))
        checks[2].isChecked = true
        next.performClick()
        waitFor { activity.findViewById<View>(R.id.phrase_list) != null }
        activity.findViewById<View>(R.id.continue_button)!!.performClick()
        waitFor { activity.isFinishing }
        // Finishing the phrase backup registers a single FULL_WEIGHT_SEED_PHRASE key.
        assertEquals(listOf(BackupListTitle.FULL_WEIGHT_SEED_PHRASE), keys().map { it.type })
    }
}
