/*
 * Sets up the wallet backup page, which has three RecyclerViews, each with its own
 * BackupListAdapter. It also has three option views whose click listeners carry types 0, 1 and 2.
 * The init block wires the lists and listeners once, at construction. bindBackups then splits a
 * single key list by kind and gives each adapter a title row followed by the keys of that kind.
 */
package com.torriria.wallet.page.backup.presenter

import androidx.recyclerview.widget.LinearLayoutManager
import com.torriria.wallet.databinding.ActivityWalletBackupBinding
import com.torriria.wallet.page.backup.BackupListAdapter
import com.torriria.wallet.page.backup.WalletBackupActivity
import com.torriria.wallet.page.backup.model.BackupKey
import com.torriria.wallet.page.backup.model.BackupListTitle

class WalletBackupPresenter(
    val activity: WalletBackupActivity,
    val binding: ActivityWalletBackupBinding,
) {

    /**
     * These are lazy, but init reads all three, so each adapter is created during construction.
     */
    private val backupAdapter by lazy { BackupListAdapter() }
    private val seedPhraseAdapter by lazy { BackupListAdapter() }
    private val deviceAdapter by lazy { BackupListAdapter() }

    /**
     * Nothing in this class changes either flag, so they stay true and each list depends only on
     * whether keys of its kind exist.
     */
    private var isSeedPhraseEnabled = true
    private var isDeviceBackupEnabled = true

    init {
        binding.backupList.apply {
            adapter = backupAdapter
            layoutManager = LinearLayoutManager(context)
        }

        binding.deviceBackupList.apply {
            adapter = deviceAdapter
            layoutManager = LinearLayoutManager(context)
        }

        binding.seedPhraseList.apply {
            adapter = seedPhraseAdapter
            layoutManager = LinearLayoutManager(context)
        }

        // 0: device backup, 1: multi backup, 2: recovery phrase backup
        binding.deviceBackupView.setOnClickListener(WalletBackupClickListener(this, 0))
        binding.multiBackupView.setOnClickListener(WalletBackupClickListener(this, 1))
        binding.recoveryPhraseView.setOnClickListener(WalletBackupClickListener(this, 2))
    }

    // Each kind's list shows its title and keys once the account has a backup of that kind.
    fun bindBackups(keys: List<BackupKey>) {
        deviceAdapter.items = listItems(BackupListTitle.DEVICE_BACKUP, keys, isDeviceBackupEnabled)
        // The multi backup list has no flag and always passes true.
        backupAdapter.items = listItems(BackupListTitle.MULTI_BACKUP, keys, true)
        seedPhraseAdapter.items = listItems(BackupListTitle.FULL_WEIGHT_SEED_PHRASE, keys, isSeedPhraseEnabled)
    }

    /**
     * For example, two DEVICE_BACKUP keys with enabled true give [DEVICE_BACKUP, key1, key2]. No
     * keys of that kind, or enabled false, give an empty list with no title row. The result is
     * List<Any> because it mixes the title with BackupKey items.
     */
    private fun listItems(title: BackupListTitle, keys: List<BackupKey>, enabled: Boolean): List<Any> {
        val ofTitle = keys.filter { it.type == title }
        return if (enabled && ofTitle.isNotEmpty()) listOf(title) + ofTitle else emptyList()
    }

}
