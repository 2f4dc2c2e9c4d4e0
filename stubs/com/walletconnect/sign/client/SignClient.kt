/*
 * Stand-in for WalletConnect's SignClient (com.walletconnect:sign, see Sign.kt) and the relay it
 * talks to, which can't be had: each response is kept as the relay would receive it, and the relay
 * answers no, as it does for a session it doesn't hold.
 */
package com.walletconnect.sign.client

object SignClient {
    val responses = mutableListOf<Sign.Params.Response>()

    fun respond(
        response: Sign.Params.Response,
        onError: (Sign.Model.Error) -> Unit,
    ) {
        responses += response
        onError(Sign.Model.Error(IllegalStateException("No session for topic ${response.sessionTopic}")))
    }
}
