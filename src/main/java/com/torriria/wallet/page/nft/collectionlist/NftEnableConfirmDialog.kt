/*
 * Shows an NFT collection's name and description in a bottom sheet and, on confirm, posts the
 * collection to the backend's enabled list for the selected address. show passes the collection as
 * JSON in the arguments, and onCreateView reads it back. The two handleClick overloads take the
 * close and confirm taps.
 */
package com.torriria.wallet.page.nft.collectionlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.torriria.wallet.databinding.DialogAddCollectionConfirmBinding
import com.torriria.wallet.manager.config.NftCollection
import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.network.ApiService
import com.torriria.wallet.page.address.presenter.ClickDispatcher
import com.torriria.wallet.page.backup.DispatchingClickListener
import com.torriria.wallet.utils.ioScope
import com.torriria.wallet.utils.uiScope

/**
 * Asks to enable an NFT collection for the account, so that it can hold the collection's NFTs.
 */
class NftEnableConfirmDialog : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView, before either button can be tapped.
     */
    private lateinit var collection: NftCollection

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Read from the arguments, which the framework restores, so a recreated sheet gets the
        // same collection back.
        collection = Gson().fromJson(requireArguments().getString(EXTRA_COLLECTION), NftCollection::class.java)
        val binding = DialogAddCollectionConfirmBinding.inflate(inflater)
        binding.titleView.text = collection.name ?: collection.contractName
        binding.descriptionView.text = collection.description
        binding.closeButton.setOnClickListener(ClickDispatcher(this, 22))
        binding.confirmButton.setOnClickListener(DispatchingClickListener(15, binding, this))
        return binding.rootView
    }

    companion object {
        private const val EXTRA_COLLECTION = "extra_collection"

        fun show(fragmentManager: FragmentManager, collection: NftCollection) {
            NftEnableConfirmDialog().apply { arguments = bundleOf(EXTRA_COLLECTION to Gson().toJson(collection)) }.show(fragmentManager, null)
        }

        @JvmStatic
        fun handleClick(dialog: NftEnableConfirmDialog, view: View?) = dialog.dismiss()

        // The backend enables the collection for the account; the sheet closes once it has.
        @JvmStatic
        fun handleClick(binding: DialogAddCollectionConfirmBinding, dialog: NftEnableConfirmDialog, view: View?) {
            // While the post runs the button shows progress and further taps return here, so one
            // tap makes one request.
            if (binding.confirmButton.isLoading) return
            binding.confirmButton.setProgressVisible(true)
            // The address is read before the background work, so the post goes to the account that
            // was selected at the tap.
            val address = WalletManager.selectedWalletAddress()
            ioScope {
                ApiService.post("nft/enabled/$address", dialog.collection)
                // dismissAllowingStateLoss, because the request may end after the activity has
                // saved its state, when a plain dismiss would throw.
                uiScope { dialog.dismissAllowingStateLoss() }
            }
        }
    }
}
