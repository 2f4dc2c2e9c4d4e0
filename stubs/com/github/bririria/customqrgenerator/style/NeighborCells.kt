// Stands in for the QR generator library's Neighbors (renamed com.github.bririria.customqrgenerator),
// which no registry serves: which of the eight cells around a cell are dark.
package com.github.bririria.customqrgenerator.style

public data class Neighbors(
    val topLeft: Boolean,
    val topRight: Boolean,
    val left: Boolean,
    val top: Boolean,
    val right: Boolean,
    val bottomLeft: Boolean,
    val bottom: Boolean,
    val bottomRight: Boolean,
) {
    public companion object
}
