package com.torriria.wallet.page.wallet

import androidx.lifecycle.ViewModel
import com.torriria.wallet.manager.notification.WalletNotificationManager

/**
 * The home page's data: a refresh shows the notifications again, reloaded from the backend when forced.
 */
class WalletFragmentViewModel : ViewModel() {
    fun refresh(force: Boolean) {
        if (force) WalletNotificationManager.load() else WalletNotificationManager.update()
    }
}
