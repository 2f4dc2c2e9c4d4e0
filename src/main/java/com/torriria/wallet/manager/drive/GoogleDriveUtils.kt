package com.torriria.wallet.manager.drive

import android.util.Base64
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The wallet's backup file in the user's Google Drive, reached over HTTP; the google.drive.url
 * setting (a system property) names the host. The recovery phrase in it is encrypted with the
 * backup PIN. Calls block: the screens make them off the main thread.
 */
object GoogleDriveUtils {
    private const val BACKUP_FILE = "wallet_backup"
    private val client = OkHttpClient()

    private fun url() = System.getProperty("google.drive.url", "http://localhost:8768/").trimEnd('/') + "/files/$BACKUP_FILE"

    fun uploadMnemonic(mnemonic: String, pin: String) {
        val request = Request.Builder().url(url()).put(encrypt(mnemonic, pin).toRequestBody()).build()
        client.newCall(request).execute().use { if (!it.isSuccessful) throw IOException("upload: ${it.code}") }
    }

    // The phrase kept in Drive, or null when there is no backup there.
    fun readMnemonic(pin: String): String? = client.newCall(Request.Builder().url(url()).build()).execute().use {
        when {
            it.isSuccessful -> decrypt(it.body!!.string(), pin)
            it.code == 404 -> null
            else -> throw IOException("read: ${it.code}")
        }
    }

    private fun key(pin: String) = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(pin.toByteArray()), "AES")

    private fun encrypt(text: String, pin: String): String {
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key(pin), GCMParameterSpec(128, iv))
        return Base64.encodeToString(iv + cipher.doFinal(text.toByteArray()), Base64.NO_WRAP)
    }

    // A wrong PIN fails the decryption.
    private fun decrypt(data: String, pin: String): String {
        val bytes = Base64.decode(data, Base64.NO_WRAP)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, key(pin), GCMParameterSpec(128, bytes, 0, 12))
        return String(cipher.doFinal(bytes, 12, bytes.size - 12))
    }
}
