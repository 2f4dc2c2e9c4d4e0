package com.torriria.wallet.page.profile.subpage.wallet.childaccounts

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.manager.childaccount.ChildAccount
import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.page.profile.subpage.wallet.childaccountdetail.ChildAccountDetailActivity
import com.torriria.wallet.utils.ioScope
import com.torriria.wallet.utils.uiScope
import flow.access.FlowAccessNode

/**
 * The accounts linked to the wallet's account; a tap opens one.
 */
class ChildAccountsActivity : BaseActivity() {
    private var accounts: List<ChildAccount> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_child_accounts)
        val list = findViewById<RecyclerView>(R.id.recycler_view)!!
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 32, 32, 32) }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val account = accounts[position]
                (holder.itemView as TextView).text = "${account.name}  ${account.address}"
                holder.itemView.setOnClickListener {
                    startActivity(Intent(this@ChildAccountsActivity, ChildAccountDetailActivity::class.java)
                        .putExtra(ChildAccountDetailActivity.EXTRA_DATA, account))
                }
            }

            override fun getItemCount() = accounts.size
        }
    }

    override fun onResume() {
        super.onResume()
        val address = WalletManager.walletListData()?.address ?: return
        ioScope {
            val loaded = FlowAccessNode.childAccounts(address).map { ChildAccount(it.address, it.name, it.description) }
            uiScope {
                accounts = loaded
                findViewById<RecyclerView>(R.id.recycler_view)!!.adapter?.notifyDataSetChanged()
            }
        }
    }
}
