/*
 * Checks the QR code shape and colour helpers through the geometry they produce. Each shape's path
 * bounds are checked inside a 10-unit cell. The bounds show how the size ratio is clamped and
 * centred. Two tests cover neighbour sets for eye positions, with their errors for a disabled
 * fourth eye or an out-of-range eye number, and packing a Long colour into an Int.
 */
package com.github.bririria.customqrgenerator

import android.graphics.RectF
import com.github.bririria.customqrgenerator.style.Neighbors
import com.github.bririria.customqrgenerator.style.colorToArgb
import com.github.bririria.customqrgenerator.style.neighborsForEye
import com.github.bririria.customqrgenerator.vector.style.AsBallShape
import com.github.bririria.customqrgenerator.vector.style.AsFrameShape
import com.github.bririria.customqrgenerator.vector.style.AsPixelShape
import com.github.bririria.customqrgenerator.vector.style.RectVectorShape
import com.github.bririria.customqrgenerator.vector.style.toPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QrShapesTest {
    /**
     * No neighbours are set, so each shape is drawn alone in its cell.
     */
    private val none = Neighbors(false, false, false, false, false, false, false, false)

    /**
     * computeBounds with exact set to true measures the path's real extent, not only its control
     * points.
     */
    private fun bounds(path: android.graphics.Path) = RectF().also { path.computeBounds(it, true) }

    @Test
    fun squareIsCentredInItsCell() {
        // A 0.6 ratio in a 10-unit cell gives a side of 6. The square is centred with (10 − 6) / 2
        // = 2 on each side, so it spans 2 to 8.
        assertEquals(RectF(2f, 2f, 8f, 8f), bounds(RectVectorShape(0.6f).toPath(10f, none)))
        // the ratio is clamped to the cell
        assertEquals(RectF(0f, 0f, 10f, 10f), bounds(AsBallShape(RectVectorShape(1.5f)).toPath(10f, none)))
        // A ratio of −1 is clamped to 0, so the frame shrinks to the cell's centre point (5, 5).
        assertEquals(RectF(5f, 5f, 5f, 5f), bounds(AsFrameShape(RectVectorShape(-1f)).toPath(10f, none)))
        assertThrows(NullPointerException::class.java) { AsPixelShape().toPath(10f, none) }
    }

    @Test
    fun eyeNeighborsAndTheFourthEye() {
        // Eye 0 and eye 3 each give their own fixed neighbour sets. The fourth eye is allowed only
        // when the flag is true.
        assertEquals(Neighbors(false, false, false, false, true, false, true, true), Neighbors.neighborsForEye(0, true))
        assertEquals(Neighbors(true, false, true, true, false, false, false, false), Neighbors.neighborsForEye(3, true))
        // Asking for eye 3 with the flag false throws IllegalStateException with this exact
        // message.
        assertEquals("Fourth eye is disabled", assertThrows(IllegalStateException::class.java) { Neighbors.neighborsForEye(3, false) }.message)
        // An eye number outside the known ones gives an error that names the number, here 5.
        assertEquals("Incorrect eye number: 5", assertThrows(IllegalStateException::class.java) { Neighbors.neighborsForEye(5, true) }.message)
    }

    @Test
    fun colorIsPackedFromItsLowBits() {
        // Only the low 32 bits are kept. The 1 above bit 31 is dropped, so 0x1_80FF0010 becomes
        // 0x80FF0010, and toInt makes that negative.
        assertEquals(0x80FF0010.toInt(), 0x1_80FF0010L.colorToArgb())
    }
}
