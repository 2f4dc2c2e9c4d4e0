package com.torriria.wallet;

import android.content.SharedPreferences;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSharedPreferences;

/**
 * Robolectric's apply() queues the disk write and waits for it, and its reset between tests drops the queued
 * writes: an apply() from one of the app's background threads as a test ends then waited for ever, and that
 * thread was lost to the pools the next tests share. Here apply() writes at once, as commit() does.
 */
@Implements(className = "android.app.SharedPreferencesImpl$EditorImpl")
public class CommittedPreferences extends ShadowSharedPreferences.ShadowSharedPreferencesEditorImpl {
    @RealObject
    private SharedPreferences.Editor editor;

    @Implementation
    @Override
    protected void apply() {
        editor.commit();
    }
}
