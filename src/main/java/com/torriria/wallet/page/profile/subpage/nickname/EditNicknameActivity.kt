/*
 * Loads the account's stored nickname off the main thread and writes it into the field on the UI
 * thread. Saving trims the input and sends it through UserInfoManager.update off the main thread,
 * then closes the screen once that call returns.
 */
package com.torriria.wallet.page.profile.subpage.nickname

import android.os.Bundle
import android.widget.EditText
import android.view.View
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.manager.account.UserInfoManager
import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.utils.ioScope
import com.torriria.wallet.utils.toast
import com.torriria.wallet.utils.uiScope

/**
 * Edits the user's nickname; save stores it with the backend.
 */
class EditNicknameActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_nickname)
        val input = findViewById<EditText>(R.id.text_view)!!
        val address = WalletManager.walletListData()?.address
        ioScope {
            val info = UserInfoManager.userInfo(address) ?: return@ioScope
            // The field is filled only while it is still empty, so text typed before the lookup
            // returns is kept.
            uiScope { if (input.text.isEmpty()) input.setText(info.nickname) }
        }
        findViewById<View>(R.id.button)!!.setOnClickListener {
            val nickname = input.text.toString().trim()
            // Input that is empty or only whitespace is refused with a toast, and nothing is sent.
            if (nickname.isEmpty()) {
                toast(R.string.nickname_empty)
                return@setOnClickListener
            }
            ioScope {
                UserInfoManager.update(address, nickname = nickname)
                uiScope { finish() }
            }
        }
    }
}
