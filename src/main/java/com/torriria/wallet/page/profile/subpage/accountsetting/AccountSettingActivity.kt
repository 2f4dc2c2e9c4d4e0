/*
 * Shows the account's avatar and nickname and opens the nickname and domain screens. onCreate
 * wires the rows once. onResume fetches user info on the IO scope at every resume and updates the
 * views on the UI scope, so changes made on the screens opened from here appear on return.
 */
package com.torriria.wallet.page.profile.subpage.accountsetting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.manager.account.UserInfoManager
import com.torriria.wallet.page.address.presenter.ClickDispatcher
import com.torriria.wallet.page.backup.DispatchingClickListener
import com.torriria.wallet.page.profile.subpage.claimdomain.ClaimDomainActivity
import com.torriria.wallet.utils.ioScope
import com.torriria.wallet.utils.uiScope

/**
 * The account's settings: its avatar, nickname and domain.
 */
class AccountSettingActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_setting)
        // The nickname tap goes through ClickDispatcher with this activity and case 27.
        findViewById<View>(R.id.nickname_row)!!.setOnClickListener(ClickDispatcher(this, 27))
        findViewById<View>(R.id.domain_row)!!.setOnClickListener { startActivity(Intent(this, ClaimDomainActivity::class.java)) }
    }

    override fun onResume() {
        super.onResume()
        ioScope {
            // With no user info, none of the views are updated.
            val info = UserInfoManager.userInfo() ?: return@ioScope
            uiScope {
                val avatar = findViewById<TextView>(R.id.avatar_text)!!
                avatar.text = info.avatar
                // The listener is reset with the fresh info on each resume.
                avatar.setOnClickListener(DispatchingClickListener(24, this@AccountSettingActivity, info))
                findViewById<TextView>(R.id.nickname_text)!!.text = info.nickname
            }
        }
    }
}
