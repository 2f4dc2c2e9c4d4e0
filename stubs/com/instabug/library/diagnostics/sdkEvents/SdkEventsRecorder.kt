// Stands in for the Instabug SDK's SDK-events recorder (its members are not called here).
package com.instabug.library.diagnostics.sdkEvents

internal class SdkEventsRecorder
