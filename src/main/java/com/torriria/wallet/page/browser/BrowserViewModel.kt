package com.torriria.wallet.page.browser

import androidx.lifecycle.MutableLiveData
import com.torriria.wallet.WalletApplication
import com.torriria.wallet.page.browser.model.RecommendModel
import com.torriria.wallet.utils.ioScope

/**
 * The browser's address input: what the user typed, and the words offered for it (the text itself,
 * then the pages of the history that match it).
 */
class BrowserViewModel {
    // Set by the browser: loads a url the user picked.
    var onUrlUpdate: ((String) -> Unit)? = null

    val recommendWordsLiveData = MutableLiveData<List<RecommendModel>>()

    fun queryRecommendWord(text: String) {
        if (text.isBlank()) {
            recommendWordsLiveData.value = emptyList()
            return
        }
        ioScope {
            val history = WalletApplication.instance.database.webviewRecordDao().getWebviewRecords(50)
                .mapNotNull { it.url }
                .filter { it.contains(text, true) && it != text }
                .distinct()
            recommendWordsLiveData.postValue((listOf(text) + history).map { RecommendModel(it, this@BrowserViewModel) })
        }
    }
}
