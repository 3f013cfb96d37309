/*
 * Loads the data behind the "my" home screen (operation slots, H5 games, modules, joined and
 * recommended interest circles, red dots) and publishes each result to a LiveData or an
 * ObservableField that the view observes. Most Rx requests are stored in subscriptionMap under a
 * per-endpoint key and disposed before being reissued, so a repeat call replaces the pending
 * request instead of racing it. The coroutine loads keep their Job and cancel the previous one in
 * the same way. For circle rows, recent IM sessions are joined with messages: getValidMessage
 * falls back to older history when the newest message is not valid, and getDisplayText with
 * getContent turns a message into preview text by message type and attachment class.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Html
import android.text.SpannableString
import android.util.Log
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.ModuleBean
import com.dalsalor.yiyuan.bean.MyInterestCircleBean
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.GameInfoAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.LinkAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.RedEnvelopeMsgAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.RedPacketAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.TopicAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.WikiAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.WikiIndividualAttachment
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.init.MyOptionsBean
import com.dalsalor.yiyuan.bean.main.H5GameBean
import com.dalsalor.yiyuan.bean.main.MessageRedPointBean
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.enums.ChatGroupPromptType
import com.dalsalor.yiyuan.main.chat.helper.DisturbHelper
import com.dalsalor.yiyuan.main.chat.model.ait.AitManager
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.main.chat.model.receive.getNotificationContent
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.nim.session.GroupSessionManager
import com.dalsalor.yiyuan.utils.RxUtils
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.core.common.manager.ChatRoomExitTracker
import lib.common.core.listener.OnResultListener
import core.util.common.LogUtil
import lib.common.core.message.service.MessageServiceProvider
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.coroutines.resume

/**
 * Exposes read-only getters over private mutable holders; only the getters for the red-point data,
 * H5 games, options and red-envelope tip hand out the writable object.
 */
@SuppressLint("CheckResult")
class MyViewModel : BaseVM<UserData>() {

    /**
     * Written only by subscribeRedPoint, which posts the whole response, so observers must read
     * success and data from the BaseDataModel themselves.
     */
    private val redPointData = MutableLiveData<BaseDataModel<MessageRedPointBean>>()

    //消息红包小红点
    private val redEnvelopeTip = ObservableField(false)
    /**
     * Holds either the server response or BaseDataModel.onFail carrying the error message, so an
     * observer sees failures through the same holder.
     */
    private val optionsData = MutableLiveData<BaseDataModel<List<MyOptionsBean>>>()

    fun getRecommendCircles(): LiveData<List<MyInterestCircleBean>?> = recommendCircleList

    fun getRedPointData(): MutableLiveData<BaseDataModel<MessageRedPointBean>> = redPointData

    fun getCircleList(): LiveData<List<MyInterestCircleBean>?> = circleList

    //热门游戏
    fun getHotGameList(): LiveData<List<GameInfoResult.DataBean>?> = hotGameList

    //模块列表
    fun getModuleList(): LiveData<List<ModuleBean>?> = moduleList

    //h5游戏资源
    private var h5GameList = MutableLiveData<List<H5GameBean>?>()

    /**
     * Returns the mutable holder itself; loadH5GameList posts through this getter.
     */
    fun getH5GameList() = h5GameList

    //我的游戏
    fun getGameInfoList(): LiveData<List<GameInfoResult.DataBean>?> = gameInfoList

    //运营位数据
    fun getOptionsData() = optionsData

    //小红点
    fun getRedEnvelopeTip() = redEnvelopeTip

    /**
     * Used as the log tag in getValidMessage.
     */
    private val tag = MyViewModel::class.java.name

    private val circleList = MutableLiveData<List<MyInterestCircleBean>?>()
    /**
     * Written only by getRecommendCircleListSuspend, always on the main dispatcher.
     */
    internal val recommendCircleList = MutableLiveData<List<MyInterestCircleBean>?>()

    private val gameInfoList = MutableLiveData<List<GameInfoResult.DataBean>?>()
    private val hotGameList = MutableLiveData<List<GameInfoResult.DataBean>?>()
    private val moduleList = MutableLiveData<List<ModuleBean>?>()

    /**
     * Kept across calls, so any key put here stays for later requests; loadH5GameList sets
     * pageSize to 20 each time.
     */
    private var requestParams = HashMap<String, Any>()

