// Stands in for Instabug APM's Compose instrumentation entry (ComposeEventListener, ComposeEventDispatcher):
// the instrumented composables report each stage of a composable's life (by span id and name), and the
// dispatcher hands it to the listeners that APM registered.
package com.instabug.apm.compose

import java.util.Collections

interface ComposeEventListener {
    fun onInitComposition(spanId: Int, composableName: String)
    fun onRecompose(spanId: Int, composableName: String)
    fun onMeasure(spanId: Int, composableName: String)
    fun onLayout(spanId: Int, composableName: String)
    fun onDraw(spanId: Int, composableName: String)
    fun onCompositionDispose(spanId: Int, composableName: String)
    fun onStop(spanId: Int, composableName: String)
}

object ComposeEventDispatcher : ComposeEventListener {
    @JvmField
    val listeners: MutableSet<ComposeEventListener> = Collections.synchronizedSet(LinkedHashSet())

    private inline fun dispatch(block: (ComposeEventListener) -> Unit) {
        synchronized(listeners) { listeners.toList() }.forEach(block)
    }

    override fun onInitComposition(spanId: Int, composableName: String) = dispatch { it.onInitComposition(spanId, composableName) }
    override fun onRecompose(spanId: Int, composableName: String) = dispatch { it.onRecompose(spanId, composableName) }
    override fun onMeasure(spanId: Int, composableName: String) = dispatch { it.onMeasure(spanId, composableName) }
    override fun onLayout(spanId: Int, composableName: String) = dispatch { it.onLayout(spanId, composableName) }
    override fun onDraw(spanId: Int, composableName: String) = dispatch { it.onDraw(spanId, composableName) }
    override fun onCompositionDispose(spanId: Int, composableName: String) = dispatch { it.onCompositionDispose(spanId, composableName) }
    override fun onStop(spanId: Int, composableName: String) = dispatch { it.onStop(spanId, composableName) }
}
