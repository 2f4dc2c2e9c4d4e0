// Stands in for the Instabug SDK's terminations service locator (a_2 is its only name here; not
// served by any registry): a the application context, c the terminations kept in this process, d the
// settings (a: how soon after being killed a relaunch counts as a user termination, in ms, from the
// "instabug" preferences, 5 s by default).
package com.instabug.terminations.di;

import android.content.Context;

import com.instabug.library.Instabug;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class a_2 {
    public static class Cache {
        private final List<com.instabug.terminations.model.a_2> terminations = new CopyOnWriteArrayList<>();

        public List<com.instabug.terminations.model.a_2> c(Context context) {
            return terminations;
        }
    }

    public static class Settings {
        public long a() {
            Context context = a_2.a();
            return context == null ? 5000L
                    : context.getSharedPreferences("instabug", Context.MODE_PRIVATE).getLong("user_termination_threshold", 5000L);
        }
    }

    private static final Cache CACHE = new Cache();
    private static final Settings SETTINGS = new Settings();

    public static Context a() {
        return Instabug.getApplicationContext();
    }

    public static Cache c() {
        return CACHE;
    }

    public static Settings d() {
        return SETTINGS;
    }
}
