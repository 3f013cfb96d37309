/*
 * Asks whether an IM message should be turned into a topic post, and reports each outcome as an
 * analytics event. Cancel reports at once and calls onFirst. Send hands the message to
 * TopicInterfaceModel with this dialog as the callback, and the result comes back through onString
 * or onIntString. Each of these three paths calls dismiss.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import com.dalsalor.yiyuan.databinding.LayoutCreatePostBinding
import com.dalsalor.yiyuan.dialog.viewModel.TopicInterfaceModel
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.msg.model.IMMessage
import lib.core.base.listener.AffirmListener
import app.ui.common.callback.StringIntCallback2
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil

class AffirmCreatePostDialog(context: Context, var message: IMMessage, var affirmListener: AffirmListener) : BaseFullScreenDialog<LayoutCreatePostBinding>(context), StringIntCallback2 {
    private val topicModel = TopicInterfaceModel()
    override fun createBinding(): LayoutCreatePostBinding = LayoutCreatePostBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        // This runs after super.onCreate, so it replaces the MATCH_PARENT width that
        // applyWindowLayout set.
        window?.attributes?.width = WindowManager.LayoutParams.WRAP_CONTENT

        // Closing by outside tap or back skips this listener, so no event is reported and
        // affirmListener is not called.
        binding.cancelButton.setOnClickListener {
            affirmListener.onFirst()
            sendResult(false , 0)
            dismiss()
        }
        binding.sendButton.setOnClickListener {
           // The server id is passed as text; the reply arrives asynchronously in onString or
           // onIntString.
           topicModel.tranToTopicInterface(message.sessionId, message.content,message.uuid,message.serverId.toString(),this)
        }
    }

    /**
     * Success path: reports isTransform=true, isOk=1, shows any non-empty message and calls
     * onSecond.
     */
    override fun onString(message: String) {
        sendResult(true , 1)
        if (!TextUtils.isEmpty(message)) ToastUtil.show(message)
        affirmListener.onSecond()
        dismiss()
    }

    /**
     * Reports isTransform=true, isOk=0 and calls onFirst, like cancel; position is not used.
     */
    override fun onIntString(position: Int, message: String) {
        sendResult(true , 0)
        if (!TextUtils.isEmpty(message)) ToastUtil.show(message)
        affirmListener.onFirst()
        dismiss()
    }

    private fun sendResult(isTransform: Boolean, isOk: Int) {
        EventReporter.reportImChangePostPopupClick(NimManager.getInstance().roomId, NimManager.getInstance().roomName, message.uuid, isOk, isTransform)
    }

}
