/*
 * Tracks up to three running H5 or mini games and shows a floating entrance for them over
 * whichever activity is on top. Callers register games with canAddGame, tryAddGame, addGame or
 * addGameWithActivity, and remove them through the activity-based removal methods. showFloat
 * rebuilds the floating view, and tapping the ball calls refreshFloat, which opens the game list
 * dialog. Closing that dialog calls showFloat again. All of this works on gameMap, whose value for
 * each game is either an activity Class or a mini-game app id, and that value decides how a game
 * is reopened and closed. Emptying the map dismisses the floating dialog.
 */
package com.dalsalor.yiyuan.main.helper

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.game.PlayingH5GameBean
import com.dalsalor.yiyuan.databinding.FloatWebGameEntranceBinding
import com.dalsalor.yiyuan.dialog.game.PlayingH5GameDialog
import com.dalsalor.yiyuan.main.game.adapter.FloatGameIconAdapter
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.manager.WebGameEntranceDialogManager
import com.dalsalor.yiyuan.utils.extension.addItemDecorationCallbacks
import com.game.sdk.utils.OpenMiniGameUtils
import com.norteria.webgame.LandWebGameActivity
import com.norteria.webgame.WebGameActivity
import com.norteria.webgame.activity.LandWebGameActivity1
import com.norteria.webgame.activity.LandWebGameActivity2
import com.norteria.webgame.activity.WebGameActivity1
import com.norteria.webgame.activity.WebGameActivity2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.utils.ScreenUtils
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import tsch.stech.qtech.case_.h5.H5GameJumpUtils
import tsch.stech.qtech.util.ActivityStack
import app.core.common.util.ext.StringUtils2
import app.core.common.util.ext.ActivityHolder
import app.core.module.launch.GameLauncher
import tsch.stech.qtech.visibility.H5GameInfo
import tsch.stech.sq.analytics.AppState
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil2

class WebGameEntranceFloatHelper {
    companion object {
        /**
         * The lazy delegate uses the default synchronized mode, so even concurrent first calls to
         * instance build only one helper.
         */
        private val lazyInstance = lazy { WebGameEntranceFloatHelper() }

        @JvmStatic
        val instance: WebGameEntranceFloatHelper get() = lazyInstance.value
    }

    /**
     * Each key is a running game. The value is the Class of the web activity hosting it (set by
     * addGameWithActivity) or the miniGameAppId (set by addGame), and getGameActivityClass,
     * closeGame and openGame branch on which kind it is.
     */
    private val gameMap = mutableMapOf<PlayingH5GameBean, Any?>()

    val gameCount: Int get() = gameMap.size

    private var dialogManager: WebGameEntranceDialogManager? = null
    private var iconAdapter: FloatGameIconAdapter? = null
    /**
     * Held weakly, so once the collector clears the lambda, refreshFloat builds a fresh one from
     * iconAdapter instead.
     */
    private var refreshCallback: WeakReference<() -> Unit>? = null

    /**
     * Adding is allowed while fewer than three games are held, or when a key with the same gameId
     * is already present. For example, with games 7, 8 and 9 held, id 8 passes and id 10 fails.
     */
    fun canAddGame(gameId: Int): Boolean {
        if (gameMap.size < 3) return true
        return gameMap.keys.any { it.gameId == gameId }
    }

    fun tryAddGame(gameId: Int): Boolean {
        val canAddGame = canAddGame(gameId)
        if (!canAddGame) {
            // When the limit is reached, the game list dialog is shown so the user can close a
            // game before the toast explains the limit.
            refreshFloat()
            ToastUtil2.show("最多添加3个游戏")
        }
        return canAddGame
    }

    fun addGame(h5GameInfo: PlayingH5GameBean) {
        if (!canAddGame(h5GameInfo.gameId)) return
        // Whether an existing entry is replaced depends on the key's equality, since the gameId
        // check above only decides whether a put is allowed.
        gameMap[h5GameInfo] = h5GameInfo.miniGameAppId
    }

    fun addGameWithActivity(h5GameInfo: PlayingH5GameBean, clazz: Class<*>) {
        if (!canAddGame(h5GameInfo.gameId)) return
        gameMap[h5GameInfo] = clazz
    }

