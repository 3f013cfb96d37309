/*
 * Shows the result of opening a red packet in a full-screen dialog that the back key and outside
 * touches cannot cancel. onCreate sizes the dialog and calls initView, which binds the packet and
 * any award result, shows an optional tip, wires the close and action clicks, and reports a view
 * event. For a red packet IM message that carries data, it also starts a refresh of that message.
 */
package com.dalsalor.yiyuan.dialog.nim

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import com.dalsalor.yiyuan.bean.chart.RecEnvelopeResultBean
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean
import com.dalsalor.yiyuan.bean.chart.attachment.RedPacketAttachment
import com.dalsalor.yiyuan.databinding.DialogResultRedPacketBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.main.chat.activity.RedEnvelopeDetailsActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.launch
import app.core.common.util.ext.StringUtils2
import app.core.common.util.ext.ViewClickUtils
import app.core.common.util.ext.ActivityHolder
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime
import tsch.stech.sq.analytics.EventReporter

class OpenRedPacketResultDialog(
    private val mContext: Context,
    val redPacket: RedEnvelopeBean,
    private val awardData: RecEnvelopeResultBean? = null,
    private val msg: String? = "",
    val message: IMMessage? = null,
) : BaseFullScreenDialog<DialogResultRedPacketBinding>(mContext) {

    override fun createBinding(): DialogResultRedPacketBinding {
        return DialogResultRedPacketBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        matchHeight()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        initView()
    }

    fun initView() {
        // The close icon's touch area is widened by 8 units. Tapping it dismisses the dialog, then
        // reports the close event for the packet.
        ViewClickUtils.expandClickAreaLater(binding.closeIcon, {
            dismiss()
            EventReporter.trackRedEnvelopePopupClose(redPacket)
        }, 8)
        binding.actionText.setOnClickListener(ThrottledClickListener(binding.actionText, 800, this))
        binding.redEnvelope = redPacket
        awardData?.let {
            binding.envelopeResult = it
        }
        EventReporter.reportRedEnvelopeView(redPacket)
        // The tip appears only when msg is non-empty. A null or empty msg leaves the layout's
        // default state.
        if (StringUtils2.isNotEmpty(msg)) {
            binding.tipVisible = true
            binding.actionButton.text = msg
        }
        // A red packet message with data is refreshed from the server once the result is shown
        if (message?.attachment is RedPacketAttachment && (message.attachment as RedPacketAttachment).data != null) {
            ActivityHolder.getLifecycleScope(mContext)?.launch {
                NimManager.getInstance().refreshRedPackImMessage(message, redPacket)
            }
        }
    }

    class ThrottledClickListener(
        private val target: View,
        private val intervalMillis: Long,
        private val dialog: OpenRedPacketResultDialog
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            val currentTime = System.currentTimeMillis()
            // Lets a click through only if more than intervalMillis has passed since the click
            // time stored on target. With 800 ms, a tap 500 ms after the last is ignored and one
            // at 900 ms passes. Checkable targets skip this check.
            if (currentTime - target.getClickTime() > intervalMillis || target is Checkable) {
                target.setClickTime(currentTime)
                RedEnvelopeDetailsActivity.start(
                    dialog.context,
                    NimManager.getInstance().teamId ?: "",
                    dialog.redPacket.id.toString(),
                    dialog.redPacket.pollingId
                )
                EventReporter.trackRedEnvelopeDetailsClick(dialog.redPacket)
                dialog.dismiss()
            }
        }
    }

}
