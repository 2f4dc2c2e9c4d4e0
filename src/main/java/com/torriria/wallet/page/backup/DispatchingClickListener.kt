/*
 * Turns one click into a screen-specific action: each listener instance is built with an integer
 * kind and two untyped values, and onClick branches on the kind, casts the two values to the types
 * that branch expects, and then starts an activity, shows a dialog, updates a view model or hands
 * off to a presenter's own handler. Nothing is shared between instances; all state lives in the
 * objects passed as owner and extra. Because the casts are unchecked until a click happens, a kind
 * paired with the wrong owner or extra types fails only at click time with a ClassCastException.
 */
package com.torriria.wallet.page.backup

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.torriria.wallet.database.Bookmark
import com.torriria.wallet.database.WebviewRecord
import com.torriria.wallet.databinding.ActivityBackupDetailBinding
import com.torriria.wallet.databinding.ActivityChildAccountEditBinding
import com.torriria.wallet.databinding.ActivityNftDetailBinding
import com.torriria.wallet.databinding.DialogAddCollectionConfirmBinding
import com.torriria.wallet.databinding.DialogSelectNftBinding
import com.torriria.wallet.databinding.FragmentBackupGoogleDriveBinding
import com.torriria.wallet.databinding.FragmentExploreBinding
import com.torriria.wallet.manager.app.isChainNetworkMismatch
import com.torriria.wallet.manager.childaccount.ChildAccount
import com.torriria.wallet.manager.config.AppConfig
import com.torriria.wallet.manager.config.NftCollection
import com.torriria.wallet.manager.drive.GoogleDriveAuthActivity
import com.torriria.wallet.network.model.InboxNft
import com.torriria.wallet.network.model.InboxToken
import com.torriria.wallet.network.model.Nft
import com.torriria.wallet.network.model.UserInfoData
import com.torriria.wallet.page.backup.device.CreateDeviceBackupActivity
import com.torriria.wallet.page.backup.model.BackupKey
import com.torriria.wallet.page.backup.model.BackupListTitle
import com.torriria.wallet.page.backup.multibackup.MultiBackupActivity
import com.torriria.wallet.page.backup.multibackup.model.BackupGoogleDriveOption
import com.torriria.wallet.page.backup.multibackup.presenter.BackupGoogleDrivePresenter
import com.torriria.wallet.page.backup.presenter.BackupListItemPresenter
import com.torriria.wallet.page.backup.presenter.BackupListTitlePresenter
import com.torriria.wallet.page.browser.formatBrowserUrl
import com.torriria.wallet.page.browser.openUrl
import com.torriria.wallet.page.browser.model.RecommendModel
import com.torriria.wallet.page.browser.presenter.BrowserRecommendWordPresenter
import com.torriria.wallet.page.collection.CollectionActivity
import com.torriria.wallet.page.collection.presenter.CollectionContentPresenter
import com.torriria.wallet.page.explore.model.DAppModel
import com.torriria.wallet.page.explore.model.DAppTagModel
import com.torriria.wallet.page.explore.presenter.ExploreBookmarkItemPresenter
import com.torriria.wallet.page.explore.presenter.ExploreBookmarkManageItemPresenter
import com.torriria.wallet.page.explore.presenter.ExploreDAppItemPresenter
import com.torriria.wallet.page.explore.presenter.ExploreDAppTagItemPresenter
import com.torriria.wallet.page.explore.presenter.ExplorePresenter
import com.torriria.wallet.page.explore.presenter.ExploreRecentItemPresenter
import com.torriria.wallet.page.inbox.presenter.InboxNftItemPresenter
import com.torriria.wallet.page.inbox.presenter.InboxTokenItemPresenter
import com.torriria.wallet.page.nft.collectionlist.NftEnableConfirmDialog
import com.torriria.wallet.page.nft.move.SelectNFTDialog
import com.torriria.wallet.page.nft.move.model.CollectionDetailInfo
import com.torriria.wallet.page.nft.move.presenter.SelectAccountPresenter
import com.torriria.wallet.page.nft.move.presenter.SelectCollectionItemPresenter
import com.torriria.wallet.page.nft.nftdetail.presenter.NftDetailPresenter
import com.torriria.wallet.page.nft.nftdetail.widget.NftMorePopupMenu
import com.torriria.wallet.page.nft.nftlist.model.CollectionItemModel
import com.torriria.wallet.page.nft.nftlist.presenter.CollectionLineItemPresenter
import com.torriria.wallet.page.notification.model.Type
import com.torriria.wallet.page.notification.model.WalletNotification
import com.torriria.wallet.page.notification.presenter.NotificationItemPresenter
import com.torriria.wallet.page.profile.presenter.ProfileFragmentPresenter
import com.torriria.wallet.page.profile.subpage.accountsetting.AccountSettingActivity
import com.torriria.wallet.page.profile.subpage.avatar.ViewAvatarActivity
import com.torriria.wallet.page.profile.subpage.currency.model.Currency
import com.torriria.wallet.page.profile.subpage.currency.presenter.CurrencyItemPresenter
import com.torriria.wallet.page.profile.subpage.wallet.childaccountdetail.CollectionData
import com.torriria.wallet.page.profile.subpage.wallet.childaccountdetail.dialog.ChildAccountUnlinkDialog
import com.torriria.wallet.page.profile.subpage.wallet.childaccountdetail.presenter.AccessibleNftCollectionPresenter
import com.torriria.wallet.page.profile.subpage.wallet.childaccountdetail.presenter.ChildAccountDetailPresenter
import com.torriria.wallet.page.profile.subpage.wallet.childaccountedit.presenter.ChildAccountEditPresenter
import com.torriria.wallet.page.profile.subpage.wallet.device.detail.DeviceInfoActivity
import com.torriria.wallet.page.profile.subpage.wallet.device.model.DeviceKeyModel
import com.torriria.wallet.page.profile.subpage.wallet.device.presenter.DeviceInfoPresenter
import com.torriria.wallet.page.profile.subpage.walletconnect.session.WalletConnectSessionActivity
import com.torriria.wallet.utils.backupPin
import com.torriria.wallet.utils.extensions.openLink
import com.torriria.wallet.utils.findActivity
import com.torriria.wallet.widgets.DialogType
import com.torriria.wallet.widgets.SwitchNetworkDialog
import com.google.gson.Gson

