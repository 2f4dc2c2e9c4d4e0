package com.torriria.wallet

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.instabug.bug.onboardingbugreporting.OnboardingActivity
import com.instabug.library.Instabug
import com.instabug.library.sessionV3.manager.SessionV3Manager
import com.instabug.library.util.threading.PoolProvider
import com.torriria.server.StoreServer
import com.torriria.wallet.manager.key.MnemonicKeyManager
import com.torriria.wallet.manager.wallet.WalletListData
import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.page.dialog.accounts.AccountSwitchDialog
import com.torriria.wallet.page.main.MainActivity
import flow.access.FlowAccessNode
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContextWrapper
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.ThreadPoolExecutor

// Runs the main looper until the condition holds: the screens' background work ends on it.
fun waitFor(condition: () -> Boolean) {
    repeat(4000) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    throw AssertionError("condition not met")
}

// The next screen started, past the SDK's welcome message (shown once the app's first screen is up).
fun ShadowContextWrapper.nextScreen(): Intent? =
    generateSequence { nextStartedActivity }.firstOrNull { it.component?.className != OnboardingActivity::class.java.name }

// The backend and Drive stand-in, with the settings pointing the app at it; stop it after the test.
fun startBackend(): StoreServer = StoreServer.start().also {
    System.setProperty("wallet.backend.url", it.url)
    System.setProperty("google.drive.url", it.url)
}

// A new wallet: its phrase saved, its account made on the backend stand-in and chosen; its address.
fun signedInWallet(): String {
    val mnemonic = MnemonicKeyManager.generate()
    MnemonicKeyManager.save(mnemonic)
    return FlowAccessNode.createAccount(MnemonicKeyManager.publicKey(mnemonic)).also { WalletManager.update(WalletListData(it)) }
}

// The app's start: MainActivity on a page of its bottom navigation (R.id.bottom_navigation_*).
fun mainPage(item: Int): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
    it.binding.bottomNavigation.selectedItemId = item
    waitFor { true }
}

// Taps the view and starts the screen that the tap opened, which must be a T.
fun <T : Activity> Activity.tapOpen(id: Int, type: Class<T>): T {
    findViewById<View>(id)!!.performClick()
    waitFor { true }
    return opened(type)
}

fun <T : Activity> Activity.opened(type: Class<T>): T {
    val intent = shadowOf(this).nextScreen()
    assertEquals(type.name, intent?.component?.className)
    return Robolectric.buildActivity(type, intent).setup().get()
}

// The dialog of that type that the activity or one of its fragments shows, once its view is made.
inline fun <reified T : Fragment> FragmentActivity.shownDialog(): T {
    waitFor { fragmentsOf(supportFragmentManager).any { it is T && it.view != null } }
    return fragmentsOf(supportFragmentManager).filterIsInstance<T>().last { it.view != null }
}

fun fragmentsOf(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragmentsOf(it.childFragmentManager) }

// The profile's "switch account": create a wallet (R.id.confirm_button) or restore one (R.id.secondary_button).
fun <T : Activity> switchAccount(button: Int, type: Class<T>): T {
    val main = mainPage(R.id.bottom_navigation_profile)
    main.findViewById<View>(R.id.switch_account_row)!!.performClick()
    main.shownDialog<AccountSwitchDialog>().requireView().findViewById<View>(button)!!.performClick()
    return main.opened(type)
}

// The app start's own work on the SDK's core and IO pools is over (it reads and writes the settings a test sets up).
fun awaitTheStartsWork() {
    val pools = listOf("backgroundExecutor", "ioExecutor").map { ReflectionHelpers.getField<ThreadPoolExecutor>(PoolProvider.getInstance(), it) }
    waitFor { pools.all { it.taskCount == it.completedTaskCount } }
}

// The app's next run, as far as Instabug sees it: the SDK is built again for a new Application (on the same files).
fun startInstabugAgain() {
    val nextRun = Application()
    ReflectionHelpers.callInstanceMethod<Any>(nextRun, "attach",
        ReflectionHelpers.ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication().baseContext))
    Instabug.Builder(nextRun, "local-wallet-token").build()
}

// The app's UI is hidden: a session an earlier test left running ends, and the next screen shown starts one.
fun noSessionRunning() {
    RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
    waitFor { SessionV3Manager.currentSession == null }
}
