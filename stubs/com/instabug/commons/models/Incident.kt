// Stands in for Instabug's incident contract (a crash, ANR, fatal hang, ... with its metadata).
package com.instabug.commons.models

import android.content.Context
import java.io.File

interface Incident {
    var type: Type
    val metadata: IncidentMetadata

    fun getAnrDirectory(context: Context): File

    enum class Type { CRASH, FATAL_HANG, NON_FATAL_ERROR, ANR, BG_ANR, NON_FATAL_NDK_CRASH, APP_TERMINATION }
}
