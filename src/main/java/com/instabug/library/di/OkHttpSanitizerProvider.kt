package com.instabug.library.di

import com.instabug.apm.di.ApmServiceLocator
import com.instabug.apm.sanitization.NetworkInterceptionSanitizer

/**
 * A class responsible for providing the [NetworkInterceptionSanitizer] for OkHttp.
 */
internal class OkHttpSanitizerProvider {
    /**
     * Fetches the [NetworkInterceptionSanitizer] for the OkHttp interceptor type (1).
     *
     * @return The [NetworkInterceptionSanitizer] for OkHttp.
     */
    fun get() = ApmServiceLocator.getNetworkInterceptionSanitizer(1)
}
