/*
 * Wraps a fresh OkHttpApmNetworkLog, exposing its NetworkLogModel members by delegation and its
 * APMNetworkLogWrapper behavior, with both content-length setters forwarded explicitly to the same
 * delegate.
 */
package com.instabug.library.apmokhttplogger.model

import com.instabug.apm.networkinterception.APMNetworkLogWrapper

class OkHttpNetworkLog private constructor(private val delegate: OkHttpApmNetworkLog) :
    NetworkLogModel by delegate,
    APMNetworkLogWrapper(delegate) {
    constructor() : this(OkHttpApmNetworkLog())

    override fun setRequestContentLength(contentLength: Long) {
        delegate.setRequestContentLength(contentLength)
    }

    override fun setResponseContentLength(contentLength: Long) {
        delegate.setResponseContentLength(contentLength)
    }
}
