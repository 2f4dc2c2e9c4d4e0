package com.torriria.wallet.page.main.widget

import android.widget.PopupMenu
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import com.torriria.wallet.WalletApplication
import com.torriria.wallet.manager.app.NETWORK_MAINNET
import com.torriria.wallet.manager.app.NETWORK_TESTNET
import com.torriria.wallet.utils.KEY_CHAIN_NETWORK
import com.torriria.wallet.utils.ioScope

/**
 * The chain networks, under the drawer's network label: the one picked becomes the chain network
 * setting, and the label shows it.
 */
class NetworkPopupMenu(private val anchor: TextView) {
    fun show() {
        val popup = PopupMenu(anchor.context, anchor)
        NETWORKS.forEach { (network, name) -> popup.menu.add(0, network, 0, name) }
        popup.setOnMenuItemClickListener { item ->
            anchor.text = item.title
            ioScope { WalletApplication.instance.dataStore.edit { it[KEY_CHAIN_NETWORK] = item.itemId } }
            true
        }
        popup.show()
    }

    companion object {
        val NETWORKS = listOf(NETWORK_MAINNET to "mainnet", NETWORK_TESTNET to "testnet")
    }
}
