package com.torriria.wallet.utils.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.torriria.wallet.utils.loge

// Opens a url in the device's browser. newTask is needed where the context is no activity.
fun openLink(context: Context, url: String, newTask: Boolean = false) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    if (newTask || context !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        loge(e)
    }
}
