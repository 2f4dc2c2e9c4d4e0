package com.torriria.wallet.page.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.torriria.wallet.R
import com.torriria.wallet.page.wallet.presenter.WalletFragmentPresenter

/**
 * The home page: the wallet's account, its actions and tokens, and the button that opens the wallet drawer.
 */
class WalletFragment : Fragment() {
    private var presenter: WalletFragmentPresenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_wallet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter = WalletFragmentPresenter(this, view)
    }

    override fun onResume() {
        super.onResume()
        presenter?.loadTokens()
    }
}
