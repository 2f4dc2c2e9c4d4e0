/*
 * Fronts execution traces held in a shared in-memory cache and a persistent store. Traces are read
 * from the memory cache only, while trimming and clearing apply to both layers. The memory cache
 * is created lazily under the ApmServiceLocator class lock, so every manager shares one instance.
 */
package com.instabug.apm.handler.executiontraces;

import com.instabug.apm.cache.handler.executiontraces.ExecutionTraceCache;
import com.instabug.apm.cache.handler.executiontraces.ExecutionTraceMemoryCache;
import com.instabug.apm.cache.handler.executiontraces.ExecutionTraceStore;
import com.instabug.apm.cache.handler.session.SessionCacheHandler;
import com.instabug.apm.di.ApmServiceLocator;
import com.instabug.apm.handler.session.SessionHandler;

import java.util.List;

public class ExecutionTraceManager implements ExecutionTraceHandler {

    public final ExecutionTraceCache cache;

    public final SessionCacheHandler sessionCache;

    public final ExecutionTraceStore store;

    public final SessionHandler sessionHandler;

    public ExecutionTraceManager() {
        ExecutionTraceMemoryCache executionTraceMemoryCache;
        synchronized (ApmServiceLocator.class) {
            if (ApmServiceLocator.executionTraceCache == null) {
                ApmServiceLocator.executionTraceCache = new ExecutionTraceMemoryCache();
            }
            executionTraceMemoryCache = ApmServiceLocator.executionTraceCache;
        }
        this.cache = executionTraceMemoryCache;
        this.store = ApmServiceLocator.getExecutionTraceStore();
        // Runs after the store is fetched and before the session handler is obtained.
        ApmServiceLocator.initExecutionTraceDependencies();
        this.sessionHandler = ApmServiceLocator.getSessionHandler();
        this.sessionCache = ApmServiceLocator.getSessionCacheHandler();
        ApmServiceLocator.getApmConfig();
    }

    @Override
    public final void trimTraces() {
        this.cache.trimTraces();
        this.store.trimTraces();
    }

    /**
     * Reads the memory cache only, never the store.
     */
    @Override
    public final List getTraces(String sessionId) {
        return this.cache.getTraces(sessionId);
    }

    /**
     * Clears memory, then the store, then the session trace counters when a session cache exists.
     */
    @Override
    public final void clearAll() {
        this.cache.clearAll();
        this.store.clearAll();
        SessionCacheHandler sessionCacheHandler = this.sessionCache;
        if (sessionCacheHandler != null) {
            sessionCacheHandler.clearExecutionTraceCounters();
        }
    }
}
