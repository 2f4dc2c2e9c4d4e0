/*
 * Lists the account's devices, fetched once from the API path "devices/" plus the wallet address,
 * with each row bound by DeviceInfoPresenter. The adapter reads the devices field for its count
 * and rows, so the field is replaced on the UI thread before the list is told to redraw.
 */
package com.torriria.wallet.page.profile.subpage.wallet.device

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.network.ApiService
import com.torriria.wallet.page.profile.subpage.wallet.device.model.DeviceKeyModel
import com.torriria.wallet.page.profile.subpage.wallet.device.presenter.DeviceInfoPresenter
import com.torriria.wallet.utils.ioScope
import com.torriria.wallet.utils.textRowsAdapter
import com.torriria.wallet.utils.uiScope

/**
 * The devices that sign for the account, as the backend lists them.
 */
class DevicesActivity : BaseActivity() {
    /**
     * Stays empty when there is no wallet address, because the load is then skipped.
     */
    private var devices: List<DeviceKeyModel> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_devices)
        val list = findViewById<RecyclerView>(R.id.recycler_view)!!
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = textRowsAdapter({ devices.size }) { view, position -> DeviceInfoPresenter(view).bind(devices[position]) }
        val address = WalletManager.walletListData()?.address ?: return
        ioScope {
            val loaded = ApiService.list<DeviceKeyModel>("devices/$address")
            uiScope {
                devices = loaded
                list.adapter?.notifyDataSetChanged()
            }
        }
    }
}
