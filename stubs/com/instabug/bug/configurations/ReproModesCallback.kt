// Stands in for the Instabug SDK's receiver of the repro modes (key 1: repro steps).
package com.instabug.bug.configurations

internal interface ReproModesCallback {
    fun applyModes(modesMap: Map<Int, Int>)
}
