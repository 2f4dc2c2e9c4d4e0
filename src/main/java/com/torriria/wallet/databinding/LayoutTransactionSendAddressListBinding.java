/*
 * Wraps a single recycler view as its only field; the constructor stores the given list directly,
 * with no validation.
 */
package com.torriria.wallet.databinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutTransactionSendAddressListBinding implements ViewBinding {
    public final RecyclerView addressList;

    public LayoutTransactionSendAddressListBinding(RecyclerView addressList) {
        this.addressList = addressList;
    }
}
