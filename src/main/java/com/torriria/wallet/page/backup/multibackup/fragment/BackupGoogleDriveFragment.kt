/*
 * Inflates the Google Drive page and gives its binding to BackupGoogleDrivePresenter, which wires
 * the controls and follows the steps.
 */
package com.torriria.wallet.page.backup.multibackup.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.torriria.wallet.databinding.FragmentBackupGoogleDriveBinding
import com.torriria.wallet.page.backup.multibackup.presenter.BackupGoogleDrivePresenter

// The Google Drive part of a multi backup.
class BackupGoogleDriveFragment : Fragment() {
    private var binding: FragmentBackupGoogleDriveBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentBackupGoogleDriveBinding.inflate(inflater, container, false).also { binding = it }.rootView

    /**
     * Built here rather than in onCreateView because the presenter observes with
     * viewLifecycleOwner, which exists only once the view has been created; the listeners and
     * observers it registers keep it referenced.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        BackupGoogleDrivePresenter(this, binding!!)
    }
}
