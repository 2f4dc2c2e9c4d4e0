/*
 * Shows one row per WalletConnect session with the dApp's name and URL, and pairs with a new dApp
 * from the typed URI. The list follows WalletConnect.sessionsLiveData: each update replaces the
 * adapter's items as a whole. The empty text shows exactly when no session is left.
 */
package com.torriria.wallet.page.profile.subpage.walletconnect.session

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.base.recyclerview.BaseAdapter
import com.torriria.wallet.base.recyclerview.BaseViewHolder
import com.torriria.wallet.databinding.ItemWalletConnectSessionBinding
import com.torriria.wallet.manager.walletconnect.WalletConnect
import com.torriria.wallet.utils.extensions.setVisible
import com.walletconnect.sign.client.Sign

/**
 * The dApps connected to the wallet through WalletConnect, and where a dApp's wc: link is given to
 * pair with it; the session it proposes, and its requests, are answered in their dialogs.
 */
class WalletConnectSessionActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet_connect_session)
        val adapter = BaseAdapter<Sign.Model.Session> { parent, _ -> SessionPresenter(parent) }
        findViewById<RecyclerView>(R.id.recycler_view)!!.also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        val input = findViewById<EditText>(R.id.uri_input)!!
        findViewById<View>(R.id.pair_button)!!.setOnClickListener {
            // The text is passed on unchecked, so an empty field is passed as well.
            WalletConnect.pair(input.text.toString())
            // The field is cleared right after the call, without waiting on the pairing.
            input.text = null
        }
        WalletConnect.sessionsLiveData.observe(this) { sessions ->
            adapter.items = sessions
            findViewById<View>(R.id.empty_text)!!.setVisible(sessions.isEmpty())
        }
    }

    /**
     * Creates the row binding once per view holder. bind only sets the two texts from the
     * session's metadata, so a row has no click handling.
     */
    private class SessionPresenter(parent: ViewGroup) : BaseViewHolder<Sign.Model.Session>(
        LayoutInflater.from(parent.context).inflate(R.layout.item_wallet_connect_session, parent, false)
    ) {
        private val binding = ItemWalletConnectSessionBinding.bind(view)

        override fun bind(model: Sign.Model.Session) {
            binding.nameView.text = model.metaData.name
            binding.urlView.text = model.metaData.url
        }
    }
}
