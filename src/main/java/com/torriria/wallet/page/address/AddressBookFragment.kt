/*
 * Hosts the address book's list; all its behavior lives in AddressBookFragmentPresenter, created
 * once the view exists.
 */
package com.torriria.wallet.page.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.torriria.wallet.databinding.FragmentAddressBookBinding
import com.torriria.wallet.page.address.presenter.AddressBookFragmentPresenter

// The address book's list, in the address book and where a transfer's recipient is picked.
class AddressBookFragment : Fragment() {
    private var binding: FragmentAddressBookBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentAddressBookBinding.inflate(inflater, container, false).also { binding = it }.rootView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The presenter isn't kept; the observers and listeners it registers hold it. binding is
        // set in onCreateView, which runs first.
        AddressBookFragmentPresenter(this, binding!!)
    }
}
