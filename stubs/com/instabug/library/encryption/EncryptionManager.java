// Stands in for the Instabug SDK's encryption of data written to disk: AES-GCM under a key kept in
// the "instabug" preferences, the IV put before the cipher text, Base64 encoded.
package com.instabug.library.encryption;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.instabug.library.Instabug;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionManager {
    private static byte[] key;

    /** The encrypted text, or null when it can't be encrypted. */
    public static String encrypt(String text) {
        if (text == null) return null;
        try {
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key(), "AES"), new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    private static synchronized byte[] key() {
        if (key != null) return key;
        Context context = Instabug.getApplicationContext();
        SharedPreferences prefs = context == null ? null : context.getSharedPreferences("instabug", Context.MODE_PRIVATE);
        String stored = prefs == null ? null : prefs.getString("ib_disk_key", null);
        if (stored != null) {
            key = Base64.decode(stored, Base64.NO_WRAP);
        } else {
            key = new byte[16];
            new SecureRandom().nextBytes(key);
            if (prefs != null) prefs.edit().putString("ib_disk_key", Base64.encodeToString(key, Base64.NO_WRAP)).commit();
        }
        return key;
    }
}
