// Stands in for the Instabug SDK's diagnostics request mapper: one parameter of the diagnostics
// request, and whether it came out empty.
package com.instabug.library.diagnostics.mappers

import com.instabug.library.networkv2.request.RequestParameter

interface DiagnosticsRequestMapper {
    fun toRequestParameter(): Pair<RequestParameter<*>, Boolean>
}
