// Stands in for Instabug's filter of background-ANR files in a session directory: mode 0 the ANR
// trace files, 1 the baseline trace, 2 the bg_anr directory.
package com.instabug.bganr

import java.io.File
import java.io.FileFilter

class BgAnrFileFilter(private val mode: Int) : FileFilter {
    override fun accept(file: File): Boolean = when (mode) {
        0 -> file.isFile && file.name.startsWith("trace-") && file.name != BASELINE
        1 -> file.isFile && file.name == BASELINE
        2 -> file.isDirectory && file.name == "bg_anr"
        else -> false
    }

    private companion object {
        const val BASELINE = "trace-bl.txt"
    }
}