    /**
     * Entries stored by addGame hold a String, so the safe cast yields null and callers treat them
     * as mini games.
     */
    fun getGameActivityClass(h5GameInfo: PlayingH5GameBean): Class<*>? =
        gameMap[h5GameInfo] as? Class<*>

    fun removeGameByActivityName(actSimpleName: String) {
        // Only these six web activity classes are recognised. Any other name gives null, which
        // removes nothing.
        val clazz: Class<*>? = when (actSimpleName) {
            WebGameActivity::class.java.simpleName -> WebGameActivity::class.java
            WebGameActivity1::class.java.simpleName -> WebGameActivity1::class.java
            WebGameActivity2::class.java.simpleName -> WebGameActivity2::class.java
            LandWebGameActivity::class.java.simpleName -> LandWebGameActivity::class.java
            LandWebGameActivity1::class.java.simpleName -> LandWebGameActivity1::class.java
            LandWebGameActivity2::class.java.simpleName -> LandWebGameActivity2::class.java
            else -> null
        }
        removeGameByActivity(clazz)
    }

    fun removeGameByActivity(clazz: Any?) {
        // The removal only counts when the map really held this class, so unknown activities do
        // not trigger a redraw.
        val needCheckShowFloat = clazz != null && gameMap.containsValue(clazz)
        if (needCheckShowFloat) {
            // Removing through values drops only the first entry whose value equals clazz.
            gameMap.values.remove(clazz)
        }
        // The floating view is rebuilt only after a real removal, so it shows the shorter list. An
        // empty map hides it instead.
        if (gameMap.isEmpty()) {
            dismissDialog()
        } else if (needCheckShowFloat) {
            showFloat()
        }
    }

    /**
     * Unlike removeGameByActivity, this does not redraw the floating view. The dialog's close
     * handler updates the icon adapter itself.
     */
    private fun removeGame(h5GameInfo: PlayingH5GameBean) {
        if (gameMap.containsKey(h5GameInfo)) {
            gameMap.remove(h5GameInfo)
        }
        if (gameMap.isEmpty()) {
            dismissDialog()
        }
    }

    fun dismissDialog() {
        dialogManager?.dismiss()
        // Clearing the reference makes the next showFloat create a new manager.
        dialogManager = null
    }

    fun closeMiniGame(miniGameAppId: String) {
        // The app id is passed to both launch paths, so the game is finished in whichever one
        // started it.
        OpenMiniGameUtils.INSTANCE.finishMiniGame(miniGameAppId)
        GameLauncher.instance.closeMiniGame(miniGameAppId)
    }

    fun hasH5Game(): Boolean {
        return gameMap.any { StringUtils2.isValid(it.key.h5Url) }
    }

    fun hasMiniGame(): Boolean {
        return gameMap.any { it.key.isMiniGame }
    }

    /**
     * Web games are closed by a broadcast that carries their activity's simple name. Entries
     * without a stored class are closed as mini games by app id.
     */
    private fun closeGame(context: Context, h5GameInfo: PlayingH5GameBean) {
        val activity = getGameActivityClass(h5GameInfo)
        if (activity != null) {
            val intent = Intent("action_close_act")
            intent.putExtra("simple_name_close_act", activity.simpleName)
            context.sendBroadcast(intent)
        } else {
            closeMiniGame(h5GameInfo.miniGameAppId)
        }
    }

    /**
     * Returns false after bringing AutoSize's stored size in line with the current orientation,
     * and callers retry 100 ms later. For example, AppState 2400x1080 against AutoSize 1080x2400
     * counts as landscape versus portrait: AutoSize is set to 2400x1080 and false is returned, and
     * the next call returns true.
     */
    private suspend fun canExecuteNext(context: Context): Boolean {
        val screenWidth = AutoSizeConfig.getInstance().screenWidth
        val screenHeight = AutoSizeConfig.getInstance().screenHeight

        // 横竖屏切换屏幕大小有延迟，需要等下
        if (AppState.screenHeight == 0 || AppState.screenWidth == 0) {
            // A zero AppState size is refilled from the real screen size after a short wait, so
            // the orientation test below uses real numbers.
            delay(100)
            AppState.screenWidth = ScreenUtils.getScreenSize(context)[0]
            AppState.screenHeight = ScreenUtils.getScreenSize(context)[1]
        }
        // AutoSize 记录的宽高与当前横竖屏不一致时，先同步宽高，本次不执行
        val isLandscape = AppState.screenWidth > AppState.screenHeight
        if ((isLandscape && (screenWidth < screenHeight)) || (!isLandscape && (screenWidth > screenHeight))) {
            AutoSizeConfig.getInstance().screenWidth = AppState.screenWidth
            AutoSizeConfig.getInstance().screenHeight = AppState.screenHeight
            return false
        }
        return true
    }

