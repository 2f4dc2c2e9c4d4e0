/*
 * Fetches the activity-scoped creation model and sets a listener, built from this presenter, on
 * the warning screen's next button.
 */
package com.torriria.wallet.page.walletcreate.fragments.warning

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.torriria.wallet.R
import com.torriria.wallet.page.staking.guide.MultiClickListener
import com.torriria.wallet.page.walletcreate.WalletCreateViewModel

class WalletCreateWarningPresenter(fragment: Fragment, view: View) {
    val pageViewModel = ViewModelProvider(fragment.requireActivity())[WalletCreateViewModel::class.java]

    init {
        view.findViewById<View>(R.id.next_button)!!.setOnClickListener(MultiClickListener(this, 20))
    }
}
