/*
 * Contract for storing APM network logs by id, with insert, update, lookup, trim, expiry, flush
 * and clear operations, plus access to separate primary and dangling cache stores.
 */
package com.instabug.apm.handler.networklog;

import com.instabug.apm.cache.handler.networklog.NetworkLogCacheHandler;
import com.instabug.apm.model.APMNetworkLog;

import java.util.Map;

public interface NetworkLogHandler {

    Map getNetworkLogs(long id);

    void release();

    void update(APMNetworkLog networkLog);

    long insert(APMNetworkLog networkLog);

    void flush();

    void clearAll();

    boolean hasLog(String url, String method, String type);

    void trim();

    void updateResponse(long id, String name, boolean success, String message, String details);

    void deleteExpired();

    NetworkLogCacheHandler getPrimaryStore();

    NetworkLogCacheHandler getDanglingStore();
}
