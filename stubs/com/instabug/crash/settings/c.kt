// Stands in for Instabug's crash-side settings (c is its only name here): the "instabug_crash"
// preferences of the context it was made with; b is the one instance, replaced on start (DispatchTask 13).
package com.instabug.crash.settings

import android.content.Context
import android.content.SharedPreferences
import com.instabug.library.internal.servicelocator.CoreServiceLocator

class c(context: Context) {
    val preferences: SharedPreferences? = CoreServiceLocator.getSharedPreferences(context, "instabug_crash")

    companion object {
        @JvmField
        var b: c? = null
    }
}
