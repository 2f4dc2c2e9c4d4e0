package com.torriria.wallet.manager.backup

import org.web3j.crypto.Bip32ECKeyPair
import org.web3j.crypto.MnemonicUtils
import java.security.SecureRandom

/**
 * The key of one backup, from its recovery phrase (BIP39): the phrase, and the public key that is
 * registered with the account.
 */
class BackupCryptoProvider(private val mnemonic: String) {

    fun getMnemonic(): String = mnemonic

    fun getPublicKey(): String =
        Bip32ECKeyPair.generateKeyPair(MnemonicUtils.generateSeed(mnemonic, null)).publicKey.toString(16)

    companion object {
        // A new key with a 12-word phrase.
        fun create(): BackupCryptoProvider =
            BackupCryptoProvider(MnemonicUtils.generateMnemonic(ByteArray(16).also { SecureRandom().nextBytes(it) }))
    }
}
