/*
 * Builds the owner's collections from its NFTs and lets the user pick one. onCreateView wires the
 * buttons, the list and the search box, and starts the load. A row tap stores that row in
 * selected. The confirm tap hands it to the callback given to show and closes the sheet.
 */
package com.torriria.wallet.page.nft.move

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torriria.wallet.R
import com.torriria.wallet.base.recyclerview.BaseAdapter
import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.page.address.presenter.FocusChangeDispatcher
import com.torriria.wallet.page.nft.NftRepository
import com.torriria.wallet.page.nft.move.model.CollectionDetailInfo
import com.torriria.wallet.page.nft.move.presenter.SelectCollectionItemPresenter
import com.torriria.wallet.utils.extensions.hideKeyboard
import com.torriria.wallet.utils.ioScope

/**
 * Picks one of the collections the account holds NFTs of; the search box filters them by name.
 */
class SelectCollectionDialog : BottomSheetDialogFragment() {
    /**
     * Given only by show and held in memory, not in the arguments.
     */
    private var onSelected: ((CollectionDetailInfo) -> Unit)? = null
    var selected: CollectionDetailInfo? = null
        private set
    private var collections: List<CollectionDetailInfo> = emptyList()
    /**
     * Made with the dialog, so a view built later binds to the same adapter. A row tap only
     * records the pick.
     */
    private val adapter = BaseAdapter<CollectionDetailInfo> { parent, _ -> SelectCollectionItemPresenter(parent) { selected = it } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the system (a turned screen), the dialog has lost what show() gave it: it goes
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { setOnShowListener(NFTMoveShowListener(this@SelectCollectionDialog, 0)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_select_collection, container, false)
        view.findViewById<View>(R.id.close_button)!!.setOnClickListener(SelectCollectionDialogClick(this, 0))
        view.findViewById<View>(R.id.confirm_button)!!.setOnClickListener(SelectCollectionDialogClick(this, 1))
        view.findViewById<RecyclerView>(R.id.recycler_view)!!.let {
            it.layoutManager = LinearLayoutManager(inflater.context)
            it.adapter = adapter
        }
        view.findViewById<EditText>(R.id.edit_text)!!.apply {
            onFocusChangeListener = FocusChangeDispatcher(this@SelectCollectionDialog, 2)
            doOnTextChanged { text, _, _, _ -> filter(text.toString()) }
        }
        val owner = WalletManager.selectedWalletAddress()
        ioScope {
            // Collection names keyed by contractName, used to label the groups below.
            val names = NftRepository.collections().associate { it.contractName to it.name }
            // One entry for each contract the owner holds NFTs of, with its count: 3 NFTs of A and
            // 1 of B give A (3) and B (1). A contract missing from the collections is labelled
            // with its contractName.
            collections = NftRepository.nfts(owner).groupBy { it.contractName }
                .map { (contractName, nfts) -> CollectionDetailInfo(contractName, names[contractName] ?: contractName, nfts.size) }
            // Posted to the view so the adapter is filled on the main thread. The empty keyword
            // lists every collection.
            view.post { filter("") }
        }
        return view
    }

    private fun filter(keyword: String) {
        // A case-insensitive substring match on the trimmed keyword. A keyword of only spaces
        // keeps every collection.
        adapter.items = collections.filter { (it.name ?: it.contractName).contains(keyword.trim(), true) }
    }

    companion object {
        fun show(fragmentManager: FragmentManager, onSelected: (CollectionDetailInfo) -> Unit) {
            SelectCollectionDialog().apply { this.onSelected = onSelected }.show(fragmentManager, null)
        }

        @JvmStatic
        fun onCloseClick(dialog: SelectCollectionDialog, view: View?) = dialog.dismiss()

        @JvmStatic
        fun onConfirmClick(dialog: SelectCollectionDialog, view: View?) {
            // Confirm does nothing until a row has been tapped.
            val selected = dialog.selected ?: return
            // onSelected is null when the dialog was not made by show, and then confirm only
            // closes the sheet.
            dialog.onSelected?.invoke(selected)
            dialog.dismiss()
        }

        // The sheet opens at its full height.
        @JvmStatic
        fun onDialogShow(dialog: SelectCollectionDialog, dialogInterface: DialogInterface) {
            (dialogInterface as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }

        @JvmStatic
        fun onFocusChanged(dialog: SelectCollectionDialog, view: View?, hasFocus: Boolean) {
            // The keyboard hides when the search box loses focus; gaining focus changes nothing.
            if (!hasFocus) view?.hideKeyboard()
        }
    }
}
