/*
 * Builds the NFT page's popup menu and carries out its two actions. show adds both items tinted
 * with themeColor and dispatches taps by item id. Sharing attaches a temporary NftShareView to the
 * activity's content. Its onReady callback draws the card into a bitmap, removes it, saves it as a
 * PNG in the cache and offers it through a send chooser via FileProvider.
 */
package com.torriria.wallet.page.nft.nftdetail.widget

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.torriria.wallet.R
import com.torriria.wallet.network.model.Nft
import com.torriria.wallet.page.nft.move.MoveNFTDialog
import java.io.File

/**
 * The menu of an NFT's page: share the NFT as a picture, or move it to another account.
 */
class NftMorePopupMenu(private val nft: Nft, private val anchor: View, private val themeColor: Int) {

    fun show() {
        val popup = PopupMenu(anchor.context, anchor)
        listOf(R.string.nft_share, R.string.nft_move).forEachIndexed { index, title ->
            val text = SpannableString(anchor.context.getString(title))
            text.setSpan(ForegroundColorSpan(themeColor), 0, text.length, 0)
            // Each string resource id doubles as the item id, which is what the click listener
            // matches on, and index keeps the listed order.
            popup.menu.add(0, title, index, text)
        }
        popup.setOnMenuItemClickListener { item ->
            val activity = anchor.context as FragmentActivity
            when (item.itemId) {
                R.string.nft_share -> share(activity)
                R.string.nft_move -> MoveNFTDialog.show(activity.supportFragmentManager, nft)
            }
            true
        }
        popup.show()
    }

    private fun share(activity: FragmentActivity) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val size = activity.resources.displayMetrics.widthPixels
        content.addView(NftShareView(activity, nft) { view ->
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            content.removeView(view)
            val file = File(activity.cacheDir, "share/${nft.id}.png")
            // The share folder may not exist yet. Sharing the same NFT again overwrites its file.
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // The authority must match a FileProvider declared for this package, and the read flag
            // lets the receiving app open the file.
            val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", file)
            val intent = Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            activity.startActivity(Intent.createChooser(intent, nft.name))
        }, ViewGroup.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
