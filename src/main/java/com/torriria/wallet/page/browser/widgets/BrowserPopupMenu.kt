/*
 * Builds a popup from four string ids and acts on the tab it was made for when an entry is picked.
 * Bookmarking writes to the database off the main thread.
 */
package com.torriria.wallet.page.browser.widgets

import android.view.View
import com.lxj.xpopup.interfaces.OnSelectListener
import com.torriria.wallet.R
import com.torriria.wallet.WalletApplication
import com.torriria.wallet.database.Bookmark
import com.torriria.wallet.page.browser.tools.BrowserTab
import com.torriria.wallet.page.window.bubble.tools.floatTab
import com.torriria.wallet.utils.copyToClipboard
import com.torriria.wallet.utils.ioScope
import com.torriria.wallet.utils.showToast
import com.torriria.wallet.widgets.popup.PopupBuilder
import com.torriria.wallet.widgets.popup.PopupListView

/**
 * The menu of the browser tab in front: reload, bookmark its page, copy its link, or float it as a
 * bubble over the app. It opens where the menu button was pressed.
 */
class BrowserPopupMenu(private val anchor: View, private val tab: BrowserTab) {

    fun show() {
        val context = anchor.context
        val items = listOf(R.string.browser_refresh, R.string.browser_bookmark, R.string.browser_copy_link, R.string.browser_float)
        val popup = PopupListView(context, items.map { PopupListView.ItemData(context.getString(it)) })
        // The listener gets the entry's text, so the id is found again by comparing each id's
        // string with it. first() throws if none matches, and the earlier id wins if two strings
        // are equal.
        popup.selectListener = OnSelectListener { text ->
            when (items.first { context.getString(it) == text }) {
                R.string.browser_refresh -> tab.webView.reload()
                R.string.browser_bookmark -> bookmark()
                R.string.browser_copy_link -> {
                    copyToClipboard(tab.url)
                    showToast(R.string.copied_to_clipboard)
                }
                R.string.browser_float -> floatTab(tab)
            }
        }
        PopupBuilder.of(anchor).asCustom(popup).show()
    }

    private fun bookmark() {
        // Without a url, nothing is saved. The title is read here, before the background block,
        // because a WebView must be used on the UI thread.
        val url = tab.url ?: return
        val title = tab.title
        ioScope {
            val dao = WalletApplication.instance.database.bookmarkDao()
            val now = System.currentTimeMillis()
            // Deleting by url first keeps one bookmark per url. Bookmarking the same page again
            // replaces the old bookmark with new times.
            dao.deleteByUrl(url)
            dao.insert(Bookmark(0, url, title, false, now, now))
        }
    }
}
