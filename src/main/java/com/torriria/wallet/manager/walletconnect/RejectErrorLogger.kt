/*
 * Error callback that logs a failed Sign response's throwable; reject() hands it to
 * SignClient.respond.
 */
package com.torriria.wallet.manager.walletconnect

import com.torriria.wallet.utils.loge
import com.walletconnect.sign.client.Sign

internal object RejectErrorLogger : (Sign.Model.Error) -> Unit {
    override fun invoke(error: Sign.Model.Error) {
        loge(error.throwable)
    }
}
