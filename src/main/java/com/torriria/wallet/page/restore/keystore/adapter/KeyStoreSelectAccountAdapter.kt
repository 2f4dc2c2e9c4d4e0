/*
 * Shows each address as a radio button row and checks only the row at selectedPosition. Each row's
 * click goes to a KeyStoreAccountClickListener holding this adapter and that row's position.
 */
package com.torriria.wallet.page.restore.keystore.adapter

import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.keystore.select.KeyStoreAccountClickListener

/**
 * The accounts that a key store's key holds; one is selected.
 */
class KeyStoreSelectAccountAdapter(private val addresses: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts at 0, so the first address is checked until another is chosen.
     */
    var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(RadioButton(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder.itemView as RadioButton
        row.text = addresses[position]
        row.isChecked = position == selectedPosition
        row.setOnClickListener(KeyStoreAccountClickListener(this, position))
    }

    override fun getItemCount() = addresses.size
}
