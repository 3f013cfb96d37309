/*
 * Shows a short-lived banner for the newest mention message that NewAitMessageManager publishes
 * through its LiveData. onNewMessage keeps the message with the greatest time and posts
 * tipsRunnable to the main thread. The runnable builds a GlobalNotificationManager.Notification
 * whose view shows the team's icon, name and message text, reports display and click events, and
 * opens the chat when tapped. Each notification carries the private lock object as its data, so
 * the interceptor registered in init can recognise its own notifications and flag them while
 * SplashActivity or GamersCircleActivity is current. startListening must run to subscribe; later
 * calls re-post the last message and never add a second observer.
 */
package com.dalsalor.yiyuan.manager

import com.bumptech.glide.Glide
import android.text.SpannableString
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.NIMClient
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.dalsalor.yiyuan.bean.chart.RoomBean
import com.dalsalor.yiyuan.bean.nimHintBean.NimTipsBean
import com.dalsalor.yiyuan.databinding.ASdkAtTipsPullBinding
import com.dalsalor.yiyuan.main.chat.activity.GamersCircleActivity
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.chat.model.ait.AitManager
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.splash.SplashActivity
import com.dalsalor.yiyuan.utils.GsonUtils
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tsch.stech.qtech.util.ActivityStack
import tsch.stech.sq.analytics.EventReporter

class FloatNimTipsFloatManager private constructor() {
    companion object {

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to instance get the
         * same object.
         */
        private val instanceHolder by lazy { FloatNimTipsFloatManager() }

        val instance : FloatNimTipsFloatManager
            get() = instanceHolder
    }


    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Only onNewMessage writes this and nothing clears it, so every later startListening shows the
     * last message again.
     */
    private var latestMessage : IMMessage? = null
    private var observer: Observer<IMMessage>? = null
    /**
     * Used only as an identity marker in Notification.data, never as a monitor; onNewMessage
     * synchronizes on this instead.
     */
    private val lock = Any()

    /**
     * Reads latestMessage when it runs rather than when it is posted, so the banner always shows
     * whichever message is newest at that moment.
     */
    private val tipsRunnable = Runnable {
        latestMessage?.let { msg ->
            // 获取圈子名称
            val team = NIMClient.getService(TeamService::class.java).queryTeamBlock(msg.sessionId)
            if (team?.name.isNullOrEmpty()) NIMClient.getService(TeamService::class.java).queryTeam(msg.sessionId)

            val notification = GlobalNotificationManager.Notification(
                duration = 3000L,
                data = lock,
                onCreateView = { window, item, _ ->
                    GlobalScope.launch {
                        // GlobalScope.launch runs on Dispatchers.Default, off the main thread; the
                        // exposure event is sent only when the team lookup found a team.
                        team ?: return@launch
                        EventReporter.reportSystemMessageBanner(team.id, team.name, 1, null, null, null, null)
                    }
                    val context = window.context
                    val inflater = LayoutInflater.from(context)

                    val tipsBinding = ASdkAtTipsPullBinding.inflate(inflater, window, false)

                    val spannableAit = AitManager.buildAitSpannable(msg.content, msg)
                    val spannable = EmojiReplaceUtil.spanEmojiText(tipsBinding.root.context, SpannableString(spannableAit))

                    team?.let {
                        // A blank or missing extServer gives a null bean, so the name falls back
                        // to team.name, then to "". For example, with no extServer and team name
                        // "A", the banner shows "A".
                        val extServerBean = it.extServer?.takeIf { it.isNotEmpty() }?.run {
                            GsonUtils.fromJson(this, RoomBean::class.java)
                        }
                        val mGroupName = extServerBean?.circleName ?: it.name ?: ""

                        val tipsBean = NimTipsBean(
                            tid = it.id,
                            groupIcon = it.icon ?: "",
                            groupName = mGroupName,
                            content = spannable!!
                        )
                        // The bean is stored on the binding so the click handler below can read
                        // tid and groupName back from it.
                        tipsBinding.setBean(tipsBean)
                        tipsBinding.teamName.text = mGroupName
                        Glide.with(tipsBinding.avatar).load(tipsBean.groupIcon).into(tipsBinding.avatar)
                    }

                    tipsBinding.root.setOnClickListener {
                        it.context.run {
                            NimEnterHelper.enterChat(
                                this,
                                JumpEnterBean.createWithTid(
                                    msg.sessionId,
                                    0,
                                    1,
                                    NimEnterSourceType.FLOAT_NIM_MESSAGE
                                )
                            )
                        }

                        (tipsBinding.getBean() as? NimTipsBean)?.let { bean ->
                            EventReporter.reportOnlineMessageClick(bean.tid, bean.groupName, 1, null, null, null, null)
                        }
                        // The banner is dismissed after navigation starts, so one tap opens the
                        // chat only once.
                        item.dismiss()
                    }

                    tipsBinding.root
                }
            )
            GlobalNotificationManager.postNotification(notification)
        }
    }

    init {
        // Registered once per process because the singleton's init runs only once.
        GlobalNotificationManager.addInterceptor { item: GlobalNotificationManager.Notification ->
            shouldInterceptNotification(item)
        }
    }

    /**
     * 收到消息
     */
    private fun onNewMessage(msg: IMMessage){
        synchronized(this) {

            if (latestMessage != null) {
                // A message that is older than or equal to the stored one is not kept, yet the
                // runnable is still posted and shows the stored message.
                if (latestMessage!!.time < msg.time) {
                    latestMessage = msg
                }
            } else {
                latestMessage = msg
            }

            mainHandler.post(tipsRunnable)
        }
    }

    fun startListening(){

        if(latestMessage != null) {
            mainHandler.postDelayed(tipsRunnable, 0)
        }

        // observeForever has no lifecycle owner, so the observer stays attached for the life of
        // the process; the null check keeps it from being added twice.
        if (observer == null) observer = Observer<IMMessage> {
            onNewMessage(it)
        }.also { obs ->
            NewAitMessageManager.aitMessageLiveData.observeForever(obs)
        }

    }

    fun refresh(){
        startListening()
    }

    fun isExcludedActivity(activity: Activity?): Boolean {
        return when (activity) {
            is SplashActivity -> true
            is GamersCircleActivity -> true
            else -> false
        }
    }
    private fun shouldInterceptNotification(item: GlobalNotificationManager.Notification): Boolean {

        // 只有来自这个 Manager 的通知才需要检查
        if (item.data !== lock) return false

        val currentActivity = ActivityStack.getCurrentActivity()
        return isExcludedActivity(currentActivity)

    }

}
