/*
 * Lays the browser layout over an activity's content view when built, and release takes it off
 * again and clears the tabs. open chooses the case: a blank URL shows the address input, and any
 * other URL loads in the current tab or in a new one. URLs the view model reports come back
 * through open.
 */
package com.torriria.wallet.page.browser

import android.app.Activity
import android.view.ViewGroup
import com.torriria.wallet.databinding.LayoutBrowserBinding
import com.torriria.wallet.page.browser.presenter.BrowserPresenter
import com.torriria.wallet.page.browser.tools.clearTabs
import com.torriria.wallet.page.browser.tools.currentTab
import com.torriria.wallet.page.browser.tools.newTab

/**
 * The in-app browser, laid over an activity's content: a tab's web page, or the address input.
 */
class Browser(val activity: Activity) {
    val binding: LayoutBrowserBinding = LayoutBrowserBinding.inflate(activity.layoutInflater)
    val viewModel = BrowserViewModel()
    private val presenter = BrowserPresenter(this, binding, viewModel)

    init {
        // Added last to the content view, so it sits above the activity's own views.
        activity.findViewById<ViewGroup>(android.R.id.content)!!.addView(binding.rootView)
        viewModel.onUrlUpdate = { url -> open(url) }
    }

    fun open(url: String?) {
        // Null, empty and whitespace-only URLs such as "  " show the address input instead of
        // loading.
        if (url.isNullOrBlank()) {
            presenter.showInput(true)
            return
        }
        // Reuses the current tab when there is one, so opening a URL replaces that tab's page.
        val tab = currentTab() ?: newTab(activity)
        presenter.showTab(tab)
        tab.webView.loadUrl(url)
    }

    fun release() {
        (binding.rootView.parent as? ViewGroup)?.removeView(binding.rootView)
        clearTabs()
    }
}
