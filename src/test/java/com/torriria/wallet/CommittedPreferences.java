package com.torriria.wallet;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSharedPreferences;

/**
 * Robolectric's apply() queues the disk write and waits for it, and its reset between tests drops the queued
 * writes: an apply() from one of the app's background threads as a test ends then waited for ever, and that
 * thread was lost to the pools the next tests share. Here each write is made at once, one at a time, so none
 * is ever queued.
 */
@Implements(className = "android.app.SharedPreferencesImpl$EditorImpl")
public class CommittedPreferences extends ShadowSharedPreferences.ShadowSharedPreferencesEditorImpl {
    private static final Object WRITES = new Object();

    @Implementation
    @Override
    protected boolean commit() {
        synchronized (WRITES) {
            return super.commit();
        }
    }

    @Implementation
    @Override
    protected void apply() {
        commit();
    }
}
