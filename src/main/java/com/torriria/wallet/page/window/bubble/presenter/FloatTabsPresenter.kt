package com.torriria.wallet.page.window.bubble.presenter

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.torriria.wallet.R
import com.torriria.wallet.page.browser.tools.BrowserTab
import com.torriria.wallet.page.staking.guide.MultiClickListener
import com.torriria.wallet.page.window.bubble.model.BubbleItem

/**
 * The list of floating tabs, shown over the activity when the bubble is tapped; a tab opens again
 * when tapped, and the close row hides the list.
 */
class FloatTabsView(context: Context, bubbles: List<BubbleItem>) : LinearLayout(context) {
    var onHide: (() -> Unit)? = null

    val closeView = TextView(context).apply { setText(R.string.browser_float_close) }

    init {
        orientation = VERTICAL
        setBackgroundResource(R.color.white)
        bubbles.forEach { item ->
            addView(TextView(context).apply {
                text = (item.data as? BrowserTab)?.url
                setOnClickListener(MultiClickListener(item, 25))
            })
        }
        addView(closeView)
    }
}

class FloatTabsPresenter(val tabsView: FloatTabsView) {
    init {
        tabsView.closeView.setOnClickListener(MultiClickListener(this, 26))
    }

    fun hideTabs() {
        (tabsView.parent as? ViewGroup)?.removeView(tabsView)
    }
}
