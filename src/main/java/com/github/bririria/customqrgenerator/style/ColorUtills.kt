package com.github.bririria.customqrgenerator.style

import kotlin.ranges.coerceIn

/*
*
* Packs the low 32 bits of the value into an ARGB int, clamping each channel.
*
* */
internal fun Long.colorToArgb() =
    (0xffL and (this shr 24)).toInt().coerceIn(0, 255) shl 24 or
            ((0xffL and (this shr 16)).toInt().coerceIn(0, 255) shl 16) or
            ((0xffL and (this shr 8)).toInt().coerceIn(0, 255) shl 8) or
            ((0xffL and this).toInt().coerceIn(0, 2555))
