/*
 * Drives the wallet-creation screen through its steps and reads progress from the
 * WalletCreateViewModel scoped to the same activity. goToCheck walks the common path: username,
 * then warning, then phrase, then the phrase check. The tests branch from there into all answers
 * right, one answer wrong and the cloud-password backup. A bad username and a sync retried after
 * the backend failed are covered too. Every test that calls startBackend stops the server in a
 * finally block, so a failed assertion doesn't leave it running for the next test.
 */
package com.torriria.wallet.page.walletcreate

import android.content.ClipboardManager
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import com.torriria.wallet.R
import com.torriria.wallet.manager.drive.GoogleDriveAuthActivity
import com.torriria.wallet.manager.account.UserInfoManager
import com.torriria.wallet.manager.key.MnemonicKeyManager
import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.network.ApiService
import com.torriria.wallet.opened
import com.torriria.wallet.page.ScreenTests.io
import com.torriria.wallet.page.main.MainActivity
import com.torriria.wallet.page.profile.subpage.wallet.device.model.DeviceKeyModel
import com.torriria.wallet.page.wallet.sync.WalletSyncActivity
import com.torriria.wallet.page.walletcreate.fragments.mnemoniccheck.MnemonicQuestionView
import com.torriria.wallet.startBackend
import com.torriria.wallet.switchAccount
import com.torriria.wallet.utils.isBackupManually
import com.torriria.wallet.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WalletCreateTest {
    /**
     * Each test instance opens its own activity through switchAccount, here by the confirm_button
     * id. The view model comes from a provider keyed on that activity, so it is the
     * activity-scoped instance whose currentStep and mnemonic the screens change.
     */
    private val activity = switchAccount(R.id.confirm_button, WalletCreateActivity::class.java)
    private val viewModel = ViewModelProvider(activity)[WalletCreateViewModel::class.java]

    /**
     * The conditions passed to waitFor hold at once, so these calls matter only for what waitFor
     * does before it checks them. They sit on both sides of the tap, so the step assertions run
     * after that work.
     */
    private fun click(id: Int) {
        waitFor { true }
        activity.findViewById<View>(id)!!.performClick()
        waitFor { true }
    }

    /**
     * Every child of container must be a MnemonicQuestionView; any other child would throw
     * ClassCastException in the cast.
     */
    private fun questions() = activity.findViewById<android.view.ViewGroup>(R.id.container)!!.children
        .map { it as MnemonicQuestionView }.toList()

    /**
     * This picks the first radio button whose match with question.answer equals right. With right
     * true it is the correct option; with false it is the first option whose text differs. first
     * throws NoSuchElementException if no option fits.
     */
    private fun answer(view: MnemonicQuestionView, right: Boolean) {
        view.options.children.map { it as RadioButton }
            .first { (it.text == view.question.answer) == right }.performClick()
    }

    // Username, warning, phrase, then the check of the phrase
    private fun goToCheck() {
        // The username typed here is the one the sync screen must receive later.
        activity.findViewById<EditText>(R.id.username_input)!!.setText("alice_01")
        click(R.id.next_button)
        assertEquals(WalletCreateViewModel.STEP_WARNING, viewModel.currentStep)
        click(R.id.next_button)
        assertEquals(WalletCreateViewModel.STEP_MNEMONIC, viewModel.stepLiveData.value)
        // A tap on the phrase copies it
        click(R.id.container)
        // The first clip item must hold exactly the view model's phrase.
        assertEquals(viewModel.mnemonic, activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        // first_button on the phrase screen moves on to STEP_MNEMONIC_CHECK.
        click(R.id.first_button)
        assertEquals(WalletCreateViewModel.STEP_MNEMONIC_CHECK, viewModel.currentStep)
    }

    @Test
    fun everyAnswerRightBacksUpAndGoesOnToSync() {
        goToCheck()
        val questions = questions()
        // The check asks four questions.
        assertEquals(4, questions.size)
        questions.forEach { answer(it, right = true) }
        click(R.id.button)

        assertEquals(WalletCreateViewModel.STEP_DONE, viewModel.currentStep)
        // The manual-backup flag is read through runBlocking inside waitFor, so the condition is
        // tested again until the stored value reads true.
        waitFor { runBlocking { isBackupManually() } }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WalletSyncActivity::class.java.name, next.component!!.className)
        assertEquals("alice_01", next.getStringExtra(WalletSyncActivity.EXTRA_USERNAME))
        // The phrase the key manager keeps is the one shown on the phrase screen.
        assertEquals(viewModel.mnemonic, MnemonicKeyManager.mnemonic())
    }

    @Test
    fun oneWrongAnswerAsksNewQuestions() {
        goToCheck()
        val questions = questions()
        // Only the question at index 2 gets a wrong answer; the other three are answered right.
        questions.forEachIndexed { index, view -> answer(view, right = index != 2) }
        click(R.id.button)

        assertEquals(WalletCreateViewModel.STEP_MNEMONIC_CHECK, viewModel.currentStep)
        assertEquals(activity.getString(R.string.mnemonic_check_wrong), ShadowToast.getTextOfLatestToast())
        val reloaded = questions()
        assertEquals(4, reloaded.size)
        // Each reloaded view must be a new object, not the old view answered again.
        reloaded.zip(questions).forEach { (new, old) -> assertNotSame(old, new) }
        // Nothing has been tapped on the new questions, so none may count as answered right.
        assertFalse(reloaded.any { it.isAnswerCorrect() })
    }

    @Test
    fun aBadUsernameStays() {
        // A two-letter name is refused: the step stays at STEP_USERNAME and a toast is shown.
        activity.findViewById<EditText>(R.id.username_input)!!.setText("Al")
        click(R.id.next_button)
        assertEquals(WalletCreateViewModel.STEP_USERNAME, viewModel.currentStep)
        assertEquals(activity.getString(R.string.username_invalid), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun cloudPasswordBacksUpThePhraseToDrive() {
        val server = startBackend()
        try {
            goToCheck()
            // goToCheck leaves the flow at the check step. Setting STEP_MNEMONIC again brings back
            // the phrase screen, whose second_button leads to the cloud-password inputs.
            viewModel.changeStep(WalletCreateViewModel.STEP_MNEMONIC)
            click(R.id.second_button)
            val pwd = activity.findViewById<EditText>(R.id.pwd_text)!!
            val confirm = activity.findViewById<EditText>(R.id.confirm_pwd_text)!!
            val next = activity.findViewById<View>(R.id.next_button)!!
            pwd.setText("s3cret-pass")
            // The confirmation lacks the last character, so next stays disabled until both inputs
            // match.
            confirm.setText("s3cret-pas")
            assertFalse(next.isEnabled)
            confirm.setText("s3cret-pass")
            assertTrue(next.isEnabled)
            click(R.id.next_button)

            // The inputs are off while the Drive screen works
            assertFalse(pwd.isEnabled)
            assertFalse(confirm.isEnabled)
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(GoogleDriveAuthActivity::class.java.name, intent.component!!.className)
            // The Drive screen receives the password as the extra_password string extra.
            assertEquals("s3cret-pass", intent.getStringExtra("extra_password"))
            // Robolectric only records started activities, so the test builds the Drive activity
            // from the recorded intent to run it.
            Robolectric.buildActivity(GoogleDriveAuthActivity::class.java, intent).setup()
            waitFor { viewModel.currentStep == WalletCreateViewModel.STEP_DONE }
            // The server keeps each request as a string; a PUT under files/ shows the backup was
            // uploaded.
            assertTrue(server.requests.any { it.startsWith("PUT files/") })
        } finally {
            server.stop()
        }
    }

    // The backend is down at the first sync: the retry still registers the new wallet's user and device
    @Test
    fun aSyncRetriedAfterTheBackendFailedRegistersTheUserAndDevice() {
        // Nothing answers at this backend URL, so the first sync fails and shows the retry
        // control.
        System.setProperty("wallet.backend.url", "http://localhost:1/")
        goToCheck()
        questions().forEach { answer(it, right = true) }
        click(R.id.button)
        val sync = activity.opened(WalletSyncActivity::class.java)
        waitFor { sync.binding.ivRetry.visibility == View.VISIBLE }
        // Once the retry control shows, the progress bar is hidden.
        assertEquals(View.GONE, sync.binding.progressBar.visibility)

        val server = startBackend()
        try {
            sync.binding.ivRetry.performClick()
            // The tap hides the retry control before the new attempt finishes.
            assertEquals(View.GONE, sync.binding.ivRetry.visibility)
            waitFor { sync.isFinishing }
            val address = WalletManager.walletListData()!!.address
            assertEquals("alice_01", io { UserInfoManager.userInfo() }!!.nickname)
            // Exactly one device key must be listed for the new wallet's address after the retry.
            assertEquals(1, io { ApiService.list<DeviceKeyModel>("devices/$address") }.size)
            assertEquals(MainActivity::class.java.name, shadowOf(sync).nextStartedActivity.component!!.className)
        } finally {
            server.stop()
        }
    }
}
