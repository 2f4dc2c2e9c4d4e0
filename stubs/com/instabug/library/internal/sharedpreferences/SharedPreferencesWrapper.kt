// Stands in for the Instabug SDK's SharedPreferencesWrapper (not served by any registry): the
// SDK's named SharedPreferences, handed out behind a wrapper whose editor is wrapped too.
package com.instabug.library.internal.sharedpreferences

import android.content.SharedPreferences
import androidx.privacysandbox.ads.adservices.java.internal.a_2

open class SharedPreferencesWrapper(@JvmField val sharedPreferences: SharedPreferences) :
    SharedPreferences by sharedPreferences {

    override fun contains(key: String?): Boolean = a_2(19, this, key).run() as Boolean

    override fun edit(): SharedPreferencesEditorWrapper = SharedPreferencesEditorWrapper(sharedPreferences.edit())
}
