/*
 * One named event with start time and duration, tied to fragmentId.
 */
package com.instabug.apm.cache.model

data class FragmentSpansEventCacheModel(
    val id: Long,
    val name: String,
    val startTime: Long,
    val duration: Long,
    val fragmentId: Long
)
