/*
 * Turns one click on a view into one of several actions, picked by the integer kind from 0 to 11,
 * with every other value going to a final fallback. On each click, onClick reads kind, casts arg1,
 * arg2 and arg3 back to the types that branch expects, and then either calls a static handler or
 * works directly on adapters, presenters, popups and dialogs. kind is the second constructor
 * argument, and the three captured values must be passed in the order the chosen branch casts
 * them. A wrong type or order is not caught when the listener is built; it fails with
 * ClassCastException on the first click.
 */
package app.dispatch

import android.view.View
import android.view.WindowManager

import androidx.fragment.app.FragmentActivity

import com.lorrorex.platform.util.UiUtil
import com.torriria.wallet.databinding.ActivityDeviceInfoBinding
import com.torriria.wallet.databinding.DialogMoveNftBinding
import com.torriria.wallet.databinding.DialogSelectNftBinding
import com.torriria.wallet.databinding.ItemAddressBookAccountBinding
import com.torriria.wallet.databinding.LayoutBackupInfoItemBinding
import com.torriria.wallet.databinding.LayoutKeyListItemBinding
import com.torriria.wallet.manager.emoji.model.Emoji
import com.torriria.wallet.manager.emoji.model.WalletEmojiInfo
import com.torriria.wallet.network.model.AddressBookContact
import com.torriria.wallet.page.address.model.AddressBookAccountModel
import com.torriria.wallet.page.address.model.AddressBookPersonModel
import com.torriria.wallet.page.address.presenter.AddressBookAccountPresenter
import com.torriria.wallet.page.address.presenter.AddressBookPersonPresenter
import com.torriria.wallet.page.backup.model.BackupKey
import com.torriria.wallet.page.backup.presenter.BackupListItemPresenter
import com.torriria.wallet.page.emoji.EditWalletEmojiDialogView
import com.torriria.wallet.page.emoji.EmojiListAdapter
import com.torriria.wallet.page.main.widget.NetworkPopupListView
import com.torriria.wallet.page.nft.move.MoveNFTDialog
import com.torriria.wallet.page.nft.move.SelectNFTDialog
import com.torriria.wallet.page.profile.subpage.wallet.device.detail.DeviceInfoActivity
import com.torriria.wallet.page.profile.subpage.wallet.device.model.DeviceKeyModel
import com.torriria.wallet.page.profile.subpage.wallet.key.AccountKeyRevokeDialog
import com.torriria.wallet.page.profile.subpage.wallet.key.model.AccountKey
import com.torriria.wallet.page.profile.subpage.wallet.key.presenter.AccountKeyListItemPresenter
import com.torriria.wallet.page.send.transaction.SelectSendAddressViewModel
import com.torriria.wallet.utils.findActivity
import com.torriria.wallet.utils.showToast
import com.torriria.wallet.widgets.LoadingMaterialButton
import com.torriria.wallet.widgets.popup.PopupListView
import com.instabug.library.model.Attachment
import com.lxj.xpopup.interfaces.OnSelectListener

