/*
 * View holders for the backup list: title rows bound to a BackupListTitle and key rows bound to a
 * BackupKey, which share the lookup of an icon, a title and a subtitle. Taps are handed, with the
 * bound model, to the dispatching click listeners.
 */
package com.torriria.wallet.page.backup.presenter

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torriria.wallet.R
import com.torriria.wallet.base.recyclerview.BaseViewHolder
import com.torriria.wallet.databinding.LayoutBackupInfoItemBinding
import com.torriria.wallet.databinding.LayoutBackupTitleItemBinding
import com.torriria.wallet.page.address.presenter.ClickDispatcher
import com.torriria.wallet.page.backup.DispatchingClickListener
import com.torriria.wallet.page.backup.model.BackupKey
import com.torriria.wallet.page.backup.model.BackupListTitle
import com.torriria.wallet.widgets.SwipeLayout

private fun inflateRow(parent: ViewGroup) = LayoutInflater.from(parent.context).inflate(R.layout.item_backup_row, parent, false)

/**
 * Looks up the same three ids in both row layouts, so item_backup_row and item_backup_key_row each
 * need all of them.
 */
private fun BaseViewHolder<*>.rowBinding() =
    LayoutBackupTitleItemBinding(view.findViewById(R.id.icon_view)!!, view.findViewById(R.id.title_view)!!, view.findViewById(R.id.subtitle_view)!!)

// A backup list's title: a tap makes another backup of its kind; the device list's title also
// links to the account's devices.
class BackupListTitlePresenter(parent: ViewGroup) : BaseViewHolder<BackupListTitle>(inflateRow(parent)) {
    private val binding = rowBinding()

    override fun bind(model: BackupListTitle) {
        binding.titleView.setText(model.titleRes)
        view.setOnClickListener(DispatchingClickListener(3, model, this))
        // Only the device title gets a subtitle and a subtitle tap handler.
        if (model == BackupListTitle.DEVICE_BACKUP) {
            binding.subtitleView.setText(R.string.backup_devices)
            binding.subtitleView.setOnClickListener(ClickDispatcher(this, 9))
        }
    }
}

// A backup key: a tap shows its details; swiped open, its revoke action asks to revoke it.
class BackupListItemPresenter(parent: ViewGroup) :
    BaseViewHolder<BackupKey>(LayoutInflater.from(parent.context).inflate(R.layout.item_backup_key_row, parent, false)) {
    private val binding = rowBinding()

    override fun bind(model: BackupKey) {
        // A key with no name shows the title of its kind instead.
        binding.titleView.text = model.name ?: view.context.getString(model.type.titleRes)
        // createTime is formatted as epoch milliseconds, showing the date only in the device's
        // locale format.
        binding.subtitleView.text = DateFormat.getDateFormat(view.context).format(model.createTime)
        (binding.titleView.parent as View).setOnClickListener(DispatchingClickListener(2, this, model))
        // The revoke action's binding is built from the row view cast to SwipeLayout, so the root
        // of item_backup_key_row has to be a SwipeLayout.
        view.findViewById<View>(R.id.revoke_button)!!
            .setOnClickListener(app.dispatch.ClickDispatcher(model, 3, LayoutBackupInfoItemBinding(view as SwipeLayout), this))
    }
}
