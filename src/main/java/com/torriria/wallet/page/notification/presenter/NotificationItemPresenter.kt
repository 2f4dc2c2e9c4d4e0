package com.torriria.wallet.page.notification.presenter

import android.view.View
import android.widget.TextView
import com.torriria.wallet.R
import com.torriria.wallet.page.address.presenter.ClickDispatcher
import com.torriria.wallet.page.backup.DispatchingClickListener
import com.torriria.wallet.page.notification.model.WalletNotification

// A notice on the wallet page: a tap opens it, the close button dismisses it
class NotificationItemPresenter(val view: View) {
    fun bind(notification: WalletNotification) {
        view.findViewById<TextView>(R.id.title_text)!!.text = notification.title
        view.setOnClickListener(DispatchingClickListener(22, notification, this))
        view.findViewById<View>(R.id.close_button)!!.setOnClickListener(ClickDispatcher(notification, 25))
    }
}
