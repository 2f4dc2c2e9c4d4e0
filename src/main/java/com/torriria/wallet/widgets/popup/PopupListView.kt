/*
 * Shows its items as a vertical list of plain text rows inside an XPopup popup. Each row gets a
 * ClickDispatcher carrying the popup, case 11, its holder and its item. The listener is set again
 * at every bind, so a recycled row carries its current item.
 */
package com.torriria.wallet.widgets.popup

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.ClickDispatcher
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.OnSelectListener

/**
 * A popup list of actions: the text of the one tapped goes to [selectListener].
 */
class PopupListView(context: Context, items: List<ItemData>) : BasePopupView(context) {
    var selectListener: OnSelectListener? = null

    class ItemData(val text: String)

    init {
        addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = Adapter(items)
        })
    }

    inner class Adapter(private val items: List<ItemData>) : RecyclerView.Adapter<Adapter.ViewHolder>() {
        inner class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

        /**
         * Rows are bare TextViews, with no padding or style set here.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(TextView(parent.context))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.textView.text = items[position].text
            holder.textView.setOnClickListener(ClickDispatcher(this@PopupListView, 11, holder, items[position]))
        }

        override fun getItemCount() = items.size
    }
}
