/*
 * Runs the restore paths under Robolectric: a typed recovery phrase whose key controls several
 * accounts, or none, and the screen that picks which backup to restore from. Accounts are made on
 * the FlowAccessNode with the phrase's public key before the phrase is typed, so the key store
 * finds exactly those. typePhrase brings each key store test to the point where its dialog
 * appears. Results are read back from WalletManager and MnemonicKeyManager.
 */
package com.torriria.wallet.page.restore

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.fragmentsOf
import com.torriria.wallet.mainPage
import com.torriria.wallet.manager.key.MnemonicKeyManager
import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.opened
import com.torriria.wallet.page.ScreenTests.row
import com.torriria.wallet.page.restore.keystore.fragment.KeyStoreNoAccountDialog
import com.torriria.wallet.page.restore.keystore.fragment.KeyStoreSelectAccountDialog
import com.torriria.wallet.page.restore.multirestore.MultiRestoreActivity
import com.torriria.wallet.page.walletcreate.WalletCreateActivity
import com.torriria.wallet.page.walletrestore.WalletRestoreActivity
import com.torriria.wallet.page.walletrestore.WalletRestoreViewModel
import com.torriria.wallet.shownDialog
import com.torriria.wallet.switchAccount
import com.torriria.wallet.nextScreen
import com.torriria.wallet.waitFor
import com.torriria.wallet.widgets.LoadingMaterialButton
import flow.access.FlowAccessNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The key store's dialogs after a typed phrase, and the pick of backups to restore from.
@RunWith(RobolectricTestRunner::class)
class RestoreChoicesTest {
    /**
     * Opens the restore screen through the account switch, chooses the phrase step with the
     * secondary button, waits until the phrase field exists, types the phrase and taps next. It
     * returns without waiting for the lookup, so callers get the resulting dialog through
     * shownDialog.
     */
    private fun typePhrase(phrase: String): WalletRestoreActivity {
        val activity = switchAccount(R.id.secondary_button, WalletRestoreActivity::class.java)
        activity.findViewById<View>(R.id.secondary_button)!!.performClick()
        waitFor { activity.findViewById<View>(R.id.mnemonic_input) != null }
        activity.findViewById<EditText>(R.id.mnemonic_input)!!.setText(phrase)
        activity.findViewById<View>(R.id.next_button)!!.performClick()
        return activity
    }

    @Test
    fun aKeyOfSeveralAccountsRestoresThePickedOne() {
        val phrase = MnemonicKeyManager.generate()
        // Three accounts share one key, so the key store has three to offer.
        val addresses = List(3) { FlowAccessNode.createAccount(MnemonicKeyManager.publicKey(phrase)) }
        val activity = typePhrase(phrase)
        var dialog = activity.shownDialog<KeyStoreSelectAccountDialog>()
        val next = activity.findViewById<LoadingMaterialButton>(R.id.next_button)!!
        // While the pick is open the next button is not loading, so it can be tapped again.
        assertFalse(next.isLoading)

        // Closed without a pick: nothing is restored, and the phrase may be tried again
        dialog.requireView().findViewById<View>(R.id.close_button)!!.performClick()
        waitFor { !dialog.isAdded }
        assertNull(WalletManager.walletListData())
        next.performClick()
        dialog = activity.shownDialog<KeyStoreSelectAccountDialog>()

        val list = dialog.requireView().findViewById<RecyclerView>(R.id.account_list)!!
        // The rows act as a single choice: after the third is picked, the first is no longer
        // checked.
        list.row(2).performClick()
        waitFor { (list.row(2) as RadioButton).isChecked && !(list.row(0) as RadioButton).isChecked }
        dialog.requireView().findViewById<View>(R.id.confirm_button)!!.performClick()
        waitFor { WalletManager.walletListData()?.address == addresses[2] }
        // The phrase is stored together with the picked account.
        assertEquals(phrase, MnemonicKeyManager.mnemonic())
    }

    @Test
    fun theAccountsDialogMadeAgainWithItsScreenListsTheAccountsAndRestoresThePick() {
        val phrase = MnemonicKeyManager.generate()
        val addresses = List(2) { FlowAccessNode.createAccount(MnemonicKeyManager.publicKey(phrase)) }
        val activity = typePhrase(phrase)
        // The dialog must be showing before the screen is recreated.
        activity.shownDialog<KeyStoreSelectAccountDialog>()
        // Turned, the screen and its dialog are made again
        activity.recreate()
        // recreate() builds a new instance, so the wait is for a current activity that is a
        // restore screen other than the old one.
        waitFor { BaseActivity.getCurrentActivity().let { it is WalletRestoreActivity && it !== activity } }
        val again = BaseActivity.getCurrentActivity() as WalletRestoreActivity
        val dialog = again.shownDialog<KeyStoreSelectAccountDialog>()
        // listOf(2) checks two things at once: exactly one accounts dialog exists after
        // recreation, and its list holds both accounts.
        assertEquals(listOf(2), fragmentsOf(again.supportFragmentManager).filterIsInstance<KeyStoreSelectAccountDialog>().map { it.adapter.itemCount })
        dialog.requireView().findViewById<View>(R.id.confirm_button)!!.performClick()
        // Confirmed without a pick, the first account is restored.
        waitFor { WalletManager.walletListData()?.address == addresses[0] }
    }

    @Test
    fun aKeyOfNoAccountOffersANewWallet() {
        // A fresh phrase has no account on the node, which leads to the no-account dialog.
        val activity = typePhrase(MnemonicKeyManager.generate())
        activity.shownDialog<KeyStoreNoAccountDialog>().requireView().findViewById<View>(R.id.loading_button)!!.performClick()
        activity.opened(WalletCreateActivity::class.java)
        // Offering a new wallet stores nothing yet.
        assertNull(WalletManager.walletListData())
    }

    @Test
    fun restoreStartsOnlyWithAPickedBackupAndOpensItsStep() {
        val main = mainPage(R.id.bottom_navigation_profile)
        main.findViewById<View>(R.id.multi_restore_row)!!.performClick()
        // The controller is kept so that the same screen can be recreated at the end.
        val controller = Robolectric.buildActivity(MultiRestoreActivity::class.java, shadowOf(main).nextScreen()).setup()
        val activity = controller.get()
        waitFor { activity.findViewById<View>(R.id.button) != null }
        val start = activity.findViewById<View>(R.id.button)!!
        val phrase = activity.findViewById<View>(R.id.second_option)!!
        // Start stays disabled until a backup is picked, and tapping the phrase option again
        // unpicks it.
        assertFalse(start.isEnabled)

        phrase.performClick()
        assertTrue(start.isEnabled)
        phrase.performClick()
        assertFalse(start.isEnabled)
        // A tap on the disabled button starts no screen.
        start.performClick()
        waitFor { true }
        assertNull(shadowOf(activity).nextScreen())

        phrase.performClick()
        start.performClick()
        waitFor { true }
        val next = shadowOf(activity).nextScreen()!!
        assertEquals(WalletRestoreActivity::class.java.name, next.component!!.className)
        // The -1 default makes a missing step extra fail the check; the restore must open on the
        // phrase step.
        assertEquals(WalletRestoreViewModel.STEP_MNEMONIC, next.getIntExtra(WalletRestoreViewModel.EXTRA_STEP, -1))
        // the screen turned: the restore it opened is not opened again
        val turned = controller.recreate().get()
        waitFor { true }
        assertNull(shadowOf(turned).nextScreen())
    }
}
