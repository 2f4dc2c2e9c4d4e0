package com.torriria.wallet.manager.key

import android.content.Context
import com.torriria.wallet.WalletApplication
import org.web3j.crypto.Bip32ECKeyPair
import org.web3j.crypto.MnemonicUtils
import org.web3j.utils.Numeric
import java.security.SecureRandom

/**
 * The wallet's recovery phrase (BIP39) and the account key derived from it on Flow's path
 * m/44'/539'/0'/0/0, kept in the app's preferences.
 */
object MnemonicKeyManager {
    private const val PREFS = "wallet_key"
    private const val KEY_MNEMONIC = "mnemonic"
    private const val HARDENED = 0x80000000.toInt()
    private val PATH = intArrayOf(44 or HARDENED, 539 or HARDENED, 0 or HARDENED, 0, 0)

    private fun prefs() = WalletApplication.instance.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    // A new 12-word phrase
    fun generate(): String = MnemonicUtils.generateMnemonic(ByteArray(16).also { SecureRandom().nextBytes(it) })

    fun isValid(mnemonic: String): Boolean = MnemonicUtils.validateMnemonic(mnemonic)

    fun save(mnemonic: String) {
        prefs().edit().putString(KEY_MNEMONIC, mnemonic).apply()
    }

    fun mnemonic(): String? = prefs().getString(KEY_MNEMONIC, null)

    fun clear() {
        prefs().edit().clear().apply()
    }

    // The account's public key (64 bytes, hex) for a phrase
    fun publicKey(mnemonic: String): String = Numeric.toHexStringNoPrefixZeroPadded(keyPair(mnemonic).publicKey, 128)

    // The account's key pair (secp256k1), which signs for the wallet
    fun keyPair(mnemonic: String): Bip32ECKeyPair =
        Bip32ECKeyPair.deriveKeyPair(Bip32ECKeyPair.generateKeyPair(MnemonicUtils.generateSeed(mnemonic, "")), PATH)
}
