/*
 * Shows the what's-new layout and routes the button's tap through ClickDispatcher with this
 * activity and case 26.
 */
package com.torriria.wallet.page.others

import android.os.Bundle
import android.view.View
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.page.address.presenter.ClickDispatcher

/**
 * What is new in this version; the button closes it.
 */
class NewFeatureActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_feature)
        findViewById<View>(R.id.button)!!.setOnClickListener(ClickDispatcher(this, 26))
    }
}
