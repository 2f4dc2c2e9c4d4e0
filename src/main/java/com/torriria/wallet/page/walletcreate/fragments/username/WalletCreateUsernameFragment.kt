/*
 * Inflates the username layout and hands the created view to a presenter that wires its input and
 * its next button.
 */
package com.torriria.wallet.page.walletcreate.fragments.username

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.torriria.wallet.R

class WalletCreateUsernameFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_wallet_create_username, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new presenter is built for each created view, so each one finds that view's own input
        // and button.
        WalletCreateUsernamePresenter(this, view)
    }
}
