/*
 * Offers two ways to restore through two buttons that share one click handler. The handler tells
 * them apart by comparing the clicked view with the binding's main button. It then moves the
 * activity-scoped restore model to the Drive password step or to the phrase step.
 */
package com.torriria.wallet.page.walletrestore.fragments.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.torriria.wallet.R
import com.torriria.wallet.databinding.FragmentWalletRestoreGuideBinding
import com.torriria.wallet.page.staking.guide.MultiClickListener
import com.torriria.wallet.page.walletrestore.WalletRestoreViewModel

// The ways to restore: from the cloud backup, or from the recovery phrase
class WalletRestoreGuideFragment : Fragment() {
    lateinit var binding: FragmentWalletRestoreGuideBinding
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_wallet_restore_guide, container, false) as ConstraintLayout
        // The binding is kept in a field because the static handler needs the main button for the
        // comparison.
        binding = FragmentWalletRestoreGuideBinding(root, root.findViewById(R.id.button)!!, root.findViewById(R.id.secondary_button)!!)
        binding.button.setOnClickListener(MultiClickListener(this, 23))
        // Both buttons are given the same number, so the handler can tell them apart only by the
        // view it receives.
        binding.secondaryButton.setOnClickListener(MultiClickListener(this, 23))
        return root
    }

    companion object {
        fun onViewClick(fragment: WalletRestoreGuideFragment, view: View?) {
            val viewModel = ViewModelProvider(fragment.requireActivity())[WalletRestoreViewModel::class.java]
            // Example: a tap on button gives STEP_DRIVE_PASSWORD. Any other view, the secondary
            // button or a null view included, gives STEP_MNEMONIC.
            viewModel.changeStep(
                if (view == fragment.binding.button) WalletRestoreViewModel.STEP_DRIVE_PASSWORD
                else WalletRestoreViewModel.STEP_MNEMONIC
            )
        }
    }
}