/** Click listener whose action is selected by [kind]; [arg1], [arg2] and [arg3] are the captured values. */
class ClickDispatcher(val arg1: Any?, val kind: Int, val arg2: Any?, val arg3: Any?)
    : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Kind 0 also passes on the clicked view v, which may be null because onClick accepts
            // View?.
            0 -> UiUtil.c((arg1 as WindowManager), (arg2 as View), (arg3 as (() -> Unit)), v)
            1 -> {
                val presenter = arg1 as AddressBookAccountPresenter
                val model = arg2 as AddressBookAccountModel
                val binding = arg3 as ItemAddressBookAccountBinding
                val viewModel: SelectSendAddressViewModel = presenter.viewModelLazy.value
                // The contact name comes from the text currently shown in nameView, not from the
                // model, so the label the user sees is what gets published to observers of
                // contactLiveData.
                viewModel.contactLiveData.value =
                    AddressBookContact(
                        address = model.address,
                        contactName = binding.nameView.text.toString()
                    )
            }
            2 -> AddressBookPersonPresenter.onContactClick(
                (arg1 as AddressBookPersonPresenter),
                (arg2 as AddressBookContact),
                (arg3 as AddressBookPersonModel)
            )
            3 -> {
                val key = arg1 as BackupKey
                val binding = arg2 as LayoutBackupInfoItemBinding
                val presenter = arg3 as BackupListItemPresenter
                // The current key never gets a revoke dialog. For any other key, the row's swipe
                // layout is closed first, and then the dialog opens for keyIndex.
                if (!key.isCurrentKey) {
                    binding.swipeLayout.close(false)
                    // The cast throws if the presenter's view is hosted by an activity that is not
                    // a FragmentActivity.
                    val activity = findActivity(presenter.view) as FragmentActivity
                    AccountKeyRevokeDialog.show(activity, key.keyIndex)
                }
            }
            4 -> EditWalletEmojiDialogView.onConfirmClick(
                (arg1 as EditWalletEmojiDialogView),
                (arg2 as String),
                (arg3 as WalletEmojiInfo)
            )
            5 -> {
                val adapter = arg1 as EmojiListAdapter
                val holder = arg2 as EmojiListAdapter.EmojiItemViewHolder
                val emoji = arg3 as Emoji
                // The old selection must be read before it is overwritten, so that both rows can
                // be refreshed. For example, moving from row 2 to row 5 rebinds row 2 to clear its
                // highlight and row 5 to show it.
                val previousPosition = adapter.selectedPosition
                adapter.selectedPosition = holder.adapterPosition
                adapter.notifyItemChanged(previousPosition)
                adapter.notifyItemChanged(adapter.selectedPosition)
                // The selection callback runs only after both rows have been marked changed, and
                // it receives the emoji's id, not its position.
                adapter.onEmojiSelected.invoke(emoji.id)
            }
            6 -> {
                val popupView = arg1 as NetworkPopupListView
                val holder = arg2 as NetworkPopupListView.Adapter.ViewHolder
                val data = arg3 as NetworkPopupListView.ItemData
                // The select listener is optional; when it is null, the branch goes straight to
                // the dismiss check.
                val listener: OnSelectListener? = popupView.selectListener
                if (listener != null) {
                    holder.layoutPosition
                    listener.a(data.text)
                }
                // The dismiss check runs whether or not a listener was notified.
                val autoDismiss = popupView.a.autoDismiss
                if (autoDismiss) {
                    popupView.f()
                }
            }
            // Like kind 8, this hands the clicked view on together with the binding, the list and
            // the dialog.
            7 -> MoveNFTDialog.onMoveClick(
                (arg1 as DialogMoveNftBinding),
                (arg2 as List<*>),
                (arg3 as MoveNFTDialog),
                v
            )
            8 -> SelectNFTDialog.onSelectClick(
                (arg1 as DialogSelectNftBinding),
                (arg2 as List<*>),
                (arg3 as SelectNFTDialog),
                v
            )
            9 -> {
                val activity = arg1 as DeviceInfoActivity
                val binding = arg2 as ActivityDeviceInfoBinding
                val model = arg3 as DeviceKeyModel
                // The click does nothing unless the activity allows revoking and the button is not
                // already loading. A repeated tap while loading is therefore ignored.
                if (activity.canRevoke()) {
                    val button: LoadingMaterialButton = binding.revokeButton
                    if (!button.isLoading) {
                        button.setProgressVisible(true)
                        // The button's progress and the activity's revoking flag are set before
                        // the dialog is shown.
                        activity.setRevoking(true)
                        val number = model.keyIndex
                        // keyIndex is a nullable Number, and toInt narrows it to the Int that the
                        // revoke dialog takes.
                        if (number != null) {
                            val intValue = number.toInt()
                            AccountKeyRevokeDialog.show(activity, intValue)
                        }
                    }
                }
            }
            10 -> {
                val key = arg1 as AccountKey
                val binding = arg2 as LayoutKeyListItemBinding
                val presenter = arg3 as AccountKeyListItemPresenter
                // Keys are checked in this order: the current device's key only gets a toast,
                // revoked or revoking keys are ignored, and any other key closes its swipe row and
                // opens the revoke dialog for key.index.
                if (key.isCurrentDevice) {
                    showToast(2131951795)
                } else if (!key.isRevoked && !key.isRevoking) {
                    binding.swipeLayout.close(false)
                    val activity = findActivity(presenter.view) as FragmentActivity
                    AccountKeyRevokeDialog.show(activity, key.index)
                }
            }
            11 -> {
                // This is the same flow as kind 6, applied to the general popup list type.
                val popupView = arg1 as PopupListView
                val holder = arg2 as PopupListView.Adapter.ViewHolder
                val data = arg3 as PopupListView.ItemData
                val listener: OnSelectListener? = popupView.selectListener
                if (listener != null) {
                    holder.layoutPosition
                    listener.a(data.text)
                }
                val autoDismiss = popupView.a.autoDismiss
                if (autoDismiss) {
                    popupView.f()
                }
            }
            else -> {
                // Every kind outside 0 to 11 reaches this branch, including negative values, and
                // the casts here assume the caller passed values of these types.
                val owner = arg1 as com.instabug.bug.view.a_2
                val view = arg2 as View
                val attachment = arg3 as Attachment
                owner.d.a(view, attachment)
            }
        }
    }
}
