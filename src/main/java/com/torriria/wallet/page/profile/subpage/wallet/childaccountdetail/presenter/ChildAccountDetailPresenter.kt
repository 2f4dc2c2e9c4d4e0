/*
 * Passes the unlink button's clicks to a DispatchingClickListener holding this presenter and the
 * account. The host activity is exposed as a public property.
 */
package com.torriria.wallet.page.profile.subpage.wallet.childaccountdetail.presenter

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.torriria.wallet.manager.childaccount.ChildAccount
import com.torriria.wallet.page.backup.DispatchingClickListener

// The unlink button of a linked account's screen
class ChildAccountDetailPresenter(val activity: FragmentActivity, private val unlinkButton: View) {
    fun bind(account: ChildAccount) {
        unlinkButton.setOnClickListener(DispatchingClickListener(27, this, account))
    }
}
