/*
 * Shows one suggested word as a row of the browser's suggestion list and gives the row a click
 * listener that carries the word's model.
 */
package com.torriria.wallet.page.browser.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.torriria.wallet.R
import com.torriria.wallet.base.recyclerview.BaseViewHolder
import com.torriria.wallet.page.backup.DispatchingClickListener
import com.torriria.wallet.page.browser.model.RecommendModel

class BrowserRecommendWordPresenter(parent: ViewGroup) : BaseViewHolder<RecommendModel>(
    LayoutInflater.from(parent.context).inflate(R.layout.item_browser_recommend_word, parent, false)
) {
    /**
     * The inflated item layout's root is cast to TextView, so that layout must be a single
     * TextView. Each rebind replaces the previous listener.
     */
    override fun bind(model: RecommendModel) {
        (view as TextView).text = model.text
        view.setOnClickListener(DispatchingClickListener(4, model, this))
    }
}
