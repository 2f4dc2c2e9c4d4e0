package com.torriria.wallet.page.window.bubble.tools

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.page.browser.openUrl
import com.torriria.wallet.page.browser.presenter.BrowserPresenterClickListener
import com.torriria.wallet.page.browser.releaseBrowser
import com.torriria.wallet.page.browser.tools.BrowserTab
import com.torriria.wallet.page.browser.tools.detachTab
import com.torriria.wallet.page.browser.tools.showTab
import com.torriria.wallet.page.window.bubble.bubbleViewModelOrCreate
import com.torriria.wallet.page.window.bubble.model.BubbleItem
import com.torriria.wallet.page.window.bubble.presenter.FloatTabsPresenter
import com.torriria.wallet.page.window.bubble.presenter.FloatTabsView

/**
 * Floats a browser tab: the browser closes, the tab's page stays open behind a bubble over the
 * activity, and a tap on the bubble lists the floating tabs.
 */
fun floatTab(tab: BrowserTab) {
    val activity = tab.webView.context as? Activity ?: return
    detachTab(tab)
    releaseBrowser()
    val viewModel = bubbleViewModelOrCreate()
    viewModel.bubbles += BubbleItem(tab)
    viewModel.onBubbleClick = {
        val tabsView = FloatTabsView(activity, viewModel.bubbles.toList())
        FloatTabsPresenter(tabsView)
        activity.findViewById<ViewGroup>(android.R.id.content)!!.addView(tabsView)
    }
    val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
    if (content.findViewById<ImageView>(R.id.bubble_view) == null) {
        val size = (48 * activity.resources.displayMetrics.density).toInt()
        content.addView(ImageView(activity).apply {
            id = R.id.bubble_view
            setImageResource(R.drawable.ic_placeholder)
            setOnClickListener(BrowserPresenterClickListener(7))
        }, FrameLayout.LayoutParams(size, size, Gravity.END or Gravity.CENTER_VERTICAL))
    }
}

/**
 * Opens a floating tab again in the browser over the activity in front; its bubble goes away.
 */
fun openBubbleTab(data: Any) {
    val tab = data as? BrowserTab ?: return
    val viewModel = bubbleViewModelOrCreate()
    viewModel.bubbles.removeAll { it.data === tab }
    val activity = BaseActivity.getCurrentActivity() ?: return
    if (viewModel.bubbles.isEmpty()) {
        activity.findViewById<ViewGroup>(android.R.id.content)!!.let { content ->
            content.findViewById<ImageView>(R.id.bubble_view)?.let { content.removeView(it) }
        }
    }
    showTab(tab)
    activity.openUrl(tab.url)
}
