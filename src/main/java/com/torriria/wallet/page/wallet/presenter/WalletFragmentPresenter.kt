package com.torriria.wallet.page.wallet.presenter

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.inputmethod.CallbackDispatcher
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torriria.wallet.R
import com.torriria.wallet.manager.notification.WalletNotificationManager
import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.page.notification.presenter.NotificationItemPresenter
import com.torriria.wallet.page.staking.guide.MultiClickListener
import com.torriria.wallet.page.wallet.WalletFragmentViewModel

class WalletFragmentPresenter(val fragment: Fragment, view: View) {
    val viewModel = lazy { ViewModelProvider(fragment)[WalletFragmentViewModel::class.java] }

    init {
        val refreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)!!
        refreshLayout.setOnRefreshListener(CallbackDispatcher(this, 0))
        view.findViewById<TextView>(R.id.address_text)!!.text = WalletManager.walletListData()?.address.orEmpty()
        view.findViewById<View>(R.id.drawer_button)!!.setOnClickListener(MultiClickListener(this, 14))
        val notifications = view.findViewById<LinearLayout>(R.id.notification_list)!!
        WalletNotificationManager.notificationsLiveData.observe(fragment.viewLifecycleOwner) { list ->
            refreshLayout.isRefreshing = false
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
