package common.core.app.ui.dialog.discuss

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyVM
import com.dalsalor.yiyuan.main.chat.activity.GameRecommendActivity
import com.dalsalor.yiyuan.manager.NimManager

/**
 * Picks a game to talk about in the chat: the game recommendation page opens, and the game chosen
 * there (its "discuss" action) comes back through ClassifyEvent.discussLiveData.
 */
object DiscussGameDialog {

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun show(fragment: Fragment, sessionType: Int) {
        val activity = fragment.activity ?: return
        // The page shows the room's recommendations (ClassifyVM.classifyData), loaded for the room in view.
        ViewModelProvider(fragment)[ClassifyVM::class.java].getClassifyList(NimManager.getInstance().teamId)
        GameRecommendActivity.start(activity, false)
    }
}
