// Stands in for the Instabug SDK's SharedPreferencesEditorWrapper (not served by any registry):
// the editor of a SharedPreferencesWrapper; what it is given is written as it is applied.
package com.instabug.library.internal.sharedpreferences

import android.content.SharedPreferences
import androidx.privacysandbox.ads.adservices.java.internal.a_2
import com.instabug.anr.MultiTaskRunnable

open class SharedPreferencesEditorWrapper(@JvmField val editor: SharedPreferences.Editor) :
    SharedPreferences.Editor by editor {

    override fun remove(key: String?): SharedPreferences.Editor = a_2(25, this, key).run() as SharedPreferences.Editor

    override fun apply() = MultiTaskRunnable(this, 27).run()
}
