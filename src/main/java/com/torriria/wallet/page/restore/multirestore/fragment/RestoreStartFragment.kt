/*
 * Lets the user tick backup options and, on start, writes the ticked ones to the activity-scoped
 * MultiRestoreViewModel, which the hosting activity observes. The start button begins disabled,
 * and each toggle enables it only while at least one option is ticked. The button and both options
 * get click listeners tied to this fragment and its binding.
 */
package com.torriria.wallet.page.restore.multirestore.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.torriria.wallet.R
import com.torriria.wallet.databinding.FragmentRestoreStartBinding
import com.torriria.wallet.page.restore.multirestore.MultiRestoreViewModel
import com.torriria.wallet.page.restore.multirestore.RestoreOption

/**
 * Picks the backups to restore from (the cloud backup, the recovery phrase); start is enabled once
 * one is picked.
 */
class RestoreStartFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_restore_start, container, false) as ConstraintLayout
        val binding = FragmentRestoreStartBinding(root, root.findViewById(R.id.button)!!,
            root.findViewById(R.id.first_option)!!, root.findViewById(R.id.second_option)!!)
        binding.button.isEnabled = false
        binding.button.setOnClickListener(RestoreStartFragmentClick(this, binding, 0))
        binding.firstOption.setOnClickListener(RestoreStartFragmentClick(this, binding, 1))
        binding.secondOption.setOnClickListener(RestoreStartFragmentClick(this, binding, 1))
        return root
    }

    companion object {
        @JvmStatic
        fun onPrimaryClick(fragment: RestoreStartFragment, binding: FragmentRestoreStartBinding, view: View?) {
            // The order is fixed here, not by tap order: with both ticked the list is
            // [GOOGLE_DRIVE, RECOVERY_PHRASE], so the drive step is taken.
            val options = listOfNotNull(
                RestoreOption.GOOGLE_DRIVE.takeIf { binding.firstOption.isChecked },
                RestoreOption.RECOVERY_PHRASE.takeIf { binding.secondOption.isChecked },
            )
            // Nothing ticked means nothing is published, which keeps the activity's first() from
            // seeing an empty list.
            if (options.isEmpty()) return
            ViewModelProvider(fragment.requireActivity())[MultiRestoreViewModel::class.java].optionsLiveData.value = options
        }

        // A tap on an option picks it or drops it
        @JvmStatic
        fun onSecondaryClick(fragment: RestoreStartFragment, binding: FragmentRestoreStartBinding, view: View?) {
            // Views that are not a BackupOptionItem are ignored.
            val option = view as? com.torriria.wallet.page.backup.multibackup.view.BackupOptionItem ?: return
            option.isChecked = !option.isChecked
            binding.button.isEnabled = binding.firstOption.isChecked || binding.secondOption.isChecked
        }
    }
}
