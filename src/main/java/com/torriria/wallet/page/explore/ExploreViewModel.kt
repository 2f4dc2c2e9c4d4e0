package com.torriria.wallet.page.explore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torriria.wallet.WalletApplication
import com.torriria.wallet.database.Bookmark
import com.torriria.wallet.database.WebviewRecord
import com.torriria.wallet.network.ApiService
import com.torriria.wallet.page.explore.model.DAppModel
import com.torriria.wallet.page.explore.model.DAppTagModel
import com.torriria.wallet.utils.ioScope
import com.torriria.wallet.utils.isBookmarkPrepopulateFilled
import com.torriria.wallet.utils.setBookmarkPrepopulateFilled
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The Explore page and its sheets: the bookmarks and recent pages from the browser's database, the
 * dApps from the backend filtered by the selected tag, and the url the user opened last. The first
 * dApps listed become the first bookmarks.
 */
class ExploreViewModel : ViewModel() {
    val openUrlLiveData = MutableLiveData<String>()

    private val database = WalletApplication.instance.database

    val bookmarkLiveData: LiveData<List<Bookmark>> = database.bookmarkDao().observeBookmarks(-1)

    val recentLiveData: LiveData<List<WebviewRecord>> = database.webviewRecordDao().observeWebviewRecords(-1)

    val dAppsLiveData = MutableLiveData<List<DAppModel>>()

    val dAppTagsLiveData = MutableLiveData<List<DAppTagModel>>()

    // The tag the dApps are filtered by; null shows them all.
    var selectedTag: String? = null

    private val prepopulating = Mutex()

    @Volatile
    private var loadVersion = 0

    fun loadDApps() {
        val tag = selectedTag
        val version = ++loadVersion
        ioScope {
            val dApps = ApiService.list<DAppModel>("dapps")
            prepopulateBookmarks(dApps)
            // Only the latest tag's load is shown; an older one may come back after it.
            if (version != loadVersion) return@ioScope
            dAppTagsLiveData.postValue(dApps.mapNotNull { it.category }.distinct().map { DAppTagModel(it, it == tag) })
            dAppsLiveData.postValue(if (tag == null) dApps else dApps.filter { it.category == tag })
        }
    }

    // The dApps listed the first time become the first bookmarks.
    private suspend fun prepopulateBookmarks(dApps: List<DAppModel>) = prepopulating.withLock {
        if (dApps.isEmpty() || isBookmarkPrepopulateFilled()) return@withLock
        val now = System.currentTimeMillis()
        dApps.forEach { database.bookmarkDao().insert(Bookmark(0, it.url, it.name, false, now, now)) }
        setBookmarkPrepopulateFilled()
    }
}
