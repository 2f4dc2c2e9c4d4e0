package com.torriria.wallet.page.landing

import android.os.Bundle
import android.view.View
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.page.address.presenter.ClickDispatcher

/**
 * The welcome screen shown when the device holds no wallet; start goes on to the main screen.
 */
class LandingActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_landing)
        findViewById<View>(R.id.start_button)!!.setOnClickListener(ClickDispatcher(this, 20))
    }
}
