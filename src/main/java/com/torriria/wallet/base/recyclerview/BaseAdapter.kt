package com.torriria.wallet.base.recyclerview

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row: the presenter binds one model to its view.
 */
abstract class BaseViewHolder<T>(val view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(model: T)

    protected fun <V : View> find(id: Int): V = requireNotNull(view.findViewById<V>(id))
}

/**
 * A list whose rows are made by [create], from the row's view type (see [viewTypeOf]).
 */
open class BaseAdapter<T>(
    private val create: (parent: ViewGroup, viewType: Int) -> BaseViewHolder<out T>,
) : RecyclerView.Adapter<BaseViewHolder<T>>() {

    var items: List<T> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    open fun viewTypeOf(item: T): Int = 0

    override fun getItemViewType(position: Int): Int = viewTypeOf(items[position])

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = create(parent, viewType) as BaseViewHolder<T>

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size
}
