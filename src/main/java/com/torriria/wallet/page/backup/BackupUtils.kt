/*
 * Puts a recovery phrase into a two-column grid, one numbered word per cell.
 */
package com.torriria.wallet.page.backup

import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torriria.wallet.R
import com.torriria.wallet.base.recyclerview.BaseAdapter
import com.torriria.wallet.base.recyclerview.BaseViewHolder

// Shows a recovery phrase as its numbered words, two to a row.
fun RecyclerView.showPhrase(mnemonic: String) {
    layoutManager = GridLayoutManager(context, 2)
    // Words are split on single spaces and numbered from 1, so "apple river" gives "1. apple" and
    // "2. river". Each cell's layout must be a TextView.
    adapter = BaseAdapter<String> { parent, _ ->
        object : BaseViewHolder<String>(LayoutInflater.from(parent.context).inflate(R.layout.item_mnemonic, parent, false)) {
            override fun bind(model: String) {
                (view as TextView).text = model
            }
        }
    }.apply { items = mnemonic.split(' ').mapIndexed { index, word -> "${index + 1}. $word" } }
}
