package com.torriria.wallet.manager.childaccount

import android.os.Parcel
import android.os.Parcelable

/**
 * An account that a dApp made for the user and linked to the wallet's account.
 */
data class ChildAccount(val address: String, val name: String, val description: String) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address)
        dest.writeString(name)
        dest.writeString(description)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ChildAccount> {
        override fun createFromParcel(source: Parcel) =
            ChildAccount(source.readString().orEmpty(), source.readString().orEmpty(), source.readString().orEmpty())

        override fun newArray(size: Int) = arrayOfNulls<ChildAccount>(size)
    }
}
