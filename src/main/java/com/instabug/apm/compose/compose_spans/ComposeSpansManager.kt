/*
 * Turns compose span tracking on by creating one listener and adding it to the global
 * ComposeEventDispatcher listener list.
 */
package com.instabug.apm.compose.compose_spans

import com.instabug.apm.compose.ComposeEventDispatcher
import com.instabug.apm.compose.ComposeEventListener
import com.instabug.apm.compose.compose_spans.configuration.ComposeConfigurationImpl
import com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandler
import com.instabug.apm.configuration.ApmConfig
import com.instabug.apm.common.concurrent.KeyedExecutorService

class ComposeSpansManager internal constructor(
    private val apmConfigurations: ApmConfig,
    private val executor: KeyedExecutorService,
    private val listenerFactory: ComposeSpansListenerFactory,
    private val configurations: ComposeConfigurationImpl,
    private val handler: ComposeSpansHandler
) : ComposeSpansTracker {
    /**
     * Non-null once start has registered a listener; it stops a second call from adding a
     * duplicate.
     */
    private var listener: ComposeEventListener? = null

    /**
     * Start (enable) the manager if it is not running.
     */
    override fun start() = synchronized(this) {
        // Runs under the instance lock, so concurrent start calls register at most one listener.
        // With the feature disabled nothing is added, and a later call checks again.
        if (listener == null && configurations.isFeatureEnabled()) {
            listenerFactory.create().also {
                listener = it
                ComposeEventDispatcher.listeners.add(it)
            }
        }
    }
}
