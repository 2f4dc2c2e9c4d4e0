/*
 * Shows the device passed as the serializable extra "extra_device_model", and sends revoke taps to
 * a ClickDispatcher holding this activity, the binding and the model. The revoke button is enabled
 * only after the account's keys are read: the device's key must exist, must not be revoked, and
 * must differ from the public key derived from the stored mnemonic. canRevoke also refuses while
 * revoking is set. That flag is cleared when AccountKeyRevokeDialog posts its result.
 */
package com.torriria.wallet.page.profile.subpage.wallet.device.detail

import android.os.Bundle
import android.widget.LinearLayout
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.databinding.ActivityDeviceInfoBinding
import com.torriria.wallet.manager.key.MnemonicKeyManager
import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.page.profile.subpage.wallet.device.model.DeviceKeyModel
import com.torriria.wallet.page.profile.subpage.wallet.key.AccountKeyRevokeDialog
import com.torriria.wallet.utils.ioScope
import com.torriria.wallet.utils.uiScope
import flow.access.FlowAccessNode

/**
 * One device of the account ("extra_device_model") and its key; revoke removes the device's key from
 * the account, unless it is this device's own key or already revoked.
 */
class DeviceInfoActivity : BaseActivity() {
    lateinit var binding: ActivityDeviceInfoBinding
        private set
    lateinit var model: DeviceKeyModel
        private set
    private var revoking = false
    /**
     * Set only once the key lookup finishes, so canRevoke stays false until then.
     */
    private var revocable = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceInfoBinding.bind(layoutInflater.inflate(R.layout.activity_device_info, null) as LinearLayout)
        setContentView(binding.root)
        model = intent.getSerializableExtra("extra_device_model") as DeviceKeyModel
        binding.nameText.text = model.deviceName
        // A device without a key index shows an empty key text.
        binding.keyText.text = model.keyIndex?.toString().orEmpty()
        binding.revokeButton.setOnClickListener(app.dispatch.ClickDispatcher(this, 9, binding, model))
        // AccountKeyRevokeDialog.show uses the activity's supportFragmentManager, which becomes
        // the dialog's parentFragmentManager, so its result reaches this listener. A revoked key
        // closes the screen.
        supportFragmentManager.setFragmentResultListener(AccountKeyRevokeDialog.RESULT, this) { _, result ->
            setRevoking(false)
            binding.revokeButton.setProgressVisible(false)
            if (result.getBoolean(AccountKeyRevokeDialog.RESULT_REVOKED)) finish()
        }
        val address = WalletManager.walletListData()?.address ?: return
        ioScope {
            val key = FlowAccessNode.keys(address).firstOrNull { it.index == model.keyIndex }
            val ownKey = MnemonicKeyManager.mnemonic()?.let { MnemonicKeyManager.publicKey(it) }
            uiScope {
                revocable = key != null && !key.revoked && key.publicKey != ownKey
                binding.revokeButton.isEnabled = revocable
            }
        }
    }

    fun canRevoke(): Boolean = revocable && !revoking

    fun setRevoking(revoking: Boolean) {
        this.revoking = revoking
    }
}
