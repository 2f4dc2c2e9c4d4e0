package com.torriria.wallet.page

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torriria.server.StoreServer
import com.torriria.wallet.WalletApplication
import com.torriria.wallet.manager.wallet.WalletListData
import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.network.ApiService
import com.torriria.wallet.startBackend
import com.torriria.wallet.waitFor
import java.util.concurrent.Executors

// What the screen tests share: the backend and Google Drive on this machine, a wallet of its own
// for each test, and the rows of the screens' lists.
object ScreenTests {
    private val server: StoreServer by lazy { startBackend() }

    // A wallet of its own for each test, so that what one posts doesn't show in another. Other tests
    // point the settings at backends of their own: they point at this one again.
    fun newWallet(): String {
        System.setProperty("wallet.backend.url", server.url)
        System.setProperty("google.drive.url", server.url)
        val address = "0x" + "%016x".format(System.nanoTime())
        WalletManager.update(WalletListData(address))
        return address
    }

    fun post(path: String, body: Any) = io { ApiService.post(path, body) }

    fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    val database get() = WalletApplication.instance.database

    // The row at a position, once the list shows it.
    fun RecyclerView.row(position: Int): View {
        waitFor {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
            findViewHolderForAdapterPosition(position) != null
        }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }
}
