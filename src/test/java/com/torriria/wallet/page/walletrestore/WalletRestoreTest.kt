/*
 * Tests the wallet-restore screen along its two paths into a wallet: a typed phrase and a cloud
 * backup opened with its password. An account is first created for a generated phrase's public key
 * through FlowAccessNode. Then the test waits on the WalletRestoreViewModel's step or on
 * WalletManager until the stored wallet has that address. The Drive sign-in is run by building
 * GoogleDriveAuthActivity from the intent the screen started. Each test that starts the backend
 * stops it in a finally block.
 */
package com.torriria.wallet.page.walletrestore

import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.torriria.wallet.R
import com.torriria.wallet.manager.drive.GoogleDriveAuthActivity
import com.torriria.wallet.manager.drive.GoogleDriveUtils
import com.torriria.wallet.manager.key.MnemonicKeyManager
import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.page.main.MainActivity
import com.torriria.wallet.startBackend
import com.torriria.wallet.switchAccount
import com.torriria.wallet.waitFor
import com.torriria.wallet.widgets.LoadingMaterialButton
import flow.access.FlowAccessNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WalletRestoreTest {
    /**
     * Each test instance opens its own restore activity through switchAccount by the
     * secondary_button id, and the view model is the one scoped to it.
     */
    private val activity = switchAccount(R.id.secondary_button, WalletRestoreActivity::class.java)
    private val viewModel = ViewModelProvider(activity)[WalletRestoreViewModel::class.java]

    /**
     * The input can be typed only once STEP_MNEMONIC has been reached, so the wait comes between
     * the tap and setText.
     */
    private fun enterPhrase(phrase: String) {
        activity.findViewById<View>(R.id.secondary_button)!!.performClick()
        waitFor { viewModel.stepLiveData.value == WalletRestoreViewModel.STEP_MNEMONIC }
        activity.findViewById<EditText>(R.id.mnemonic_input)!!.setText(phrase)
        activity.findViewById<View>(R.id.next_button)!!.performClick()
    }

    @Test
    fun aPhraseOfAnAccountRestoresTheWallet() {
        val phrase = MnemonicKeyManager.generate()
        // An account is registered for the phrase's public key, so the restore has an account at
        // this address to find.
        val address = FlowAccessNode.createAccount(MnemonicKeyManager.publicKey(phrase))
        // Typed with capitals and extra spaces
        enterPhrase("  " + phrase.uppercase().replace(" ", "   ") + " ")

        waitFor { WalletManager.walletListData()?.address == address }
        // The stored phrase equals the generated one, so the capitals and extra spaces typed were
        // normalised away.
        assertEquals(phrase, MnemonicKeyManager.mnemonic())
        waitFor { shadowOf(activity).nextStartedActivity?.component?.className == MainActivity::class.java.name }
    }

    @Test
    fun aBackupOfNoAccountShowsTheErrorAndATapStartsOver() {
        val server = startBackend()
        try {
            // This backup's phrase has no account, so the restore can only fail after the password
            // is accepted.
            GoogleDriveUtils.uploadMnemonic(MnemonicKeyManager.generate(), "password")
            activity.findViewById<View>(R.id.button)!!.performClick()
            waitFor { viewModel.stepLiveData.value == WalletRestoreViewModel.STEP_DRIVE_PASSWORD }
            activity.findViewById<EditText>(R.id.password_input)!!.setText("password")
            activity.findViewById<View>(R.id.button)!!.performClick()
            // The auth activity is built from the intent the screen started, because Robolectric
            // doesn't launch it.
            Robolectric.buildActivity(GoogleDriveAuthActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
            waitFor { viewModel.stepLiveData.value == WalletRestoreViewModel.STEP_ERROR }
            // The failed restore stores no wallet.
            assertNull(WalletManager.walletListData())

            // The error screen is the last fragment added, and a tap on its root view returns to
            // STEP_GUIDE.
            activity.supportFragmentManager.fragments.last().requireView().performClick()
            waitFor { true }
            assertEquals(WalletRestoreViewModel.STEP_GUIDE, viewModel.stepLiveData.value)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aPhraseThatFailsItsChecksumIsRefused() {
        // Twelve known words, but the last one doesn't carry the checksum
        enterPhrase(List(12) { "abandon" }.joinToString(" "))
        waitFor { true }
        // The refused phrase keeps the flow on STEP_MNEMONIC, with the invalid-phrase toast.
        assertEquals(WalletRestoreViewModel.STEP_MNEMONIC, viewModel.stepLiveData.value)
        assertEquals(activity.getString(R.string.mnemonic_invalid), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theCloudBackupRestoresWithItsPasswordOnly() {
        val server = startBackend()
        try {
            val phrase = MnemonicKeyManager.generate()
            val address = FlowAccessNode.createAccount(MnemonicKeyManager.publicKey(phrase))
            GoogleDriveUtils.uploadMnemonic(phrase, "right-password")
            activity.findViewById<View>(R.id.button)!!.performClick()
            waitFor { viewModel.stepLiveData.value == WalletRestoreViewModel.STEP_DRIVE_PASSWORD }
            val button = activity.findViewById<LoadingMaterialButton>(R.id.button)!!
            // Each attempt types the password, taps the button, checks that the Drive intent
            // carries that password as extra_password, and then runs the auth activity from it.
            fun restoreWith(password: String) {
                activity.findViewById<EditText>(R.id.password_input)!!.setText(password)
                button.performClick()
                val intent = shadowOf(activity).nextStartedActivity
                assertEquals(password, intent.getStringExtra("extra_password"))
                Robolectric.buildActivity(GoogleDriveAuthActivity::class.java, intent).setup()
            }

            restoreWith("wrong-password")
            // The button's loading state ends when the wrong-password attempt has failed, which is
            // when the toast can be checked.
            waitFor { !button.isLoading }
            assertEquals(activity.getString(R.string.backup_password_wrong), ShadowToast.getTextOfLatestToast())
            assertNull(WalletManager.walletListData())

            restoreWith("right-password")
            // The same screen accepts a second attempt with the right password, and the wallet
            // then has the account's address.
            waitFor { WalletManager.walletListData()?.address == address }
            assertEquals(phrase, MnemonicKeyManager.mnemonic())
        } finally {
            server.stop()
        }
    }
}
