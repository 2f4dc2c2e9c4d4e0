// Stands in for Instabug's fatal hangs service locator: the cache (a()), weakly held shared
// objects by key (b(key), b_3), the settings (c, d).
package com.instabug.fatalhangs.di

import com.instabug.commons.configurations.d_2
import com.instabug.fatalhangs.cache.FatalHangCache
import com.instabug.fatalhangs.cache.FatalHangFileCache
import com.instabug.fatalhangs.configuration.FatalHangsSettings
import java.lang.ref.WeakReference

object a_2 {
    private val cache: FatalHangCache by lazy { FatalHangFileCache() }

    @JvmField
    val b_3: MutableMap<String, WeakReference<Any>> = HashMap()

    private val settings = lazy { FatalHangsSettings() }

    @JvmField
    val c: Lazy<FatalHangsSettings> = settings

    @JvmField
    val d: Lazy<d_2> = settings

    @JvmStatic
    fun a(): FatalHangCache = cache

    @JvmStatic
    fun b(key: String): Any? = b_3[key]?.get()
}
