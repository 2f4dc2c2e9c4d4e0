/*
 * Built only for its init block, which sends the save button's clicks to a
 * DispatchingClickListener holding this presenter and the binding. The view model is exposed as a
 * public property.
 */
package com.torriria.wallet.page.profile.subpage.wallet.childaccountedit.presenter

import com.torriria.wallet.databinding.ActivityChildAccountEditBinding
import com.torriria.wallet.page.backup.DispatchingClickListener
import com.torriria.wallet.page.profile.subpage.wallet.childaccountedit.ChildAccountEditViewModel

class ChildAccountEditPresenter(binding: ActivityChildAccountEditBinding, val viewModel: ChildAccountEditViewModel) {
    init {
        binding.saveButton.setOnClickListener(DispatchingClickListener(28, this, binding))
    }
}
