/*
 * Lists the NFTs given by show and keeps the picked ones in selected. Row taps, the clear button
 * and the count view all change selected. Each change calls refresh, which resets the list's items
 * and rewrites the count. Confirm hands a copy of selected to the callback and closes the sheet.
 */
package com.torriria.wallet.page.nft.move

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.dispatch.ClickDispatcher
import com.torriria.wallet.R
import com.torriria.wallet.base.recyclerview.BaseAdapter
import com.torriria.wallet.base.recyclerview.BaseViewHolder
import com.torriria.wallet.databinding.DialogSelectNftBinding
import com.torriria.wallet.network.model.Nft
import com.torriria.wallet.page.backup.DispatchingClickListener

/**
 * Picks NFTs of a collection: a tap toggles one, and the confirm button hands the picked ones on.
 */
class SelectNFTDialog : BottomSheetDialogFragment() {
    /**
     * show sets nfts and onSelected before the sheet appears, and neither is saved with its state.
     */
    private var nfts: List<Nft> = emptyList()
    private var onSelected: ((List<Nft>) -> Unit)? = null
    /**
     * Membership and removal compare with equals, so equal NFTs count as one pick.
     */
    val selected = mutableListOf<Nft>()
    private lateinit var binding: DialogSelectNftBinding
    private val adapter = BaseAdapter<Nft> { parent, _ -> NftPresenter(parent) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the system (a turned screen), the dialog has lost what show() gave it: it goes
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { setOnShowListener(NFTMoveShowListener(this@SelectNFTDialog, 1)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogSelectNftBinding.inflate(inflater)
        binding.closeButton.setOnClickListener(SelectNFTDialogClick(this, 0))
        binding.confirmButton.setOnClickListener(SelectNFTDialogClick(this, 1))
        binding.clearButton.setOnClickListener(DispatchingClickListener(16, binding, this))
        // The dispatcher gets nfts as show set it, which is why show must set the list before
        // onCreateView runs.
        binding.countView.setOnClickListener(ClickDispatcher(binding, 8, nfts, this))
        binding.nftList.layoutManager = LinearLayoutManager(inflater.context)
        binding.nftList.adapter = adapter
        refresh()
        return binding.rootView
    }

    private fun refresh() {
        adapter.items = nfts
        // With 2 of 5 picked, the format string gets 2 and 5.
        binding.countView.text = getString(R.string.nft_selected_count, selected.size, nfts.size)
    }

    private inner class NftPresenter(parent: ViewGroup) :
        BaseViewHolder<Nft>(LayoutInflater.from(parent.context).inflate(R.layout.item_nft, parent, false)) {
        override fun bind(model: Nft) {
            (view as TextView).text = model.name ?: model.id
            view.isSelected = model in selected
            view.setOnClickListener {
                // remove returns false when the NFT is not picked, and then it is added: one tap
                // picks an NFT and the next drops it.
                if (!selected.remove(model)) selected += model
                refresh()
            }
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager, nfts: List<Nft>, onSelected: (List<Nft>) -> Unit) {
            SelectNFTDialog().apply {
                this.nfts = nfts
                this.onSelected = onSelected
            }.show(fragmentManager, null)
        }

        @JvmStatic
        fun onCloseClick(dialog: SelectNFTDialog, view: View?) = dialog.dismiss()

        @JvmStatic
        fun onConfirmClick(dialog: SelectNFTDialog, view: View?) {
            // An empty pick is ignored and the sheet stays open.
            if (dialog.selected.isEmpty()) return
            // toList passes a copy, so clearing selected later does not change what the caller
            // holds.
            dialog.onSelected?.invoke(dialog.selected.toList())
            dialog.dismiss()
        }

        @JvmStatic
        fun onDialogShow(dialog: SelectNFTDialog, dialogInterface: DialogInterface) {
            (dialogInterface as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Clears the picked NFTs.
        @JvmStatic
        fun handleClick(binding: DialogSelectNftBinding, dialog: SelectNFTDialog, view: View?) {
            dialog.selected.clear()
            dialog.refresh()
        }

        // Picks every NFT of the list.
        @JvmStatic
        fun onSelectClick(binding: DialogSelectNftBinding, list: List<*>, dialog: SelectNFTDialog, view: View?) {
            // Cleared first, so NFTs picked before are not added twice.
            dialog.selected.clear()
            // Entries of the untyped list that are not Nft are dropped.
            dialog.selected += list.filterIsInstance<Nft>()
            dialog.refresh()
        }
    }
}
