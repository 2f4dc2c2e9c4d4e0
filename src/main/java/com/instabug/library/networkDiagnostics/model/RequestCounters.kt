package com.instabug.library.networkDiagnostics.model

import com.instabug.library.util.SdkUtils

/**
 * Request outcomes counted under one app token; a new one starts at zero under the current token.
 */
internal data class RequestCounters(
    val appToken: String? = SdkUtils.getAppToken(),
    val succeeded: Int = 0,
    val failed: Int = 0,
)
