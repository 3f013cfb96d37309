/*
 * Receives JPush callbacks and turns a tapped notification into navigation. handleClickJump parses
 * the notification extras JSON into PushInfo and branches on actionType twice. The first branch
 * starts the app. Type 26 initialises NIM and opens MainActivity only after init succeeds, while
 * every other type opens MainActivity at once. The second branch opens the screen for that type,
 * passing tracking data that carries the message id. Chats open at once when NIM is online,
 * otherwise once a login callback fires. Types with no match in the second branch only get
 * MainActivity.
 */
package com.dalsalor.yiyuan.main.jpush

import android.content.Context
import android.content.Intent

import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageService

import com.dalsalor.yiyuan.bean.jpush.PushInfo
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity
import com.dalsalor.yiyuan.main.home.activity.MainActivity
import com.dalsalor.yiyuan.main.message.activity.MessageDetailActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.main.welfare.activity.ApplyWelfareDetailActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.GsonUtils

import tsch.stech.qtech.util.AppLogUtil
import tsch.stech.qtech.util.LoginHelper

class PushMessageService : JPushMessageService() {

    override fun onAliasOperatorResult(context: Context?, message: JPushMessage?) {
        // Logs the error code and alias of the alias operation before the default handling.
        AppLogUtil.logDebug("TAG", "P1:${message?.errorCode}\t${message?.alias}")
        super.onAliasOperatorResult(context, message)
    }

    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageArrived(context, message)
    }

    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        // Only the extras string of the tapped notification drives the navigation.
        PushClickHelper.handleClickJump(context, message.notificationExtras)
    }

    companion object PushClickHelper {

        fun startMainActivity(context: Context?) {
            val inMain = Intent(context, MainActivity::class.java)
            // A new-task flag is needed because callers such as this service start the activity
            // from a non-activity context.
            inMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context?.startActivity(inMain)
        }

        fun handleClickJump(context: Context, notificationExtras: String?) {
            AppLogUtil.logDebug("PushMessageReceiver", "ClickJump: $notificationExtras")
            // When fromJson gives null, the method returns and nothing is opened.
            val pushInfo = GsonUtils.fromJson(notificationExtras, PushInfo::class.java) ?: return
            when (pushInfo.actionType) {
                26 -> { // IM消息
                    // For type 26, MainActivity is opened by PushInitCallback once init succeeds,
                    // not here.
                    NimManager.instance.setInitListener(PushInitCallback(context))
                    NimManager.instance.initNim()
                }

                else -> startMainActivity(context)
            }

            val trackData = buildTrackData(pushInfo)

            // The target screens are started after the MainActivity start or NIM init request
            // above.
            when (val actionType = pushInfo.actionType) {
                // Each of these types opens the game detail for classifygameid and passes the type
                // itself on.
                10, 11, 12, 13, 14, 15, 16 /*游戏详情*/
                -> GameInfoActivity.launch(
                    context,
                    pushInfo.classifygameid,
                    actionType,
                    null,
                    trackData
                )

                1 -> WebActivity.jumpPush(
                    context,
                    pushInfo.url,
                    trackData
                ) /*URL*/

                4 -> GameTopicActivity.startWithFlag(
                    context,
                    pushInfo.id.toString(),
                    trackData,
                    true
                ) /*游戏专题列表*/

                // When NIM is offline, the chat waits for PushLoginCallback, which holds this
                // push's data.
                26 -> { // IM消息
                    if (NimManager.instance.isOnline()) {
                        NimEnterHelper.enterChat(
                            context,
                            JumpEnterBean.create(
                                pushInfo.tid,
                                0,
                                2,
                                NimEnterSourceType.OTHER
                            )
                        )
                    } else {
                        NimManager.instance.setLoginListener(
                            PushLoginCallback(
                                context,
                                pushInfo
                            )
                        )
                    }
                }

                27 -> { // 消息详情
                    // Without a valid login, type 27 opens only MainActivity.
                    if (LoginHelper.checkLoginValid()) {
                        MessageDetailActivity.startNewTask(context, pushInfo.messageId, 2)
                    }
                }

                24 -> {
                    ApplyWelfareDetailActivity.jumpNewTask(context, pushInfo.applyResultId)
                }
            }
        }

        /**
         * The message id is carried as a string. For example, messageId 42 is tracked as "42".
         */
        fun buildTrackData(pushInfo: PushInfo) = TrackData.newTracker()
            .withId(pushInfo.messageId.toString())

        class PushInitCallback(val context: Context) : NimManager.InitListener {
            override fun initSuccess() {
                // Runs only after NIM init reports success.
                PushClickHelper.startMainActivity(context)
            }
        }

        class PushLoginCallback(
            val context: Context,
            val pushInfo: PushInfo
        ) : NimManager.LoginListener {
            override fun onSuccess() {
                // Opens the same chat as the online branch, once NIM login succeeds.
                NimEnterHelper.enterChat(
                    context,
                    JumpEnterBean.create(
                        pushInfo.tid,
                        0,
                        2,
                        NimEnterSourceType.OTHER
                    )
                )
            }
        }


    }

}
