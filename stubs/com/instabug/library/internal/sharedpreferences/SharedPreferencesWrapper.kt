// Stands in for the Instabug SDK's SharedPreferencesWrapper (not served by any registry): the
// SDK's named SharedPreferences, handed out behind a wrapper whose editor is wrapped too.
package com.instabug.library.internal.sharedpreferences

import android.content.Context
import android.content.SharedPreferences

open class SharedPreferencesWrapper(@JvmField val sharedPreferences: SharedPreferences) :
    SharedPreferences by sharedPreferences {

    constructor(context: Context, name: String) : this(context.getSharedPreferences(name, Context.MODE_PRIVATE))

    override fun edit(): SharedPreferencesEditorWrapper = SharedPreferencesEditorWrapper(sharedPreferences.edit())
}
