package com.torriria.wallet.widgets

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.datastore.preferences.core.edit
import com.torriria.wallet.R
import com.torriria.wallet.WalletApplication
import com.torriria.wallet.manager.app.NETWORK_MAINNET
import com.torriria.wallet.utils.KEY_CHAIN_NETWORK
import kotlinx.coroutines.runBlocking

// What asked for the network switch; it names the reason shown.
enum class DialogType(val messageRes: Int) {
    BACKUP(R.string.switch_network_backup),
}

/**
 * Asks the user to switch to mainnet, which what they started needs; the switch is saved in the
 * chain network setting.
 */
class SwitchNetworkDialog(private val context: Context, private val type: DialogType) {

    fun show() {
        AlertDialog.Builder(context)
            .setTitle(R.string.switch_network_title)
            .setMessage(type.messageRes)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.switch_network_confirm) { _, _ ->
                runBlocking { WalletApplication.instance.dataStore.edit { it[KEY_CHAIN_NETWORK] = NETWORK_MAINNET } }
            }
            .show()
    }
}
