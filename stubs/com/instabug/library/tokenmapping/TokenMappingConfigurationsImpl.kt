// Stands in for Instabug's TokenMappingConfigurationsImpl: the app token the backend maps this app's
// token to, kept in shared preferences (null when there is none).
package com.instabug.library.tokenmapping

import android.content.SharedPreferences

class TokenMappingConfigurationsImpl(private val preferences: SharedPreferences?) {
    fun getMappedToken(): String? = preferences?.getString(KEY_MAPPED_TOKEN, null)

    fun setMappedToken(token: String?) {
        preferences?.edit()?.putString(KEY_MAPPED_TOKEN, token)?.commit()
    }

    companion object {
        const val KEY_MAPPED_TOKEN = "ibg_mapped_app_token"
    }
}
