/*
 * Lists every emoji of Emoji.ALL in its own centred text cell, in a fixed order. The cell at
 * selectedPosition is marked selected and drawn at full opacity, and the others are dimmed to
 * half.
 */
package com.torriria.wallet.page.emoji

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torriria.wallet.manager.emoji.model.Emoji

/**
 * The emojis to pick an avatar from; the selected one is marked and handed to [onEmojiSelected].
 */
class EmojiListAdapter(var selectedPosition: Int, val onEmojiSelected: (Int) -> Unit) :
    RecyclerView.Adapter<EmojiListAdapter.EmojiItemViewHolder>() {

    class EmojiItemViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        EmojiItemViewHolder(TextView(parent.context).apply { gravity = Gravity.CENTER; textSize = 28f })

    override fun onBindViewHolder(holder: EmojiItemViewHolder, position: Int) {
        val emoji = Emoji.ALL[position]
        holder.textView.text = emoji.text
        // Only a position equal to selectedPosition is marked, so a value outside 0 until the list
        // size, such as -1, leaves every cell dimmed.
        holder.textView.isSelected = position == selectedPosition
        holder.textView.alpha = if (position == selectedPosition) 1f else 0.5f
        holder.textView.setOnClickListener(app.dispatch.ClickDispatcher(this, 5, holder, emoji))
    }

    /**
     * The count comes from Emoji.ALL itself, so each position onBindViewHolder gets indexes that
     * list.
     */
    override fun getItemCount() = Emoji.ALL.size
}
