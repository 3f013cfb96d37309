/*
 * Supports a promoted-game gift UI. It keeps the current gift bean in memory, reports click, view
 * and close analytics events, opens the game detail page and drives the shaking tip icon. Most
 * reporting methods tag their events with getLaunchDialogType, which reads the init model on each
 * call. A persisted flag marks that the pop view has been shown; onGiftClaimed sets this flag and
 * posts the resume_main_pop_view event-bus message.
 */
package app.core.common.manager

import android.content.Context
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.RotateAnimation
import android.widget.ImageView
import tsch.stech.qtech.for_.download.DownloadManager2
import tsch.stech.qtech.util.PrefStore
import tsch.stech.sq.analytics.AppState
import tsch.stech.sq.analytics.EventReporter
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean
import com.dalsalor.yiyuan.main.download.DownloadButton
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.manager.InitDataManager

object SpreadGameGiftHelper {

    /**
     * Set only by setCachedGift; null means no gift is held.
     */
    private var giftCache: SingleSpreadGameBean? = null

    /** The tip icon is shaking (set by showTipAnimation); the dialogs then start no download by themselves. */
    @JvmStatic
    var isTipShowing: Boolean = false
        private set

    fun currentGift(): SingleSpreadGameBean? = giftCache

    fun setCachedGift(item: SingleSpreadGameBean?) {
        giftCache = item
    }

    /**
     * Returns 2 when the init model reports a launch activity dialog type and 0 otherwise,
     * including when the init model is null; these values match the source codes described on
     * showLaunchType.
     */
    fun getLaunchDialogType(): Int {
        return if (InitDataManager.getInitModel()
                ?.hasLaunchActDialogType() == true
        ) 2 else 0
    }

    fun onActionClick(buttonText: String?, giftBean: SingleSpreadGameBean) {
        // Only the open and install labels count as a game start; any other text, or null, reports
        // nothing.
        if (buttonText == "打开" || buttonText == "安装") {
            val packageType = giftBean.packageType
            EventReporter.trackStartGameClick(giftBean.gameId, giftBean.gameName, packageType, getLaunchDialogType())
        }
    }

    fun reportOutstockView(giftBean: SingleSpreadGameBean, position: Int, gamePrice: Int) {
        val gameId = giftBean.gameId
        val gameName = giftBean.gameName.orEmpty()
        EventReporter.reportHomeGameDetailOutstockView(gameId, gameName, giftBean.showTip, position, gamePrice)
    }

    /**
     * Always reports the close click first. Only while the shown flag is still false does it
     * persist the flag and then post the event, so later claims post nothing.
     */
    fun onGiftClaimed(giftBean: SingleSpreadGameBean) {
        val gameId = giftBean.gameId
        val gameName = giftBean.gameName
        val packageType = giftBean.packageType
        EventReporter.reportHomeDetailCloseClick(gameId, gameName, packageType, getLaunchDialogType())
        if (!isPopShown()) {
            PrefStore.putBoolean(AppState.popViewShownKey, true)
            org.simple.eventbus.EventBus.getDefault()
                .post("", "resume_main_pop_view")
        }
    }

    /**
     * Resets the button to state 0 with the download label.
     */
    fun setDownloadText(downBtn: DownloadButton) {
        downBtn.setStateAndText(0, "下载")
    }

    fun isPopShown(): Boolean {
        return PrefStore.getBooleanOrDefault(AppState.popViewShownKey, false)
    }

    fun openGameDetail(context: Context, giftBean: SingleSpreadGameBean) {
        val subType = InitDataManager.getInitModel()?.postSubType ?: 0
        val trackData = trackData()
        GameInfoActivity.launch(
            context,
            giftBean.gameId.toIntOrNull() ?: 0,
            GrowingData.createSingleGameData(giftBean.gameId.toString(), giftBean.gameName.orEmpty(), subType),
            trackData
        )
        EventReporter.trackGameDetailsClick(giftBean.gameId, giftBean.gameName.orEmpty(), giftBean.packageType)
    }

    /**
     * 开关打开时显示提示图标的摇晃动画，否则上报并隐藏提示图标
     */
    fun showTipAnimation(context: Context, ivTip: ImageView, giftBean: SingleSpreadGameBean) {
        // The tip switch is read from preferences with the given context; a missing value counts
        // as off.
        if (PrefStore.getBooleanWithContextDefault(context, AppState.giftTipShownKey, false)) {
            ivTip.visibility = View.VISIBLE
            isTipShowing = true
            // Rotates between -5 and 5 degrees around the icon centre at 80 ms per swing;
            // repeatCount 4 with REVERSE gives five swings, about 400 ms in total.
            val rotateAnimation =
                RotateAnimation(-5f, 5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                    duration = 80
                    repeatMode = Animation.REVERSE
                    interpolator = AccelerateInterpolator()
                    repeatCount = 4
                }
            val set = AnimationSet(false).apply { addAnimation(rotateAnimation) }
            // The animation starts after a 2 s delay, while the visibility and isTipShowing change
            // at once.
            ivTip.postDelayed({ ivTip.startAnimation(set) }, 2000)
        } else {
            // The gift's game id is used as the task id; when a local task is found, its package
            // type is reported, otherwise the bean's own value is.
            val localTask = DownloadManager2.getInstance(context).findTaskById(giftBean.gameId.toIntOrNull() ?: 0)
            val packageType = localTask?.packageType ?: giftBean.packageType
            EventReporter.reportHomeSecondOpenGameDetail(giftBean.gameId, giftBean.gameName, packageType, getLaunchDialogType())
            ivTip.visibility = View.GONE
            isTipShowing = false
        }
    }

    /** Reports which launch dialog ([source]: 0 the game dialog, 2 the activity dialog) showed the game, with its package type. */
    fun showLaunchType(giftBean: SingleSpreadGameBean, packageType: Int, source: Int) {
        EventReporter.send("showLaunchType", "gameId" to giftBean.gameId, "gameName" to giftBean.gameName,
            "packageType" to packageType, "launchDialogType" to source)
    }

    /**
     * Builds a TrackData from a fresh builder with nothing added.
     */
    private fun trackData() = TrackData.create().build()
}
