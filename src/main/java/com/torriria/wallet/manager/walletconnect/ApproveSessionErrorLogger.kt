/*
 * Callback object that logs the throwable of any WalletConnect Sign error passed to it.
 */
package com.torriria.wallet.manager.walletconnect

import com.torriria.wallet.utils.loge
import com.walletconnect.sign.client.Sign

internal object ApproveSessionErrorLogger : (Sign.Model.Error) -> Unit {
    override fun invoke(error: Sign.Model.Error) {
        loge(error.throwable)
    }
}
