/*
 * Shows a non-cancelable full-screen dialog for opening a red packet, or sends the user straight
 * to OpenRedPacketResultDialog when the packet can no longer be opened. The companion `show` picks
 * the dialog. The open button calls `NimManager.openRedPacket` in the host activity's
 * `lifecycleScope`, then shows a result dialog, broadcasts a chat-room system message, reports the
 * click and may delete the IM message. While the dialog is started, a LiveData observer keeps the
 * displayed `nowNum` in step with status notifications. The shared `redPacket` bean is changed in
 * place (`receiveStatus`, `status`, `nowNum`), and a packet with a game gets a download or reserve
 * button wired from the game data.
 */
package com.dalsalor.yiyuan.dialog.nim

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import android.os.Bundle
import android.view.View
import android.widget.Checkable

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.chart.RecEnvelopeResultBean
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeStatusNotificationBean
import com.dalsalor.yiyuan.bean.chart.SysMsgBean
import com.dalsalor.yiyuan.bean.chart.attachment.CustomAttachParser
import com.dalsalor.yiyuan.bean.chart.attachment.RedPacketAttachment
import com.dalsalor.yiyuan.bean.chart.event.UpdateRewardTipsEvent
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.databinding.DialogOpenRedPacketBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.main.chat.helper.NimVoteHelper
import com.dalsalor.yiyuan.main.download.DownloadButton
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.yiyuan.R

import kotlinx.coroutines.launch

import org.simple.eventbus.EventBus

import tsch.stech.qtech.for_.download.DownloadManager2
import app.core.common.manager.DownloadQuery
import tsch.stech.qtech.util.AppUtils
import tsch.stech.qtech.util.DownloadStatus
import tsch.stech.qtech.util.LoginHelper
import app.core.common.util.ext.ActivityHolder
import app.core.common.util.ext.StringUtils2
import app.core.common.util.ext.ViewClickUtils
import core.common.app.module.download.DownloadHelper
import app.core.main.utils.download.DownloadEntityFactory
import app.core.main.ui.download.exposure.helper.ExposureHelper
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime
import tsch.stech.sq.analytics.EventReporter

/**
 * 拆开红包
 * @param redPacket 红包消息体
 * @param message 云信IMMessage消息体 如果非空则关闭之后删除消息
 */
