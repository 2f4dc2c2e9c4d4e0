package com.torriria.wallet

import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.os.Looper
import com.instabug.library.Instabug
import com.instabug.library.sessionV3.manager.SessionV3Manager
import com.torriria.server.StoreServer
import com.torriria.wallet.manager.key.MnemonicKeyManager
import com.torriria.wallet.manager.wallet.WalletListData
import com.torriria.wallet.manager.wallet.WalletManager
import flow.access.FlowAccessNode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

// Runs the main looper until the condition holds: the screens' background work ends on it.
fun waitFor(condition: () -> Boolean) {
    repeat(4000) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    throw AssertionError("condition not met")
}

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
