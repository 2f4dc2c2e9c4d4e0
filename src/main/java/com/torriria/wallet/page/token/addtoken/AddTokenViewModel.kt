/*
 * Searches the backend token list by keyword and posts only the result of the newest search.
 */
package com.torriria.wallet.page.token.addtoken

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torriria.wallet.manager.coin.FlowCoin
import com.torriria.wallet.network.ApiService
import com.torriria.wallet.utils.ioScope

class AddTokenViewModel : ViewModel() {
    var keyword = ""

    val tokensLiveData = MutableLiveData<List<FlowCoin>>()

    @Volatile
    private var searchVersion = 0

    // The backend's token list, filtered by name or symbol
    fun search(keyword: String) {
        val text = keyword.trim()
        // Each call takes a new number; a slower earlier search (number 1 finishing after number 2
        // began) sees a mismatch and drops its result.
        val version = ++searchVersion
        ioScope {
            val tokens = ApiService.list<FlowCoin>("tokens")
                .filter { it.symbol.contains(text, true) || it.name.contains(text, true) }
            if (version == searchVersion) tokensLiveData.postValue(tokens)
        }
    }
}
