package com.torriria.wallet.page.browser.widgets

import android.view.View
import android.widget.PopupMenu
import com.torriria.wallet.R
import com.torriria.wallet.WalletApplication
import com.torriria.wallet.database.Bookmark
import com.torriria.wallet.page.browser.tools.BrowserTab
import com.torriria.wallet.page.window.bubble.tools.floatTab
import com.torriria.wallet.utils.copyToClipboard
import com.torriria.wallet.utils.ioScope
import com.torriria.wallet.utils.showToast

/**
 * The menu of the browser tab in front: reload, bookmark its page, copy its link, or float it as a
 * bubble over the app.
 */
class BrowserPopupMenu(private val anchor: View, private val tab: BrowserTab) {

    fun show() {
        val popup = PopupMenu(anchor.context, anchor)
        popup.menu.add(0, R.string.browser_refresh, 0, R.string.browser_refresh)
        popup.menu.add(0, R.string.browser_bookmark, 1, R.string.browser_bookmark)
        popup.menu.add(0, R.string.browser_copy_link, 2, R.string.browser_copy_link)
        popup.menu.add(0, R.string.browser_float, 3, R.string.browser_float)
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.string.browser_refresh -> tab.webView.reload()
                R.string.browser_bookmark -> bookmark()
                R.string.browser_copy_link -> {
                    copyToClipboard(tab.url)
                    showToast(R.string.copied_to_clipboard)
                }
                R.string.browser_float -> floatTab(tab)
            }
            true
        }
        popup.show()
    }

    private fun bookmark() {
        val url = tab.url ?: return
        val title = tab.title
        ioScope {
            val dao = WalletApplication.instance.database.bookmarkDao()
            val now = System.currentTimeMillis()
            dao.deleteByUrl(url)
            dao.insert(Bookmark(0, url, title, false, now, now))
        }
    }
}
