/*
 * Wraps standard range helpers: clamping Int and Float values, picking a random element, and
 * reversing an IntRange.
 */
package kotlin.ranges

import kotlin.random.Random

fun a(value: Int, range: IntRange): Int = value.coerceIn(range)

fun b(value: Float, range: ClosedFloatingPointRange<Float>): Comparable<Float> =
    value.coerceIn(range)

fun c(range: IntRange, random: Random.Default): Int = range.random(random)

fun d(range: IntRange): IntProgression = range.reversed()
