// Stands in for the Instabug SDK's SDK-events allow filter: holds the allow-list source the events are
// checked against.
package com.instabug.library.diagnostics.sdkEvents

import com.instabug.library.diagnostics.sdkEvents.configurations.AllowListSource

internal class SdkEventsAllowFilter(val allowListSource: AllowListSource)
