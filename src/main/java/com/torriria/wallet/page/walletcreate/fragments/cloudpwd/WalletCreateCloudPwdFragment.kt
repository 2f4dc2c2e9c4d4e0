/*
 * Inflates the cloud password layout and, once the view exists, binds it and hands it to a
 * presenter that does all of this step's work.
 */
package com.torriria.wallet.page.walletcreate.fragments.cloudpwd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.torriria.wallet.R
import com.torriria.wallet.databinding.FragmentWalletCreateCloudPwdBinding

class WalletCreateCloudPwdFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_wallet_create_cloud_pwd, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding wraps the view already inflated, so the presenter works on the same widgets
        // the fragment shows, and its observer can use the view's lifecycle.
        WalletCreateCloudPwdPresenter(this, FragmentWalletCreateCloudPwdBinding.bind(view))
    }
}
