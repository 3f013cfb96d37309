/*
 * Two stateless helpers run after a game reservation. One sends an appointment request that queues
 * the game for automatic download. The other shows the reservation tip dialog inside the
 * activity's lifecycle scope. In that coroutine, the user data is refreshed first if the cached
 * user has not bound WeChat, and the dialog is built only after that step. The dialog's join
 * choice either opens the game's circle and reports true, or reports false.
 */
package com.dalsalor.yiyuan.main.home.helper

import android.annotation.SuppressLint
import androidx.appcompat.app.AppCompatActivity
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.dialog.DialogReserveGameTip
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.manager.UserManager
import app.core.common.util.ext.ActivityHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch

object GameReserveHelper {

    /**
     * 预约后自动下载该游戏，请求结果和错误都忽略
     */
    @SuppressLint("CheckResult")
    fun autoDownloadGame(gameId: Int) {
        val param: MutableMap<String, Any> = HashMap()
        param["gameId"] = gameId
        param["flag"] = 1
        // Both handlers are empty, so an error is consumed here instead of going to the global
        // RxJava error handler. Nothing keeps the returned Disposable.
        BTApp.getInstances().httpServer
            .appointGame(BasePresenter.buildRequestParams(param))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }) { _: Throwable? -> }
    }

    /**
     * 未绑定微信时先刷新用户数据，再弹出预约成功提示框
     *
     * [showEnter]和[isH5Game]交给提示框
     *
     * 选择加入群聊时进入游戏群聊，是否加入通过[callBack]回传
     *
     */
    fun handleReserveSuccess(
        act: AppCompatActivity,
        showEnter: Boolean,
        gameId: Int,
        isH5Game: Boolean,
        callBack: ((isJoinGameGroupChat: Boolean) -> Unit)?
    ) {
        // If the activity yields no lifecycle scope, nothing runs: no refresh, no dialog, and
        // callBack is never invoked.
        ActivityHolder.getLifecycleScope(act)?.launch {
            UserManager.getInstance().apply {
                // Comparing with false skips both a null userData and a bound account, so only a
                // known unbound user is refreshed. A null result from the fetch keeps the cached
                // data.
                if (userData?.hasBindWechat == false) {
                    UserManager.getInstance().getUserDataSync()?.let {
                        updateUserData(it)
                    }
                }
            }
            DialogReserveGameTip(act, showEnter, isH5Game) { isJoinGameGroupChat: Boolean ->
                if (isJoinGameGroupChat) {
                    // The source type only records whether the reservation came from the game
                    // detail page.
                    val enterType= if (act is GameInfoActivity) NimEnterSourceType.GAME_INFO else NimEnterSourceType.OTHER
                    // The game's circle, whose tid is asked by the game id.
                    NimEnterHelper.openGamersCircle(act, JumpEnterBean.create(gameId, -1, 1, enterType))
                    // A null callBack is skipped, but the circle is still opened.
                    callBack?.invoke(true)
                } else {
                    callBack?.invoke(false)
                }
            }.show()
        }
    }
}
