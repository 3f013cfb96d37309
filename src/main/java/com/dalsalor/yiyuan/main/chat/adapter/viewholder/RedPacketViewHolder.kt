/*
 * Renders red-packet chat messages inside the shared message bubble and handles taps on them.
 * bindAttachContent picks one of two layouts from redPackStateType, then fills that layout's icon
 * and texts from the attachment's data. Both layouts get the same tap handler. A tap, throttled
 * per view, fetches the packet details through NimManager in the activity's lifecycleScope, stores
 * the result back on the attachment, opens OpenRedPacketDialog and reports the click. Because the
 * result is stored on the attachment, a later bind can show the fetched status through
 * updateButtonState.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean
import com.dalsalor.yiyuan.bean.chart.attachment.RedPacketAttachment
import com.dalsalor.yiyuan.bean.chart.report.ImMessageLinkReporter
import com.dalsalor.yiyuan.databinding.NimItemRedPacketBinding
import com.dalsalor.yiyuan.dialog.nim.OpenRedPacketDialog
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.yiyuan.R
import kotlinx.coroutines.launch
import app.shared.core.util.keyboard.KeyboardUtils
import app.core.common.util.ext.ActivityHolder
import toast.ToastUtils
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime

class RedPacketViewHolder<V : ViewBinding>(messageBinding: V) : BaseAttachViewHolder<V>(messageBinding) {

    /**
     * Inflated on first access and attached to bubbleContainer at that moment, so a recycled
     * holder reuses the same views instead of inflating again.
     */
    private val contentBinding: NimItemRedPacketBinding by lazy {
        NimItemRedPacketBinding.inflate(
            LayoutInflater.from(messageBinding.root.context), bubbleContainer, true
        )
    }

    override fun bindAttachContent(message: IMMessage) {
        // A message without a RedPacketAttachment, or with null data, leaves the views as they
        // were from the holder's previous message.
        val attachment = message.attachment as? RedPacketAttachment ?: return
        contentContainer?.setBackgroundResource(R.drawable.shape_white_r10)
        attachment.data?.apply {
            // Type 0 shows only clAppoint and type 1 only clRedPacket. Any other value hides both,
            // yet still takes the else branch below and fills clRedPacket's views.
            contentBinding.clAppoint.visibility = if (redPackStateType == 0) View.VISIBLE else View.GONE
            contentBinding.clRedPacket.visibility = if (redPackStateType == 1) View.VISIBLE else View.GONE
            if (redPackStateType == 0) {
                contentBinding.contentText.text = this.redPackContent

                // awardType 0 and 1 each pick their own small icon; every other value gets the
                // coin icon.
                when(this.awardType)
                {
                    0->
                    {
                        contentBinding.awardIcon.setImageDrawable(ResExpFun.getDrawable(R.drawable.integral_min_icon))
                    }
                    1->
                    {
                        contentBinding.awardIcon.setImageDrawable(ResExpFun.getDrawable(R.drawable.bond_of_money_min_icon))
                    }
                    else->
                    {
                        contentBinding.awardIcon.setImageDrawable(ResExpFun.getDrawable(R.drawable.icon_red_pack_msg_mini_coin))
                    }
                }

                contentBinding.clAppoint.initListenClick(contentBinding.root.context, message)
            } else {
                // Defaults for a packet with no fetched details: the button is disabled and shows
                // the neutral label. updateButtonState overrides both when details were stored
                // earlier.
                contentBinding.actionButton.isEnabled = false
                contentBinding.statusText.text = "查看详情"
                contentBinding.nameText.text = this.redPackName
                contentBinding.conditionText.text = this.redPackCondition

                when(this.awardType)
                {
                    0->
                    {
                        contentBinding.iconImage.setImageDrawable(ResExpFun.getDrawable(R.drawable.icon_red_packet_integral1))
                    }
                    1->
                    {
                        contentBinding.iconImage.setImageDrawable(ResExpFun.getDrawable(R.drawable.icon_red_packet_voucher1))
                    }
                    else->
                    {
                        contentBinding.iconImage.setImageDrawable(ResExpFun.getDrawable(R.drawable.icon_red_pack_msg_coin))
                    }
                }

                if (this.redEnvelopeBean != null) {
                    this.redEnvelopeBean?.updateButtonState()
                }
                contentBinding.clRedPacket.initListenClick(contentBinding.root.context, message)
            }
        }

    }

    /**
     * Order matters: receiveStatus 1 wins over any status, so a claimed packet that has also
     * expired shows 已领取. The button is enabled exactly when one of these four labels applies. For
     * example, status 4 enables it, while status 2 with receiveStatus 0 leaves it disabled.
     */
    private fun RedEnvelopeBean.updateButtonState() {
        contentBinding.statusText.text = when {
            this.receiveStatus == 1 -> "已领取"
            this.status == 5 -> "已过期"
            this.status == 4 -> "已结束"
            this.status == 3 -> "已被领完"
            else -> "查看详情"
        }

        contentBinding.actionButton.isEnabled =
            (this.status == 4 || this.status == 3 || this.status == 5 || this.receiveStatus == 1)
    }

    /**
     * Sets openFormSource on the same bean object that was just stored on the attachment, so the
     * value stays on the message too.
     */
    private fun RedEnvelopeBean.openDialog(context: Context, message: IMMessage) {
        this.openFormSource = 2
        OpenRedPacketDialog.show(context, this, message)
    }

    private fun View.initListenClick(
        context: Context,
        message: IMMessage
    ) {
        // Without a RedPacketAttachment no listener is set, so a listener from an earlier bind
        // stays on the view.
        val redPacketAttachment = message.attachment as? RedPacketAttachment ?: return

        setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // Taps within 800 ms of the last accepted tap are dropped. For example, with taps at
            // 1000 and 1500 ms the second is ignored. Checkable views skip this check.
            if (currentTime - this.getClickTime() > 800L || this is Checkable) {
                this.setClickTime(currentTime)

                // If the context does not resolve to an AppCompatActivity, nothing is fetched, but
                // the click time is still recorded and the keyboard is still hidden.
                val findActivity: AppCompatActivity? = ActivityHolder.findActivity(context)
                findActivity?.lifecycleScope?.launch {

                    // Null data or a null response ends the coroutine before the click report, so
                    // only answered requests are reported.
                    val data = redPacketAttachment.data ?: return@launch
                    val redPacketInfo: BaseDataModel<RedEnvelopeBean>? = NimManager.getInstance().getRedPacketInfo(data)
                    if (redPacketInfo==null)
                    {
                        return@launch
                    }

                    if (redPacketInfo.isSuccess)
                    {
                        //获取红包详情成功 开启红包 修改红包领取状态
                        redPacketAttachment.data?.let {
                            // Storing the bean and reassigning the attachment keeps the fetched
                            // state on the message for later binds.
                            it.redEnvelopeBean = redPacketInfo.data
                            message.attachment = redPacketAttachment
                        }

                        redPacketInfo.data?.run {
                            this.openDialog(contentBinding.root.context, message)
                        }

                        // Only type-1 packets have their message status updated. data is the
                        // attachment data read when the coroutine started.
                        if (data.redPackStateType == 1)
                        {
                            NimManager.getInstance().updateMessageStatus(message)
                        }

                    }else
                    {
                        // On failure the response message is shown as a toast, and the click is
                        // still reported below.
                        ToastUtils.showToast(redPacketInfo.message)
                    }

                    //点击上报
                    ImMessageLinkReporter.reportClickCount(
                        message
                    )
                }
                // Runs right after the coroutine is launched, without waiting for the request to
                // finish.
                KeyboardUtils.hideSoftKeyboard(this)

            }
        }
    }

    /**
     * The red-packet layout supplies its own white rounded background on contentContainer in
     * bindAttachContent.
     */
    override fun showContentPadding(): Boolean = false

}
