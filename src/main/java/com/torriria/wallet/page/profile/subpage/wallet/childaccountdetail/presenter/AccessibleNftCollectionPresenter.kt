package com.torriria.wallet.page.profile.subpage.wallet.childaccountdetail.presenter

import android.widget.TextView
import com.torriria.wallet.page.backup.DispatchingClickListener
import com.torriria.wallet.page.profile.subpage.wallet.childaccountdetail.CollectionData

// A collection row: its name and item count; a tap opens the collection
class AccessibleNftCollectionPresenter(val view: TextView) {
    fun bind(data: CollectionData) {
        view.text = "${data.name} (${data.items.size})"
        view.setOnClickListener(DispatchingClickListener(26, this, data))
    }
}
