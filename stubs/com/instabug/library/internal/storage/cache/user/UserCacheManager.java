// Stands in for the Instabug SDK's user cache (not served by any registry): the users (uuids) the
// SDK has seen on this device, kept in SharedPreferences with the time each was first cached; the
// SDK's start caches its user on the IO pool (app.cachecleanup.CacheCleanupTask).
package com.instabug.library.internal.storage.cache.user;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import app.cachecleanup.CacheCleanupTask;
import com.instabug.library.util.threading.PoolProvider;

public final class UserCacheManager {

    private static final String PREFS = "instabug_user_cache";

    private UserCacheManager() {
    }

    /** Caches the user on the SDK's IO pool, unless it is cached already. */
    public static void insertIfNotExists(String uuid) {
        PoolProvider.postIOTask(new CacheCleanupTask(uuid, 1));
    }

    /** Caches the user under the uuid unless it is cached already. */
    public static synchronized void a(@Nullable Context context, @Nullable String uuid) {
        if (context == null || uuid == null) return;
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!prefs.contains(uuid)) {
            prefs.edit().putLong(uuid, System.currentTimeMillis()).commit();
        }
    }
}