    /**
     * Does nothing without a logged-in user or any held game. Each showing replaces the previous
     * floating view with a newly inflated one.
     */
    fun showFloat() {
        if (UserManager.getInstance().userData == null) {
            return
        }
        if (gameMap.isEmpty()) {
            return
        }
        GlobalScope.launch(Dispatchers.Main) {
            // With no live top activity the attempt is dropped without retrying.
            val context = ActivityStack.sTopActivityWeakRef.get() ?: return@launch
            if (context.isDestroyed || context.isFinishing) {
                // A closing activity cannot host the float, so the attempt repeats every 100 ms
                // until a usable top activity appears.
                delay(100)
                showFloat()
                return@launch
            }
            if (canExecuteNext(context)) {
                // The old callback belongs to the previous view's adapter and is rebuilt by
                // generateFloatView below.
                refreshCallback = null
                // 每次显示重新创建View
                val view = generateFloatView(context)
                if (dialogManager == null) {
                    dialogManager = WebGameEntranceDialogManager()
                }
                // Dismissing first keeps only one floating view on screen, even when the manager
                // was already showing one.
                dialogManager?.dismiss()
                dialogManager?.show(context, view)
            } else {
                delay(100)
                showFloat()
            }
        }
    }

    fun refreshFloat() {
        // The cached callback is used when it is still reachable. Otherwise one is built from the
        // current adapter, and with no adapter yet nothing happens.
        val callback = refreshCallback?.get() ?: iconAdapter?.let { initShowGameListCallback(it) }
        callback?.invoke()
    }

    private fun initShowGameListCallback(floatGameIconAdapter: FloatGameIconAdapter): () -> Unit {
        // The key set is copied when the callback runs, not when it is created, so the dialog
        // lists the games held at that moment.
        val callback = {
            showGameListDialog(ArrayList(gameMap.keys), floatGameIconAdapter = floatGameIconAdapter)
        }
        refreshCallback = WeakReference(callback)
        return callback
    }

    private fun generateFloatView(context: Context): View {
        val binding = FloatWebGameEntranceBinding.inflate(LayoutInflater.from(context), null, false)
        binding.rvGame.addItemDecorationCallbacks { _, _, _ -> }
        // The adapter gets its own copy of the keys, so later map changes reach it only through
        // setNewData. An icon tap opens the game with referrer 0.
        iconAdapter = FloatGameIconAdapter(ArrayList(gameMap.keys)) { openGame(it, 0) }
        binding.rvGame.adapter = iconAdapter
        initShowGameListCallback(iconAdapter!!)
        // Tapping the ball opens the game list. Both H5 and mini-game events are logged when both
        // kinds are held.
        binding.floatBall.setOnClickListener {
            refreshFloat()
            if (hasH5Game()) {
                EventReporter.trackAndLog("h5game_floatingBall_openclick", "H5游戏-全局悬浮球-展开-点击量")
            }
            if (hasMiniGame()) {
                EventReporter.trackAndLog("smallgame_floatingBall_openclick", "小游戏-全局悬浮球-展开-点击量")
            }
        }

        return binding.root
    }

