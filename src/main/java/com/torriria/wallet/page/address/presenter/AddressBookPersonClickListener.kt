/*
 * Makes a tap on a person row select that person's address through the presenter's view model; the
 * clicked view is not used.
 */
package com.torriria.wallet.page.address.presenter

import android.view.View
import com.torriria.wallet.page.address.model.AddressBookPersonModel

class AddressBookPersonClickListener(
    private val presenter: AddressBookPersonPresenter,
    private val model: AddressBookPersonModel,
) : View.OnClickListener {

    override fun onClick(v: View) {
        presenter.viewModel.selectAddress(model.address())
    }
}
