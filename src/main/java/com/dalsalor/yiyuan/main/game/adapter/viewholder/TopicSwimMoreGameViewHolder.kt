/*
 * Binds one game of a swipe-style topic list into its row: it fills the layout through data
 * binding, derives a download-button state, and reports clicks, touches and exposure. `bind` saves
 * the topic, then uses the given TrackData or builds one from the topic and position.
 * `bindGameState` reuses the download manager's record for the game id or builds a DownloadEntity
 * from bean fields. It forces status 9 while reservation is open. Either the download button or
 * the entry button is shown, never both.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import android.app.Activity
import android.view.MotionEvent

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.LayoutSwimMoreTopicGameBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData

import tsch.stech.qtech.for_.download.DownloadManager
import tsch.stech.qtech.for_.download.DownloadManager2
import app.core.main.ui.exposure.ExposureTracker
import app.ui.common.callback.IntPairCallback
import app.ui.common.callback.IntTripleCallback
import tsch.stech.qtech.visibility.H5GameInfo
import tsch.stech.qtech.util.NumberParser
import app.core.common.util.ext.StringUtils2
import app.core.common.util.report.DownloadSubjectReporter
import tsch.stech.sq.analytics.EventReporter

class TopicSwimMoreGameViewHolder(
    private val activity: Activity,
    val binding: LayoutSwimMoreTopicGameBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Overwritten on each bind and read by `buildTrackData`, so it always reflects the current
     * row.
     */
    private var topic: GameTopicBean.DataBeanX? = null

    fun bind(
        position: Int,
        bean: GameTopicBean.DataBeanX.ContentListBean.DataBean,
        topic: GameTopicBean.DataBeanX?,
        mSubjectId: String,
        listener: IntPairCallback?,
        trackData: TrackData?,
        subjectListReport: Triple<String, String, Int>? = null,
        refreshListener: IntTripleCallback
    ) {
        this.topic = topic
        binding.setData(bean)

        // This depends on `topic` having been set on the line above.
        val finalTrackData = trackData ?: buildTrackData(position)

        bindGameState(position, bean, finalTrackData,subjectListReport,refreshListener)

        // Tracking fires even when the listener is null; a null topic title becomes an empty
        // string.
        binding.root.setOnClickListener {
            listener?.onIntPair(bean.gameId, position)
            EventReporter.trackTopicGameClick(bean.gameId,bean.gameName,mSubjectId,topic?.title?:"")
        }
        // Posting defers exposure tracking until the current binding work on the UI thread is
        // done.
        binding.root.post { trackExposure(finalTrackData, bean) }
    }

    private fun bindGameState(
        position: Int,
        bean: GameTopicBean.DataBeanX.ContentListBean.DataBean,
        trackData: TrackData,
        subjectListReport: Triple<String, String, Int>? = null,
        l: IntTripleCallback
    ) {
        val downloadManager = DownloadManager2.getInstance(activity)
        // A new entity is built only when the manager has no record for this game id.
        var entity = downloadManager.findByGameId(bean.gameId)
        if (entity == null) {
            // The base status is 0, or 3 if the package is installed. bean.status 0 maps to 16 and
            // bean.status 2 maps to 12, whatever the install check found.
            var status = 0
            if (StringUtils2.hasText(bean.packageName)) {
                val installed = DownloadManager2.isInstalled(activity, bean.packageName)
                status = if (installed) {
                    3
                } else {
                    0
                }
            }
            entity = DownloadEntity()
            entity.gameId = bean.gameId
            entity.url = bean.gameDownUrl
            entity.icon = bean.gameIcon
            entity.status = when (bean.status) {
                0 -> 16
                2 -> 12
                else -> status
            }
            entity.gameName = bean.gameName
            entity.gameNamePrefix = bean.gameNamePrefix
            entity.gameNameSuffix = bean.gameNameSuffix
            entity.packageName = bean.packageName
            entity.md5 = bean.md5code
        }
        // Reported on every bind while a triple is present, with the first element parsed by
        // toIntSafe.
        subjectListReport?.let { report->
            DownloadSubjectReporter.reportSubjectDownload(entity, NumberParser.toIntSafe(report.first),
                report.second, "专题", report.third)
        }
        // status 9 marks a game that is open for reservation
        if (isReserveOpen(bean)) {
            // Applied to found and built entities alike, after the subject report has already run.
            entity.status = 9
        }

        // In the callback, status 0 plus a busy download manager shows the waiting text. Status 9
        // hands gameId, reserve and position to `l`.
        binding.btDownload.bind(
            entity,
            trackData,
            0
        ) { downloadEntity, _, _ ->
            if (downloadEntity.status == 0 &&
                DownloadManager.getInstance(activity).isBusy
            ) {
                binding.btDownload.setCurrentText("等待中")
            }
            if (downloadEntity.status == 9) {
                l.onIntTriple(bean.gameId, bean.reserve, position)
            }
        }

        binding.tvEntryGame.updateStatus(
            bean.status,
            bean.reserve,
            bean.reserveStatus,
            trackData,
            "专题页"
        )

        // Null name and icon fall back to empty strings.
        val gameInfo = H5GameInfo(
            gameId = bean.gameId,
            gameName = bean.gameName ?: "",
            gameIcon = bean.gameIcon ?: ""
        )

        // Any miniGame value other than 1 is sent as 0, and an unparsable gameScreens value is
        // sent as 0.
        binding.tvEntryGame.bindGame(
            activity,
            gameInfo,
            if (bean.miniGame == 1) 1 else 0,
            bean.h5url,
            bean.miniGameAppid,
            bean.gameScreens.toIntOrNull() ?: 0
        )

        // Both buttons are driven by the same flags, so exactly one of them is visible.
        binding.btDownload.isVisible = !(bean.h5Game==1) && !(bean.miniGame==1)
        binding.tvEntryGame.isVisible = (bean.h5Game==1) || (bean.miniGame==1)
        // Must follow `btDownload.bind` so the reservation label and state win.
        updateReserveButton(bean)

        // Returns false, so the touch still reaches the button's own click handling.
        binding.btDownload.setOnTouchListener { _, it ->
            reportTouch(it,bean,subjectListReport)
            return@setOnTouchListener false
        }
        binding.tvEntryGame.setOnTouchListener { _, it ->
            reportTouch(it,bean,subjectListReport)
            return@setOnTouchListener false
        }
    }

    private fun reportTouch(it:MotionEvent,bean: GameTopicBean.DataBeanX.ContentListBean.DataBean,subjectListReport: Triple<String, String, Int>?=null){
        if (it.action == MotionEvent.ACTION_DOWN)
            // Fires once per gesture on ACTION_DOWN. A missing triple yields toIntSafe("") and a
            // null subject name.
            EventReporter.trackTopicGameDownloadClick(bean.gameId,bean.gameName,NumberParser.toIntSafe(subjectListReport?.first?:""),subjectListReport?.second)
    }
    /**
     * True only for status 2 together with reserveStatus 1.
     */
    private fun isReserveOpen(bean: GameTopicBean.DataBeanX.ContentListBean.DataBean) =
        bean.status == 2 && bean.reserveStatus == 1

    /**
     * This does nothing unless reservation is open. Then reserve 1 sets state 10 and the reserved
     * text, and any other value sets state 9.
     */
    private fun updateReserveButton(bean: GameTopicBean.DataBeanX.ContentListBean.DataBean) {
        if (isReserveOpen(bean)) {
            if (bean.reserve == 1) {
                binding.btDownload.setCurrentText("已预约")
                binding.btDownload.state = 10
            } else {
                binding.btDownload.setCurrentText("预约")
                binding.btDownload.state = 9
            }
        }
    }

    /**
     * Missing topic fields become empty strings; the index is the bound position.
     */
    private fun buildTrackData(position: Int): TrackData {
        return TrackData.FACTORY.newTracker()
            .withDefaults()
            .withTitle(topic?.title ?: "")
            .withId(topic?.id?.toString() ?: "")
            .withIndex(position)
            .withType(topic?.type?.toString() ?: "")
    }

    /**
     * Passes null as the third argument and gameOs converted to a string.
     */
    private fun trackExposure(
        trackData: TrackData,
        bean: GameTopicBean.DataBeanX.ContentListBean.DataBean
    ) {
        ExposureTracker.track(
            binding.root,
            trackData,
            null,
            bean.gameId,
            bean.gameName,
            bean.gameOs.toString()
        )

    }

}
