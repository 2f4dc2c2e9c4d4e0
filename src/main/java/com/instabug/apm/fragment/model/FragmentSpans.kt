/*
 * Groups a fragment's named span events under the session they belong to.
 */
package com.instabug.apm.fragment.model

internal data class FragmentSpans(
    val name: String,
    val sessionId: String,
    val events: List<FragmentSpansEvent>
)
