// Stands in for the Instabug SDK's interactions tracker (not served by any registry): it reads the
// transformers of UI nodes when it tracks an interaction.
package com.instabug.library.interactionstracking

class InteractionsTracker(val transformersProvider: () -> List<Any>)

/** The transformers of UI nodes the tracker uses; none are registered here. */
val uiNodesTransformer: List<Any> = emptyList()
