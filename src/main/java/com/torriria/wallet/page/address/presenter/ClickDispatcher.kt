/*
 * Routes clicks from many screens through one listener, where the integer type chosen at
 * construction decides how the untyped target is cast and what the click does. Most branches cast
 * the target and hand it, often with the clicked view, to a static handleClick on its own class.
 * The rest act inline by resetting search fields, starting activities, showing popup menus,
 * copying text or removing notifications. Each cast happens only at click time, so the type and
 * target given to the constructor must belong together, or the click throws ClassCastException.
 */
package com.torriria.wallet.page.address.presenter

import android.content.Intent
import android.view.View
import com.torriria.wallet.manager.evm.EVMWalletManager
import com.torriria.wallet.manager.notification.WalletNotificationManager
import com.torriria.wallet.network.model.AddressBookContact
import com.torriria.wallet.page.addressadd.AddressAddActivity
import com.torriria.wallet.page.backup.fragment.BackupSeedPhraseWarningFragment
import com.torriria.wallet.page.backup.fragment.ViewErrorFragment
import com.torriria.wallet.page.backup.fragment.ViewRecoveryPhraseFragment
import com.torriria.wallet.page.backup.multibackup.fragment.BackupCompletedFragment
import com.torriria.wallet.page.backup.multibackup.fragment.BackupStartAboutFragment
import com.torriria.wallet.page.backup.multibackup.model.BackupCompletedItem
import com.torriria.wallet.page.backup.presenter.BackupListTitlePresenter
import com.torriria.wallet.page.browser.tools.currentTab
import com.torriria.wallet.page.browser.widgets.BrowserPopupMenu
import com.torriria.wallet.page.common.RootAlertActivity
import com.torriria.wallet.page.common.RootDetectedBanner
import com.torriria.wallet.page.dialog.common.BackupTipsDialog
import com.torriria.wallet.page.dialog.linkaccount.LinkAccountDialog
import com.torriria.wallet.page.dialog.processing.coinenable.CoinEnableProcessingDialog
import com.torriria.wallet.page.dialog.processing.fcl.FclTransactionProcessingDialog
import com.torriria.wallet.page.dialog.processing.send.SendProcessingDialog
import com.torriria.wallet.page.emoji.EditWalletEmojiDialogView
import com.torriria.wallet.page.evm.EnableEVMDialog
import com.torriria.wallet.page.explore.ExploreFragment
import com.torriria.wallet.page.landing.LandingActivity
import com.torriria.wallet.page.main.MainActivity
import com.torriria.wallet.page.main.widget.NetworkPopupMenu
import com.torriria.wallet.page.nft.collectionlist.NftEnableConfirmDialog
import com.torriria.wallet.page.nft.collectionlist.presenter.NftCollectionListPresenter
import com.torriria.wallet.page.notification.model.DisplayType
import com.torriria.wallet.page.notification.model.Type
import com.torriria.wallet.page.notification.model.WalletNotification
import com.torriria.wallet.page.others.NewFeatureActivity
import com.torriria.wallet.page.profile.subpage.accountsetting.AccountSettingActivity
import com.torriria.wallet.page.profile.subpage.avatar.ViewAvatarActivity
import com.torriria.wallet.page.profile.subpage.claimdomain.ClaimDomainActivity
import com.torriria.wallet.page.profile.subpage.nickname.EditNicknameActivity
import com.torriria.wallet.page.profile.subpage.wallet.device.DevicesActivity
import com.torriria.wallet.databinding.DialogBackupTipsBinding
import com.torriria.wallet.databinding.LayoutBrowserBinding
import com.torriria.wallet.databinding.LayoutBrowserInputBinding
import com.torriria.wallet.databinding.LayoutMainDrawerLayoutBinding
import com.torriria.wallet.utils.addressPattern
import com.torriria.wallet.utils.copyToClipboard
import com.torriria.wallet.utils.showToast
import com.torriria.wallet.utils.extensions.hideKeyboard
import com.torriria.wallet.utils.extensions.setVisible

/**
 * Shared click listener; [type] selects which screen [target] belongs to.
 * Type 24 has no own branch and falls through to the last one.
 */
