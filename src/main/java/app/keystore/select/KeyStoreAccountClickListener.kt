package app.keystore.select

import android.view.View
import com.torriria.wallet.page.restore.keystore.adapter.KeyStoreSelectAccountAdapter

class KeyStoreAccountClickListener(
    val adapter: KeyStoreSelectAccountAdapter,
    val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Moves the selection here and refreshes the old and the new row.
        val previous = adapter.selectedPosition
        adapter.selectedPosition = position
        adapter.notifyItemChanged(previous)
        adapter.notifyItemChanged(adapter.selectedPosition)
    }
}
