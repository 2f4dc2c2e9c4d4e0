/*
 * Links the activity-scoped phrase with a fragment-scoped question model. The phrase is copied in,
 * questions are drawn at random, and each list published by the model rebuilds the question views
 * in the container.
 */
package com.torriria.wallet.page.walletcreate.fragments.mnemoniccheck

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.torriria.wallet.databinding.FragmentWalletCreateMnemonicCheckBinding
import com.torriria.wallet.page.staking.guide.MultiClickListener
import com.torriria.wallet.page.walletcreate.WalletCreateViewModel

class WalletCreateMnemonicCheckPresenter(fragment: Fragment, val binding: FragmentWalletCreateMnemonicCheckBinding) {
    val pageViewModel = ViewModelProvider(fragment.requireActivity())[WalletCreateViewModel::class.java]
    val viewModel = ViewModelProvider(fragment)[WalletCreateMnemonicCheckViewModel::class.java]

    init {
        // Registered before loadQuestions, so the list set next is delivered once the fragment is
        // started. Clearing the container first keeps a list delivered again from doubling the
        // questions.
        viewModel.questionsLiveData.observe(fragment) { questions ->
            binding.container.removeAllViews()
            questions.forEach { binding.container.addView(MnemonicQuestionView(fragment.requireContext(), it)) }
        }
        // This must come before loadQuestions, which splits whatever phrase the model holds at
        // that moment.
        viewModel.mnemonic = pageViewModel.mnemonic
        // Runs on every construction, so a recreated view draws a fresh random set of questions.
        viewModel.loadQuestions()
        binding.button.setOnClickListener(MultiClickListener(this, 18))
    }
}
