package com.torriria.wallet.page.profile.subpage.walletconnect.session

import android.os.Bundle
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity

/**
 * The dApps connected to the wallet through WalletConnect, where their pending requests are answered.
 */
class WalletConnectSessionActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet_connect_session)
    }
}
