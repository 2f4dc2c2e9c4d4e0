package com.torriria.wallet.page.wallet.presenter

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.torriria.wallet.R
import com.torriria.wallet.manager.notification.WalletNotificationManager
import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.page.notification.presenter.NotificationItemPresenter
import com.torriria.wallet.page.staking.guide.MultiClickListener

class WalletFragmentPresenter(val fragment: Fragment, view: View) {
    init {
        view.findViewById<TextView>(R.id.address_text)!!.text = WalletManager.walletListData()?.address.orEmpty()
        view.findViewById<View>(R.id.drawer_button)!!.setOnClickListener(MultiClickListener(this, 14))
        val notifications = view.findViewById<LinearLayout>(R.id.notification_list)!!
        WalletNotificationManager.notificationsLiveData.observe(fragment.viewLifecycleOwner) { list ->
            notifications.removeAllViews()
            list.forEach { notification ->
                val item = LayoutInflater.from(view.context).inflate(R.layout.item_wallet_notification, notifications, false)
                NotificationItemPresenter(item).bind(notification)
                notifications.addView(item)
            }
        }
        WalletNotificationManager.load()
    }
}