    /**
     * Each Job holds the latest launch of its loader so the next call can cancel it before it
     * overwrites the LiveData.
     */
    private var gameJob: Job? = null
    private var circleJob: Job? = null
    private var moduleJob: Job? = null

    /**
     * 运营位数据
     */
    fun loadMyOptions() {
        val paramsJson = HashMap<String, Any>()
        paramsJson["code"] = "641c6d16b3b843dcacd24c3467edb9bd"
        // Not tracked in subscriptionMap, so overlapping calls each deliver; postValue works from
        // whatever thread the callback runs on.
        BTApp.getInstances().httpServer.getMyOptions(BasePresenter.createParams(paramsJson))
            .subscribe({
                optionsData.postValue(it)
            }, {
                optionsData.postValue(BaseDataModel.onFail(it.message))
            })
    }

    /**
     * h5游戏列表
     */
    fun loadH5GameList() {
        // Disposing the earlier request keeps a slower older response from overwriting a newer
        // one.
        RxUtils.dispose(subscriptionMap["getH5GameList"])
        requestParams["pageSize"] = 20
        val observable = BTApp.getInstances().httpServer.getH5GameList(BasePresenter.createParams(requestParams)).
        compose(RxUtils.dataModelTransformer<PageData<H5GameBean>>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // Success posts pageData.result, which may be null; failure posts an empty list and logs,
        // so observers get an empty list instead of keeping the previous one.
        subscriptionMap["getH5GameList"] = observable.subscribe({ pageData ->
            getH5GameList().postValue(pageData.result)
        }, { error ->
            getH5GameList().postValue(ArrayList())
            LogUtil.e("MyViewModel", "error = " + error.message)
        })
    }

    /**
     * 订阅消息小红点状态
     */
    fun subscribeRedEnvelopeTips() {
        // Without an IM login no request is made and the tip keeps its current value.
        if (!UserManager.getInstance().isImLogin()) {
            return
        }
        RxUtils.dispose(subscriptionMap["yunXinImApp/getHbRedPoint"])
        val observable = BTApp.getInstances().httpServer.getHbRedPoint(BasePresenter.createParams(LinkedHashMap<String, Any>()))
            .filter {
                // Emits only when code is 0 and canStartHbEngine is exactly false (null also fails
                // the check). Otherwise the subscriber never runs and
                // redEnvelopeTip keeps its previous value.
                return@filter (it.code == 0 && it.result?.canStartHbEngine?.not() == true)
            }.map {
                // The !! cannot throw here because the filter already required a non-null result.
                // Missing userIds become an empty list, which clears the tip.
                return@map it.result!!.userIds.orEmpty()
            }
        // Keeps only group ids not disturbed for the current account; for userIds [a, b] with a
        // disturbed, needHB is [b] and the tip shows, and with both disturbed it clears. Errors
        // are ignored, leaving the tip unchanged.
        val disposable = observable.subscribe({
            val needHB = arrayListOf<String>()
            it.forEach { tid ->
                if (!DisturbHelper.instance.isCurrentAccountDisturbed(tid)) {
                    needHB.add(tid)
                }
            }
            redEnvelopeTip.set(needHB.isNotEmpty())
        }, {})
        // Stored so the next call disposes this request first.
        subscriptionMap["yunXinImApp/getHbRedPoint"] = disposable
    }

    /**
     * 加载我的兴趣圈子
     */
    fun loadMyCircleList(isLogin: Boolean = true, showLoading: Boolean = true, stopLoading: Boolean = true) {
        circleJob?.cancel()
        // The empty handler swallows any thrown failure, which also ends the coroutine before
        // getRecommendCircleListSuspend runs, so a thrown circle request leaves the recommended
        // list unchanged.
        circleJob = viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            // Signed out there are no joined circles, only the recommended ones below.
            if (!isLogin) {
                circleList.value = emptyList()
            } else {
                // Copied into a HashMap with nullable key and value types, the form passed to
                // getMyInterestCircle.
                val params = HashMap<String?, Any?>(BasePresenter.createParams(hashMapOf("fromType" to 0)))
                val result = BTApp.getInstances().httpServerKt.getMyInterestCircle(params)
                // A failed request keeps the list shown.
                if (result.isSuccess) {
                    // Each joined circle gets its chat session and bubble; the latest session first.
                    val contacts = GroupSessionManager.getInstance().loadRecentContacts()
                    val circles = result.data.orEmpty().onEach { circle ->
                        circle.recentContact = contacts[circle.circleTid]
                        // A circle without a recent session keeps a null recentContact and a null
                        // bubble.
                        circle.bubble = circle.recentContact?.let { MyCircleListMessagePrefix(this@MyViewModel, it).invoke(this) }
                    }
                    circleList.value = circles.sortedWith(MyCircleListComparator(contacts))
                }
            }
            // Runs after either branch, so the recommended list refreshes whether or not the user
            // is signed in.
            getRecommendCircleListSuspend()
        }
    }

