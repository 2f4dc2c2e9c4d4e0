/*
 * Lists the wallet's transactions from FlowAccessNode in a RecyclerView, in the reverse of the
 * order the node returns them. The list is optionally narrowed to transactions whose arguments
 * contain the "contract_id" extra. load() filters and stores the result in records, which the
 * adapter reads. It runs once in onCreate and again on pull to refresh, through loader and
 * RecordViewModel.refresh.
 */
package com.torriria.wallet.page.transaction.record

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.inputmethod.CallbackDispatcher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.manager.wallet.WalletManager
import flow.access.FlowAccessNode

/**
 * The account's transactions, those of one token's contract when "contract_id" names one.
 */
class TransactionRecordActivity : BaseActivity() {
    /**
     * Replaced as a whole by each load; the adapter reads it by position, so it must only change
     * together with notifyDataSetChanged.
     */
    var records: List<FlowAccessNode.Transaction> = emptyList()
        private set

    /**
     * A no-op until onCreate points it at the local load(), so a refresh before that does nothing.
     */
    private var loader: () -> Unit = {}

    // What the pull-to-refresh listener (CallbackDispatcher kind 6) reloads
    inner class RecordViewModel {
        fun refresh() = loader()
    }

    val viewModel = RecordViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transaction_record)
        val contractId = intent.getStringExtra("contract_id")
        val list = findViewById<RecyclerView>(R.id.recycler_view)!!
        val refresh = findViewById<SwipeRefreshLayout>(R.id.refresh_layout)!!
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context)) {}

            // Each row is a bare TextView showing the script, two spaces, then the id.
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = "${records[position].script}  ${records[position].id}"
            }

            override fun getItemCount() = records.size
        }
        fun load() {
            // Null when no wallet is stored; the == test below then keeps only transactions whose
            // payer is also null.
            val address = WalletManager.walletListData()?.address
            // A transaction is kept when this wallet is its payer and, if contract_id is
            // non-empty, its arguments contain that id; a null or empty contract_id keeps all of
            // the wallet's transactions.
            records = FlowAccessNode.transactions().filter { tx ->
                tx.payer == address && (contractId.isNullOrEmpty() || contractId in tx.arguments)
            }.reversed()
            list.adapter?.notifyDataSetChanged()
            // Stops the pull-to-refresh spinner; this also runs after the first load, when no
            // spinner was showing.
            refresh.isRefreshing = false
        }
        // loader is set before the refresh listener is attached, so the very first pull already
        // reloads.
        loader = ::load
        refresh.setOnRefreshListener(CallbackDispatcher(this, 6))
        load()
    }
}
