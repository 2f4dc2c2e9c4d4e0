package com.torriria.wallet.page.backup.multibackup.model

import com.torriria.wallet.R

// The ways a multi backup keeps a key; it needs all of them.
enum class BackupOption(val titleRes: Int) {
    GOOGLE_DRIVE(R.string.backup_google_drive),
    RECOVERY_PHRASE(R.string.backup_recovery_phrase),
}

// One finished part of a multi backup; text is the key it registered.
data class BackupCompletedItem(val option: BackupOption, val text: String)

// The steps of the Google Drive part, in order; the button goes on from each.
enum class BackupGoogleDriveOption(val statusRes: Int, val buttonRes: Int) {
    BACKUP_START(R.string.backup_drive_start, R.string.backup_drive_sign_in),
    UPLOAD(R.string.backup_drive_upload, R.string.backup_drive_upload_button),
    UPLOAD_FAILED(R.string.backup_drive_upload_failed, R.string.backup_retry),
    BACKUP_PIN(R.string.backup_drive_pin, R.string.backup_continue),
    REGISTRATION_KEY(R.string.backup_drive_register, R.string.backup_drive_register_button),
    BACKUP_SUCCESS(R.string.backup_drive_success, R.string.backup_continue),
}