    /**
     * 加载我的游戏
     */
    fun loadMyGame(isLogin: Boolean = true, showLoading: Boolean = true, stopLoading: Boolean = true) {
        gameJob?.cancel()
        gameJob = viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
        }
    }

    /**
     * 加载模块列表
     */
    fun loadModule() {
        moduleJob?.cancel()
        moduleJob = viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            val result = BTApp.getInstances().httpServerKt.getModule(BasePresenter.createParams(HashMap<String, Any>()))
            // A failed result or null data returns without touching moduleList, so the previous
            // modules stay shown.
            val list = result.takeIf { it.isSuccess }?.data ?: return@launch
            moduleList.value = list
        }
    }

    /**
     * 获取推荐圈子列表
     */
    suspend fun getRecommendCircleListSuspend() {
        // Asks for the first page with three entries.
        val params = BasePresenter.createRequestBody(mapOf(Pair("pageSize", 3), Pair("pageNo", 1)))
        val result = BTApp.getInstances().httpServerKt.getRecommendCircleList(params)
        // Any nonzero code leaves the current recommended list unchanged.
        if (result.code != 0) {
            return
        }
        // LiveData.value may only be set on the main thread, and callers of this suspend function
        // may run on another dispatcher.
        withContext(Dispatchers.Main) {
            recommendCircleList.value = result.dataPage?.result
        }
    }

    /**
     * 订阅最新的聊天消息小红点
     */
    fun subscribeRedPoint() {
        if (!UserManager.getInstance().isLogin()) {
            return
        }
        // Sent through setGetParams, while the two red-point methods below use setPostParams.
        val paramsJson = hashMapOf("msgSource" to 0)
        val observable = subscriptionMap["messageType/getRedPoint"]
        RxUtils.dispose(observable)
        val subscription = BTApp.getInstances().httpServer.getRedPoint(setGetParams(paramsJson))
            .subscribe({
                // Clearing the key on success means the next call has nothing left to dispose.
                subscriptionMap["messageType/getRedPoint"] = null
                redPointData.postValue(it)
            }, {})
        subscriptionMap["messageType/getRedPoint"] = subscription
    }

    /**
     * 获取我的小红点
     */
    fun subscribeMyRedPoint(listener: OnResultListener) {
        val paramsJson = HashMap<String, Any>()
        // Uses the same number 49 that clearRedPoint sends as infoType.
        val pointType = listOf(49)
        paramsJson["pointTypes"] = pointType
        // Disposes only an entry that exists and is still active; the new subscription then
        // replaces it under the same key.
        if (subscriptionMap.containsKey("redPoint/appRedPointShow")) {
            if (subscriptionMap["redPoint/appRedPointShow"] != null
                && subscriptionMap["redPoint/appRedPointShow"]!!.isDisposed.not()
            ) {
                subscriptionMap["redPoint/appRedPointShow"]!!.dispose()
            }
        }
        val subscription = BTApp.getInstances().httpServer.getAppRedPointShow(setPostParams(paramsJson))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // The listener fires on the main thread after any successful response regardless
                // of its content; on error it is never called.
                listener.onResult()
            }, {})
        subscriptionMap["redPoint/appRedPointShow"] = subscription
    }

    /**
     * Mirrors subscribeMyRedPoint: disposes a pending update under its own key, posts infoType 49,
     * and calls the listener on the main thread only on success.
     */
    fun clearRedPoint(listener: OnResultListener) {
        val paramsJson = HashMap<String, Any>()
        val pointType = 49
        paramsJson["infoType"] = pointType
        if (subscriptionMap.containsKey("redPoint/updateAppRedPoint")) {
            if (subscriptionMap["redPoint/updateAppRedPoint"] != null
                && subscriptionMap["redPoint/updateAppRedPoint"]!!.isDisposed.not()
            ) {
                subscriptionMap["redPoint/updateAppRedPoint"]!!.dispose()
            }
        }
        val subscription = BTApp.getInstances().httpServer.updateAppRedPoint(setPostParams(paramsJson))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                listener.onResult()
            }, {})
        subscriptionMap["redPoint/updateAppRedPoint"] = subscription
    }

    /**
     * 获取最近一条有效消息
     */
    suspend fun getValidMessage(recentContact: RecentContact): IMMessage? {
        //最新的recent消息无效时拉取历史消息
        var iMMessage = NimManager.getInstance()
            .findMessageById(recentContact.sessionType.value, recentContact.recentMessageId)
        // If the newest message is not found locally there is nothing to fall back from, so null
        // is returned.
        if (iMMessage == null) {
            return null
        }
        if (ReceiverUtil.getInstance().isValidMessage(iMMessage)) {
            Log.d(tag, "getValidMessage: 最新消息有效")
            return iMMessage
        }

        // Pulls up to 9 older messages anchored at the invalid one, with an empty type filter; a
        // failed call, an exception or no service for the session type all resume with an empty
        // list, giving a null result.
        val messageHistory: List<IMMessage> = suspendCancellableCoroutine { con ->
            val invocation = MessageServiceProvider.get(iMMessage.sessionType.value)
                ?.pullMessageHistoryExType(iMMessage, 0, 9, QueryDirectionEnum.QUERY_OLD, arrayOf<MsgTypeEnum>())
            if (invocation != null) {
                invocation.setCallback(object : RequestCallback<List<IMMessage>> {
                    override fun onSuccess(result: List<IMMessage>) {
                        con.resume(result)
                    }

                    override fun onFailed(code: Int) {
                        con.resume(emptyList())
                    }

                    override fun onException(exception: Throwable?) {
                        con.resume(emptyList())
                    }

                })
                // Clearing the callback on cancellation stops a late SDK reply from resuming a
                // cancelled continuation.
                con.invokeOnCancellation {
                    invocation.setCallback(null)
                }
            } else {
                con.resume(emptyList())
            }
        }
        Log.d(tag, "getValidMessage: 获取最近的历史消息:$messageHistory")
        var message: IMMessage? = null
        // Picks the first valid message in the order the service returned them; for a history [x
        // invalid, y valid] the result is y, and with none valid it is null.
        for (history in messageHistory) {
            if (ReceiverUtil.getInstance().isValidMessage(history)) {
                message = history
                break
            }
        }
        return message

    }

    /**
     * 获取兴趣圈子消息内容前缀数据
     */
    suspend fun getMessageContentPrefix(rct: RecentContact): MyInterestCircleBean.MessagePreFix {

        val prefix = NimManager.getInstance()
            .getChatGroupPromptType(rct, 10)

        // Only RED_PACKAGE gets a Spot with drawables, color and the "红包" label; every other type
        // keeps its prompt type with a null spot.
        return when (prefix) {
            ChatGroupPromptType.RED_PACKAGE -> MyInterestCircleBean.MessagePreFix(
                prefix,
                MyInterestCircleBean.MessagePreFix.Spot(
                    com.norteria.yiyuan.R.drawable.bg_circle_spot_red,
                    com.norteria.yiyuan.R.drawable.ic_my_group_hb,
                    Color.parseColor("#FF424F"),
                    "红包"
                )
            )

            else -> return MyInterestCircleBean.MessagePreFix(prefix, null)
        }
    }

    /**
     * 按群id及退出时间请求回复消息
     */
    suspend fun fetchReplayMsgStatus(msgId: List<String>): Boolean = suspendCancellableCoroutine { cont ->
        val params = hashMapOf<String, Any>().apply {
            // Each group id is paired with its exit time in seconds, or 0 when no exit was
            // recorded; ["t1"] with no record becomes [{tid: t1, exitTime: 0}].
            this["exitList"] = msgId.map { key ->
                val exitTime = ChatRoomExitTracker.exitTimesInSeconds()[key] ?: 0L
                return@map mutableMapOf("tid" to key, "exitTime" to exitTime)
            }
        }
        BTApp.getInstances().httpServer.getReplayMsg(BasePresenter.createRequestBody(params))
            .subscribe({
                // Suspends until the request ends: true only for a successful response, false for
                // an unsuccessful one or an error.
                cont.resume(it.isSuccess)
            }, {
                cont.resume(false)
            })
    }

    /**
     * 根据附件类型获取消息内容
     */
    private suspend fun getContent(message: IMMessage): String {
        // Attachment classes are checked in this order and the first match returns; text with no
        // matching attachment falls through to the raw content.
        val context = BTApp.getContext()
        val attachment = message.attachment
        if (attachment is LinkAttachment) {
            val linkAttachment = message.attachment as LinkAttachment
            var string = context.getString(com.norteria.yiyuan.R.string.nim_link_des)
            val title = linkAttachment.title
            if (title != null) {
                string += title
            }
            return string
        }
        if (attachment is WikiAttachment) {
            return "[攻略]" + attachment.title
        }
        if (attachment is RedPacketAttachment) {
            // Own messages show "我"; others show the sender nick, or nothing when the nick is
            // null.
            val isMineMsg = message.fromAccount == NimManager.getInstance().getAccount()
            val name = if (isMineMsg) {
                "我"
            } else {
                message.fromNick ?: ""
            }
            val data = attachment.data
            // The "预告" suffix is added unless data exists with redPackStateType 1; a state-0
            // packet from "A" reads "[红包]A发了一个红包预告".
            return "[红包]" + name + "发了一个红包" +
                    if (data != null && data.redPackStateType == 1) "" else "预告"
        }
        if (attachment is RedEnvelopeMsgAttachment) {
            // The current account as receiver wins over the sender check, so claiming one's own
            // packet gives the self-claim text.
            return "[红包]" + when {
                attachment.receiverAccount == ReceiverUtil.getInstance().currentAccount ->
                    if (attachment.receiverAccount == attachment.senderAccount)
                        "你领取了自己发的红包"
                    else
                        "你领取了${attachment.senderName}的红包"

                attachment.senderAccount == ReceiverUtil.getInstance().currentAccount ->
                    "${attachment.receiverName}领取了你的红包"

                else -> "${attachment.receiverName}领取了${attachment.senderName}的红包"
            }
        }
        if (attachment is WikiIndividualAttachment) {
            return "[攻略]${attachment.wikiData?.title}"
        }
        if (attachment is CommunityAttachment) {
            return "[帖子]" + getCommunityDesc(attachment)
        }
        // Any attachment that is not game info ends here: topics get their title, everything else
        // the message content.
        if (attachment !is GameInfoAttachment) {
            if (attachment is TopicAttachment) {
                return "[专题]" + attachment.title
            }
            return message.content
        }
        val string = context.getString(com.norteria.yiyuan.R.string.nim_link_des)
        val link = attachment.link
        // With no link or no game name found, only the link description text is returned.
        val model = if (link == null) null else NimManager.getInstance().getGameInfo(link)
        return string + (model?.data?.gameName ?: "")
    }

    fun getCommunityDesc(attachment: CommunityAttachment): CharSequence {
        // State 10 shows desc as is; otherwise a non-empty title is used, falling back to desc
        // parsed as HTML with emojis spanned, and a null result becomes an empty string.
        return if (attachment.state == 10) attachment.desc
        else {
            attachment.title
                ?.takeIf { it.isNotEmpty() } ?: Html
                .fromHtml(attachment.desc)
                .run {
                    val sp = SpannableString(this)
                    EmojiReplaceUtil.spanEmojis(sp)
                }
        } ?: ""
    }

    fun handleAitPrompt(myInterestCircleBean: MyInterestCircleBean) {
        // Only a bubble whose prompt type is AIT clears the mention on that circle's recent
        // session.
        if (myInterestCircleBean.bubble?.chatGroupPromptType == ChatGroupPromptType.AIT) {
            AitManager.clearAit(myInterestCircleBean.recentContact)
        }
    }

    /**
     * 获取消息内容
     */
    suspend fun getDisplayText(message: IMMessage): CharSequence {
        // Tips return their content as is, notifications use the receiver helper or an empty
        // string, text gets emoji spans, images a fixed label, and all other types go to
        // getContent.
        return when (message.msgType) {
            MsgTypeEnum.tip -> message.content
            MsgTypeEnum.notification -> ReceiverUtil.getInstance().getNotificationContent(message) ?: ""
            MsgTypeEnum.text -> {
                val sp = SpannableString(message.content)
                EmojiReplaceUtil.spanEmojis(sp)
            }
            MsgTypeEnum.image -> "[图片]"
            else -> getContent(message)
        }
    }

    override fun onCleared() {
        super.onCleared()
    }
}
