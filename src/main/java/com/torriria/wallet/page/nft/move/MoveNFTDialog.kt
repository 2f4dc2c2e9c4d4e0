/*
 * Gathers what to move and where, then moves it. nfts holds the batch: one NFT from the arguments,
 * a whole collection chosen through SelectCollectionDialog, or a subset picked through
 * SelectNFTDialog. Tapping an account row sets targetAddress. The confirm tap runs move, which
 * sends the batch on a background thread and closes the sheet when done.
 */
package com.torriria.wallet.page.nft.move

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import app.dispatch.ClickDispatcher
import com.torriria.wallet.R
import com.torriria.wallet.base.recyclerview.BaseAdapter
import com.torriria.wallet.databinding.DialogMoveNftBinding
import com.torriria.wallet.manager.evm.EVMWalletManager
import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.network.ApiService
import com.torriria.wallet.network.model.Nft
import com.torriria.wallet.page.nft.NftRepository
import com.torriria.wallet.page.nft.move.model.CollectionDetailInfo
import com.torriria.wallet.page.nft.move.presenter.SelectAccountPresenter
import com.torriria.wallet.utils.ioScope
import com.torriria.wallet.utils.uiScope

/**
 * Moves NFTs of the selected account to another of the wallet's accounts (its own or its EVM
 * account): an NFT from its page, or every NFT of a collection picked here.
 */
class MoveNFTDialog : BottomSheetDialogFragment() {
    private lateinit var binding: DialogMoveNftBinding
    /**
     * Read once when the dialog is made. Every load and move uses this address, even if the
     * selected wallet changes later.
     */
    private val owner = WalletManager.selectedWalletAddress()
    var nfts: List<Nft> = emptyList()
        private set
    var targetAddress: String? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogMoveNftBinding.inflate(inflater)
        binding.closeButton.setOnClickListener(MoveNFTDialogClick(this, 0))
        binding.confirmButton.setOnClickListener(MoveNFTDialogClick(this, 1))
        binding.collectionView.setOnClickListener {
            SelectCollectionDialog.show(childFragmentManager) { info -> selectCollection(info) }
        }
        // Lists the wallet's own and EVM addresses with nulls dropped, minus the owner compared
        // case-insensitively. If the owner is the wallet's address, only the EVM address is
        // listed.
        val accounts = listOfNotNull(WalletManager.walletListData()?.address, EVMWalletManager.evmAddress())
            .filter { !it.equals(owner, true) }
        val adapter = BaseAdapter<String> { parent, _ -> SelectAccountPresenter(parent) { address -> selectAccount(address) } }
        binding.accountList.layoutManager = LinearLayoutManager(inflater.context)
        binding.accountList.adapter = adapter
        adapter.items = accounts
        // A single NFT passed to show is preselected as a collection of one, named by its
        // contractName.
        arguments?.getString(EXTRA_NFT)?.let { Gson().fromJson(it, Nft::class.java) }?.let { nft ->
            showNfts(CollectionDetailInfo(nft.contractName, nft.contractName, 1), listOf(nft))
        }
        return binding.rootView
    }

    private fun selectCollection(info: CollectionDetailInfo) {
        ioScope {
            // All of the owner's NFTs are fetched, and those of the picked contract are kept.
            val nfts = NftRepository.nfts(owner).filter { it.contractName == info.contractName }
            uiScope { showNfts(info, nfts) }
        }
    }

    private fun showNfts(info: CollectionDetailInfo, nfts: List<Nft>) {
        // Replacing nfts makes the whole collection the batch until a subset is picked.
        this.nfts = nfts
        binding.collectionView.text = info.name ?: info.contractName
        binding.nftView.text = nfts.joinToString { it.name ?: it.id }
        // The dispatcher gets this full list, so the picker still offers the whole collection
        // after a subset has been chosen.
        binding.nftView.setOnClickListener(ClickDispatcher(binding, 7, nfts, this))
    }

    private fun selectAccount(address: String) {
        targetAddress = address
        binding.confirmButton.text = getString(R.string.nft_move_to, address)
    }

    // The NFTs leave the account's list at the backend and join the target's.
    private fun move() {
        val target = targetAddress ?: return
        // Nothing happens without a target or NFTs, or while a move is already running.
        if (nfts.isEmpty() || binding.confirmButton.isLoading) return
        binding.confirmButton.setProgressVisible(true)
        // A fixed reference to the batch, since the NFT picker can replace nfts while the requests
        // run.
        val moving = nfts
        ioScope {
            // Each NFT is first posted to the target with owner set to it, then deleted from the
            // owner's list. For 3 NFTs that makes 6 requests, one after another.
            moving.forEach { nft ->
                ApiService.post("nft/$target", nft.copy(owner = target))
                ApiService.delete("nft/$owner/${nft.id}")
            }
            uiScope { dismissAllowingStateLoss() }
        }
    }

    companion object {
        private const val EXTRA_NFT = "extra_nft"

        fun show(fragmentManager: FragmentManager, nft: Nft?) {
            MoveNFTDialog().apply { arguments = bundleOf(EXTRA_NFT to nft?.let { Gson().toJson(it) }) }.show(fragmentManager, null)
        }

        @JvmStatic
        fun onCloseClick(dialog: MoveNFTDialog, view: View?) = dialog.dismiss()

        @JvmStatic
        fun onConfirmClick(dialog: MoveNFTDialog, view: View?) = dialog.move()

        // The NFTs shown pick which of the collection's NFTs move.
        @JvmStatic
        fun onMoveClick(binding: DialogMoveNftBinding, list: List<*>, dialog: MoveNFTDialog, view: View?) {
            // The list arrives untyped, and anything that is not an Nft is dropped.
            val nfts = list.filterIsInstance<Nft>()
            SelectNFTDialog.show(dialog.childFragmentManager, nfts) { selected ->
                dialog.nfts = selected
                binding.nftView.text = selected.joinToString { it.name ?: it.id }
            }
        }
    }
}
