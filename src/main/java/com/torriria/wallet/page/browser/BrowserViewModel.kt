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

    // Counts the queries; only the words of the newest one are shown.
    private var queryVersion = 0

    private fun nextQueryVersion(): Int = synchronized(this) { ++queryVersion }

    private fun postIfLatest(version: Int, words: List<RecommendModel>) = synchronized(this) {
        if (version == queryVersion) recommendWordsLiveData.postValue(words)
    }

    fun queryRecommendWord(text: String) {
        val version = nextQueryVersion()
        if (text.isBlank()) {
            postIfLatest(version, emptyList())
            return
        }
        ioScope {
            val history = WalletApplication.instance.database.webviewRecordDao().getWebviewRecords(50)
                .mapNotNull { it.url }
                .filter { it.contains(text, true) && it != text }
                .distinct()
            postIfLatest(version, (listOf(text) + history).map { RecommendModel(it, this@BrowserViewModel) })
        }
    }
}
