package com.torriria.wallet.page.emoji

import android.content.Context
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torriria.wallet.R
import com.torriria.wallet.manager.account.UserInfoManager
import com.torriria.wallet.manager.emoji.model.Emoji
import com.torriria.wallet.manager.emoji.model.WalletEmojiInfo
import com.torriria.wallet.page.address.presenter.ClickDispatcher
import com.torriria.wallet.utils.ioScope
import com.torriria.wallet.utils.uiScope

/**
 * Edits the avatar of the wallet at [address]: its emoji, picked from a list that a tap on the shown
 * emoji opens, and its name. Confirm stores both as the user's avatar and nickname and runs [onDone].
 */
class EditWalletEmojiDialogView(
    context: Context,
    address: String,
    info: WalletEmojiInfo,
    private val onDone: () -> Unit,
) : LinearLayout(context) {
    val emojiText = TextView(context)
    val nameInput = EditText(context)
    val emojiList = RecyclerView(context)
    val adapter = EmojiListAdapter(info.emojiId) { emojiText.text = Emoji.ALL[it].text }

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_edit_wallet_emoji, this)
        emojiText.textSize = 40f
        emojiText.text = Emoji.ALL.getOrNull(info.emojiId)?.text
        nameInput.setText(info.name)
        emojiList.layoutManager = GridLayoutManager(context, 6)
        emojiList.adapter = adapter
        emojiList.visibility = GONE
        findViewById<LinearLayout>(R.id.container)!!.apply {
            addView(emojiText)
            addView(nameInput)
            addView(emojiList)
        }
        emojiText.setOnClickListener(ClickDispatcher(this, 18))
        findViewById<TextView>(R.id.confirm_button)!!.setOnClickListener(app.dispatch.ClickDispatcher(this, 4, address, info))
    }

    // A tap on the emoji opens the list to pick another, or closes it
    fun onEmojiSelected() {
        emojiList.visibility = if (emojiList.visibility == VISIBLE) GONE else VISIBLE
    }

    companion object {
        fun onConfirmClick(view: EditWalletEmojiDialogView, address: String, info: WalletEmojiInfo) {
            val emoji = Emoji.ALL.getOrNull(view.adapter.selectedPosition) ?: Emoji.ALL[info.emojiId]
            val nickname = view.nameInput.text.toString().trim().ifEmpty { info.name }
            ioScope {
                UserInfoManager.update(address, nickname = nickname, avatar = emoji.text)
                uiScope { view.onDone() }
            }
        }
    }
}
