package com.lorrorex.platform.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.lorrorex.platform.Crowdin
import com.lorrorex.platform.data.remote.NetworkType

/** Refreshes the downloaded texts when the device's network is one the app allows. */
class DataManager {

    /** Whether the device's current network is one that [networkType] allows. */
    fun isConnectionAllowed(context: Context, networkType: NetworkType): Boolean {
        val connectivity = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork) ?: return false
        return when (networkType) {
            NetworkType.ALL -> true
            NetworkType.CELLULAR -> capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            NetworkType.WIFI -> capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        }
    }

    companion object {
        /** Downloads the texts of the device's language over an allowed network, then calls [onFinished]. */
        @JvmStatic
        fun a(dataManager: DataManager, context: Context, networkType: NetworkType, onFinished: () -> Unit) {
            if (dataManager.isConnectionAllowed(context, networkType)) {
                Crowdin.initForUpdate(context)
            }
            onFinished()
        }
    }
}
