package com.torriria.wallet.page.browser

import android.app.Activity
import android.net.Uri
import com.torriria.wallet.manager.config.AppConfig
import com.torriria.wallet.utils.extensions.openLink

// The browser shown over the activity the user is on; one at a time.
private var browser: Browser? = null

/**
 * Opens a url in the in-app browser over this activity, or the browser's address input when there
 * is no url. With the in-app browser turned off, a url opens in the device's browser.
 */
fun Activity.openUrl(url: String?) {
    if (!url.isNullOrBlank() && !AppConfig.useInAppBrowser()) {
        openLink(this, formatBrowserUrl(url))
        return
    }
    val shown = browser?.takeIf { it.activity === this } ?: run {
        releaseBrowser()
        Browser(this).also { browser = it }
    }
    shown.open(url)
}

// Closes the browser and its tabs.
fun releaseBrowser() {
    browser?.release()
    browser = null
}

/**
 * What the user typed, as a url: a url as it is, a host name over https, anything else a web search.
 */
fun formatBrowserUrl(text: String): String {
    val input = text.trim()
    return when {
        Uri.parse(input).scheme?.lowercase() in listOf("http", "https") -> input
        !input.contains(' ') && Regex("^[\\w-]+(\\.[\\w-]+)+(:\\d+)?(/.*)?$").matches(input) -> "https://$input"
        else -> "https://www.google.com/search?q=" + Uri.encode(input)
    }
}
