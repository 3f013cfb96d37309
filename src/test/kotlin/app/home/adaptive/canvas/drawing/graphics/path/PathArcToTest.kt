package app.home.adaptive.canvas.drawing.graphics.path

import android.graphics.RectF
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PathArcToTest {

    private fun bounds(path: Path) = RectF().also { path.computeBounds(it, true) }

    private fun assertBounds(l: Float, t: Float, r: Float, b: Float, path: Path) {
        val rect = bounds(path)
        assertEquals(l, rect.left, 0.01f)
        assertEquals(t, rect.top, 0.01f)
        assertEquals(r, rect.right, 0.01f)
        assertEquals(b, rect.bottom, 0.01f)
    }

    @Test
    fun arcToRoundsTheCornerFromTheCurrentPoint() {
        // Corner at (10,0), radius 5: line to (5,0), quarter arc round (5,5) ending at (10,5).
        val corner = Path().apply {
            moveTo(0f, 0f)
            arcTo(10f, 0f, 10f, 10f, 5f)
        }
        assertBounds(0f, 0f, 10f, 5f, corner)

        // Points in one line: only a line to (x1, y1).
        val straight = Path().apply {
            moveTo(0f, 0f)
            arcTo(5f, 0f, 10f, 0f, 3f)
        }
        assertBounds(0f, 0f, 5f, 0f, straight)

        // No current point: it only moves to (x1, y1).
        val fresh = Path().apply {
            arcTo(4f, 4f, 10f, 10f, 2f)
            lineTo(6f, 8f)
        }
        assertBounds(4f, 4f, 6f, 8f, fresh)
    }
}
