/*
 * Builds the in-app banner view for a red envelope message, as a function that takes a parent, the
 * notification and a coroutine scope. Invoking it reports a banner exposure in the background,
 * inflates the layout bound to the message and loads the author's avatar in the given scope. It
 * also wires the open button to dismiss the banner, report the click and enter the chat from the
 * top activity.
 */
package com.dalsalor.yiyuan.manager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.imageLoader
import coil.request.ImageRequest
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeMsgBean
import com.dalsalor.yiyuan.databinding.LayoutGlobalRewardBinding
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.nim.group.MyGroupListManager
import com.growingio.android.sdk.autoburry.VdsAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tsch.stech.qtech.util.ActivityStack
import tsch.stech.sq.analytics.EventReporter

class RedEnvelopeNotificationView(
    private val message: RedEnvelopeMsgBean,
    private val manager: NimManager
) : (ViewGroup, GlobalNotificationManager.Notification, CoroutineScope) -> View {

    override fun invoke(
        parent: ViewGroup,
        notification: GlobalNotificationManager.Notification,
        scope: CoroutineScope
    ): View {
        // 上报系统消息横幅曝光
        GlobalScope.launch {
            // Messages without a tid report nothing; the tid serves as the session id.
            val sessionId = message.tid ?: return@launch
            val teamBean = MyGroupListManager.getInstance().getTeam(message.sessionType, sessionId)
            EventReporter.reportSystemMessageBanner(
                sessionId,
                teamBean?.teamId,
                2,
                message.redPackType,
                message.reward_state,
                message.id,
                message.pollingId
            )
        }

        val binding = LayoutGlobalRewardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.data = message

        // 加载作者头像
        scope.launch {
            binding.ivAuthor.let {
                val request = ImageRequest.Builder(it.context)
                    .data(message.author_icon)
                    .target(it)
                    .build()
                it.context.imageLoader.enqueue(request).job.await()
            }
        }

        binding.tvOpen.setOnClickListener { view ->
            VdsAgent.lambdaOnClick(view)
            // While the manager reports keep-alive, the tap is ignored and the banner stays shown.
            if (manager.isKeepAlive()) {
                return@setOnClickListener
            }

            // The banner is dismissed before the tid check, so tapping a message without a tid
            // only closes it.
            notification.dismiss()
            val sid = message.tid ?: return@setOnClickListener
            // 上报进入聊天界面点击
            GlobalScope.launch {
                val teamBean = MyGroupListManager.getInstance().getTeam(message.sessionType, sid)
                EventReporter.reportOnlineMessageClick(
                    sid,
                    teamBean?.teamId,
                    2,
                    message.redPackType,
                    message.reward_state,
                    message.id,
                    message.pollingId
                )
            }
            // Nothing opens if no activity is on top; navigateToFrontMost is passed as true.
            ActivityStack.getTopActivity()
                ?.let {
                    manager.enterChat(sid, it, NimEnterSourceType.FLOAT_NIM_MESSAGE, navigateToFrontMost = true)
                }
        }
        return binding.root
    }
}
