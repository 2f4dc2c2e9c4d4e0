/*
 * Fills the name and description fields from the account passed under
 * ChildAccountDetailActivity.EXTRA_DATA. ChildAccountEditPresenter wires the save button, and
 * ChildAccountEditViewModel sends the change. The screen closes when savedLiveData turns true and
 * shows a toast when it turns false.
 */
package com.torriria.wallet.page.profile.subpage.wallet.childaccountedit

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProvider
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.databinding.ActivityChildAccountEditBinding
import com.torriria.wallet.manager.childaccount.ChildAccount
import com.torriria.wallet.page.profile.subpage.wallet.childaccountdetail.ChildAccountDetailActivity
import com.torriria.wallet.page.profile.subpage.wallet.childaccountedit.presenter.ChildAccountEditPresenter
import com.torriria.wallet.utils.toast

/**
 * Edits the name and description of a linked account ("extra_data").
 */
class ChildAccountEditActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityChildAccountEditBinding.bind(layoutInflater.inflate(R.layout.activity_child_account_edit, null))
        setContentView(binding.root)
        val account = BundleCompat.getParcelable(intent.extras!!, ChildAccountDetailActivity.EXTRA_DATA, ChildAccount::class.java)!!
        val viewModel = ViewModelProvider(this)[ChildAccountEditViewModel::class.java]
        // The address is copied into the view model on every creation. The view model outlives a
        // configuration change, but it starts with an empty address.
        viewModel.childAddress = account.address
        // Fields are filled only on first creation; after recreation the views keep what the user
        // had typed.
        if (savedInstanceState == null) {
            binding.nameEditTextView.setText(account.name)
            binding.descriptionEditTextView.setText(account.description)
        }
        viewModel.savedLiveData.observe(this) { saved ->
            binding.saveButton.setProgressVisible(false)
            if (saved) finish() else toast(R.string.save_failed)
        }
        ChildAccountEditPresenter(binding, viewModel)
    }
}
