/*
 * Shows one fragment at a time for a multi backup, picked by the page in MultiBackupViewModel,
 * which the activity and its fragments share at activity scope. Fragments move on by setting that
 * page or by calling startBackup and completeOption. startBackup keeps the picked options in
 * order, and completeOption records a finished part with its public key, then goes to the first
 * option still unfinished, or to COMPLETED when none is left. The Google Drive part reports its
 * phrase through BackupGoogleDriveWithPinViewModel, and the activity turns that phrase into the
 * public key it records.
 */
package com.torriria.wallet.page.backup.multibackup

import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.databinding.ActivityMultiBackupBinding
import com.torriria.wallet.manager.backup.BackupCryptoProvider
import com.torriria.wallet.page.backup.multibackup.fragment.BackupCompletedFragment
import com.torriria.wallet.page.backup.multibackup.fragment.BackupGoogleDriveFragment
import com.torriria.wallet.page.backup.multibackup.fragment.BackupRecoveryPhraseWarningFragment
import com.torriria.wallet.page.backup.multibackup.fragment.BackupStartAboutFragment
import com.torriria.wallet.page.backup.multibackup.fragment.BackupStartFragment
import com.torriria.wallet.page.backup.multibackup.model.BackupCompletedItem
import com.torriria.wallet.page.backup.multibackup.model.BackupOption

/**
 * A multi backup: the user picks the ways to keep it, then each keeps a key of its own, and the
 * keys together stand for the account.
 */
class MultiBackupActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_multi_backup, null) as CoordinatorLayout
        setContentView(root)
        val binding = ActivityMultiBackupBinding(root, root.findViewById(R.id.toolbar)!!)
        binding.toolbar.setNavigationOnClickListener { finish() }
        val viewModel = ViewModelProvider(this)[MultiBackupViewModel::class.java]
        // Every page value, including the one re-delivered after the activity is recreated, builds
        // a new fragment through show.
        viewModel.pageLiveData.observe(this) { page -> show(page) }
        // The Google Drive part ends with the phrase it kept.
        ViewModelProvider(this)[BackupGoogleDriveWithPinViewModel::class.java].mnemonicLiveData.observe(this) { mnemonic ->
            viewModel.completeOption(BackupOption.GOOGLE_DRIVE, BackupCryptoProvider(mnemonic).getPublicKey())
        }
        // Only set when the retained view model has no page yet, so a recreated activity keeps the
        // page it was on and does not jump back to START.
        if (viewModel.pageLiveData.value == null) viewModel.pageLiveData.value = MultiBackupPage.START
    }

    /**
     * Each call makes a new fragment for the page and replaces whatever the container holds;
     * nothing is added to the back stack, and fragment state is not carried from one visit to the
     * next.
     */
    private fun show(page: MultiBackupPage) {
        val fragment: Fragment = when (page) {
            MultiBackupPage.START -> BackupStartFragment()
            MultiBackupPage.ABOUT -> BackupStartAboutFragment()
            MultiBackupPage.GOOGLE_DRIVE -> BackupGoogleDriveFragment()
            MultiBackupPage.RECOVERY_PHRASE -> BackupRecoveryPhraseWarningFragment()
            MultiBackupPage.COMPLETED -> BackupCompletedFragment()
        }
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
    }
}

enum class MultiBackupPage { START, ABOUT, GOOGLE_DRIVE, RECOVERY_PHRASE, COMPLETED }

/**
 * Held at activity scope, so every fragment reading it through requireActivity gets this same
 * instance and its page, options and completed items.
 */
class MultiBackupViewModel : ViewModel() {
    val pageLiveData = MutableLiveData<MultiBackupPage>()

    /**
     * The picked options in the order BackupStartFragment lists them; that order decides which
     * part runs first.
     */
    private var options: List<BackupOption> = emptyList()

    /**
     * Filled in completion order, and read by BackupCompletedFragment to list each part with its
     * key.
     */
    val completedItems = mutableListOf<BackupCompletedItem>()

    // The key of the recovery phrase part.
    val phraseProvider by lazy { BackupCryptoProvider.create() }

    /**
     * Clearing first means a backup started again after returning to START does not count parts
     * finished in an earlier attempt.
     */
    fun startBackup(options: List<BackupOption>) {
        this.options = options
        completedItems.clear()
        nextOption()
    }

    fun completeOption(option: BackupOption, publicKey: String) {
        // A second report for the same option keeps the first key. For example, the phrase
        // re-delivered by mnemonicLiveData after recreation adds nothing but still moves to the
        // next page.
        if (completedItems.none { it.option == option }) completedItems += BackupCompletedItem(option, publicKey)
        nextOption()
    }

    private fun nextOption() {
        // With options [GOOGLE_DRIVE, RECOVERY_PHRASE] and only GOOGLE_DRIVE completed, the first
        // unfinished option is RECOVERY_PHRASE, so that page shows; once both are completed the
        // result is null and the page becomes COMPLETED. With no options it goes straight to
        // COMPLETED.
        pageLiveData.value = when (options.firstOrNull { option -> completedItems.none { it.option == option } }) {
            BackupOption.GOOGLE_DRIVE -> MultiBackupPage.GOOGLE_DRIVE
            BackupOption.RECOVERY_PHRASE -> MultiBackupPage.RECOVERY_PHRASE
            null -> MultiBackupPage.COMPLETED
        }
    }
}
