/*
 * Wires the send screen's address field and a one-page pager listing the wallet's own addresses.
 * The input's focus changes go through a dispatcher tied to this presenter; onFocusChanged shows
 * cancel only while focused and hides the progress bar. Addresses picked elsewhere arrive through
 * contactLiveData, which is observed for the activity's lifetime and written into the field.
 */
package com.torriria.wallet.page.send.transaction.presenter

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.torriria.wallet.R
import com.torriria.wallet.base.recyclerview.BaseAdapter
import com.torriria.wallet.databinding.LayoutSendAddressSelectBinding
import com.torriria.wallet.databinding.LayoutTransactionSendAddressListBinding
import com.torriria.wallet.manager.evm.EVMWalletManager
import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.page.address.model.AddressBookAccountModel
import com.torriria.wallet.page.address.presenter.AddressBookAccountPresenter
import com.torriria.wallet.page.address.presenter.FocusChangeDispatcher
import com.torriria.wallet.page.send.transaction.SelectSendAddressViewModel
import com.torriria.wallet.utils.extensions.hideKeyboard
import com.torriria.wallet.utils.extensions.setVisible

/**
 * The address field of the send screen: while it has the focus, cancel shows; cancel empties it and
 * leaves it. Below it, the wallet's own accounts: a tap on one fills the field.
 */
class TransactionSendPresenter(private val activity: ComponentActivity, private val binding: LayoutSendAddressSelectBinding) {
    /**
     * Lazy, so the activity-scoped view model is fetched once, on first value access; the same
     * Lazy goes to every row presenter, so all of them resolve to one instance.
     */
    private val viewModel = lazy { ViewModelProvider(activity)[SelectSendAddressViewModel::class.java] }

    init {
        binding.addressInput.onFocusChangeListener = FocusChangeDispatcher(this, 3)
        binding.cancelButton.setOnClickListener {
            // The keyboard goes first, then the text is emptied and the focus dropped, leaving the
            // field blank and unfocused.
            binding.addressInput.hideKeyboard()
            binding.addressInput.setText("")
            binding.addressInput.clearFocus()
        }
        // Puts the view into its unfocused starting state: cancel hidden, progress bar gone.
        onFocusChanged(false)
        viewModel.value.contactLiveData.observe(activity) { binding.addressInput.setText(it.address) }
        binding.viewPager.adapter = AccountsPagerAdapter()
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    fun onFocusChanged(hasFocus: Boolean) {
        binding.cancelButton.setVisible(hasFocus)
        binding.progressBar.visibility = View.GONE
    }

    private inner class AccountsPagerAdapter : PagerAdapter() {
        override fun getCount() = 1

        override fun getPageTitle(position: Int): CharSequence = activity.getString(R.string.my_accounts)

        /**
         * instantiateItem returns the page view itself as the key, so identity is the match.
         */
        override fun isViewFromObject(view: View, item: Any) = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val list = RecyclerView(container.context)
            val page = LayoutTransactionSendAddressListBinding(list)
            val adapter = BaseAdapter<AddressBookAccountModel> { parent, _ -> AddressBookAccountPresenter(parent, viewModel) }
            page.addressList.layoutManager = LinearLayoutManager(container.context)
            page.addressList.adapter = adapter
            // Up to two rows: the Flow address from WalletManager and the EVM address; either is
            // left out when null, and with neither the page is empty.
            adapter.items = listOfNotNull(
                WalletManager.walletListData()?.address?.let { AddressBookAccountModel(it, "Flow") },
                EVMWalletManager.evmAddress()?.let { AddressBookAccountModel(it, "EVM") },
            )
            container.addView(list)
            return list
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            // The key is the RecyclerView added in instantiateItem, so it is removed directly.
            container.removeView(item as View)
        }
    }
}
