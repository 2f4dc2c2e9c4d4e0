/*
 * Maps an eye index to eight fixed boolean neighbor flags; for eyes 0 to 2, one of those flags is
 * taken from fourthEye.
 */
package com.github.bririria.customqrgenerator.style

// Neighbors of the eye with the given index (0..3); index 3 requires the fourth eye.
internal fun Neighbors.Companion.neighborsForEye(
    n: Int,
    fourthEye: Boolean,
) = when (n) {
    0 -> Neighbors(false, false, false, false, true, false, true, fourthEye)
    1 -> Neighbors(false, false, true, false, false, true, fourthEye, false)
    2 -> Neighbors(false, true, false, true, fourthEye, false, false, false)
    // Without the fourth eye, index 3 throws IllegalStateException via error, like any index
    // outside 0..3.
    3 -> if (fourthEye)
        Neighbors(
            true,
            false,
            true,
            true,
            false,
            false,
            false,
            false
        ) else error("Fourth eye is disabled")

    else -> error("Incorrect eye number: $n")
}
