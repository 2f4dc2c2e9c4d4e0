package com.instabug.apm.compose.compose_spans.model

import com.instabug.apm.model.EventTimeMetricCapture

/**
 * Important note: This class is NOT thread-safe.
 * If you plan to use it in multiple threads, make sure to synchronize access to it.
 */
internal class ComposeSpansModel(val composableName: String) {

    /**
     * An array to hold the time metric captures for the compose spans.
     * Each capture represents a timestamp of a specific event in the compose span.
     *
     * The array contains 6 elements as follows:
     *
     * 0 - Composition Start
     * 1 - Composition End
     * 2 - Measuring and Layout Start
     * 3 - Measuring and Layout End
     * 4 - Rendering Start
     * 5 - Rendering End
     *
     */
    val captures: Array<EventTimeMetricCapture?> = arrayOfNulls(6)

    /**
     * Identity is the composable name only. Captures are ignored, so two models with the same name
     * but different timings collide in sets and maps.
     */
    override fun hashCode(): Int {
        return composableName.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComposeSpansModel) return false
        return composableName == other.composableName
    }

    override fun toString(): String {
        return "ComposeSpansModel(composableName=$composableName)"
    }

}
