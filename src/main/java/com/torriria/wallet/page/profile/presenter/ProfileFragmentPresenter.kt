package com.torriria.wallet.page.profile.presenter

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.torriria.wallet.R
import com.torriria.wallet.manager.account.UserInfoManager
import com.torriria.wallet.page.backup.DispatchingClickListener
import com.torriria.wallet.page.dialog.accounts.AccountSwitchDialog
import com.torriria.wallet.page.evm.EnableEVMDialog
import com.torriria.wallet.page.profile.subpage.accountsetting.AccountSettingActivity
import com.torriria.wallet.page.profile.subpage.currency.CurrencyListActivity
import com.torriria.wallet.page.profile.subpage.developer.presenter.DeveloperConfigClick
import com.torriria.wallet.page.profile.subpage.wallet.childaccounts.ChildAccountsActivity
import com.torriria.wallet.page.profile.subpage.wallet.device.DevicesActivity
import com.torriria.wallet.page.profile.subpage.wallet.dialog.WalletResetConfirmDialog
import com.torriria.wallet.page.profile.subpage.walletconnect.session.WalletConnectSessionActivity
import com.torriria.wallet.utils.ioScope
import com.torriria.wallet.utils.uiScope

class ProfileFragmentPresenter(private val fragment: Fragment, private val view: View) {
    val context: Context = view.context

    init {
        fun open(id: Int, target: Class<*>) =
            view.findViewById<View>(id)!!.setOnClickListener { context.startActivity(Intent(context, target)) }
        open(R.id.account_setting_row, AccountSettingActivity::class.java)
        open(R.id.currency_row, CurrencyListActivity::class.java)
        open(R.id.devices_row, DevicesActivity::class.java)
        open(R.id.walletconnect_row, WalletConnectSessionActivity::class.java)
        open(R.id.child_accounts_row, ChildAccountsActivity::class.java)
        view.findViewById<View>(R.id.switch_account_row)!!.setOnClickListener { AccountSwitchDialog.show(fragment.childFragmentManager) }
        view.findViewById<View>(R.id.enable_evm_row)!!.setOnClickListener { EnableEVMDialog.show(fragment.childFragmentManager) }
        view.findViewById<View>(R.id.developer_row)!!.setOnClickListener(DeveloperConfigClick())
        view.findViewById<View>(R.id.reset_row)!!.setOnClickListener { WalletResetConfirmDialog.show(fragment.childFragmentManager) }
    }

    // The user's avatar and nickname; a tap on the avatar shows it large
    fun load() {
        ioScope {
            val info = UserInfoManager.userInfo() ?: return@ioScope
            uiScope {
                val avatar = view.findViewById<TextView>(R.id.avatar_text)!!
                avatar.text = info.avatar
                avatar.setOnClickListener(DispatchingClickListener(23, this@ProfileFragmentPresenter, info))
                view.findViewById<TextView>(R.id.nickname_text)!!.text = info.nickname
            }
        }
    }
}
