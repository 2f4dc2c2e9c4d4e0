/*
 * Sends a tap on a backup option to its screen, with the presenter's activity as the context. Type
 * 0 opens the device backup screen and type 1 the multi backup screen. Any other type opens the
 * recovery phrase screen. Types other than 0 first call requiresNetworkSwitch(), and when it
 * returns true a SwitchNetworkDialog of kind BACKUP is shown instead.
 */
package com.torriria.wallet.page.backup.presenter

import android.content.Context
import android.content.Intent
import android.view.View
import com.torriria.wallet.manager.app.requiresNetworkSwitch
import com.torriria.wallet.page.backup.BackupRecoveryPhraseActivity
import com.torriria.wallet.page.backup.device.CreateDeviceBackupActivity
import com.torriria.wallet.page.backup.multibackup.MultiBackupActivity
import com.torriria.wallet.widgets.DialogType
import com.torriria.wallet.widgets.SwitchNetworkDialog

class WalletBackupClickListener(
    private val presenter: WalletBackupPresenter,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            // Device backup starts its screen without checking the network first.
            0 -> {
                val context: Context = presenter.activity
                context.startActivity(Intent(context, CreateDeviceBackupActivity::class.java))
            }

            1 -> {
                if (requiresNetworkSwitch()) {
                    SwitchNetworkDialog(presenter.activity, DialogType.BACKUP).show()
                } else {
                    val context: Context = presenter.activity
                    context.startActivity(Intent(context, MultiBackupActivity::class.java))
                }
            }

            else -> {
                // Any type other than 0 or 1 ends up here, including the 2 that the presenter
                // passes.
                if (requiresNetworkSwitch()) {
                    SwitchNetworkDialog(presenter.activity, DialogType.BACKUP).show()
                } else {
                    val context: Context = presenter.activity
                    context.startActivity(Intent(context, BackupRecoveryPhraseActivity::class.java))
                }
            }
        }
    }
}
