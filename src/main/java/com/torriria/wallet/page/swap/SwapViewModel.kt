/*
 * Holds the coin to swap from, its loaded balance and the chosen coin to receive. setFromCoin
 * replaces the coin and loads its balance from the access node on an IO scope; fromBalance reads
 * zero until a value arrives.
 */
package com.torriria.wallet.page.swap

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torriria.wallet.manager.coin.CoinManager
import com.torriria.wallet.manager.coin.FlowCoin
import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.network.flowscan.contractId
import com.torriria.wallet.utils.ioScope
import flow.access.FlowAccessNode
import java.math.BigDecimal

class SwapViewModel : ViewModel() {
    var fromCoin: FlowCoin = CoinManager.FLOW
        private set

    val toCoinLiveData = MutableLiveData<FlowCoin>()

    // The account's balance of the from token
    val fromBalanceLiveData = MutableLiveData<BigDecimal>()

    fun fromBalance(): BigDecimal = fromBalanceLiveData.value ?: BigDecimal.ZERO

    fun setFromCoin(coin: FlowCoin) {
        fromCoin = coin
        loadBalance()
    }

    fun loadBalance() {
        // Without a wallet address nothing loads, and the old balance stays.
        val address = WalletManager.walletListData()?.address ?: return
        // Captured so the request uses the coin current at call time, even if fromCoin changes
        // meanwhile.
        val coin = fromCoin
        ioScope { fromBalanceLiveData.postValue(FlowAccessNode.balance(address, contractId(coin))) }
    }
}
