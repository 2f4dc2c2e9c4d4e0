/*
 * Picks each row's presenter by its item: a BackupListTitle gets the title presenter, and anything
 * else gets a key row.
 */
package com.torriria.wallet.page.backup

import com.torriria.wallet.base.recyclerview.BaseAdapter
import com.torriria.wallet.page.backup.model.BackupListTitle
import com.torriria.wallet.page.backup.presenter.BackupListItemPresenter
import com.torriria.wallet.page.backup.presenter.BackupListTitlePresenter

// A backup list: its title (a BackupListTitle), then its keys.
class BackupListAdapter : BaseAdapter<Any>({ parent, viewType ->
    if (viewType == TYPE_TITLE) BackupListTitlePresenter(parent) else BackupListItemPresenter(parent)
}) {
    // This view type is what the factory above receives to choose a presenter.
    override fun viewTypeOf(item: Any) = if (item is BackupListTitle) TYPE_TITLE else TYPE_KEY

    private companion object {
        const val TYPE_TITLE = 0
        const val TYPE_KEY = 1
    }
}
