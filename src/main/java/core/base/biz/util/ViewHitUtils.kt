package core.base.biz.util

import android.view.View
import app.core.main.utils.GameContext

/** Hit tests in screen coordinates, and the game the user is in now. */
object ViewHitUtils {

    /** Whether the raw screen point (x, y) lies inside the view's bounds on screen. */
    fun isPointInView(view: View, x: Int, y: Int): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return x >= location[0] && x <= location[0] + view.width &&
            y >= location[1] && y <= location[1] + view.height
    }

    fun setCurrentGameId(gameId: String) = GameContext.setCurrentGameId(gameId)
}
