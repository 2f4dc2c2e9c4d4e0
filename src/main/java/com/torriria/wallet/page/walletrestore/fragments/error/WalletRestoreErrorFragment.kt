/*
 * Fills the shared error layout with the restore texts and makes the whole root a tap target. The
 * static handler sends the activity-scoped restore model back to the guide step, and the activity
 * then swaps this fragment out.
 */
package com.torriria.wallet.page.walletrestore.fragments.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.torriria.wallet.R
import com.torriria.wallet.databinding.FragmentRestoreErrorBinding
import com.torriria.wallet.page.staking.guide.MultiClickListener
import com.torriria.wallet.page.walletrestore.WalletRestoreViewModel

// No account was found for the backup; a tap starts over
class WalletRestoreErrorFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentRestoreErrorBinding.inflate(inflater)
        binding.titleText.setText(R.string.restore_error_title)
        binding.messageText.setText(R.string.restore_error_message)
        binding.detailText.setText(R.string.try_again)
        // The listener is given this fragment, which is all the static handler below needs to
        // reach the activity.
        binding.rootLayout.setOnClickListener(MultiClickListener(this, 22))
        return binding.rootLayout
    }

    companion object {
        fun onViewClick(fragment: WalletRestoreErrorFragment, view: View?) {
            // requireActivity throws if the fragment is no longer attached when the tap is
            // handled.
            ViewModelProvider(fragment.requireActivity())[WalletRestoreViewModel::class.java]
                .changeStep(WalletRestoreViewModel.STEP_GUIDE)
        }
    }
}
