// Stands in for the Instabug SDK's pending start-up traces: the start and end times (ms) of the
// SDK's start-up steps, held until MultiTaskRunnable case 24 reports them once as custom traces.
package com.instabug.library.diagnostics.customtraces

object IBGPendingTraceHandler {
    @JvmStatic var coreCpInitStartTime: Long = 0L
    @JvmStatic var coreCpInitEndTime: Long = 0L
    @JvmStatic var crCpInitStartTime: Long = 0L
    @JvmStatic var crCpInitEndTime: Long = 0L
    @JvmStatic var apmCpInitStartTime: Long = 0L
    @JvmStatic var apmCpInitEndTime: Long = 0L
    @JvmStatic var builderMainStartTime: Long = 0L
    @JvmStatic var builderMainEndTime: Long = 0L
    @JvmStatic var builderBgStartTime: Long = 0L
    @JvmStatic var builderBgEndTime: Long = 0L
    @JvmStatic var tracesReported: Boolean = false
}
