package com.torriria.wallet.page.window.bubble.tools

import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.dispatch.RunnableTask
import app.ui.anim.WindowAnimatorUpdateListener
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
 * Floats a browser tab: the browser closes, the tab's page stays open behind a bubble floating in a
 * window of its own at the screen's edge, and a tap on the bubble lists the floating tabs.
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
    if (bubbleWindow?.second?.isAttachedToWindow != true) {
        val metrics = activity.resources.displayMetrics
        val size = (48 * metrics.density).toInt()
        val bubble = ImageView(activity).apply {
            id = R.id.bubble_view
            setImageResource(R.drawable.ic_placeholder)
            setOnClickListener(BrowserPresenterClickListener(7))
        }
        val params = WindowManager.LayoutParams(size, size, WindowManager.LayoutParams.TYPE_APPLICATION,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT).apply {
            gravity = Gravity.TOP or Gravity.START
            x = metrics.widthPixels
            y = metrics.heightPixels / 2
        }
        val windowManager = activity.windowManager
        windowManager.addView(bubble, params)
        bubbleWindow = windowManager to bubble
        // The bubble's window and its tap go with the activity it floats over
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && bubbleWindow?.second === bubble) {
                windowManager.removeView(bubble)
                bubbleWindow = null
                viewModel.onBubbleClick = null
            }
        })
        // Once its window is up, the bubble slides in to the screen's right edge
        bubble.post(RunnableTask(1) {
            val animator = ValueAnimator.ofInt(params.x, metrics.widthPixels - size).setDuration(300)
            animator.addUpdateListener(WindowAnimatorUpdateListener(Triple(params.x, metrics.widthPixels - size, true), params, windowManager, bubble, animator, 0))
            animator.start()
        })
    }
}

// The bubble's window, while it floats
private var bubbleWindow: Pair<WindowManager, View>? = null

/**
 * Opens a floating tab again in the browser over the activity in front; its bubble goes away.
 */
fun openBubbleTab(data: Any) {
    val tab = data as? BrowserTab ?: return
    val viewModel = bubbleViewModelOrCreate()
    viewModel.bubbles.removeAll { it.data === tab }
    val activity = BaseActivity.getCurrentActivity() ?: return
    if (viewModel.bubbles.isEmpty()) {
        bubbleWindow?.let { (windowManager, bubble) -> windowManager.removeView(bubble) }
        bubbleWindow = null
    }
    showTab(tab)
    activity.openUrl(tab.url)
}
