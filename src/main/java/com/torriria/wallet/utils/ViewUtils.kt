package com.torriria.wallet.utils

import android.app.Activity
import android.content.ContextWrapper
import android.view.View

// The activity a view is shown in, following the context wrappers; null for a view outside one.
fun findActivity(view: View?): Activity? {
    var context = view?.context
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

@JvmName("findActivityOf")
fun View.findActivity(): Activity? = findActivity(this)
