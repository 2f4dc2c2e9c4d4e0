package com.torriria.wallet.page.main.widget

import android.widget.TextView
import androidx.datastore.preferences.core.edit
import com.lxj.xpopup.interfaces.OnSelectListener
import com.torriria.wallet.WalletApplication
import com.torriria.wallet.manager.app.NETWORK_MAINNET
import com.torriria.wallet.manager.app.NETWORK_TESTNET
import com.torriria.wallet.utils.KEY_CHAIN_NETWORK
import com.torriria.wallet.utils.ioScope
import com.torriria.wallet.widgets.popup.PopupBuilder

/**
 * The chain networks, under the drawer's network label: the one picked becomes the chain network
 * setting, and the label shows it. It opens where the label was pressed.
 */
class NetworkPopupMenu(private val anchor: TextView) {
    fun show() {
        val popup = NetworkPopupListView(anchor.context, NETWORKS.map { NetworkPopupListView.ItemData(it.second) })
        popup.selectListener = OnSelectListener { name ->
            anchor.text = name
            val network = NETWORKS.first { it.second == name }.first
            ioScope { WalletApplication.instance.dataStore.edit { it[KEY_CHAIN_NETWORK] = network } }
        }
        PopupBuilder.of(anchor).asCustom(popup).show()
    }

    companion object {
        val NETWORKS = listOf(NETWORK_MAINNET to "mainnet", NETWORK_TESTNET to "testnet")
    }
}
