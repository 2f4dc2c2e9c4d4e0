// Stands in for the Instabug SDK's lists of its own custom traces (a_2 is its only name here): a, the
// start-up traces ("record_sdk_launch_trace"); b, the feature traces ("record_sdk_feature_trace"),
// of which this build records none.
package com.instabug.library.diagnostics

object a_2 {
    @JvmField
    val a: Array<String> = (DiagnosticsConstants.OPT_SDK_CUSTOM_TRACES + DiagnosticsConstants.TECH_DEBT_TRACES).toTypedArray()

    @JvmField
    val b: Array<String> = emptyArray()
}
