/*
 * Reduces an APM network log to a NetworkLogSnapshot that carries only its URL and response code.
 */
package com.instabug.apm.networkinterception.map

import com.instabug.apm.model.APMNetworkLog
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot
import com.instabug.library.map.Mapper

class APMNetworkLogSnapshotMapper :
    Mapper<APMNetworkLog, NetworkLogSnapshot> {

    override fun map(from: APMNetworkLog) = NetworkLogSnapshot(from.url, from.responseCode)
}
