package com.torriria.wallet.page.send.transaction

import android.os.Bundle
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.databinding.LayoutSendAddressSelectBinding
import com.torriria.wallet.page.send.transaction.presenter.TransactionSendPresenter

/**
 * The send screen's first step: the address to send to, typed or picked among the wallet's accounts.
 */
class TransactionSendActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = LayoutSendAddressSelectBinding.bind(layoutInflater.inflate(R.layout.layout_send_address_select, null))
        setContentView(binding.rootView)
        TransactionSendPresenter(this, binding)
    }
}
