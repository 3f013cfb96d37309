/*
 * Tracks group messages that mention the logged-in user. After registerMessageListener, every
 * received batch is filtered through isAitForMe. A mention outside the open group (currentTid) is
 * cached as that group's newest and posted to aitMessageLiveData. setCurrentTid drops the entered
 * group's cached mention, and reset empties the cache and forgets the open group.
 */
package com.dalsalor.yiyuan.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import java.util.concurrent.ConcurrentHashMap
import lib.common.base.nim.helper.SessionTypeHelper

/**
 * @消息：登录后监听收到的群消息，@自己的（输入框插入的 "@所有人" 或 "@群昵称"）按群缓存最新一条，
 * 正在查看的群除外，并通知悬浮提示。
 */
object NewAitMessageManager {

    private const val AIT_ALL = "@所有人"

    /** 每个群最新一条 @自己 的消息 */
    private val aitMessages = ConcurrentHashMap<String, IMMessage>()

    /** 正在查看的群 */
    @Volatile
    private var currentTid: String? = null

    private val aitMessageData = MutableLiveData<IMMessage>()

    /** 新的 @自己 消息 */
    val aitMessageLiveData: LiveData<IMMessage>
        get() = aitMessageData

    /**
     * postValue lets the SDK observer publish from any thread. The concurrent map and the volatile
     * tid cover the other threads that touch them.
     */
    private val receiveObserver = Observer<List<IMMessage>> { messages ->
        messages.filter { isAitForMe(it) }.forEach { message ->
            if (message.sessionId != currentTid) {
                // A later mention overwrites the earlier one for the same group, so only the
                // newest is kept.
                aitMessages[message.sessionId] = message
                aitMessageData.postValue(message)
            }
        }
    }

    fun reset() {
        aitMessages.clear()
        currentTid = null
    }

    fun registerMessageListener() {
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(receiveObserver, true)
    }

    /** 进入群时记下并清掉该群的 @ 提示，离开时传 null */
    fun setCurrentTid(tid: String?) {
        currentTid = tid
        tid?.let { aitMessages.remove(it) }
    }

    fun getCachedAitMessage(sessionId: String): IMMessage? = aitMessages[sessionId]

    /** 去掉该群缓存的 @ 提示 */
    fun clearAitMessage(sessionId: String) {
        aitMessages.remove(sessionId)
    }

    fun isAitForMe(message: IMMessage): Boolean {
        val account = NIMClient.getCurrentAccount() ?: return false
        if (message.msgType != MsgTypeEnum.text || message.fromAccount == account) return false
        if (!SessionTypeHelper.isTeam(message.sessionType.value)) return false
        val content = message.content ?: return false
        if (content.contains(AIT_ALL)) return true
        val nick = ReceiverUtil.getInstance()
            .findTeamMember(message.sessionId, account, message.sessionType.value)?.teamNick
        return !nick.isNullOrEmpty() && content.contains("@$nick")
    }
}
