/*
 * Thin wrappers over android.util.Log that fall back to the "Wallet" tag; error logging passes the
 * throwable for its stack trace.
 */
package com.torriria.wallet.utils

import android.util.Log

private const val TAG = "Wallet"

fun logd(tag: String?, msg: Any?) {
    Log.d(tag ?: TAG, msg.toString())
}

fun loge(throwable: Throwable?) {
    Log.e(TAG, throwable?.message, throwable)
}

// priority is a android.util.Log level (3 = DEBUG)
fun logMessage(msg: String, tag: String, priority: Int) {
    Log.println(priority, tag, msg)
}

fun logError(throwable: Throwable?) {
    loge(throwable)
}
