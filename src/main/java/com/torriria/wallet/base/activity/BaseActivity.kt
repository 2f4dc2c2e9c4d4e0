package com.torriria.wallet.base.activity

import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference

/**
 * Base of the app's activities. It keeps the activity in front, for the parts that act on the
 * screen the user sees (the in-app browser's buttons).
 */
open class BaseActivity : AppCompatActivity() {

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
