package com.torriria.wallet.page.common

import android.os.Bundle
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity

/**
 * Explains the risk of keeping a wallet on a rooted device.
 */
class RootAlertActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_root_alert)
    }
}
