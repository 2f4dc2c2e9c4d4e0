/*
 * Holds a composable's name and its spans as one JSON string.
 */
package com.instabug.apm.compose.compose_spans.model

internal data class ComposeSpansCacheModel(val name: String?, val spansJsonString: String?)