/**
 * Click listener shared by many screens: [kind] selects the action,
 * [owner] and [extra] carry the values that action works on.
 */
class DispatchingClickListener(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val extra: Any?
) : View.OnClickListener {
    /**
     * The clicked view is only forwarded for kinds 15 and 16; every other branch works from owner
     * and extra alone, so a null v matters only to those two handlers.
     */
    override fun onClick(v: View?) {
        // Kinds 0 through 28 each have their own branch, and every other value, negative ones
        // included, falls through to the device-key branch at the end, which then requires a
        // DeviceInfoPresenter and a DeviceKeyModel.
        when (kind) {
            0 -> {
                val binding = owner as ActivityBackupDetailBinding
                val activity = extra as BackupDetailActivity
                val button = binding.viewBackupButton
                // A click while the button already shows its spinner is ignored, so repeated taps
                // cannot launch the Drive auth screen twice; this branch turns the spinner on but
                // never turns it off.
                if (!button.isLoading) {
                    // The spinner is switched on before the activity starts, so the isLoading
                    // check above blocks any further taps until something else clears it.
                    button.setProgressVisible(true)
                    val intent = Intent(activity, GoogleDriveAuthActivity::class.java)
                    intent.putExtra("extra_view_backup", true)
                    activity.startActivity(intent)
                }
            }
            1 -> {
                val binding = owner as FragmentBackupGoogleDriveBinding
                val presenter = extra as BackupGoogleDrivePresenter
                val button = binding.nextButton
                // The same loading guard as kind 0: while the button is busy, further taps do
                // nothing.
                if (!button.isLoading) {
                    button.setProgressVisible(true)
                    // the action depends on the position of the current backup step
                    when (presenter.currentOption.ordinal) {
                        // At the first step, a blank stored backup PIN sends the flow to the PIN
                        // option instead of starting Google Drive sign-in; only with a PIN already
                        // set does the auth activity open with the login flag.
                        0 -> if (backupPin().isBlank()) {
                            presenter.pinViewModel.optionLiveData.value = BackupGoogleDriveOption.BACKUP_PIN
                        } else {
                            val context = presenter.fragment.requireContext()
                            val intent = Intent(context, GoogleDriveAuthActivity::class.java)
                            intent.putExtra("extra_login", true)
                            context.startActivity(intent)
                        }
                        // Ordinals 1 and 2 share one action, and in this branch and in ordinals 0,
                        // 4 and 5 the spinner stays on, so finishing that work is what has to
                        // clear it.
                        1, 2 -> presenter.driveViewModel.uploadToGoogleDrive()
                        4 -> presenter.driveViewModel.registerKey()
                        5 -> {
                            val pinViewModel = presenter.pinViewModel
                            // If there is no crypto provider, the mnemonic LiveData receives an
                            // empty string rather than null.
                            val mnemonic = presenter.driveViewModel.backupCryptoProvider?.getMnemonic() ?: ""
                            pinViewModel.mnemonicLiveData.value = mnemonic
                        }
                        // A step with nothing to do here (the PIN step) takes the spinner off again.
                        else -> button.setProgressVisible(false)
                    }
                }
            }
            2 -> {
                val presenter = owner as BackupListItemPresenter
                val key = extra as BackupKey
                val context = presenter.view.context
                val intent = Intent(context, BackupDetailActivity::class.java)
                // The key is passed as a JSON string produced by Gson, so the detail screen has to
                // parse the same shape back from this extra.
                intent.putExtra("extra_backup_key_info", Gson().toJson(key))
                context.startActivity(intent)
            }
            3 -> {
                val title = owner as BackupListTitle
                val presenter = extra as BackupListTitlePresenter
                // The title picks the target: device backup always opens directly, while
                // multi-backup and the full-weight seed phrase open only when the chain network
                // matches and otherwise show the backup switch-network dialog.
                if (title == BackupListTitle.DEVICE_BACKUP) {
                    val context = presenter.view.context
                    context.startActivity(Intent(context, CreateDeviceBackupActivity::class.java))
                } else {
                    val dialog: SwitchNetworkDialog
                    if (title == BackupListTitle.MULTI_BACKUP) {
                        if (!isChainNetworkMismatch()) {
                            val context = presenter.view.context
                            context.startActivity(Intent(context, MultiBackupActivity::class.java))
                            return
                        }
                        dialog = SwitchNetworkDialog(presenter.view.context, DialogType.BACKUP)
                    } else {
                        // Any title other than the three handled here makes the click do nothing.
                        if (title != BackupListTitle.FULL_WEIGHT_SEED_PHRASE) {
                            return
                        }
                        if (!isChainNetworkMismatch()) {
                            val context = presenter.view.context
                            context.startActivity(Intent(context, BackupRecoveryPhraseActivity::class.java))
                            return
                        }
                        dialog = SwitchNetworkDialog(presenter.view.context, DialogType.BACKUP)
                    }
                    dialog.show()
                }
            }
            4 -> {
                val model = owner as RecommendModel
                val presenter = extra as BrowserRecommendWordPresenter
                // Both paths format the recommended text the same way; only the destination
                // differs, either an external link or the in-app browser's URL callback.
                if (!AppConfig.useInAppBrowser()) {
                    val url = formatBrowserUrl(model.text)
                    openLink(presenter.view.context, url, true)
                } else {
                    val url = formatBrowserUrl(model.text)
                    // The callback is optional, so when no onUrlUpdate is set the click has no
                    // effect.
                    model.viewModel.onUrlUpdate?.invoke(url)
                }
            }
            5 -> {
                val presenter = owner as CollectionContentPresenter
                // A null URL is passed through to openUrl unchanged.
                val url = extra as String?
                presenter.activity.openUrl(url)
            }
            6 -> {
                val presenter = owner as ExploreBookmarkItemPresenter
                val bookmark = extra as Bookmark
                // The URL is posted to the view model before the page opens, and activity must be
                // non-null at click time because the non-null assertion throws otherwise.
                presenter.viewModel.openUrlLiveData.value = bookmark.url
                presenter.activity!!.openUrl(bookmark.url)
            }
            7 -> {
                val presenter = owner as ExploreBookmarkManageItemPresenter
                val bookmark = extra as Bookmark
                // Kind 7 does the same as kind 6, but for the bookmark management list.
                presenter.viewModel.openUrlLiveData.value = bookmark.url
                presenter.activity!!.openUrl(bookmark.url)
            }
            8 -> {
                val model = owner as DAppModel
                val presenter = extra as ExploreDAppItemPresenter
                // On a network mismatch the testnet URL is used. A dApp without a URL for the
                // network doesn't open.
                val url = if (isChainNetworkMismatch()) {
                    model.testnetUrl
                } else {
                    model.url
                } ?: return
                // This line is reached only with a non-null URL, so the view model never receives
                // null from this branch.
                presenter.viewModel.openUrlLiveData.value = url
                presenter.activity!!.openUrl(url)
            }
            9 -> {
                val presenter = owner as ExploreDAppTagItemPresenter
                val model = extra as DAppTagModel
                val viewModel = presenter.viewModel
                val tag = model.tag
                // A tap on the tag that is already selected does nothing, so the dApp list is
                // reloaded only when the selection actually changes.
                if (viewModel.selectedTag != tag) {
                    viewModel.selectedTag = tag
                    viewModel.loadDApps()
                }
            }
            // All logic for this kind lives in ExplorePresenter.handleClick, which receives the
            // presenter and the fragment binding.
            10 -> ExplorePresenter.handleClick(owner as ExplorePresenter, extra as FragmentExploreBinding)
            11 -> {
                val presenter = owner as ExploreRecentItemPresenter
                val record = extra as WebviewRecord
                // Recent webview records behave like bookmarks: the URL is posted to the view
                // model first and then opened, and the presenter's activity must not be null.
                presenter.viewModel.openUrlLiveData.value = record.url
                presenter.activity!!.openUrl(record.url)
            }
            12 -> {
                val presenter = owner as InboxNftItemPresenter
                val nft = extra as InboxNft
                // Claiming is left entirely to the view model; this listener shows no progress and
                // does not disable the item.
                presenter.viewModel.claimNft(nft)
            }
            13 -> {
                val presenter = owner as InboxNftItemPresenter
                val collection = extra as NftCollection
                // The item view must sit inside an activity context, since a null result from
                // findActivity throws here instead of being skipped.
                presenter.view.findActivity()!!.openUrl(collection.officialWebsite)
            }
            14 -> {
                val presenter = owner as InboxTokenItemPresenter
                val token = extra as InboxToken
                presenter.viewModel.claimToken(token)
            }
            // Kinds 15 and 16 hand the binding, the dialog and the clicked view to each dialog's
            // own handleClick, which decides from the view what to do.
            15 -> NftEnableConfirmDialog.handleClick(owner as DialogAddCollectionConfirmBinding, extra as NftEnableConfirmDialog, v)
            16 -> SelectNFTDialog.handleClick(owner as DialogSelectNftBinding, extra as SelectNFTDialog, v)
            17 -> {
                val presenter = owner as SelectAccountPresenter
                val address = extra as String
                // The chosen address goes straight to the presenter's onSelect callback; what
                // happens next is up to the code that set that callback.
                presenter.onSelect.invoke(address)
            }
            18 -> {
                val presenter = owner as SelectCollectionItemPresenter
                val info = extra as CollectionDetailInfo
                presenter.onSelect.invoke(info)
            }
            19 -> {
                val presenter = owner as NftDetailPresenter
                val nft = extra as Nft
                // The collection screen is opened by the NFT's contract name, with the detail
                // activity as context.
                CollectionActivity.launch(presenter.activity, nft.contractName)
            }
            20 -> {
                val presenter = owner as NftDetailPresenter
                val binding = extra as ActivityNftDetailBinding
                // When the presenter has no NFT loaded yet, the click shows no menu.
                presenter.nft?.let { nft ->
                    NftMorePopupMenu(nft, binding.moreButton, presenter.themeColor).show()
                }
            }
            21 -> {
                val presenter = owner as CollectionLineItemPresenter
                val model = extra as CollectionItemModel
                // This branch uses the same launch as kind 19, but takes the contract name from
                // the list item's collection and uses the item view's context.
                CollectionActivity.launch(presenter.view.context, model.collection.contractName)
            }
            22 -> {
                val notification = owner as WalletNotification
                val presenter = extra as NotificationItemPresenter
                // Pending requests always open the WalletConnect sessions screen and ignore any
                // URL; other notification types open their URL only when both the URL and a
                // hosting activity exist, otherwise nothing happens.
                if (notification.type == Type.PENDING_REQUEST) {
                    val context = presenter.view.context
                    context.startActivity(Intent(context, WalletConnectSessionActivity::class.java))
                } else {
                    notification.url?.let { url ->
                        presenter.view.findActivity()?.openUrl(url)
                    }
                }
            }
            23 -> {
                val presenter = owner as ProfileFragmentPresenter
                val userInfo = extra as UserInfoData
                val context = presenter.context
                val intent = Intent(context, ViewAvatarActivity::class.java)
                // Kinds 23 and 24 put the user info under the same "EXTRA_USER_INFO" key, so the
                // avatar screen reads one key whether it was opened from the profile page or from
                // account settings.
                intent.putExtra("EXTRA_USER_INFO", userInfo)
                context.startActivity(intent)
            }
            24 -> {
                val activity = owner as AccountSettingActivity
                val userInfo = extra as UserInfoData
                val intent = Intent(activity, ViewAvatarActivity::class.java)
                intent.putExtra("EXTRA_USER_INFO", userInfo)
                activity.startActivity(intent)
            }
            25 -> {
                val presenter = owner as CurrencyItemPresenter
                val currency = extra as Currency
                // Only the currency code is passed on, not the whole Currency object.
                presenter.viewModel.updateCurrency(currency.code)
            }
            26 -> {
                val presenter = owner as AccessibleNftCollectionPresenter
                val data = extra as CollectionData
                // If the view is not inside an activity, nothing is launched.
                presenter.view.findActivity()?.let { activity ->
                    CollectionActivity.launchChildAccountCollection(
                        activity, data.id, data.name, data.logo, data.items.size, data.accountAddress
                    )
                }
            }
            27 -> {
                val presenter = owner as ChildAccountDetailPresenter
                val account = extra as ChildAccount
                val fragmentManager = presenter.activity.supportFragmentManager
                val dialog = ChildAccountUnlinkDialog()
                val bundle = Bundle()
                // The account is stored as a Parcelable under "extra_data", which is where the
                // unlink dialog is expected to read it from its arguments.
                bundle.putParcelable("extra_data", account)
                dialog.arguments = bundle
                // The dialog is shown with an empty fragment tag.
                dialog.show(fragmentManager, "")
            }
            28 -> {
                val presenter = owner as ChildAccountEditPresenter
                val binding = extra as ActivityChildAccountEditBinding
                val viewModel = presenter.viewModel
                // Empty or null field text becomes an empty string, so save always receives two
                // non-null strings.
                val name = binding.nameEditTextView.text?.toString() ?: ""
                val description = binding.descriptionEditTextView.text?.toString() ?: ""
                viewModel.save(name, description)
            }
            else -> {
                val presenter = owner as DeviceInfoPresenter
                val model = extra as DeviceKeyModel
                val context = presenter.view.context
                val intent = Intent(context, DeviceInfoActivity::class.java)
                // The device key model travels as an intent extra under "extra_device_model" for
                // the device info screen.
                intent.putExtra("extra_device_model", model)
                context.startActivity(intent)
            }
        }
    }
}
