/*
 * Shows a chat message that carries a game card and wires the card's clicks, download or H5
 * button, reservation flow and analytics. bind applies pending data bindings and then defers to
 * the base holder. bindAttachContent reads the GameInfoAttachment, parses its link into a game id
 * and fills the card. It then hands the download button to initGameDown, which picks between an
 * existing download record, a reservation flow and a new download entity. Download status
 * callbacks lead to reportDownAction, and a posted exposure report runs after the card is laid
 * out; every tracking payload comes from buildTrackData and the current room on NimManager.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.bean.chart.attachment.GameInfoAttachment
import com.dalsalor.yiyuan.bean.chart.report.ImMessageLinkReporter
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.ggsm.NimGameShareInfo
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.NimAttachGameInfoItemBinding
import com.dalsalor.yiyuan.databinding.NimItemUserinfoLeftBinding
import com.dalsalor.yiyuan.databinding.NimItemUserinfoRightBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.BaseAttachViewHolder
import com.dalsalor.yiyuan.main.chat.helper.MessageValidityHelper
import com.dalsalor.yiyuan.main.chat.helper.NimVoteHelper
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.main.download.DownloadButton
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.nim.group.MyGroupListManager
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.launch
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil2
import app.core.common.manager.DownloadQuery
import app.core.main.ui.exposure.ExposureTracker
import tsch.stech.qtech.visibility.H5GameInfo
import tsch.stech.qtech.visibility.ViewVisibilityHelper
import lib.binding.support.tag.TagListAdapter
import lib.core.ui.text.TextStyleHelper
import tsch.stech.qtech.util.LoginHelper
import app.core.common.util.ext.StringUtils2
import app.core.common.util.ext.ActivityHolder
import lib.core.ui.util.entity.DownloadEntityHelper
import tsch.stech.qtech.case_.z.ImageLoader2

class GameAttachViewHolder<V : ViewBinding>(messageBinding: V) : BaseAttachViewHolder<V>(messageBinding) {
    /**
     * Inflated into bubbleContainer with attachToParent true on first access, so the card is added
     * to the bubble once and reused on every later bind of this holder.
     */
    private val contentBinding: NimAttachGameInfoItemBinding by lazy {
        NimAttachGameInfoItemBinding.inflate(
            LayoutInflater.from(messageBinding.root.context),
            bubbleContainer,
            true
        )
    }

    /**
     * Stays null until setOnLongClickCallback is called; the long-click listener still consumes
     * the event either way.
     */
    private var onLongClickCallback: (() -> Unit)? = null

    fun setOnLongClickCallback(onLongCallBack: () -> Unit) {
        this.onLongClickCallback = onLongCallBack
    }

    override fun bind(message: IMMessage, topicNotificationList: ArrayList<String>, context: Context) {
        // Executing pending bindings first pushes the left or right layout's data-binding values
        // into its views now rather than on the next frame, before the base bind runs.
        if (messageBinding is NimItemUserinfoLeftBinding) {
            (messageBinding as NimItemUserinfoLeftBinding).executePendingBindings()
        } else if (messageBinding is NimItemUserinfoRightBinding) {
            (messageBinding as NimItemUserinfoRightBinding).executePendingBindings()
        }
        super.bind(message, topicNotificationList, context)
    }

    override fun bindAttachContent(message: IMMessage) {
        if (message.attachment is GameInfoAttachment){
            val attachment = message.attachment as GameInfoAttachment
            val title = attachment.title
            val link = attachment.link
            // A null link gives 0, and a game id of 0 turns the card click into a no-op and makes
            // initGameDown skip the button; for example, link "1234" gives game id 1234.
            val gameId = link?.toInt() ?: 0
            contentBinding.root.setOnClickListener {
                if (gameId != 0) {
                    jumpGameInfo(message, gameId)
                }
            }
            contentBinding.root.setOnLongClickListener {
                onLongClickCallback?.invoke()
                true
            }

            // Both buttons are hidden first so a recycled holder never keeps the previous
            // message's button; at most one is shown again, and only when gameInfo is present.
            contentBinding.download.visibility = View.GONE
            contentBinding.btnH5Game.visibility = View.GONE

            // Starts as the attachment image and is replaced by the game icon when gameInfo
            // exists.
            var icon = attachment.img
            val gameInfo = attachment.gameInfo
            gameInfo?.run {
                if (this.isH5Game){
                    contentBinding.btnH5Game.visibility = View.VISIBLE
                    contentBinding.btnH5Game.updateStatus(this.status, this.reserve, this.reserveStatus, TrackData.create().build(), "我的群聊")
                    val h5GameInfo = H5GameInfo(gameId, this.gameName, this.gameIcon)
                    // A gameScreens value that is not a number is passed as 0.
                    contentBinding.btnH5Game.bindGame(null, h5GameInfo, miniGame, h5url, miniGameAppid, gameScreens.toIntOrNull() ?: 0)
                } else {
                    contentBinding.download.visibility = View.VISIBLE
                    initGameDown(contentBinding.download, message, gameId, title ?: "", attachment.gameInfo)
                }
                contentBinding.tvGameNamePrefix.text = this.gameNamePrefix
                TextStyleHelper.bindNameSuffix(contentBinding.tvGameNameSuffix, this.gameNameSuffix)
                ViewVisibilityHelper.bindScore(contentBinding.score, this.gameScore)
                ViewVisibilityHelper.bindTags(contentBinding.tags, this.tagList)
                TagListAdapter.setTags(contentBinding.tagList, this.gameTagList, false, false)
                icon = this.gameIcon
                contentBinding.tvOpenServerTime.text = this.openServerTimeStr
            }
            ImageLoader2.loadImage(contentBinding.ivImg, icon)
            // Posting defers the exposure report until after the current layout pass, when the
            // root view has its size and adapter position.
            mBinding.root.post { reportExposure(gameId, attachment) }
        }
    }

    /**
     * Quietly does nothing if no activity can be found from the card's context; autoDownload
     * defaults to false.
     */
    private fun jumpGameInfo(message: IMMessage?, gameId: Int, autoDownload: Boolean = false) {
        val activity = ActivityHolder.findActivity(contentBinding.root.context) ?: return
        activity.lifecycleScope.launch {
            val validityError = MessageValidityHelper.checkMessageValidity(gameId.toString(), 2)
            // A non-empty validity error is shown as a toast and stops the flow before the click
            // is reported or the detail screen opens.
            if (StringUtils2.isNotEmpty(validityError)) {
                ToastUtil2.showToast(validityError)
                return@launch
            }

            //埋点
            message?.let { ImMessageLinkReporter.reportClickCount(it) }

            val trackData = buildTrackData()
            GameInfoActivity.launch(contentBinding.root.context,
                gameId,
                GrowingData.createNimGameData(
                    NimManager.getInstance().roomId, NimManager.getInstance().roomName,
                    19
                ), autoDownload, trackData)
        }
    }

    /**
     * Only status-change callbacks whose entity status is 0, 1, 2, 3 or 8 are reported; every
     * other status is ignored here.
     */
    private fun bindDownloadButton(
        downloadButton: DownloadButton,
        entity: DownloadEntity?,
        gameId: Int,
        title: String,
        imMessage: IMMessage
    ) {
        downloadButton.bind(entity, buildTrackData(), 0) { de, status, curSpeed ->
            if (de.status == 0 || de.status == 1 || de.status == 2 || de.status == 3 || de.status == 8) {
                reportDownAction(de.status, gameId, title, imMessage)
            }
        }
    }

    private fun initGameDown(
        downloadButton: DownloadButton,
        imMessage: IMMessage,
        gameId: Int,
        title: String,
        gameInfo: GameInfoResult.DataBean?
    ) {
        // Game id 0 means the link was missing, so the button stays unbound.
        if (gameId == 0) return
        // Unlike jumpGameInfo, this needs the context to be an AppCompatActivity itself; a wrapped
        // context leaves the button unbound.
        val activity = contentBinding.root.context as? AppCompatActivity
        activity?.lifecycleScope?.launch {
            // A stored download record takes priority and the game info is not consulted at all.
            val entity = DownloadQuery.findById(gameId)
            if (entity != null) {
                bindDownloadButton(downloadButton, entity, gameId, title, imMessage)
                return@launch
            }

            // With no stored record and no game info, the button is left as it is.
            gameInfo ?: return@launch

            if (gameInfo.isAppointGame) {
                // The click checks login, then the offline status, then makes a reservation
                // request only when reserve is 2; any other reserve value makes the click do
                // nothing more.
                downloadButton.setOnClickListener {
                    if (!LoginHelper.requireLogin(contentBinding.root.context))
                        return@setOnClickListener

                    if (gameInfo.status == 0) {
                        ToastUtil2.showToast("该游戏已下架")
                        return@setOnClickListener
                    }

                    if (gameInfo.reserve == 2) {
                        ActivityHolder.getLifecycleScope(it.context)?.launch {
                            val reserveRusult = NimManager.getInstance().reserveGame(gameId.toString())
                            // Only a result code of 0 marks the game reserved, switches the button
                            // to state 10 and posts the message to unitLiveData; the reserve click
                            // is reported whatever the code.
                            if (reserveRusult.code == 0) {
                                gameInfo.reserve = 1
                                downloadButton.setState(10)
                                NimVoteHelper.instance.unitLiveData.postValue(imMessage)
                            }
                            //预约埋点
                            with(NimManager.getInstance()) {
                                EventReporter.reportGameReserveClick(
                                    gameId, gameInfo.gameName ?: "", roomId, "1", "3", roomName,
                                    gameInfo.gameOs)
                            }
                        }
                    }
                }

                // Sets the initial state shown before any click: 16 when status is 0, otherwise 10
                // if hasReserved() is true, else 9.
                if (gameInfo.status == 0) {
                    // 未预约下架游戏
                    downloadButton.setState(16)
                } else {
                    // 只有在线游戏 才区分已预约 未预约
                    downloadButton.setState(if (gameInfo.hasReserved()) 10 else 9)
                }
            } else {
                // For other games a fresh entity is built from the game info with status 19, and
                // the state and text are set after bind, so they are the last values this method
                // applies.
                val newEntity = DownloadEntityHelper.createDownloadEntity(gameId, gameInfo)
                DownloadEntityHelper.setEntityStatus(newEntity, 19)
                bindDownloadButton(downloadButton, newEntity, gameId, title, imMessage)
                downloadButton.setStateAndText(0, "下载")
            }
        }
    }

    /**
     * initGameDown's title arrives here as shareUrl.
     */
    private fun reportDownAction(status: Int, gameId: Int, shareUrl: String, message: IMMessage) {
        ActivityHolder.findActivity(contentBinding.root.context)?.lifecycleScope?.launch {
            // A missing team gives an empty group name; the alias is used when present, otherwise
            // the user's name.
            val team = MyGroupListManager.getInstance().getTeam(message.sessionType.value, message.sessionId)
            val userInfo = ReceiverUtil.getInstance().getUserInfo(message.fromAccount)
            // Nothing is reported when the sender's user info cannot be found.
            if (userInfo != null) {
                val info = NimGameShareInfo(
                    team?.name ?: "",
                    message.sessionId,
                    message.uuid,
                    userInfo.account,
                    ReceiverUtil.getInstance().getAlias(message.fromAccount) ?: userInfo.name,
                    gameId.toString(),
                    shareUrl,
                    0,
                )
                // Status 3 and 8 both count as an open click, matching the filter in
                // bindDownloadButton.
                when (status) {
                    0 -> EventReporter.reportImLinkDownloadClick(info)
                    1 -> EventReporter.reportImLinkCancelDownloadClick(info)
                    2 -> EventReporter.reportImLinkInstallClick(info)
                    3, 8 -> EventReporter.reportImLinkOpenClick(info)
                }
            }
        }
    }

    private fun reportExposure(gameId: Int, attachment: GameInfoAttachment) {
        // The exposure key joins the class's simple name and the adapter position, for example
        // "GameAttachViewHolder3" at position 3.
        ExposureTracker.track(
            mBinding.root, buildTrackData(), this.javaClass.simpleName + bindingAdapterPosition,
            gameId, attachment.gameInfo?.gameName, attachment.gameInfo?.gameOs
        )
    }

    /**
     * Builds a new TrackData on each call, reading the room name and id at call time, so clicks
     * and reports carry the room current at that moment rather than at bind time.
     */
    private fun buildTrackData() = TrackData.create().build()
        .withName(NimManager.getInstance().roomName)
        .withId(NimManager.getInstance().roomId)

    /**
     * Always returns false.
     */
    fun isShowBubble(): Boolean {
        return false
    }
}
