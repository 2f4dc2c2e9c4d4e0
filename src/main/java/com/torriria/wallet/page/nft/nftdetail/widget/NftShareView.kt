package com.torriria.wallet.page.nft.nftdetail.widget

import android.content.Context
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import com.torriria.wallet.network.model.Nft

/**
 * The card an NFT is shared as: its name, collection and description. Once shown, it hands itself
 * to onReady, which draws it.
 */
class NftShareView(context: Context, nft: Nft, val onReady: (NftShareView) -> Unit) : LinearLayout(context) {

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        listOf(nft.name, nft.contractName, nft.description).forEach { text ->
            addView(TextView(context).apply {
                this.text = text
                setTextColor(Color.BLACK)
            })
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // After the card's first layout.
        post(NftShareViewRunnable(this))
    }
}
