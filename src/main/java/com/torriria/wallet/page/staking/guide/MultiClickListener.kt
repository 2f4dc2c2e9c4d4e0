/*
 * Routes clicks for many screens through one View.OnClickListener, picking the branch by the
 * integer kind passed in with the target. Each branch casts target to the one type it expects. It
 * then either forwards the clicked view to that type's static onViewClick or onNextClick handler,
 * or runs the action inline. The listener keeps no state beyond target and kind, both fixed at
 * construction, so they must be paired correctly: a target of the wrong type for its kind throws
 * ClassCastException only when the click happens. Any kind not matched below, including negatives
 * and values above 28, falls to the last branch and is cast as an EVMSignTypedDataDialog.
 */
package com.torriria.wallet.page.staking.guide

import android.content.Intent
import android.view.View

import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.torriria.wallet.databinding.ActivitySwapBinding
import com.torriria.wallet.databinding.DialogMoveBinding
import com.torriria.wallet.manager.drive.GoogleDriveAuthActivity
import com.torriria.wallet.manager.staking.StakingManager
import com.torriria.wallet.network.flowscan.contractId
import com.torriria.wallet.page.main.MainActivityViewModel
import com.torriria.wallet.page.staking.list.presenter.StakingListPresenter
import com.torriria.wallet.page.staking.providers.StakingProviderActivity
import com.torriria.wallet.page.swap.swapViewModel
import com.torriria.wallet.page.swap.dialog.select.SelectTokenDialog
import com.torriria.wallet.page.token.addtoken.AddTokenConfirmDialog
import com.torriria.wallet.page.token.addtoken.presenter.AddTokenPresenter
import com.torriria.wallet.page.token.custom.fragment.CustomTokenInfoImportFragment
import com.torriria.wallet.page.token.custom.widget.AddCustomTokenDialog
import com.torriria.wallet.page.token.detail.presenter.TokenDetailActivitiesPresenter
import com.torriria.wallet.page.token.detail.presenter.TokenDetailChartPresenter
import com.torriria.wallet.page.transaction.record.TransactionRecordActivity
import com.torriria.wallet.page.wallet.confirm.WalletConfirmationDialog
import com.torriria.wallet.page.wallet.dialog.ChangeWallpaperDialog
import com.torriria.wallet.page.wallet.dialog.MoveDialog
import com.torriria.wallet.page.wallet.presenter.WalletFragmentPresenter
import com.torriria.wallet.page.wallet.proxy.WalletProxyConfirmationDialog
import com.torriria.wallet.page.wallet.sync.WalletSyncActivity
import com.torriria.wallet.page.walletcreate.fragments.cloudpwd.WalletCreateCloudPwdPresenter
import com.torriria.wallet.page.walletcreate.fragments.mnemoniccheck.MnemonicQuestionView
import com.torriria.wallet.page.walletcreate.fragments.mnemoniccheck.WalletCreateMnemonicCheckPresenter
import com.torriria.wallet.page.walletcreate.fragments.username.WalletCreateUsernamePresenter
import com.torriria.wallet.page.walletcreate.fragments.warning.WalletCreateWarningPresenter
import com.torriria.wallet.page.walletrestore.fragments.drivepwd.WalletRestoreDrivePasswordFragment
import com.torriria.wallet.page.walletrestore.fragments.error.WalletRestoreErrorFragment
import com.torriria.wallet.page.walletrestore.fragments.guide.WalletRestoreGuideFragment
import com.torriria.wallet.page.walletrestore.fragments.mnemonic.presenter.WalletRestoreMnemonicPresenter
import com.torriria.wallet.page.window.bubble.model.BubbleItem
import com.torriria.wallet.page.window.bubble.presenter.FloatTabsPresenter
import com.torriria.wallet.page.window.bubble.tools.openBubbleTab
import com.torriria.wallet.utils.formatNum
import com.torriria.wallet.utils.setBackupManually
import com.torriria.wallet.utils.toast
import com.torriria.wallet.utils.extensions.gone
import com.torriria.wallet.utils.extensions.hideKeyboard
import com.torriria.wallet.utils.extensions.setVisible
import com.torriria.wallet.widgets.webview.evm.dialog.EVMSendTransactionDialog
import com.torriria.wallet.widgets.webview.evm.dialog.EVMSignMessageDialog
import com.torriria.wallet.widgets.webview.evm.dialog.EVMSignTypedDataDialog

class MultiClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    /**
     * The nullable view is passed unchanged to the forwarding handlers, which use it to tell which
     * child was clicked; the inline branches ignore it.
     */
    override fun onClick(view: View?) {
        when (kind) {
    0 -> {
        val obj = target as StakeGuideActivity
        // The staking state is read at click time, so the same button opens the provider list once
        // setup is done and the setup dialog before that.
        if (StakingManager.isStakingSetup) {
            StakingProviderActivity.launch(obj)
        } else {
            StakingSetupDialog().show(obj.supportFragmentManager, "")
        }
    }
    1 -> {
        val obj = target as StakingSetupDialog
        StakingSetupDialog.onViewClick(obj, view)
    }
    2 -> {
        val obj = target as StakingListPresenter
        // Takes its context from the binding's root view, because the presenter is not itself a
        // Context.
        StakingProviderActivity.launch(obj.binding.root.context)
    }
    3 -> {
        val obj = target as SelectTokenDialog
        SelectTokenDialog.onViewClick(obj, view)
    }
    4 -> {
        val obj = target as ActivitySwapBinding
        // Fill the input with the full available amount
        val amount = obj.swapViewModel().fromBalance()
        val input = obj.fromInput
        // Focusing first puts the cursor in the field that receives the amount.
        input.requestFocus()
        input.setText(amount.formatNum())
        // Moves the cursor past the last character, so "12.5" (length 4) leaves it at index 4,
        // after the 5.
        input.setSelection(input.length())
    }
    5 -> {
        val obj = target as AddTokenConfirmDialog
        AddTokenConfirmDialog.onViewClick(obj, view)
    }
    6 -> {
        val obj = target as AddTokenPresenter
        // Cancels search mode: leaves search state, clears and unfocuses the field, then resets
        // the view model.
        obj.setSearchState(false)
        val binding = obj.binding
        binding.editText.hideKeyboard()
        binding.editText.setText("")
        binding.editText.clearFocus()
        val viewModel = obj.viewModel
        // The keyword is cleared before search("") so the stored query matches the empty search
        // that runs next.
        viewModel.keyword = ""
        viewModel.search("")
    }
    7 -> {
        val obj = target as CustomTokenInfoImportFragment
        CustomTokenInfoImportFragment.onViewClick(obj, view)
    }
    8 -> {
        val obj = target as AddCustomTokenDialog
        AddCustomTokenDialog.onViewClick(obj, view)
    }
    9 -> {
        val obj = target as TokenDetailActivitiesPresenter
        val context = obj.context
        val id = contractId(obj.coin)
        val intent = Intent(context, TransactionRecordActivity::class.java)
        // The record screen reads the contract under the "contract_id" key, so the two sides must
        // use the same key.
        intent.putExtra("contract_id", id)
        context.startActivity(intent)
    }
    10 -> {
        val obj = target as TokenDetailChartPresenter
        TokenDetailChartPresenter.onViewClick(obj, view)
    }
    11 -> {
        val obj = target as WalletConfirmationDialog
        WalletConfirmationDialog.onViewClick(obj, view)
    }
    12 -> {
        val obj = target as ChangeWallpaperDialog
        ChangeWallpaperDialog.onViewClick(obj, view)
    }
    13 -> {
        val obj = target as DialogMoveBinding
        MoveDialog.onViewClick(obj, view)
    }
    14 -> {
        val obj = target as WalletFragmentPresenter
        val context = obj.fragment.requireContext()
        // If the fragment's context is not a FragmentActivity, the click does nothing.
        val activity = context as? FragmentActivity
        if (activity != null) {
            // Setting true on the activity-scoped view model's LiveData asks whichever observer
            // holds that activity to open the drawer; assigning value is fine here because click
            // callbacks run on the main thread.
            ViewModelProvider(activity).get(MainActivityViewModel::class.java).openDrawerLayoutLiveData
                .value = true
        }
    }
    15 -> {
        val obj = target as WalletProxyConfirmationDialog
        WalletProxyConfirmationDialog.onViewClick(obj, view)
    }
    16 -> {
        val obj = target as WalletSyncActivity
        // Retry swaps the retry icon for the progress bar, then reloads; the view model's result
        // decides what shows next.
        obj.binding.ivRetry.gone()
        obj.binding.progressBar.setVisible()
        obj.viewModel.load()
    }
    17 -> {
        val obj = target as WalletCreateCloudPwdPresenter
        val binding = obj.binding
        // The button shows progress and new text before the auth activity starts, so the wait is
        // visible.
        binding.nextButton.setProgressVisible(true)
        binding.nextButton.setText(2131951743)
        val context = obj.fragment.requireContext()
        val password = binding.pwdText.text.toString()
        val intent = Intent(context, GoogleDriveAuthActivity::class.java)
        // The typed password goes to the auth activity as the "extra_password" extra; the
        // confirmation field is not read here.
        intent.putExtra("extra_password", password)
        context.startActivity(intent)
        // Both fields and the root are disabled after launch, so the password cannot be edited
        // while authorization is pending.
        binding.pwdText.isEnabled = false
        binding.confirmPwdText.isEnabled = false
        binding.root.isEnabled = false
    }
    18 -> {
        val obj = target as WalletCreateMnemonicCheckPresenter
        // Every question must be answered correctly to continue
        var allCorrect = true
        for (child in obj.binding.container.children) {
            // Assumes every child of the container is a MnemonicQuestionView; stops at the first
            // wrong answer. An empty container leaves allCorrect true.
            if (!(child as MnemonicQuestionView).isAnswerCorrect()) {
                allCorrect = false
                break
            }
        }
        if (allCorrect) {
            // When all answers match, the backup is marked as done manually and the flow jumps to
            // step 6.
            setBackupManually()
            obj.pageViewModel.changeStep(6)
        } else {
            toast(2131952452)
            // On any wrong answer a toast is shown and a fresh set of questions is loaded, so the
            // user starts over.
            obj.viewModel.loadQuestions()
        }
    }
    19 -> {
        val obj = target as WalletCreateUsernamePresenter
        WalletCreateUsernamePresenter.onNextClick(obj)
    }
    20 -> {
        val obj = target as WalletCreateWarningPresenter
        val viewModel = obj.pageViewModel
        // The pre-increment writes the new step back to currentStep before it is posted; for
        // example, 2 becomes 3 in both places.
        val step = ++viewModel.currentStep
        viewModel.stepLiveData.value = step
    }
    21 -> {
        val obj = target as WalletRestoreDrivePasswordFragment
        WalletRestoreDrivePasswordFragment.onViewClick(obj, view)
    }
    22 -> {
        val obj = target as WalletRestoreErrorFragment
        WalletRestoreErrorFragment.onViewClick(obj, view)
    }
    23 -> {
        val obj = target as WalletRestoreGuideFragment
        WalletRestoreGuideFragment.onViewClick(obj, view)
    }
    24 -> {
        val obj = target as WalletRestoreMnemonicPresenter
        WalletRestoreMnemonicPresenter.onNextClick(obj)
    }
    25 -> {
        val obj = target as BubbleItem
        // Opens the tab that this bubble's data describes.
        openBubbleTab(obj.data)
    }
    26 -> {
        val obj = target as FloatTabsPresenter
        // Hides the tabs, then calls the optional onHide callback; a null callback is skipped.
        obj.hideTabs()
        obj.tabsView.onHide?.invoke()
    }
    27 -> {
        val obj = target as EVMSendTransactionDialog
        EVMSendTransactionDialog.onViewClick(obj, view)
    }
    28 -> {
        val obj = target as EVMSignMessageDialog
        EVMSignMessageDialog.onViewClick(obj, view)
    }
    else -> {
        // Catch-all branch: reached for kind 29 and for any other value the cases above do not
        // list.
        val obj = target as EVMSignTypedDataDialog
        EVMSignTypedDataDialog.onViewClick(obj, view)
    }
}
    }
}
