package com.torriria.wallet.page.backup.model

import com.torriria.wallet.R

// The kinds of backup, each a list on the backup screen.
enum class BackupListTitle(val titleRes: Int) {
    DEVICE_BACKUP(R.string.backup_device),
    MULTI_BACKUP(R.string.backup_multi),
    FULL_WEIGHT_SEED_PHRASE(R.string.backup_seed_phrase),
}