class OpenRedPacketDialog(
    context: Context,
    private var redPacket: RedEnvelopeBean,
    private var message: IMMessage?
) : BaseFullScreenDialog<DialogOpenRedPacketBinding>(context) {

    companion object {
        /**
         * Does nothing while `isKeepAlive()` is true. Otherwise, when `showOpenRedPacketDialog()`
         * is false, it shows a result dialog instead: the saved `awardData` if the packet was
         * already received, else a fixed text.
         */
        fun show(context: Context, redPacket: RedEnvelopeBean, message: IMMessage? = null) {
            if (NimManager.instance.isKeepAlive()) return
            if (redPacket.showOpenRedPacketDialog()) {
                OpenRedPacketDialog(context, redPacket, message).show()
            } else {
                if (redPacket.receiveStatus == 1 && redPacket.awardData != null) {
                    //拆过红包
                    OpenRedPacketResultDialog(
                        context, redPacket, awardData = redPacket.awardData, message = message
                    ).show()
                } else {
                    // For example, `status` 5 gives "红包已过期", and any other status gives
                    // "手慢了，已被抢光".
                    OpenRedPacketResultDialog(
                        context,
                        redPacket,
                        msg = if (redPacket.status == 5) "红包已过期" else "手慢了，已被抢光",
                        message = message
                    ).show()
                }
            }
        }
    }

    override fun createBinding() = DialogOpenRedPacketBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        matchHeight()
        // With cancel and outside-touch disabled, the dialog closes only through the close icon or
        // an open outcome that calls `dismiss()`.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        initView()
        trackGameExposure()
    }

    override fun onStart() {
        super.onStart()
        initListener()
    }

    override fun onStop() {
        super.onStop()
        // Removal works only because the observer is held in a property, so the same instance
        // passed to `observe` is passed here.
        ClassifyEvent.instance.redPacketReversNumberEvent.removeObserver(redPacketReversNumberEvent)
    }

    /**
     * Acts only on `sys_custom_type` 3 carrying a `RedEnvelopeStatusNotificationBean`. Example:
     * with `nowNum` 4, a matching notification with `numberCount` 5 sets 5 and rebinds, while
     * `numberCount` 4 changes nothing.
     */
    private val redPacketReversNumberEvent = Observer<SysMsgBean> {
        if (it.sys_custom_type == 3) {
            val redEnvelopeStatusNotificationBean = it.sys_custom_data
            if (redEnvelopeStatusNotificationBean is RedEnvelopeStatusNotificationBean) {
                if ((redEnvelopeStatusNotificationBean.state == 1 || redEnvelopeStatusNotificationBean.state == 2)//红包领取
                    && redPacket.id == redEnvelopeStatusNotificationBean.id//为当前红包
                    && (redPacket.type == 1 || redPacket.type == 2)//红包抽奖
                    && redEnvelopeStatusNotificationBean.numberCount != redPacket.nowNum
                ) {
                    // This mutates the bean object itself, so any holder of the same reference,
                    // including `getRedPacketOrNull()`, sees the new count.
                    redPacket.nowNum = redEnvelopeStatusNotificationBean.numberCount
                    binding.setRedPacket(redPacket)
                }
            }
        }
    }

    private fun initView() {
        // The enlarged close target dismisses the dialog and reports the close for this packet.
        ViewClickUtils.expandClickAreaLater(binding.ivClose, { dismiss()
            EventReporter.trackRedEnvelopePopupClose(redPacket);}, 8)
        binding.setRedPacket(redPacket)
        binding.openButton.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // This debounces on a per-view stored click time, and `Checkable` views bypass it.
            // Example: accepted at 1000 ms, a click at 1500 is dropped (500 ≤ 800), and one at
            // 1900 passes because the stored time stays 1000.
            if (currentTimeMillis - it.getClickTime() > 800 || it is Checkable) {
                it.setClickTime(currentTimeMillis)
                // For type 2, opening stops only when the package is not installed and no download
                // record exists for `gameId`. A missing game object or package name lets the
                // request go ahead.
                if (redPacket.type == 2) {
                    //如果是领取游戏的话 检查游戏是否安装 如果没有安装提示用户下载游戏
                    redPacket.imGoodGameVo?.run {
                        packageName?.let { pn ->
                            if (!AppUtils.isAppInstalled(context, pn)) {
                                //游戏未安装弹窗校验是open还是下载
                                if (DownloadManager2.getInstance(BTApp.getContext())
                                        .findByGameId(gameId) == null
                                ) {
                                    StringUtils2.toast("请先下载$gameName")
                                    // Leaves the click handler before any server call, so the
                                    // packet stays unopened.
                                    return@setOnClickListener
                                }
                            }
                        }
                    }
                }
                (ActivityHolder.findActivity(context) as? AppCompatActivity)?.lifecycleScope?.launch {
                    val model = NimManager.instance.openRedPacket(
                        id = redPacket.id, pollingId = redPacket.pollingId
                    )
                    // `receiveStatus` 1 is also written back into the message attachment below, so
                    // the stored message bean shows the packet as received.
                    if (model.isSuccess) {
                        redPacket.receiveStatus = 1//修改领取状态
                        //弹出红包结果弹窗
                        OpenRedPacketResultDialog(
                            context, redPacket, awardData = model.data as RecEnvelopeResultBean
                        ).show()
                        dismiss()//直接关闭 回头删除消息 ui刷新
                        (message?.attachment as? RedPacketAttachment)?.data?.redEnvelopeBean =
                            redPacket//更新红包数据到消息里
                    } else if (model.code == 111) {
                        // Code 111 is treated as the packet being gone. The result dialog shows
                        // the server's message, and the IM message is deleted below like on
                        // success.
                        redPacket.status = 3//手慢了 把红包状态设为抢光
                        OpenRedPacketResultDialog(
                            mContext = context,
                            redPacket = redPacket,
                            msg = model.message,
                            message = message
                        ).show()
                        dismiss()
                    } else {
                        // Any other failure only shows a toast and leaves this dialog open, so the
                        // button can be pressed again.
                        StringUtils2.toast(model.message)
                    }
                    // These steps run for every outcome, including plain failures; the message is
                    // deleted only once the packet is opened or gone.
                    ClassifyEvent.instance.setChartRoomSystemMsgData(
                        SysMsgBean(RedEnvelopeStatusNotificationBean(3, 0, 0), 3)
                    )
                    EventBus.getDefault().post(UpdateRewardTipsEvent())
                    EventReporter.reportRedEnvelopeGrabClick(redPacket, model.isSuccess)

                    if (model.isSuccess || model.code == 111) NimManager.instance.deleteMsgSelf(message)
                    // With no IM message, the outcome is signalled through `intLiveData`:
                    // `awardType` 2 posts `RED_PACKET_COIN`, and every other type posts
                    // `RED_PACKET`. `postValue` allows this off the main thread.
                    if (message == null) {
                        NimVoteHelper.instance.intLiveData.postValue(
                            when (redPacket.awardType) {
                                2 -> CustomAttachParser.RED_PACKET_COIN
                                else -> CustomAttachParser.RED_PACKET
                            }
                        )
                    }
                }
            }
        }
        // The game object is passed on as game data, which also drives the download or reserve
        // button.
        redPacket.imGoodGameVo?.let {
            binding.download.visibility = View.VISIBLE // only a game packet offers its game
            initGameDownload(binding.download, it.gameId, it)
        }
        // Reported once per `onCreate`, since `initView` runs only there.
        EventReporter.reportRedEnvelopeView(redPacket)
    }


    private fun initListener() {
        // The activity is the lifecycle owner; the observer is removed when the dialog stops
        // and registered again when it starts; without an activity nothing is observed.
        ClassifyEvent.instance.redPacketReversNumberEvent.observe(
            ActivityHolder.findActivity(context) as? AppCompatActivity ?: return,
            redPacketReversNumberEvent
        )
    }

    /**
     * The room name and id from NimManager tag both the exposure binding and every download-button
     * bind in this dialog.
     */
    private fun buildTrackData(): TrackData {
        return TrackData.create().withName(NimManager.instance.roomName)
            .withId(NimManager.instance.roomId)
    }

    private fun trackGameExposure() {
        // Exposure is bound to the root view only for a packet with a game, and a game-less packet
        // reports none.
        redPacket.imGoodGameVo ?: return
        ExposureHelper.bindExposure(
            binding.root, buildTrackData(), null, redPacket.imGoodGameVo!!.gameId,
            redPacket.imGoodGameVo!!.gameName, redPacket.imGoodGameVo!!.gameOs
        )
    }


    /**
     * `gameId` 0 means no button setup. Otherwise an existing download record takes priority, then
     * the reserve flow for appoint games, and last a new download entity built from the packet.
     */
    private fun initGameDownload(
        downloadButton: DownloadButton,
        gameId: Int,
        gameInfoBean: GameInfoResult.DataBean?
    ) {
        if (gameId == 0) return
        (ActivityHolder.findActivity(context) as? AppCompatActivity)?.lifecycleScope?.launch {
            //自定义样式
            downloadButton.setOnCustomStyle { status, _, pb, tv, _ ->
                when (status) {
                    // Statuses 0 and 9 share white text on the red drawable. 9 is the state set
                    // below for an appoint game not yet reserved.
                    0 -> {
                        tv.setTextColor(ResExpFun.getColor(R.color.white))
                        pb.progressDrawable = ResExpFun.getDrawable(R.drawable.download_backgorond_ff6d6d)
                    }

                    9 -> {
                        tv.text = DownloadStatus.of(status).des
                        tv.setTextColor(ResExpFun.getColor(R.color.white))
                        pb.progressDrawable = ResExpFun.getDrawable(R.drawable.download_backgorond_ff6d6d)
                    }

                    // 16 is the state set below when the game's `status` is 0, and 10 the state
                    // for a reserved game. Both use grey text on the white shape.
                    16 -> {
                        tv.text = DownloadStatus.of(status).des
                        tv.setTextColor(ResExpFun.getColor(R.color.color_8A8A8F))
                        pb.progressDrawable = ResExpFun.getDrawable(R.drawable.shape_radius_4_white)
                    }

                    10 -> {
                        tv.text = DownloadStatus.of(status).des
                        tv.setTextColor(ResExpFun.getColor(R.color.color_8A8A8F))
                        pb.progressDrawable = ResExpFun.getDrawable(R.drawable.shape_radius_4_white)
                    }

                    else -> {
                        // Other statuses go back to the button's own state handling. Only inactive
                        // states get recoloured, red on error and dark grey otherwise.
                        downloadButton.setStateAndRefresh(status)
                        if (!downloadButton.isActiveState) {
                            tv.setTextColor(if (downloadButton.isErrorState) ResExpFun.getColor(R.color.color_ff6d6d) else ResExpFun.getColor(
                                R.color.color_FF444444
                            ))
                        }
                        pb.progressDrawable =
                            ResExpFun.getDrawable(R.drawable.download_redpacket_appoint_game_backgorond)
                    }
                }
            }
            //获取游戏状态
            val entityRecord = DownloadQuery.findById(gameId)
            // A found record is bound directly, and the appoint and new-entity branches are then
            // skipped.
            if (entityRecord != null) {
                downloadButton.bind(entityRecord, buildTrackData(), 0, null)
            } else if (gameInfoBean != null) {
                if (gameInfoBean.isAppointGame) {
                    downloadButton.setOnClickListener {
                        // Every action below needs a logged-in user first.
                        if (LoginHelper.requireLogin(context)) {
                            if (gameInfoBean.status == 0) {
                                StringUtils2.toast("该游戏已下架")
                            } else {
                                // Only `reserve` 2 sends a reserve request. Any other value makes
                                // the click do nothing past the login check.
                                if (gameInfoBean.reserve == 2) {
                                    ActivityHolder.getLifecycleScope(context)?.launch {
                                        EventReporter.reportGameReserveClick(
                                            gameId = gameId,
                                            gameName = gameInfoBean.gameName
                                                ?: "",
                                            roomId = NimManager.instance.roomId,
                                            reservePage = "1",
                                            reserveType = "11",
                                            liveName = NimManager.instance.roomName,
                                            gameOs = gameInfoBean.gameOs
                                        )
                                        val model =
                                            NimManager.instance.reserveGame(gameId.toString())
                                        // Only code 0 updates the local `reserve`, moves the
                                        // button to state 10 and broadcasts the chat-room message.
                                        // Other codes leave everything unchanged.
                                        if (model.code == 0) {
                                            gameInfoBean.reserve = 1
                                            downloadButton.setState(10)
                                            ClassifyEvent.instance.setChartRoomSystemMsgData(
                                                SysMsgBean(
                                                    RedEnvelopeStatusNotificationBean(3, 0, 0),
                                                    3
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The initial state mirrors the click rules: an off-shelf game shows 16, and
                    // otherwise `hasReserved()` chooses 10 or 9.
                    if (gameInfoBean.status == 0) {
                        downloadButton.setState(16)
                    } else {
                        downloadButton.setState(
                            if (gameInfoBean.hasReserved()) {
                                10
                            } else {
                                9
                            }
                        )
                    }
                } else {
                    // The entity is built from the whole red packet, and its source is set to 32
                    // before binding.
                    val entity = DownloadHelper.createEntity(redPacket)
                    DownloadEntityFactory.setSource(entity, 32)
                    //绑定按钮
                    downloadButton.apply {
                        bind(entity, buildTrackData(), 0, null)
                        // Sets state 0 with "下载" right after `bind`, overriding whatever text the
                        // bind applied.
                        setStateAndText(0, "下载")
                        addListener {
                            // Each change that reports status 0 broadcasts the same system message
                            // used after opening.
                            if (it.status == 0) {
                                ClassifyEvent.instance.setChartRoomSystemMsgData(
                                    SysMsgBean(
                                        RedEnvelopeStatusNotificationBean(3, 0, 0),
                                        3
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the current bean, including changes made by the observer and the open request.
     */
    fun getRedPacketOrNull() = redPacket

    /**
     * Returns the IM message given at construction, which is null when none was supplied.
     */
    fun getImMessage(): IMMessage? = message
}
