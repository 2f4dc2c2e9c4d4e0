package com.torriria.wallet

import android.content.Intent
import android.os.Looper
import com.instabug.bug.onboardingbugreporting.OnboardingActivity
import com.torriria.server.StoreServer
import com.torriria.wallet.manager.key.MnemonicKeyManager
import com.torriria.wallet.manager.wallet.WalletListData
import com.torriria.wallet.manager.wallet.WalletManager
import flow.access.FlowAccessNode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContextWrapper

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
