// Stands in for Instabug APM's FlowEventModel: a public app-flow call's argument with the time it was
// made.
package com.instabug.apm.model

data class FlowEventModel<T>(val value: T, val timeCapture: EventTimeMetricCapture)
