/*
 * Wires every row of the profile page and fills in the user's avatar and nickname. The constructor
 * sets all click handlers once. Some rows start an activity, others show a dialog in the
 * fragment's child fragment manager, and the debug viewer is added to the activity. load is called
 * each time the page resumes; it fetches user info off the main thread, then updates the views on
 * it.
 */
package com.torriria.wallet.page.profile.presenter

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.torriria.wallet.R
import com.torriria.wallet.databinding.LayoutProfileGroup1Binding
import com.torriria.wallet.databinding.LayoutProfileGroup2Binding
import com.torriria.wallet.manager.account.UserInfoManager
import com.torriria.wallet.page.address.AddressBookActivity
import com.torriria.wallet.page.backup.DispatchingClickListener
import com.torriria.wallet.page.dialog.accounts.AccountSwitchDialog
import com.torriria.wallet.page.evm.EnableEVMDialog
import com.torriria.wallet.page.others.NewFeatureActivity
import com.torriria.wallet.page.profile.subpage.accountsetting.AccountSettingActivity
import com.torriria.wallet.page.profile.subpage.currency.CurrencyListActivity
import com.torriria.wallet.page.profile.subpage.developer.presenter.DeveloperConfigClick
import com.torriria.wallet.page.profile.subpage.wallet.childaccounts.ChildAccountsActivity
import com.torriria.wallet.page.profile.subpage.wallet.device.DevicesActivity
import com.torriria.wallet.page.profile.subpage.wallet.dialog.WalletResetConfirmDialog
import com.torriria.wallet.page.profile.subpage.walletconnect.session.WalletConnectSessionActivity
import com.torriria.wallet.page.restore.multirestore.MultiRestoreActivity
import com.torriria.wallet.page.wallet.dialog.ChangeWallpaperDialog
import com.torriria.wallet.utils.debug.fragments.debugViewer.DebugViewerFragment
import com.torriria.wallet.utils.ioScope
import com.torriria.wallet.utils.toast
import com.torriria.wallet.utils.uiScope

class ProfileFragmentPresenter(private val fragment: Fragment, private val view: View) {
    val context: Context = view.context

    init {
        // Every row passed to open must exist in the view, since findViewById is asserted
        // non-null. A tap starts the target activity from the view's context.
        fun open(id: Int, target: Class<*>) =
            view.findViewById<View>(id)!!.setOnClickListener { context.startActivity(Intent(context, target)) }
        open(R.id.account_setting_row, AccountSettingActivity::class.java)
        open(R.id.currency_row, CurrencyListActivity::class.java)
        open(R.id.devices_row, DevicesActivity::class.java)
        open(R.id.walletconnect_row, WalletConnectSessionActivity::class.java)
        open(R.id.child_accounts_row, ChildAccountsActivity::class.java)
        // Dialogs go through childFragmentManager, so this fragment owns them.
        view.findViewById<View>(R.id.switch_account_row)!!.setOnClickListener { AccountSwitchDialog.show(fragment.childFragmentManager) }
        view.findViewById<View>(R.id.enable_evm_row)!!.setOnClickListener { EnableEVMDialog.show(fragment.childFragmentManager) }
        view.findViewById<View>(R.id.developer_row)!!.setOnClickListener(DeveloperConfigClick())
        view.findViewById<View>(R.id.reset_row)!!.setOnClickListener { WalletResetConfirmDialog.show(fragment.childFragmentManager) }
        // The group bindings are built from views looked up here, so all these ids must be present
        // in the page layout.
        val group1 = LayoutProfileGroup1Binding(view.findViewById(R.id.profile_group_card)!!,
            view.findViewById(R.id.address_book_row)!!, view.findViewById(R.id.new_feature_row)!!)
        group1.firstItem.setOnClickListener { context.startActivity(Intent(context, AddressBookActivity::class.java)) }
        group1.secondItem.setOnClickListener { context.startActivity(Intent(context, NewFeatureActivity::class.java)) }
        val group2 = LayoutProfileGroup2Binding(view.findViewById(R.id.wallpaper_row)!!,
            view.findViewById(R.id.multi_restore_row)!!, view.findViewById(R.id.debug_viewer_row)!!)
        group2.firstItem.setOnClickListener {
            // The toast runs in the dialog's callback, not when the dialog opens.
            ChangeWallpaperDialog.show(fragment.childFragmentManager) { toast(R.string.wallpaper_changed) }
        }
        group2.secondItem.setOnClickListener { context.startActivity(Intent(context, MultiRestoreActivity::class.java)) }
        // The debug viewer floats over the screen
        group2.thirdItem.setOnClickListener {
            // This uses the activity's fragment manager rather than the child one, so the viewer
            // follows the activity's lifetime. Each tap commits another add.
            fragment.requireActivity().supportFragmentManager.beginTransaction().add(android.R.id.content, DebugViewerFragment()).commit()
        }
    }

    // The user's avatar and nickname; a tap on the avatar shows it large
    fun load() {
        ioScope {
            // Null user info returns early and leaves whatever the views showed before.
            val info = UserInfoManager.userInfo() ?: return@ioScope
            uiScope {
                val avatar = view.findViewById<TextView>(R.id.avatar_text)!!
                avatar.text = info.avatar
                // Each load replaces the avatar's listener, so the listener carries the latest
                // info.
                avatar.setOnClickListener(DispatchingClickListener(23, this@ProfileFragmentPresenter, info))
                view.findViewById<TextView>(R.id.nickname_text)!!.text = info.nickname
            }
        }
    }
}
