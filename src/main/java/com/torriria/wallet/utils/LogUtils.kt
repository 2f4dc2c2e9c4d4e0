package com.torriria.wallet.utils

import android.util.Log

private const val TAG = "Wallet"

fun logd(tag: String?, msg: Any?) {
    Log.d(tag ?: TAG, msg.toString())
}

fun loge(throwable: Throwable?) {
    Log.e(TAG, throwable?.message, throwable)
}