    /**
     * 展示游戏列表弹窗，需要先请求接口获取小号名；暂不能执行时延迟重试，与 showFloat 处理一致
     * */
    private fun showGameListDialog(data: List<PlayingH5GameBean>, floatGameIconAdapter: FloatGameIconAdapter) {
        val context = ActivityStack.sTopActivityWeakRef.get() ?: return
        if (data.isEmpty()) return
        // Without a lifecycle scope for this activity the dialog is not shown. Because the
        // coroutine is tied to that scope, pending retries stop when the activity goes away.
        val lifecycleScope = ActivityHolder.getLifecycleScope(context)
        lifecycleScope?.launch {
            if (!canExecuteNext(context)) {
                delay(100)
                showGameListDialog(data, floatGameIconAdapter)
                return@launch
            }
            // Suspends until the name request finishes. The beans in data are changed in place, so
            // the returned list is not needed here.
            setTrumpetName(data)
            // The floating view is hidden while the list is open, and the dismiss listener below
            // restores it.
            dialogManager?.dismiss()
            PlayingH5GameDialog.showDialog(context,
                data,
                onItemClick = { clickBean ->
                    openGame(clickBean, 1)
                },
                onCloseClick = { closeBean ->
                    closeGame(context, closeBean)
                    removeGame(closeBean)
                    val gameData = gameMap.keys
                    if (gameData.isNotEmpty()) {
                        // After the last game is closed the adapter is left alone, because
                        // removeGame has already dismissed the float.
                        floatGameIconAdapter.setNewData(gameData.toList())
                    }
                    // 上报游戏关闭
                    if (closeBean.isMiniGame) {
                        EventReporter.reportMiniGameFloatClose(closeBean.gameId, closeBean.gameName)
                    } else {
                        EventReporter.reportH5GameFloatClose(closeBean.gameId, closeBean.gameName)
                    }
                })
                .setOnDismissListener {
                    // showFloat rebuilds the floating view, or returns at once if closing games
                    // emptied the map.
                    showFloat()
                }
        }
    }

    @SuppressLint("CheckResult")
    private suspend fun setTrumpetName(gameList: List<PlayingH5GameBean>): List<PlayingH5GameBean> {
        // On success the names are written into matching beans by gameId. On error the list
        // resumes unchanged, so the dialog opens either way.
        return suspendCancellableCoroutine { continuation ->
            val params = HashMap<String, Any>().apply {
                put("gameIdList", gameList.map { it.gameId })
            }
            val queryMap = BasePresenter.buildRequestParams(params)
            BTApp.getInstances().httpServer.getPlayingGameTrumpetNames(queryMap)
                .subscribe({ model ->
                    if (model.isSuccess) {
                        model.dataList.forEach { result ->
                            gameList.find { it.gameId == result.gameId }?.trumpetName =
                                result.nickName
                        }
                    }
                    continuation.resume(gameList)
                }, {
                    continuation.resume(gameList)
                })
        }
    }

    /**
     * referrerGameId is 0 for a float icon tap and 1 for a dialog item tap. Other values open the
     * game but report no click.
     */
    private fun openGame(game: PlayingH5GameBean, referrerGameId: Int) {
        val clazz = getGameActivityClass(game)
        var jump = false
        // Games with a stored activity class are reopened in that activity. H5 click reporting is
        // skipped when the bean is marked as a mini game.
        if (clazz != null) {
            H5GameJumpUtils.instance.jumpToGame(
                game.h5Url,
                game.screenOrientation,
                game.gameId,
                game.gameName,
                game.gameIcon,
                clazz
            )
            jump = true
            if (!game.isMiniGame) {
                when (referrerGameId) {
                    0 -> {
                        EventReporter.reportH5FloatIconClick(game.gameId, game.gameName)
                    }

                    1 -> {
                        EventReporter.reportH5FloatDialogClick(game.gameId, game.gameName)
                    }
                }
            }
        }
        // Everything without an activity class is launched as a mini game on the top activity. If
        // no top activity is available, nothing happens and nothing is reported.
        if (!jump) {
            val activity = ActivityStack.sTopActivityWeakRef.get() ?: return
            GameLauncher.instance.launchMiniGame(
                activity,
                game.gameId,
                H5GameInfo(game.gameId, game.gameName, game.gameIcon), game.miniGameAppId
            )
            if (game.isMiniGame) {
                when (referrerGameId) {
                    0 -> {
                        EventReporter.reportMiniGameFloatIconClick(game.gameId, game.gameName)
                    }

                    1 -> {
                        EventReporter.reportMiniGameFloatDialogClick(game.gameId, game.gameName)
                    }
                }
            }
        }
    }
}
