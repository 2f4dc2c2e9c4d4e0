/*
 * Shows the user's avatar from the intent's UserInfoData. Through ClickDispatcher, the action
 * button opens an emoji editor in a bottom sheet, and the editor's result finishes the activity.
 */
package com.torriria.wallet.page.profile.subpage.avatar

import android.os.Bundle
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.manager.emoji.model.Emoji
import com.torriria.wallet.manager.emoji.model.WalletEmojiInfo
import com.torriria.wallet.network.model.UserInfoData
import com.torriria.wallet.page.address.presenter.ClickDispatcher
import com.torriria.wallet.page.emoji.EditWalletEmojiDialogView

/**
 * The user's avatar, large ("EXTRA_USER_INFO"); the action button edits it.
 */
class ViewAvatarActivity : BaseActivity() {
    lateinit var userInfo: UserInfoData
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_avatar)
        // The extra is required: a missing one makes this cast fail, and handleClick reads the
        // userInfo set here.
        userInfo = intent.getSerializableExtra("EXTRA_USER_INFO") as UserInfoData
        findViewById<TextView>(R.id.avatar_img)!!.text = userInfo.avatar
        findViewById<TextView>(R.id.action_btn)!!.setOnClickListener(ClickDispatcher(this, 28))
    }

    companion object {
        // Opens the avatar editor; the edited avatar closes the screen
        @JvmStatic
        fun handleClick(activity: ViewAvatarActivity) {
            val info = activity.userInfo
            val sheet = BottomSheetDialog(activity)
            // The editor starts on the emoji whose text equals the avatar. An avatar matching none
            // gives index -1, which is coerced to 0, the first emoji.
            val emojiId = Emoji.ALL.indexOfFirst { it.text == info.avatar }.coerceAtLeast(0)
            sheet.setContentView(EditWalletEmojiDialogView(activity, info.address, WalletEmojiInfo(emojiId, info.nickname)) {
                // The sheet is dismissed before finishing so its window does not outlive the
                // activity.
                sheet.dismiss()
                activity.finish()
            })
            sheet.show()
        }
    }
}
