/*
 * Pairs a network log with its open-caller count, starting at one.
 */
package com.instabug.library.apm_network_log_repository

import com.instabug.library.apmokhttplogger.model.OkHttpNetworkLog

internal class RefCountedNetworkLog(val networkLog: OkHttpNetworkLog) {
    var callerCount: Int = 1
}
