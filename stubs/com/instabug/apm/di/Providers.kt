// Stands in for Instabug APM's small provider types in com.instabug.apm.di, written from their callers.
package com.instabug.apm.di

import android.util.DisplayMetrics

/** Tells whether the app was started in the background. */
fun interface AppStateProvider {
    operator fun invoke(): Boolean
}

/** The MD5 hex digest of a text (null when it can't be made). */
fun interface Md5Generator {
    operator fun invoke(text: String): String?
}

/** The display metrics of the screen. */
fun interface ScreenDisplayMetricProvider {
    operator fun invoke(): DisplayMetrics
}
