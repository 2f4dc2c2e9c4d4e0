// Stands in for Instabug's user manager parts that the UUID migration and the logout cache use:
// the last user's id, and the move of the user's local rows from the old id to the new one.
package com.instabug.library.user;

import android.content.ContentValues;
import android.content.SharedPreferences;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.settings.SettingsCache;
import com.instabug.library.settings.SettingsManager;

public final class e_2 {

    /** The id of the user who was last logged in, kept for the logout cache; null before. */
    public static volatile String b;

    private e_2() {
    }

    /** No activity was recorded under the old id: nothing is to be migrated, and it is dropped. */
    public static void a() {
        SettingsManager.E(false);
        SettingsCache settings = SettingsCache.getInstance();
        SharedPreferences preferences = settings == null ? null : settings.getPreferences();
        if (preferences != null) preferences.edit().remove("ib_md5_uuid").commit();
    }

    /** Moves the user's rows (sessions count and attributes) from the old id to the new one. */
    public static void b(String newUuid, String oldUuid) {
        SQLiteDatabaseWrapper db = DatabaseManager.a().openDatabase();
        ContentValues values = new ContentValues();
        values.put("uuid", newUuid);
        db.update("user", values, "uuid = ?", new String[]{oldUuid});
        db.update("user_attributes_table", values, "uuid = ?", new String[]{oldUuid});
    }
}