class ClickDispatcher(private val target: Any, private val type: Int) : View.OnClickListener {
    /**
     * Nothing here checks for a null view; branches that forward v pass it on as it is.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val presenter = target as AddressBookActivityPresenter
                // The presenter is told focus is gone before the field is touched, and the view
                // model is cleared only after the text is empty.
                presenter.onFocusChanged(false)
                presenter.binding.apply {
                    editText.hideKeyboard()
                    editText.setText("")
                    editText.clearFocus()
                }
                presenter.viewModel.clear()
            }

            1 -> {
                val presenter = target as AddressBookFragmentPresenter
                val viewModel = presenter.viewModel
                val pattern = viewModel.keyword
                // String.matches needs the whole keyword to fit the address pattern, so a keyword
                // with extra text around an address falls through to the plain search below.
                if (pattern.matches(addressPattern())) {
                    // A full address was typed: select it directly once EVM is enabled
                    if (EVMWalletManager.isEnabled()) {
                        val address = pattern
                        presenter.sendViewModel.selectedContact.value = AddressBookContact(address)
                    } else {
                        // Without EVM enabled, the typed address is not selected; the dialog is
                        // shown from the fragment's child fragment manager instead.
                        EnableEVMDialog.show(presenter.fragment.childFragmentManager)
                    }
                } else {
                    viewModel.search(pattern, false, false)
                }
                // These two steps run on every path, including the one that only shows the EVM
                // dialog, so the state becomes true and the local empty view hides in all cases.
                viewModel.state.value = true
                presenter.binding.localEmptyWrapper.setVisible(false)
            }

            2 -> {
                val activity = target as AddressAddActivity
                AddressAddActivity.handleClick(activity)
            }

            3 -> {
                val fragment = target as BackupSeedPhraseWarningFragment
                BackupSeedPhraseWarningFragment.handleClick(fragment, v)
            }

            4 -> {
                val fragment = target as ViewErrorFragment
                ViewErrorFragment.handleClick(fragment, v)
            }

            5 -> {
                val fragment = target as ViewRecoveryPhraseFragment
                ViewRecoveryPhraseFragment.handleClick(fragment, v)
            }

            6 -> {
                val fragment = target as BackupCompletedFragment
                BackupCompletedFragment.handleClick(fragment, v)
            }

            7 -> {
                val fragment = target as BackupStartAboutFragment
                BackupStartAboutFragment.handleClick(fragment, v)
            }

            8 -> {
                val data = target as BackupCompletedItem
                // Copies the item's own text, then confirms with a toast built from a string
                // resource id.
                copyToClipboard(data.text)
                showToast(2131951865)
            }

            9 -> {
                val presenter = target as BackupListTitlePresenter
                // The presenter's view supplies the context for starting the devices screen.
                val context = presenter.view.context
                context.startActivity(Intent(context, DevicesActivity::class.java))
            }

            10 -> {
                val binding = target as LayoutBrowserInputBinding
                // Only the search box text is emptied; focus and keyboard are left as they are.
                binding.searchBox.editText.setText("")
            }

            11 -> {
                val binding = target as LayoutBrowserBinding
                // When there is no current browser tab the click does nothing; otherwise the popup
                // is anchored to the menu button.
                val tab = currentTab()
                if (tab != null) {
                    BrowserPopupMenu(binding.menuButton, tab).show()
                }
            }

            12 -> {
                val view = target as RootDetectedBanner
                view.context.startActivity(Intent(view.context, RootAlertActivity::class.java))
            }

            13 -> {
                val binding = target as DialogBackupTipsBinding
                BackupTipsDialog.handleClick(binding, v)
            }

            14 -> {
                val dialog = target as LinkAccountDialog
                LinkAccountDialog.handleClick(dialog, v)
            }

            15 -> {
                val dialog = target as CoinEnableProcessingDialog
                CoinEnableProcessingDialog.handleClick(dialog, v)
            }

            16 -> {
                val dialog = target as FclTransactionProcessingDialog
                FclTransactionProcessingDialog.handleClick(dialog, v)
            }

            17 -> {
                val dialog = target as SendProcessingDialog
                SendProcessingDialog.handleClick(dialog, v)
            }

            18 -> {
                // Unlike most branches, the view handles the selection itself and is told nothing
                // about which view was clicked.
                val view = target as EditWalletEmojiDialogView
                view.onEmojiSelected()
            }

            19 -> {
                val fragment = target as ExploreFragment
                ExploreFragment.handleClick(fragment, v)
            }

            20 -> {
                val activity = target as LandingActivity
                // The landing screen is finished after main is started, so it does not stay on the
                // back stack under main.
                MainActivity.start(activity)
                activity.finish()
            }

            21 -> {
                val binding = target as LayoutMainDrawerLayoutBinding
                // The network popup is anchored to the drawer's network label.
                NetworkPopupMenu(binding.tvNetwork).show()
            }

            22 -> {
                val dialog = target as NftEnableConfirmDialog
                NftEnableConfirmDialog.handleClick(dialog, v)
            }

            23 -> {
                val presenter = target as NftCollectionListPresenter
                // This is the same reset as type 0, except that the search is rerun with an empty
                // query instead of the view model being cleared.
                presenter.onFocusChanged(false)
                presenter.binding.apply {
                    editText.hideKeyboard()
                    editText.setText("")
                    editText.clearFocus()
                }
                val viewModel = presenter.viewModel
                // The stored keyword is reset before searching with an empty string, so the kept
                // keyword and the last query agree.
                viewModel.keyword = ""
                viewModel.search("")
            }

            25 -> {
                val model = target as WalletNotification
                // Removal by id happens only for notifications that are not pending requests and
                // use the CLICK display type; a PENDING_REQUEST one, for example, skips it. Every
                // notification is still taken out of the local list, and an update follows.
                if (model.type() != Type.PENDING_REQUEST && model.displayType() == DisplayType.CLICK) {
                    WalletNotificationManager.remove(model.id())
                }
                WalletNotificationManager.notificationList.remove(model)
                WalletNotificationManager.update()
            }

            26 -> {
                val activity = target as NewFeatureActivity
                activity.finish()
            }

            27 -> {
                val activity = target as AccountSettingActivity
                // Opens the nickname editor from the account settings screen.
                activity.startActivity(Intent(activity, EditNicknameActivity::class.java))
            }

            28 -> {
                val activity = target as ViewAvatarActivity
                ViewAvatarActivity.handleClick(activity)
            }

            else -> {
                // Any type without its own branch reaches this cast, including negative values and
                // values above 28. The cast throws ClassCastException unless the target is a
                // ClaimDomainActivity.
                val activity = target as ClaimDomainActivity
                ClaimDomainActivity.handleClick(activity)
            }
        }
    }
}
