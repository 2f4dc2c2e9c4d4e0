// Stands in for Instabug's unit of work run under its stability guard: a step with no result.
package com.instabug.library.internal.utils.stability.execution

fun interface Executable {
    fun e()
}
