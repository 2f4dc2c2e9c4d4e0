// Stands in for the Instabug SDK's SharedPreferencesEditorWrapper (not served by any registry):
// the editor of a SharedPreferencesWrapper.
package com.instabug.library.internal.sharedpreferences

import android.content.SharedPreferences

open class SharedPreferencesEditorWrapper(@JvmField val editor: SharedPreferences.Editor) :
    SharedPreferences.Editor by editor
