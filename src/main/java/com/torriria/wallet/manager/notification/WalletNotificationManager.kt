package com.torriria.wallet.manager.notification

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.MutableLiveData
import com.torriria.wallet.WalletApplication
import com.torriria.wallet.network.ApiService
import com.torriria.wallet.page.notification.model.WalletNotification
import com.torriria.wallet.utils.KEY_NOTIFICATION_READ_LIST
import com.torriria.wallet.utils.getNotificationReadList
import com.torriria.wallet.utils.ioScope

/**
 * The notices the wallet page shows: the backend's, less those the user dismissed for good (their ids
 * are kept in the settings' notification read list, comma-separated).
 */
object WalletNotificationManager {
    val notificationList = mutableListOf<WalletNotification>()

    val notificationsLiveData = MutableLiveData<List<WalletNotification>>()

    fun load() {
        ioScope {
            val read = getNotificationReadList().split(',').toSet()
            val loaded = ApiService.list<WalletNotification>("notifications").filter { it.id !in read }
            synchronized(notificationList) {
                notificationList.clear()
                notificationList += loaded
            }
            update()
        }
    }

    // Dismissed for good: the id joins the read list
    fun remove(id: String) {
        ioScope {
            WalletApplication.instance.dataStore.edit { prefs ->
                val read = prefs[KEY_NOTIFICATION_READ_LIST].orEmpty().split(',').filter { it.isNotEmpty() }
                if (id !in read) prefs[KEY_NOTIFICATION_READ_LIST] = (read + id).joinToString(",")
            }
        }
    }

    // Shows the list as it stands now
    fun update() {
        notificationsLiveData.postValue(synchronized(notificationList) { notificationList.toList() })
    }
}
