/*
 * Builds the recovery phrase screen by hand. The layout is inflated, its views are found and
 * wrapped in a binding, and the phrase from the activity-scoped creation model is split into words
 * and shown numbered in a two-column grid. The two buttons move that shared model either to the
 * check step or to the cloud password step. The companion's static handler reaches the same model
 * through the clicked view's activity, so it copies exactly the phrase the grid shows.
 */
package com.torriria.wallet.page.walletcreate.fragments.mnemonic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.torriria.wallet.R
import com.torriria.wallet.databinding.FragmentWalletCreateMnemonicBinding
import com.torriria.wallet.page.browser.presenter.BrowserPresenterClickListener
import com.torriria.wallet.page.walletcreate.WalletCreateViewModel
import com.torriria.wallet.utils.copyToClipboard
import com.torriria.wallet.utils.findActivity
import com.torriria.wallet.utils.toast

/**
 * Shows the new recovery phrase, numbered; the user goes on to check it or to back it up to the
 * cloud.
 */
class WalletCreateMnemonicFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast requires the layout's root to be a NestedScrollView; any other root type throws
        // here.
        val root = inflater.inflate(R.layout.fragment_wallet_create_mnemonic, container, false) as NestedScrollView
        val binding = FragmentWalletCreateMnemonicBinding(
            root,
            root.findViewById<MaterialButton>(R.id.first_button)!!,
            root.findViewById<MaterialButton>(R.id.second_button)!!,
            root.findViewById<LinearLayoutCompat>(R.id.container)!!,
            root.findViewById<RecyclerView>(R.id.recycler_view)!!,
        )
        // Activity scope matters: the first read of mnemonic generates and saves the phrase, and
        // every later read here or in later steps returns that same phrase.
        val pageViewModel = ViewModelProvider(requireActivity())[WalletCreateViewModel::class.java]
        // Splits on single spaces. For example, "apple bird cat" gives three words, shown as 1 to
        // 3.
        val words = pageViewModel.mnemonic.split(" ")
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        // Each cell is a plain TextView made in code, with no layout file, so there is one view
        // type and nothing to recycle besides its text.
        binding.recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = "${position + 1}. ${words[position]}"
            }

            override fun getItemCount() = words.size
        }
        binding.container.setOnClickListener(BrowserPresenterClickListener(5))
        binding.firstButton.setOnClickListener { pageViewModel.changeStep(WalletCreateViewModel.STEP_MNEMONIC_CHECK) }
        binding.secondButton.setOnClickListener { pageViewModel.changeStep(WalletCreateViewModel.STEP_CLOUD_PWD) }
        return root
    }

    companion object {
        // A tap on the phrase copies it
        @JvmStatic
        fun onMnemonicViewClick(view: View?) {
            // Returns quietly when no FragmentActivity stands behind the view, since the model can
            // only be found through that activity.
            val activity = findActivity(view) as? FragmentActivity ?: return
            copyToClipboard(ViewModelProvider(activity)[WalletCreateViewModel::class.java].mnemonic)
            toast(R.string.copied_to_clipboard)
        }
    }
}
