package common.core.app.ui.dialog.discuss

import androidx.fragment.app.Fragment
import com.dalsalor.yiyuan.main.chat.activity.GameRecommendActivity

/**
 * Picks a game to talk about in the chat: the game recommendation page opens, and the game chosen
 * there (its "discuss" action) comes back through ClassifyEvent.discussLiveData.
 */
object DiscussGameDialog {

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun show(fragment: Fragment, sessionType: Int) {
        val activity = fragment.activity ?: return
        GameRecommendActivity.start(activity, false)
    }
}
