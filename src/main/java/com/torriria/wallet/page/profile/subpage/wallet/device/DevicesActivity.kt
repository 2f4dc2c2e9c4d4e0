package com.torriria.wallet.page.profile.subpage.wallet.device

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.network.ApiService
import com.torriria.wallet.page.profile.subpage.wallet.device.model.DeviceKeyModel
import com.torriria.wallet.page.profile.subpage.wallet.device.presenter.DeviceInfoPresenter
import com.torriria.wallet.utils.ioScope
import com.torriria.wallet.utils.uiScope

/**
 * The devices that sign for the account, as the backend lists them.
 */
class DevicesActivity : BaseActivity() {
    private var devices: List<DeviceKeyModel> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_devices)
        val list = findViewById<RecyclerView>(R.id.recycler_view)!!
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 32, 32, 32) }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                DeviceInfoPresenter(holder.itemView as TextView).bind(devices[position])
            }

            override fun getItemCount() = devices.size
        }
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
