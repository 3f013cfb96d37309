/*
 * Binds one recommended-game row in a chat list: icon, name, score, tags and horn text, plus an
 * action area. Depending on the bean's flags and status, that area is a download button, a reserve
 * button or an H5/mini-game button. bind drives the whole row. It calls bindGameType, then
 * resetDownloadButton, then initDownAndSubscribeBtn, and each step can overwrite the button
 * visibility, text or style set by the step before it. The download button is tied to a
 * DownloadEntity looked up by game id. The holder keeps one observer on a shared game-state event
 * and swaps it on every bind, so a recycled row reacts only for its current game.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.app.Activity
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyGameClickListener
import com.dalsalor.yiyuan.bean.classifyGame.GameInfoBean
import com.dalsalor.yiyuan.binding.NewTagBindingAdapter
import com.dalsalor.yiyuan.databinding.ClassGameTypeItemBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.manager.NimManager
import com.bumptech.glide.Glide
import com.norteria.yiyuan.R
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil
import lib.common.base.widget.style.DownloadButtonStyle
import tsch.stech.qtech.for_.download.DownloadManager2
import app.core.main.ui.exposure.ExposureTracker
import lib.common.core.text.TextSuffixHelper
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.qtech.util.LoginHelper
import app.core.common.util.ext.StringUtils2
import lib.common.core.util.record.DownloadRecorder
import tsch.stech.qtech.visibility.H5GameInfo

class GameRecommendHolder constructor(val mBinding: ClassGameTypeItemBinding) :

    RecyclerView.ViewHolder(mBinding.root) {

    /**
     * Observer added to ClassifyEvent.gameStateEvent by the latest bind. It is null before the
     * first bind and is kept so the next bind can remove it before adding its own.
     */
    private var gameStateObserver: Observer<Any?>? = null



    /**
     * Ties the download button to the stored download record for bean.gameId. It does nothing for
     * a null bean or an empty downloadUrl, so the button stays as resetDownloadButton left it.
     */
    fun initDownloadButton(bean: GameInfoBean?) {
        bean ?: return
        if (!StringUtils2.isEmpty(bean.downloadUrl)) {
            var entity =
                DownloadManager2.getInstance(mBinding.root.context).findByGameId(bean.gameId)

            var isNew = false
            if (entity == null) { // 数据库内，该游戏下载表中不存在时
                // A new record starts with status 0, is filled from the bean and is passed to
                // DownloadRecorder.record with 17 before the button is bound.
                entity = DownloadEntity().apply {
                    isNew = true
                    gameId = bean.gameId
                    url = bean.downloadUrl
                    icon = bean.gameIcon
                    status = 0
                    gameName = bean.gameName

                    packageType = bean.packageType
                }
                DownloadRecorder.record(entity, 17)
            }

            // packageName and md5 are copied from the bean on every bind, for existing records
            // too, before the entity reaches the button.
            entity.packageName = bean.packageName
            entity.md5 = bean.md5code

            // 状态为 0 时恢复下载文字
            mBinding.downloadButton.setOnStatusChangedListener {
                if (it.status == 0) {
                    mBinding.downloadButton.setCurrentText("下载")
                }
            }

            val trackData = getTrackData()
            // The entity is bound before the custom style and the 打开 text are applied, so both
            // land on top of whatever bind shows. The completion callback ignores its arguments.
            mBinding.downloadButton.bind(entity, trackData, 0) { _, _, _ ->
            }
            if (isNew) { // 设置等待下载状态
                mBinding.downloadButton.state = 0
                mBinding.downloadButton.setCurrentText("下载")
            }


            // Statuses 3 and 8, the same pair checked below, are drawn as 打开 with white text on
            // the gradient bar. Every other status falls back to updateButton, and status 0 also
            // gets the gradient with white text.
            mBinding
                .downloadButton
                .setOnCustomStyle { status, _, progressBar, progressText, _ ->
                    when (status) {
                        3,
                        8 -> {
                            progressText.text = "打开"
                            progressText.setTextColor(
                                ContextCompat.getColor(mBinding.root.context, R.color.white)
                            )
                            progressBar.progressDrawable = ContextCompat.getDrawable(
                                mBinding.root.context,
                                R.drawable.shape_app_gradient_r4
                            )
                        }
                        else -> {
                            mBinding.downloadButton.updateButton()
                            if (status == 0) {
                                mBinding
                                    .downloadButton
                                    .setStyleResources(R.drawable.shape_app_gradient_r4, R.color.white)
                            }
                        }
                    }
                }

            // Sets 打开 right away for a record already in status 3 or 8, without waiting for the
            // style callback.
            if (entity.status == 3 || entity.status == 8) {
                mBinding.downloadButton.setCurrentText("打开")
            }
        }
    }

    /**
     * A null bean counts as pending. A pending game (status 0) has its whole status layout hidden
     * in initDownAndSubscribeBtn.
     */
    fun isPending(bean: GameInfoBean?): Boolean {
        bean ?: return true
        return bean.status == 0
    }

    /**
     * Only status 2 with reserveStatus 1 is reservable, and null is not. A status 1 game therefore
     * always takes the download path.
     */
    fun isReservable(bean: GameInfoBean?): Boolean {
        bean ?: return false
        return bean.status == 2 && bean.reserveStatus == 1
    }

    fun isReserved(bean: GameInfoBean?): Boolean {
        // 已预约
        bean ?: return false
        // Only reserve == 1 counts as reserved, and null is treated as not reserved.
        return bean.reserve == 1
    }

    fun bind(
        mActivity: Activity,
        position: Int,
        hideDivider: Boolean,
        bean: GameInfoBean,
        listener: ClassifyGameClickListener?
    ) {

        bindGameType(mActivity, bean)
        resetDownloadButton()

        initDownAndSubscribeBtn(bean)
        bindTags(bean)
        if (hideDivider) {
            mBinding.divider.visibility = View.INVISIBLE
        } else {
            mBinding.divider.visibility = View.VISIBLE
        }
        // An empty icon URL loads the loading drawable directly. Otherwise that drawable is only
        // the placeholder while the URL loads.
        if (StringUtils2.isEmpty(bean.gameIcon)) {
            Glide.with(mActivity)
                .load(R.drawable.ic_loading)
                .into(mBinding.gameIcon)
        }else{
            Glide.with(mActivity)
                .load(bean.gameIcon)
                .placeholder(R.drawable.ic_loading)
                .into(mBinding.gameIcon)
        }


        // FILL_AND_STROKE with a 0.7 px stroke draws the prefix text slightly heavier than the
        // suffix.
        mBinding.namePrefix.paint.style = Paint.Style.FILL_AND_STROKE

        mBinding.namePrefix.paint.strokeWidth = 0.7f

        mBinding.namePrefix.text = bean.gameNamePrefix
        TextSuffixHelper.setSuffix(mBinding.nameSuffix,bean.gameNameSuffix)
        // The score is hidden when empty, "0" or "0.0", and otherwise shown with 分 appended, so
        // "8.5" becomes "8.5分". Other zero spellings such as "0.00" are still shown.
        if (TextUtils.isEmpty(bean.gameScore) || (bean.gameScore == "0" || bean.gameScore == "0.0")) {
            mBinding.scoreText.visibility = View.GONE
        } else {
            mBinding.scoreText.visibility = View.VISIBLE
            mBinding.scoreText.text = bean.gameScore + "分"
        }


        // 配置标签
        if (bean.tagList.size > 0) {
            // Only the first entry of tagList is shown here. gameTagList feeds the separate tag
            // container.
            mBinding.tagText.visibility = View.VISIBLE
            mBinding.tagText.text = bean.tagList[0]
        } else {
            mBinding.tagText.visibility = View.GONE
        }

        mBinding.openTimeText.text = bean.openServerTimeStr

        // hornText gets a 12dp start margin when there is no hot icon and 4dp next to a visible
        // one. The cast requires hornText's parent to be a LinearLayout.
        val marginLayoutParams = (mBinding.hornText.layoutParams as LinearLayout.LayoutParams)
        if (StringUtils2.isEmpty(bean.hotIcon)) {
            mBinding.hotIcon.visibility = View.GONE
            marginLayoutParams.marginStart =
                DimenUtils.dpToPx(12, mBinding.root.context)
        } else {
            marginLayoutParams.marginStart =
                DimenUtils.dpToPx(4, mBinding.root.context)
            mBinding.hotIcon.visibility = View.VISIBLE
            Glide.with(mActivity)
                .load(bean.hotIcon)
                .placeholder(R.drawable.fire_icon)
                .into(mBinding.hotIcon)
        }
        // The params are assigned back so the changed margin takes effect.
        mBinding.hornText.layoutParams = marginLayoutParams

        bindHorn(bean)

        // 背景
        bindHotIconBackground(bean)

        // run makes listener the receiver, so jumpGameDetails, discuss and subscribe are listener
        // methods. bindingAdapterPosition is read at click time, while subscribe gets the position
        // captured at bind time.
        listener?.run {
            mBinding.itemLayout.setOnClickListener {
                jumpGameDetails(bean.gameId, bindingAdapterPosition)
                EventReporter.trackImGameTccClick(NimManager.getInstance().roomId,NimManager.getInstance().roomName, bean.gameId, bean.gameName)
            }
            mBinding.discussButton.setOnClickListener {
                discuss(bean)
            }
            mBinding.reserveButton.setOnClickListener {

                // When requireLogin returns false, the click stops here and nothing is reported.
                if (!LoginHelper.requireLogin(mBinding.root.context)){
                    return@setOnClickListener
                }
                // A reserved game only shows a toast. Otherwise the click is reported with the
                // room id and name, then subscribe is called.
                if (isReserved(bean)){
                    ToastUtil.show(mBinding.root.context,"你已经预约过了~")
                }else{
                    EventReporter.reportGameReserveClick(bean.gameId,bean.gameName,NimManager.getInstance().roomId,"1","1",NimManager.getInstance().roomName,bean.gameOs)
                    subscribe(
                        bean.gameId,
                        position
                    )
                }
            }
        }

        // 曝光
        mBinding.root.post {
            // Runs in a posted callback, so exposure tracking happens after this bind returns and
            // reads the room values current at that moment.
            val trackData = getTrackData()
            ExposureTracker.track(
                mBinding.root,
                trackData,
                null,
                bean.gameId,
                bean.gameName,
                bean.gameOs
            )
        }
    }


    /**
     * Fills the container from gameTagList and passes 2 to addTags. removeAllViews runs first so a
     * recycled row does not pile up tags from earlier binds.
     */
    fun bindTags(bean: GameInfoBean) {
        if (bean.gameTagList.size>0){
            mBinding.tagContainer.visibility = View.VISIBLE
            mBinding.tagContainer.removeAllViews()
            NewTagBindingAdapter.INSTANCE.addTags(
                mBinding.tagContainer,
                bean.gameTagList,
                2
            )
        }else{
            mBinding.tagContainer.visibility = View.GONE
        }

    }


    /**
     * Chooses between the reserve and download UI. Reservable rows get grey 已预约 styling when
     * already reserved and gradient 预约 styling otherwise. All other rows go through
     * initDownloadButton.
     */
    fun initDownAndSubscribeBtn(bean: GameInfoBean) {

        if (isPending(bean)) {
            mBinding.statusLayout.visibility = View.GONE
        } else {
            mBinding.statusLayout.visibility = View.VISIBLE
        }

        if (isReservable(bean)) {
            if (isReserved(bean)) {
                mBinding.reserveButton.setText("已预约")
                mBinding.reserveButton.setTextColor(
                    ContextCompat.getColor(
                        mBinding.root.context,
                        R.color.color_8a8a8f
                    )
                )

                mBinding.reserveButton.setBackground(
                    ContextCompat.getDrawable(
                        mBinding.root.context,
                        R.drawable.shape_radius_4_f3f4f8
                    )
                )
            } else {
                mBinding.reserveButton.setText("预约")
                mBinding.reserveButton.setTextColor(
                    ContextCompat.getColor(
                        mBinding.root.context,
                        R.color.color_FFFFFFFF
                    )
                )


                mBinding.reserveButton.setBackground(
                    ContextCompat.getDrawable(
                        mBinding.root.context,
                        R.drawable.shape_app_gradient_r4
                    )
                )
            }
        } else {
            // Status 2 with a reserveStatus other than 1 also comes here, yet the visibility block
            // below shows the reserve button for it.
            initDownloadButton(bean)
        }

        // Only status 1 shows the download button, unless bindGameType showed the H5 button in its
        // place. Every other status shows the reserve button, whichever branch above ran.
        if (bean.status == 1){
            mBinding.downloadButton.visibility = if (bean.h5Game == 1 || bean.miniGame == 1) View.GONE else View.VISIBLE
            mBinding.reserveButton.visibility = View.GONE
        }else{
            mBinding.downloadButton.visibility = View.GONE
            mBinding.reserveButton.visibility = View.VISIBLE
        }
        // Replaces the previous bind's observer with one capturing this bind's bean. Each event re-reads the
        // stored entity, and only status 13 changes the button, to 等待中.
        gameStateObserver?.let { ClassifyEvent.instance.gameStateEvent.removeObserver(it) }
        val observer = Observer<Any?> {
            val findByGameId = DownloadManager2.getInstance(mBinding.root.context).findByGameId(bean.gameId)
            findByGameId?.run {
                if (status == 13){
                    mBinding.downloadButton.state = status
                    mBinding.downloadButton.setCurrentText("等待中")
                }
            }
        }
        gameStateObserver = observer
        // observeForever is not tied to a lifecycle, so this observer stays registered until a
        // later bind removes it.
        ClassifyEvent.instance.gameStateEvent.observeForever(observer)
    }

    /**
     * Sets the horn text and its color, with or without a leading '#'; "ff6565" and "#ff6565" give
     * the same color. Any exception while parsing falls back to #ff6565, and the text stays set.
     */
    fun bindHorn(bean: GameInfoBean) {
        try {
            mBinding.hornText.text = bean.horn
            if (bean.hornColour.startsWith("#")) {
                val color = Color.parseColor(bean.hornColour)
                mBinding.hornText.setTextColor(color)
            } else {
                val color = Color.parseColor(String.format("#%s", bean.hornColour))
                mBinding.hornText.setTextColor(color)
            }
        } catch (e: Exception) {
            // 设置默认色
            val color = Color.parseColor(String.format("#ff6565"))
            mBinding.hornText.setTextColor(color)
        }
    }

    /**
     * The fire background is shown when either horn or hotIcon is non-empty, and cleared only when
     * both are empty.
     */
    fun bindHotIconBackground(bean: GameInfoBean) {
        // 喇叭、火焰图标背景
        if (StringUtils2.isEmpty(bean.horn) && StringUtils2.isEmpty(bean.hotIcon)) {
            mBinding.fireBackground.background = null
        } else {
            mBinding.fireBackground.background = ContextCompat.getDrawable(
                mBinding.root.context,
                R.drawable.game_fire_root_bg
            )
        }
    }


    // 重置下载样式
    fun resetDownloadButton() {
        // State 12, the 下载 text and the default DownloadButtonStyle clear what an earlier bind
        // left on this recycled button, before initDownloadButton may restyle it.
        mBinding.downloadButton.setCurrentText("下载")
        mBinding.downloadButton.state = 12
        mBinding.downloadButton.setOnCustomStyle(DownloadButtonStyle(mBinding.root.context))
    }

    /**
     * H5 and mini games swap the download button for h5GameButton, passing 1 for a mini game and 0
     * for an H5 game. Otherwise h5GameButton is hidden and the download button shown, which
     * initDownAndSubscribeBtn may hide again.
     */
    fun bindGameType(mActivity: Activity, bean: GameInfoBean) {
        if (bean.h5Game == 1 || bean.miniGame == 1) {
            mBinding.h5GameButton.visibility = View.VISIBLE
            mBinding.downloadButton.visibility = View.GONE
            mBinding
                .h5GameButton
                .setReserveState(bean.status, bean.reserve, bean.reserveStatus, getTrackData(), "好游戏橱窗")
            mBinding.h5GameButton.bindGame(
                mActivity,
                H5GameInfo(bean.gameId, bean.gameName, bean.gameIcon),
                if (bean.miniGame == 1) 1 else 0,
                bean.h5url,
                bean.miniGameAppid,
                bean.gameScreens
            )
        } else {
            mBinding.h5GameButton.visibility = View.GONE
            mBinding.downloadButton.visibility = View.VISIBLE
        }
    }

    /**
     * Builds a new tracker on each call, using the NimManager room name and id read at call time.
     */
    fun getTrackData(): TrackData =
        TrackData.getInstance()
            .newTracker()
            .withRoomName(NimManager.getInstance().roomName)
            .withId(NimManager.getInstance().roomId)
}
