/*
 * Binds a red packet item in the chat list. It draws an expanded or a collapsed card, fills in
 * time or progress text for the packet type, then picks one action-button state from the packet
 * and its attached game. That one ActionButtonState sets both the button text and the button's
 * click handling, so the two always match for a bind. Tapping the card opens a dialog only for
 * status 1 packets, while button taps go to block unless the state is UN_KNOW. When a game is
 * attached, exposure tracking is registered after layout and tagged with the current room from
 * NimManager.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.databinding.ItemChatActivityRedPacketBinding
import com.dalsalor.yiyuan.dialog.nim.OpenRedPacketDialog
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.manager.NimManager
import com.bumptech.glide.Glide
import com.norteria.yiyuan.R
import tsch.stech.qtech.for_.download.DownloadManager2
import app.core.main.ui.download.exposure.helper.ExposureHelper
import tsch.stech.sq.analytics.EventReporter

/**
 * block receives the packet and its button state for every button tap except UN_KNOW; the holder
 * runs no receive, reserve, download or remind action itself.
 */
class ChatActivityViewRedPacketHolder(val binding: ItemChatActivityRedPacketBinding,
                                      private val block: (bean: RedEnvelopeBean, state: ActionButtonState) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * 绑定数据
     */
    fun bind(data: RedEnvelopeBean) {
        //展开时显示完整布局，否则收起
        if (data.expanded) showExpandedLayout(data) else hideExtraViews()

        //红包文案
        binding.tipText.text = data.name

        //按钮文字，根据红包和游戏状态获取
        val stat = getButtonState(data)
        binding.tvAction.text = stat.text
        // UN_KNOW has empty text, so the button is hidden instead of showing an empty label.
        binding.tvAction.isVisible = stat != ActionButtonState.UN_KNOW
        //绑定点击事件
        bindClickListeners(data, stat)
        data.imGoodGameVo?.let {
            // Posting waits until the root has been laid out before binding exposure; each bind
            // that has a game schedules another binding.
            binding.rootLayout.post {
                trackGameExposure(this, it)
            }
        }

    }

    /**
     * 显示完整布局
     */
    private fun showExpandedLayout(bean: RedEnvelopeBean) {
        binding.rootLayout.setBackgroundResource(R.drawable.bg_f45e4d_border_radius_8)
        binding.openContainer.setBackgroundResource(R.drawable.bg_f45e4d_bottom_radius_8)
        binding.avatarImage.isVisible = true
        binding.tvRedPacketSource.isVisible = true
        binding.ivIcon.isVisible = true
        binding.layoutDescribe.isVisible = true
        // Ties the tip text and button to openContainer's top and bottom instead of the parent's,
        // so they line up with the lower strip of the expanded card.
        adjustTextPosition(binding.openContainer.id)

        // 根据类型绑定不同数据
        when (bean.type) {
            // Any type other than 0, 1 or 2 leaves layoutTimeDescribe and layoutProgressDescribe
            // as the previous bind on this recycled holder left them.
            0 -> bindOrderTime(bean) //预约时间
            1 -> bindReserveProgress(bean) // 2. 预约进度
            2 -> bindDownloadProgress(bean)// 3. 下载进度
        }
        Glide.with(binding.avatarImage).load(bean.icon).into(binding.avatarImage)
        binding.tvRedPacketSource.text = bean.sendDec
    }

    private fun bindOrderTime(bean: RedEnvelopeBean) {
        binding.layoutTimeDescribe.isVisible = true
        binding.layoutProgressDescribe.isVisible = false
        binding.senderText.text = bean.setOrderRedEnvelopeDay()
        binding.amountText.text = bean.setOrderRedEnvelopeHour()
        binding.blessingText.text = bean.setOrderRedEnvelopeMin()
    }

    private fun bindReserveProgress(bean: RedEnvelopeBean) {
        binding.layoutTimeDescribe.isVisible = false
        binding.layoutProgressDescribe.isVisible = true
        // Clamped so the counter never shows more than the target, e.g. nowNum 12 with
        // pollingCondition 10 shows 10/10.
        val num = Math.min(bean.nowNum, bean.pollingCondition)
        binding.unitText.text = "$num/${bean.pollingCondition}"
        binding.dateText.text = "预约每满"
    }

    private fun bindDownloadProgress(bean: RedEnvelopeBean) {
        binding.layoutTimeDescribe.isVisible = false
        binding.layoutProgressDescribe.isVisible = true
        val num = Math.min(bean.nowNum, bean.pollingCondition)
        binding.unitText.text = "$num/${bean.pollingCondition}"
        binding.dateText.text = "下载每满"
    }

    /**
     * 隐藏额外视图
     */
    private fun hideExtraViews() {
        binding.rootLayout.setBackgroundResource(R.drawable.bg_f45e4d_radius_8)
        // The collapsed card drops the container background and keeps only the tip text and the
        // button.
        binding.openContainer.background = null
        binding.avatarImage.isVisible = false
        binding.tvRedPacketSource.isVisible = false
        binding.ivIcon.isVisible = false
        binding.layoutDescribe.isVisible = false
        adjustTextPosition(ConstraintSet.PARENT_ID)
    }


    /**
     * 调整文字的位置
     */
    private fun adjustTextPosition(anchorId: Int) {
        // Cloning copies the root's current constraints, so only the three connections below
        // change when applyTo writes them back.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.rootLayout)

        // 与锚点视图的顶部和底部对齐
        constraintSet.connect(binding.tipText.id, ConstraintSet.TOP, anchorId, ConstraintSet.TOP)
        constraintSet.connect(binding.tvAction.id, ConstraintSet.TOP, anchorId, ConstraintSet.TOP)
        constraintSet.connect(
            binding.tvAction.id, ConstraintSet.BOTTOM, anchorId, ConstraintSet.BOTTOM
        )
        constraintSet.applyTo(binding.rootLayout)
    }


    /**
     * 根据状态去处理按钮文案
     */
    private fun getButtonState(bean: RedEnvelopeBean): ActionButtonState {
        // 可以领取
        if (bean.receiveStatus == 0 && bean.status == 2) {
            // Checked first, so a claimable packet shows RECEIVE whatever its type or game state.
            return ActionButtonState.RECEIVE
        }

        // 是否预约，根据商品返回
        val isReserve = bean.imGoodGameVo?.status == 2 && bean.imGoodGameVo?.reserveStatus == 1

        // RESERVE only for type 1 packets whose game has status 2 and reserveStatus 1 and whose
        // reserve is not 1; a null game makes isReserve false.
        if (bean.type == 1 && bean.imGoodGameVo?.reserve != 1 && isReserve) {
            return ActionButtonState.RESERVE
        }

        // Null when there is no game or the download manager has no entry for its gameId.
        val entity = bean.imGoodGameVo?.let { DownloadManager2.getInstance(binding.root.context).findByGameId(it.gameId) }

        // A type 2 packet with no game also lands here, since its entry is null and isReserve is
        // false.
        if (bean.type == 2 && entity == null && !isReserve) return ActionButtonState.DOWNLOAD
        // Last fallback: REMIND for status 1 packets whose remindStatus is 0; everything else
        // becomes UN_KNOW.
        if (bean.remindStatus == 0 && bean.status == 1) return ActionButtonState.REMIND
        return ActionButtonState.UN_KNOW
    }


    /**
     * 绑定点击事件
     */
    private fun bindClickListeners(bean: RedEnvelopeBean, state: ActionButtonState) {
        // Listeners are set again on each bind, so a recycled holder acts on the current bean and
        // state.
        binding.root.setOnClickListener {
            openRedPacketClick(bean)
        }
        binding.tvAction.setOnClickListener {
            handleButtonClick(state, bean)
        }
    }

    //预约，下载埋点
    private fun trackGameExposure(holder: ChatActivityViewRedPacketHolder, gameInfo: GameInfoResult.DataBean) {

        ExposureHelper.bindExposure(
            binding.rootLayout,
            holder.getTrackData(),
            null,
            gameInfo.gameId,
            gameInfo.gameName,
            gameInfo.gameOs
        )
    }

    /**
     * 组装公共参数
     */
    private fun getTrackData(): TrackData {
        return TrackData.create()
            .withName(NimManager.getInstance().roomName)
            .withId(NimManager.getInstance().roomId)
    }

    /**
     * 红包点击
     */
    private fun openRedPacketClick(bean: RedEnvelopeBean) {
        // Only status 1 packets report the click and open the dialog; taps on cards with any other
        // status do nothing.
        if (bean.status == 1) {
            EventReporter.trackRedEnvelopeClick(
                groupId = NimManager.getInstance().teamId,
                roomName = NimManager.getInstance().roomName,
                type = bean.type,
                status = bean.status,
                redEnvelopeId = bean.id,
                pollId = bean.pollingId
            )
            OpenRedPacketDialog.show(binding.root.context, bean)
            return
        }

    }

    /**
     * 固定按钮点击：立即领取，预约
     */
    private fun handleButtonClick(state: ActionButtonState, bean: RedEnvelopeBean) {
        if (state == ActionButtonState.UN_KNOW) return
        block(bean, state)
    }

    enum class ActionButtonState(val text: String) {
        /**
         * Each text is the label shown on tvAction; the empty text of UN_KNOW goes with a hidden
         * button.
         */
        RECEIVE("立即领取"), RESERVE("预约"), DOWNLOAD("下载"), REMIND("开抢提醒"), UN_KNOW("")
    }
}
