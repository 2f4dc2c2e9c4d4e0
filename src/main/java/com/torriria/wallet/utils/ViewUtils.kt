package com.torriria.wallet.utils

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

// The activity a view is shown in, following the context wrappers; null for a view outside one.
fun findActivity(view: View?): Activity? {
    var context = view?.context
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

@JvmName("findActivityOf")
fun View.findActivity(): Activity? = findActivity(this)

// A list of plain text rows: [bind] fills the row at a position, [count] tells how many there are.
fun textRowsAdapter(count: () -> Int, bind: (TextView, Int) -> Unit) = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 32, 32, 32) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bind(holder.itemView as TextView, position)

    override fun getItemCount() = count()
}
