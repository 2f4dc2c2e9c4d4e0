// Stands in for the Instabug SDK's SDK-events cache: the store, and the allow-list filter events pass.
package com.instabug.library.diagnostics.sdkEvents.cache

import com.instabug.library.diagnostics.sdkEvents.SdkEventsAllowFilter

internal class SdkEventsCache(val store: SdkEventsStore, val filter: SdkEventsAllowFilter)
