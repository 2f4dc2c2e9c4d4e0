/*
 * Puts text on the system clipboard as an unlabelled plain-text clip, through the application
 * context, so no activity is needed.
 */
package com.torriria.wallet.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.torriria.wallet.WalletApplication

fun copyToClipboard(text: String?) {
    val clipboard = WalletApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
}
