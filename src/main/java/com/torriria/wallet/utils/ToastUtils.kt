/*
 * Shows string-resource toasts through the application context; toast always uses the short
 * duration.
 */
package com.torriria.wallet.utils

import android.widget.Toast
import com.torriria.wallet.WalletApplication

fun showToast(msgRes: Int, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(WalletApplication.instance, msgRes, duration).show()
}

fun toast(msgRes: Int) = showToast(msgRes)
