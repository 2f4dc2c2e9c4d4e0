package com.torriria.wallet.page.restore

import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.torriria.wallet.R
import com.torriria.wallet.page.ScreenTests.row
import com.torriria.wallet.page.restore.keystore.fragment.KeyStoreNoAccountDialog
import com.torriria.wallet.page.restore.keystore.fragment.KeyStoreSelectAccountDialog
import com.torriria.wallet.page.restore.multirestore.MultiRestoreActivity
import com.torriria.wallet.page.walletcreate.WalletCreateActivity
import com.torriria.wallet.page.walletrestore.WalletRestoreActivity
import com.torriria.wallet.page.walletrestore.WalletRestoreViewModel
import com.torriria.wallet.nextScreen
import com.torriria.wallet.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The key store's dialogs and the pick of backups to restore from (W11); nothing in the app opens
// them yet, so the host does.
@RunWith(RobolectricTestRunner::class)
class RestoreChoicesTest {
    @Test
    fun theKeyStoreDialogsPickAnAccountOrCreateAWallet() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val picked = mutableListOf<String>()
        val addresses = listOf("0x01", "0x02", "0x03")

        var dialog = KeyStoreSelectAccountDialog.show(activity.supportFragmentManager, addresses) { picked += it }
        waitFor { dialog.view != null }
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.account_list)!!
        list.row(2).performClick()
        waitFor { (list.row(2) as RadioButton).isChecked && !(list.row(0) as RadioButton).isChecked }
        dialog.requireView().findViewById<View>(R.id.confirm_button)!!.performClick()
        waitFor { !dialog.isAdded }
        assertEquals(listOf("0x03"), picked)

        // Closed without a pick
        dialog = KeyStoreSelectAccountDialog.show(activity.supportFragmentManager, addresses) { picked += it }
        waitFor { dialog.view != null }
        dialog.requireView().findViewById<View>(R.id.close_button)!!.performClick()
        waitFor { !dialog.isAdded }
        assertEquals(listOf("0x03"), picked)

        val none = KeyStoreNoAccountDialog().apply { show(activity.supportFragmentManager, "") }
        waitFor { none.view != null }
        none.requireView().findViewById<View>(R.id.loading_button)!!.performClick()
        waitFor { !none.isAdded }
        assertEquals(WalletCreateActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun restoreStartsOnlyWithAPickedBackupAndOpensItsStep() {
        val activity = Robolectric.buildActivity(MultiRestoreActivity::class.java).setup().get()
        waitFor { activity.findViewById<View>(R.id.button) != null }
        val start = activity.findViewById<View>(R.id.button)!!
        val phrase = activity.findViewById<View>(R.id.second_option)!!
        assertFalse(start.isEnabled)

        phrase.performClick()
        assertTrue(start.isEnabled)
        phrase.performClick()
        assertFalse(start.isEnabled)
        start.performClick()
        waitFor { true }
        assertNull(shadowOf(activity).nextScreen())

        phrase.performClick()
        start.performClick()
        waitFor { true }
        val next = shadowOf(activity).nextScreen()!!
        assertEquals(WalletRestoreActivity::class.java.name, next.component!!.className)
        assertEquals(WalletRestoreViewModel.STEP_MNEMONIC, next.getIntExtra(WalletRestoreViewModel.EXTRA_STEP, -1))
    }
}
