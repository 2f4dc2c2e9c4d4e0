package com.torriria.wallet.page.backup

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.databinding.ActivityBackupDetailBinding
import com.torriria.wallet.manager.drive.GoogleDriveAuthActivity
import com.torriria.wallet.page.backup.fragment.ViewErrorFragment
import com.torriria.wallet.page.backup.fragment.ViewRecoveryPhraseFragment
import com.torriria.wallet.page.backup.model.BackupKey
import com.torriria.wallet.page.backup.model.BackupListTitle
import com.torriria.wallet.utils.extensions.setVisible

/**
 * A backup key, from the JSON its list put in "extra_backup_key_info". A multi backup's recovery
 * phrase can be read back from Google Drive here.
 */
class BackupDetailActivity : BaseActivity() {
    lateinit var binding: ActivityBackupDetailBinding
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBackupDetailBinding.inflate(layoutInflater, null, false)
        setContentView(binding.rootView)
        val key = Gson().fromJson(intent.getStringExtra(EXTRA_BACKUP_KEY_INFO), BackupKey::class.java)
        binding.nameView.text = key.name ?: getString(key.type.titleRes)
        binding.detailView.text = getString(R.string.backup_key_detail, key.keyIndex, key.publicKey)
        binding.viewBackupButton.setVisible(key.type == BackupListTitle.MULTI_BACKUP)
        binding.viewBackupButton.setOnClickListener(DispatchingClickListener(0, binding, this))
        // The read starts from a tap, so only a phrase that arrives after it is shown.
        GoogleDriveAuthActivity.viewBackupLiveData.value = null
        GoogleDriveAuthActivity.viewBackupLiveData.observe(this) { mnemonic ->
            if (!binding.viewBackupButton.isLoading) return@observe
            binding.viewBackupButton.setProgressVisible(false)
            show(if (mnemonic == null) ViewErrorFragment() else ViewRecoveryPhraseFragment.newInstance(mnemonic))
        }
    }

    fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
    }

    // Reads the phrase again, as the button does.
    fun retry() {
        binding.viewBackupButton.performClick()
    }

    companion object {
        const val EXTRA_BACKUP_KEY_INFO = "extra_backup_key_info"
    }
}
