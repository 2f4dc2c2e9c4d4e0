// Stands in for the Instabug SDK's callback type of the report form: an action with no arguments.
package com.instabug.bug.view.reporting

fun interface h_2 {
    fun invoke()
}
