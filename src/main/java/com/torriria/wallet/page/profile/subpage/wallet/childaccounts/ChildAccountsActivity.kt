/*
 * Lists the accounts linked to the wallet's account and opens ChildAccountDetailActivity for a
 * tapped row. The list is fetched from the Flow access node on every onResume, so it is current
 * again after the opened screens edit or unlink an account. The adapter reads the accounts field
 * each time it counts or binds rows.
 */
package com.torriria.wallet.page.profile.subpage.wallet.childaccounts

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.manager.childaccount.ChildAccount
import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.page.profile.subpage.wallet.childaccountdetail.ChildAccountDetailActivity
import com.torriria.wallet.utils.ioScope
import com.torriria.wallet.utils.textRowsAdapter
import com.torriria.wallet.utils.uiScope
import flow.access.FlowAccessNode

/**
 * The accounts linked to the wallet's account; a tap opens one.
 */
class ChildAccountsActivity : BaseActivity() {
    /**
     * Empty until the first load ends; it is only ever replaced as a whole, on the UI thread.
     */
    private var accounts: List<ChildAccount> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_child_accounts)
        val list = findViewById<RecyclerView>(R.id.recycler_view)!!
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = textRowsAdapter({ accounts.size }) { view, position ->
            val account = accounts[position]
            view.text = "${account.name}  ${account.address}"
            // The account is captured when the row is bound, so a tap opens the account that row
            // shows.
            view.setOnClickListener {
                startActivity(Intent(this, ChildAccountDetailActivity::class.java)
                    .putExtra(ChildAccountDetailActivity.EXTRA_DATA, account))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Without a wallet address, the list keeps its previous contents.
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
