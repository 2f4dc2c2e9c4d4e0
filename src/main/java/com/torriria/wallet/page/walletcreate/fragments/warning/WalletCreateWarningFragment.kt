/*
 * Inflates the warning layout and, once the view exists, hands it to a presenter that wires its
 * next button.
 */
package com.torriria.wallet.page.walletcreate.fragments.warning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.torriria.wallet.R

class WalletCreateWarningFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_wallet_create_warning, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new presenter is built for each created view, so the listener lands on that view's own
        // button.
        WalletCreateWarningPresenter(this, view)
    }
}
