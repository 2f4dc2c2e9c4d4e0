/*
 * Bottom sheet with a close image button and a stake button, both sent through one click listener
 * to onViewClick. Stake runs StakingManager.setup() in the background; success opens the provider
 * list and closes the sheet, while failure re-enables the button through a posted task and shows a
 * toast.
 */
package com.torriria.wallet.page.staking.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.utils.widget.ImageFilterButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torriria.wallet.R
import com.torriria.wallet.databinding.DialogStakingSetupBinding
import com.torriria.wallet.manager.staking.StakingManager
import com.torriria.wallet.page.staking.providers.StakingProviderActivity
import com.torriria.wallet.utils.debug.ViewClickTask
import com.torriria.wallet.utils.ioScope
import com.torriria.wallet.utils.toast
import com.torriria.wallet.utils.uiScope
import com.torriria.wallet.widgets.SendButton

/**
 * Asks to set up staking for the account before the first stake.
 */
class StakingSetupDialog : BottomSheetDialogFragment() {
    lateinit var binding: DialogStakingSetupBinding
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_staking_setup, container, false) as ConstraintLayout
        binding = DialogStakingSetupBinding(
            root.findViewById<ImageFilterButton>(R.id.image_button)!!, root, root.findViewById<SendButton>(R.id.stake_button)!!)
        binding.imageButton.setOnClickListener(MultiClickListener(this, 1))
        binding.stakeButton.setOnClickListener(MultiClickListener(this, 1))
        return root
    }

    companion object {
        fun onViewClick(dialog: StakingSetupDialog, view: View?) {
            if (view == dialog.binding.stakeButton) {
                // Disabled at once so that taps during setup do not start it twice.
                view.isEnabled = false
                // Read on the main thread before switching to the IO scope; the later launch uses
                // this context.
                val context = view.context
                ioScope {
                    if (StakingManager.setup()) {
                        uiScope {
                            StakingProviderActivity.launch(context)
                            // dismissAllowingStateLoss because the host may have saved its state
                            // while setup ran.
                            dialog.dismissAllowingStateLoss()
                        }
                    } else {
                        // The button takes taps again, on its own thread
                        view.post(ViewClickTask(view, 0))
                        uiScope { toast(R.string.staking_setup_failed) }
                    }
                }
            } else {
                // Any view other than the stake button, here the image button, just closes the
                // sheet.
                dialog.dismiss()
            }
        }
    }
}
