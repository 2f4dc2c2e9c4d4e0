package com.torriria.wallet.base.activity

import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torriria.wallet.manager.translation.TranslationManager
import java.lang.ref.WeakReference

/**
 * Base of the app's activities. It keeps the activity in front, for the parts that act on the
 * screen the user sees (the in-app browser's buttons).
 */
open class BaseActivity : AppCompatActivity() {

    private var translatedResources: Resources? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        TranslationManager.transcribe(this)
        super.onCreate(savedInstanceState)
    }

    // The texts downloaded for the device's language come before the app's own
    override fun getResources(): Resources =
        translatedResources ?: TranslationManager.resources(this, super.getResources()).also { translatedResources = it }

    override fun onResume() {
        super.onResume()
        current = WeakReference(this)
    }

    override fun onDestroy() {
        if (current?.get() === this) current = null
        super.onDestroy()
    }

    companion object {
        private var current: WeakReference<BaseActivity>? = null

        fun getCurrentActivity(): BaseActivity? = current?.get()
    }
}
