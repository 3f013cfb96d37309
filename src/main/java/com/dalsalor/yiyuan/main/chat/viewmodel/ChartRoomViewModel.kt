/*
 * Backs the chat-room screen. Each request method sends one HTTP call through the app's shared
 * httpServer. The answer reaches the screen in one of two ways: as a LiveData or ObservableField
 * value the screen binds to, or as the return value of a suspend function. Most calls are kept in
 * subscriptionMap under their endpoint path, and starting the same call again disposes the earlier
 * one first. Each handler sets its entry back to null when the call ends. The recommended-game
 * card runs a polling loop that reschedules itself on a main-thread Handler and a CountDownTimer;
 * resetState and onCleared stop it. The getters and load aliases at the end expose the same fields
 * and calls under other names.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.collection.arrayMapOf
import androidx.core.os.HandlerCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.GetImGameCardBean
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.AnswerCountBean
import com.dalsalor.yiyuan.bean.chart.ChartSubscribeGameBean
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.bean.chart.ImGroupBottomNavigatorBean
import com.dalsalor.yiyuan.bean.chart.NimOnlineUserListBean
import com.dalsalor.yiyuan.bean.chart.NimTeamMemberBean
import com.dalsalor.yiyuan.bean.chart.OpenIdBean
import com.dalsalor.yiyuan.bean.chart.ReplayBean
import com.dalsalor.yiyuan.bean.chart.TopRedEnvelopeTipsBean
import com.dalsalor.yiyuan.bean.chart.emoji.ControlEmojiPagerBean
import com.dalsalor.yiyuan.bean.config.ChoiceConfigBean
import com.dalsalor.yiyuan.bean.details.ReserveRusult
import com.dalsalor.yiyuan.bean.synthesize.ChartRoomTypeBean
import com.dalsalor.yiyuan.bean.wiki.WikiData
import com.dalsalor.yiyuan.manager.NimConfigManager
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.RxUtils
import com.netease.nimlib.sdk.msg.model.IMMessage
import tsch.stech.sq.analytics.AppState
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil2
import tsch.stech.qtech.visibility.ApiResponse2
import tsch.stech.qtech.util.AppUtils
import tsch.stech.qtech.util.TimeFormatter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.max
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds the state of one chat room screen and extends BaseVM typed with ApiResponse2.
 */
class ChartRoomViewModel : BaseVM<ApiResponse2>() {
    /**
     * Log tag used only by the game-card loop's debug lines.
     */
    private val TAG = "ChartRoomViewModel"

    /**
     * Internal rather than private, so code in the same module can post into it; screens read it
     * through bottomNavigatorData as a read-only LiveData.
     */
    internal val _bottomNavigatorData = MutableLiveData<ImGroupBottomNavigatorBean>()

    val bottomNavigatorData: LiveData<ImGroupBottomNavigatorBean>
        get() = _bottomNavigatorData

    /**
     * Starts with a default ReplayBean rather than null, so bindings that read it before any
     * assignment get an object.
     */
    var replayBean = ObservableField(ReplayBean())

    //是否显示加载布局
    var isLoading = ObservableField(false)

    //是否显示勿扰
    var isShowDisturb = ObservableField(false)

    var isChatVisible = ObservableField(false)

    //红色文字
    var topTipText = ObservableField("1条消息")

    //消息提醒
    var roomNotice = ObservableField("")

    //是否显示 预约游戏入口
    var isSubscribed = ObservableField(false)

    //是否显示 实名认证入口
    var isRealNameChecked = ObservableField(false)

    //是否首次进入房间
    var isFirstEnter = true

    //是否显示小游戏卡片
    var isGameCardShown = ObservableField(false)

    //是否显示用户在线列表页面
    val isOnlineVisible = ObservableField(false)

    //是否默认启用
    val isDefaultEnabled = ObservableField(true)

    //顶部显示代金券信息
    val countDownText = ObservableField("")

    //游戏卡片显示状态
    val isGameCardVisible = MutableLiveData(false)

    //游戏卡片是否加载中
    val gameCardLoading = ObservableField(false)

    //小游戏卡片数据
    val gameCardData = ObservableField<GetImGameCardBean.Data>()

    /**
     * Gets the same card object as gameCardData whenever a card is shown: the ObservableField is
     * for data binding, and this LiveData is for observers.
     */
    val gameCardLiveData = MutableLiveData<GetImGameCardBean.Data>()

    //游戏订阅变化
    val reserveGameResult by lazy {
        // Lazy, so it is created on first access. reserveGame posts to it only when the server
        // code is 0.
        MutableLiveData<ChartSubscribeGameBean>()
    }

    /**
     * Always receives a model: either the server's successful response, or a BaseDataModel.onFail
     * carrying the failure message. Observers should therefore check isSuccess rather than null.
     */
    var onlineUsersLiveData = MutableLiveData<BaseDataModel<NimOnlineUserListBean?>>()

    //是否有可领取的礼金
    val enterRoomLiveData = MutableLiveData<TopRedEnvelopeTipsBean>()

    //当前聊天使用的优惠券
    val disCountLiveData = MutableLiveData<BaseDataModel<String?>>()

    //全群禁言状态
    var isMuted = ObservableField(false)

    //@全体自己
    var isAitUnread = ObservableField(false)

    /**
     * Timer of the card currently counting down. Each shown card replaces it, and
     * getRecommendGameCard, resetState and onCleared cancel it.
     */
    private var countDownTimer: CountDownTimer? = null

    var emojiPagerLiveData = MutableLiveData<ControlEmojiPagerBean>()

    /**
     * Its data field holds the emojiId as a string on both success and failure, so the observer
     * knows which emoji the answer belongs to.
     */
    var emojiCollectLiveData = MutableLiveData<BaseDataModel<String?>>()

    /**
     * Its data field holds the originUrl passed to imageChangeToEmoji on both success and failure.
     */
    var imageChangeResult = MutableLiveData<BaseDataModel<String?>>()

    // 房间类型的结果
    val chartRoomTypeLiveData =MutableLiveData<ChartRoomTypeBean>()

    /**
     * Lazy; only the plain enterRoom(tid, enterType) writes it, using value on the main thread.
     */
    val enterChartRoom by lazy {
        MutableLiveData<EnterChartBean>()
    }

    /**
     * Bound to the main looper, so both delayed tasks of the game-card loop (next poll and
     * countdown start) run on the main thread and can set LiveData.value directly.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    // 游戏卡片获取接口条件token
    private val tokenNextReq by lazy {
        // A distinct object used as the token of the delayed re-poll. Handler removal by token can
        // therefore target this task apart from the countdown start.
        Any()
    }

    // 游戏卡片定时展示条件token
    private val tokenCountDown by lazy {
        // Token of the delayed countdown start. resetState removes only tasks with this token, so
        // the next poll stays scheduled.
        Any()
    }

    /**
     * Sends the tid and resumes with the raw response. A network or parse error resumes with an
     * exception, so callers must catch it.
     */
    suspend fun nimMessageAddUp(tid: String) = suspendCancellableCoroutine<ApiResponse2> {
        val postParams = hashMapOf<String, Any>("tid" to tid)
        // Disposes an earlier roomMessageCount call still running, so only one is kept under this
        // key.
        RxUtils.disposeSafely(subscriptionMap["yunXinImApp/roomMessageCount"])
        val disposable = BTApp.getInstances().httpServer.roomMessageCount(setPostParams(postParams))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { res ->
                subscriptionMap["yunXinImApp/roomMessageCount"] = null
                it.resumeWith(kotlin.Result.success(res))
            }, Consumer { t ->
                subscriptionMap["yunXinImApp/roomMessageCount"] = null
                it.resumeWithException(t)
            })
        // Stored after subscribe returns. Because results arrive through observeOn(mainThread), a
        // handler posted from the main thread runs after this line, and its null assignment is the
        // final value.
        subscriptionMap["yunXinImApp/roomMessageCount"] = disposable
    }

    /**
     * Posts the list of message ids in one request and resumes with the per-message answer counts.
     * Errors are thrown to the caller.
     */
    suspend fun nimQuestionAnswerCount(list: ArrayList<String>) =
        suspendCancellableCoroutine<BaseDataListModel<AnswerCountBean>> {
        val postParams = hashMapOf<String, Any>("messageIds" to list)
        RxUtils.disposeSafely(subscriptionMap["yunXinImApp/getQuestionAnswerCount"])
        val disposable = BTApp.getInstances().httpServer.getQuestionAnswerCount(setPostParams(postParams))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { res ->
                subscriptionMap["yunXinImApp/getQuestionAnswerCount"] = null
                it.resumeWith(kotlin.Result.success(res))
            }, Consumer { t ->
                subscriptionMap["yunXinImApp/getQuestionAnswerCount"] = null
                it.resumeWithException(t)
            })
        subscriptionMap["yunXinImApp/getQuestionAnswerCount"] = disposable
    }

    /**
     * mapOf allows null values, so a null content is put into the params as is, next to accid,
     * type, tid and msgid.
     */
    suspend fun nimReportSomeone(
        tid: String,
        accid: String,
        type: Int,
        content: String?,
        msgId: Long
    ) = suspendCancellableCoroutine<ApiResponse2> {
        // Built with mapOf rather than hashMapOf<String, Any> because content may be null.
        val postParams =
            mapOf(
                "accid" to accid,
                "type" to type,
                "tid" to tid,
                "content" to content,
                "msgid" to msgId
            )
        RxUtils.disposeSafely(subscriptionMap["yunXinImApp/reportUser"])
        val disposable = BTApp.getInstances().httpServer.reportUser(setPostParams(postParams))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { res ->
                subscriptionMap["yunXinImApp/reportUser"] = null
                it.resumeWith(kotlin.Result.success(res))
            }, Consumer { t ->
                subscriptionMap["yunXinImApp/reportUser"] = null
                it.resumeWithException(t)
            })
        subscriptionMap["yunXinImApp/reportUser"] = disposable
    }

    /**
     * Takes the message's serverId, time and sessionId (sent as tid) from the IMMessage. accid,
     * recallType and managerId come from the arguments. Errors resume with an exception.
     */
    suspend fun nimRevokeMessage(message: IMMessage, type: Int, accid: String, managerId: String) =
        suspendCancellableCoroutine<ApiResponse2> {
            val postParams = message.run {
                mapOf(
                    "deleteMsgid" to this.serverId,
                    "timetag" to this.time,
                    "accid" to accid,
                    "tid" to this.sessionId,
                    "recallType" to type,
                    "managerId" to managerId
                )
            }
            RxUtils.disposeSafely(subscriptionMap["yunXinImApp/messageRecall"])
            val disposable = BTApp.getInstances().httpServer.messageRecall(setPostParams(postParams))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { res ->
                    subscriptionMap["yunXinImApp/messageRecall"] = null
                    it.resumeWith(kotlin.Result.success(res))
                }, Consumer { t ->
                    subscriptionMap["yunXinImApp/messageRecall"] = null
                    it.resumeWithException(t)
                })
            subscriptionMap["yunXinImApp/messageRecall"] = disposable
        }

    /**
     * The type argument is not sent; it is echoed back in ChartSubscribeGameBean so the observer
     * can tell which entry point asked. Non-zero codes and errors post nothing.
     */
    fun reserveGame(gameId: Int, type: Int) {
        val postParams = hashMapOf<String, Any>("gameId" to gameId)
        // Disposes an earlier reserve call if it is still live, so a repeated tap leaves only the
        // newest request.
        if (subscriptionMap["game/reserve"] != null) {
            subscriptionMap["game/reserve"]?.let {
                if (!it.isDisposed) {
                    it.dispose()
                }
            }
        }
        // Uses BasePresenter.buildParams rather than setPostParams. subscribeOn(io) runs the call
        // off the main thread, and results come back on the main thread.
        val subscribe: Disposable = BTApp.getInstances().httpServer.reserve(BasePresenter.buildParams(postParams))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(Consumer { rusult: ReserveRusult ->
                val (code, _, reserveStatus) = rusult
                subscriptionMap["game/reserve"] = null
                if (code == 0) {
                    reserveGameResult.postValue(ChartSubscribeGameBean(type, reserveStatus))
                }
            }, Consumer { throwable: Throwable ->
                subscriptionMap["game/reserve"] = null
                throwable.printStackTrace()
            })
        subscriptionMap["game/reserve"] = subscribe
    }

    /**
     * Queries with type fixed at 0. There is no observeOn, so the handlers use postValue, which
     * may be called from any thread.
     */
    fun getOnlineUser(tid: String) {
        val map = hashMapOf<String, Any>(
            "tid" to tid, "type" to 0
        )
        RxUtils.disposeSafely(subscriptionMap["yunXinImApp/getImRoomOnlineUsers"])
        val subscribe = BTApp.getInstances().httpServer.getImRoomOnlineUsers(setGetParams(map))
            .subscribe(Consumer { data: BaseDataModel<NimOnlineUserListBean?> ->
                subscriptionMap["yunXinImApp/getImRoomOnlineUsers"] = null
                if (data.isSuccess) {
                    onlineUsersLiveData.postValue(data)
                } else {
                    // A response whose isSuccess is false is rewrapped as onFail with the server's
                    // message. Observers then see one failure shape for server and network errors.
                    onlineUsersLiveData.postValue(BaseDataModel.onFail(data.message))
                }
            }, Consumer { e: Throwable ->
                subscriptionMap["yunXinImApp/getImRoomOnlineUsers"] = null
                // Network errors post onFail with the throwable's message, which may be null.
                onlineUsersLiveData.postValue(BaseDataModel.onFail(e.message))
            })

        subscriptionMap["yunXinImApp/getImRoomOnlineUsers"] =subscribe
    }

    /**
     * Runs in viewModelScope, so the work stops when the view model is cleared. The empty
     * CoroutineExceptionHandler swallows any exception from loadBottomNavigator. roomType may be
     * null, as the one-argument alias passes.
     */
    fun getBottomNavigator(tid: String, roomType: Int?) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
        }) {
            loadBottomNavigator(this@ChartRoomViewModel, roomType, tid)
        }
    }

    /**
     * The Disposable is discarded (hence the suppression), so a second call does not cancel the
     * first, and both results are posted.
     */
    @SuppressLint("CheckResult")
    fun getEmojiStateValue() {
        val postParams = hashMapOf<String, Any>("code" to "switchConfig")
        BTApp.getInstances().httpServer.getChoiceConfig(BasePresenter.buildParams(postParams))
            .subscribe(Consumer { baseDataModel: BaseDataModel<List<ChoiceConfigBean>> ->
                val controlEmojiPagerBean = ControlEmojiPagerBean()
                // On a non-zero code the loop is skipped and the default bean is still posted.
                // Example: data [{type 6, status 0}, {type 7, status 1}] turns off
                // showNetworkEmoji only.
                if (baseDataModel.code == 0) {
                    for (bean in baseDataModel.data) {
                        if (bean.type == 6 && bean.status == 0) {
                            controlEmojiPagerBean.showNetworkEmoji = false
                        }
                        if (bean.type == 7 && bean.status == 0) {
                            controlEmojiPagerBean.showCollectEmoji = false
                        }
                    }
                }
                emojiPagerLiveData.postValue(controlEmojiPagerBean)
            }, Consumer { e: Throwable ->
                e.printStackTrace()
            })
    }

    /**
     * Only ever sets isMuted or isAitUnread to true; clearRedPoint is what resets isAitUnread.
     */
    fun getMyRedPoint(pointType: Int) {
        val params = hashMapOf<String, Any>("pointTypes" to pointType)
        //取消上次请求
        subscriptionMap["redPoint/appRedPointShow"]?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        val disposable = BTApp.getInstances().httpServer.appRedPointShow(
            setPostParams(params)
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                Consumer {
                    if (it.code == 0) {
                        // Point type 35 is checked first across the whole list.
                        for (bean in it.dataList) {
                            if (bean.pointType == 35 && bean.pointNum > 0) {
                                isMuted.set(true)
                                // Returning here skips the type-39 scan. Example: [{39, 1}, {35,
                                // 2}] sets isMuted and leaves isAitUnread unchanged.
                                return@Consumer
                            }
                        }
                        // Runs only when no type-35 entry had a positive count; the first type-39
                        // entry with a positive count sets isAitUnread.
                        for (bean in it.dataList) {
                            if (bean.pointType == 39 && bean.pointNum > 0) {
                                isAitUnread.set(true)
                                break
                            }
                        }
                    }
                }, Consumer {

                }
            )
        subscriptionMap["redPoint/appRedPointShow"] = disposable
    }

    /**
     * Sends enterType and tid. On success it clears AppState.isEnteringRoom and sets
     * enterChartRoom. On error only the map entry is cleared; the flag keeps its value and no
     * result is emitted.
     */
    fun enterRoom(tid: String, enterType: Int) {
        val date = hashMapOf<String, Any>(
            "enterType" to enterType,
            "tid" to tid
        )
        RxUtils.disposeSafely(subscriptionMap["yunXinImApp/enterRoom"])
        val disposable = BTApp.getInstances().httpServer.enterRoom(setPostParams(date))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(Consumer { bean ->
                subscriptionMap["yunXinImApp/enterRoom"] = null
                // Cleared before enterChartRoom is set, so observers of the room data see the flag
                // already false.
                AppState.isEnteringRoom = false
                enterChartRoom.value = (bean)
            }, Consumer {
                subscriptionMap["yunXinImApp/enterRoom"] = null
            })
        subscriptionMap["yunXinImApp/enterRoom"] = disposable
    }

    /**
     * Never throws: it resumes true only for code 0, and false for any other code or a network
     * error.
     */
    suspend fun setMuteStatus(tid: String, accid: String, mute: Int, time: Long) =
        suspendCancellableCoroutine<Boolean> { emitter ->
            val params = HashMap<String, Any>()
            params["tid"] = tid
            params["accid"] = accid
            params["mute"] = mute
            // The time argument is sent only when muting (mute 1); for any other mute value it is
            // ignored.
            if (mute == 1) {
                params["time"] = time
            }
            RxUtils.disposeSafely(subscriptionMap["yunXinImApp/userMuteManagement"])
            val disposable = BTApp.getInstances().httpServer.userMuteManagement(setPostParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { res ->
                    subscriptionMap["yunXinImApp/userMuteManagement"] = null
                    if (res.code == 0) {
                        emitter.resume(true)
                    } else {
                        // A server refusal shows the server's message only when muting. Unmute
                        // refusals and network errors fail silently with false.
                        if (mute == 1) {
                            ToastUtil2.showToast(res.message)
                        }
                        emitter.resume(false)
                    }
                }, Consumer {
                    subscriptionMap["yunXinImApp/userMuteManagement"] = null
                    emitter.resume(false)
                })
            subscriptionMap["yunXinImApp/userMuteManagement"] = disposable
        }

    /**
     * Sends emojiId in a request body built by BasePresenter.buildRequestBody. Results go to
     * emojiCollectLiveData.
     */
    fun addEmojiToSelfEmoji(emojiId: Int) {
        val postParams = hashMapOf<String, Any>("emojiId" to emojiId)

        RxUtils.disposeSafely(subscriptionMap["yunXinImApp/emojiCollect"])

        val subscribe = BTApp.getInstances().httpServer
            .emojiCollect(BasePresenter.buildRequestBody(postParams)).subscribe(Consumer {
                subscriptionMap["yunXinImApp/emojiCollect"] = null
                // Overwrites the response data with the emoji id, so the observer can match the
                // answer to the emoji tapped.
                it.data = emojiId.toString()
                emojiCollectLiveData.postValue(it)
            }, Consumer {
                subscriptionMap["yunXinImApp/emojiCollect"] = null
                // Network errors become an onFail model carrying the same id rather than an
                // exception.
                val fail = BaseDataModel.onFail<String?>(it.message)
                fail.data = emojiId.toString()
                emojiCollectLiveData.postValue(fail)
            })

        subscriptionMap["yunXinImApp/emojiCollect"] = subscribe
    }

    /**
     * Uploads a single path, wrapped in a one-element list, with scene passed through. Upload
     * errors resume with an exception.
     */
    suspend fun uploadGlideCachePath(path: String, scene: String) =
        suspendCancellableCoroutine<BaseDataListModel<String>> {
            RxUtils.disposeSafely(subscriptionMap["upload/uploadImgForBusiness"])
            val disposable = BTApp.getInstances().httpServer
                .uploadImgForBusiness(BasePresenter.buildUploadParams(arrayListOf(path), 3, scene))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(Consumer { baseModel ->
                    subscriptionMap["upload/uploadImgForBusiness"] = null
                    it.resumeWith(kotlin.Result.success(baseModel))
                }, Consumer { t ->
                    subscriptionMap["upload/uploadImgForBusiness"] = null
                    it.resumeWithException(t)
                })
            subscriptionMap["upload/uploadImgForBusiness"] = disposable
        }

    /**
     * Shows at most one recommended game card at a time and then polls again after the server's
     * next-request time. Calling it again restarts the loop instead of adding a second one.
     */
    fun getRecommendGameCard(tid: String) {
        // CountDownTimer.cancel does not call onFinish, so it is called by hand to hide the old
        // card and clear the loading flag before a new answer arrives.
        countDownTimer?.apply {
            cancel()
            onFinish()
        }
        // A null token removes every pending task on this handler, both the next poll and a
        // waiting countdown start.
        handler.removeCallbacksAndMessages(null)
        // Local clock at request time; it is later used to advance the server's nowTime by the
        // time the request took.
        val nowReqTime = System.currentTimeMillis()
        RxUtils.disposeSafely(subscriptionMap["yunXinImApp/imGameCard"])
        val disposable = BTApp.getInstances().httpServer
            .imGameCard(BasePresenter.buildParams(arrayMapOf("tid" to tid)))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).filter {
                // Answers with a non-zero code or no data are dropped. The subscriber then never
                // runs, no re-poll is posted, and the loop stops until this method is called
                // again.
                it.code == 0 && it.data != null
            }.map { it.data }.map {
                // Copies the card-level title, text and background onto every item, so each item
                // carries what the card view shows.
                it.dataList.forEach { item ->
                    item.title = it.title
                    item.text = it.text
                    item.background = it.background
                }
                it
            }.filter {
                // Server times other than nowTime are in seconds and become milliseconds by ×1000;
                // nowTime is compared as milliseconds. Every item must have countNum, endTime and
                // showTime, with 0 < countNum < endTime. Example: countNum 30 and endTime 5000
                // pass, while countNum 30 and endTime 20 drop the whole answer.
                it.dataList.isNotEmpty()
                        && it.nowTime != null
                        && it.nextHoldUpTime != null
                        && it.nextHoldUpTime!!.toLong() * 1000L > it.nowTime!!.toLong()
                        && it.dataList.all { item ->
                    item.countNum != null
                            && item.endTime != null
                            && item.countNum!!.toLong() * 1000L > 0L
                            && item.showTime != null
                            && item.endTime!!.toLong() * 1000L > 0L
                            && item.countNum!!.toLong() * 1000L < item.endTime!!.toLong() * 1000L
                }
            }.subscribe(Consumer { it ->
                val nextHoldUpTime = it.nextHoldUpTime ?: return@Consumer
                // Example: nextHoldUpTime 1000 gives reqNextTime 1,000,000 ms.
                val reqNextTime = nextHoldUpTime.toLong() * 1000L
                val nowTime = it.nowTime ?: return@Consumer
                // Example: server nowTime 990,000 ms plus 300 ms of request time gives nowNextTime
                // 990,300.
                val nowNextTime = nowTime.toLong() + (System.currentTimeMillis() - nowReqTime)
                // With the numbers above: 1,000,000 − 990,300 = 9,700, plus 2,000, gives a re-poll
                // in 11,700 ms. If the next time has already passed, max clamps the difference to
                // 0 and the re-poll comes after 2 s.
                val schedulerTime = max(reqNextTime - nowNextTime, 0L) + 2000L
                Log.d(
                    TAG,
                    "getRecommendGameCard: 当前时刻->${
                        TimeFormatter.format(nowNextTime)
                    } 下次请求接口时刻->${
                        TimeFormatter.format(reqNextTime)
                    } 下次请求接口定时->${schedulerTime}"
                )
                // 取第一个有包名且该包名判断为未安装的卡片
                it.dataList.firstOrNull { data ->
                    data.packageName?.let { packageName ->
                        !AppUtils.isAppInstalled(
                            BTApp.getContext(),
                            packageName
                        )
                    } ?: false
                }?.let { data ->

                    NimManager.getInstance().run {
                        // The exposure report uses the room id and name held by NimManager; a null
                        // gameId is sent as −1.
                        EventReporter.reportImGameCardExposure(
                            this.roomId,
                            this.roomName,
                            data.gameId?.toInt()?:-1,
                        data.gameName)
                    }
                    // The card becomes visible at once, through three fields: visibility, the
                    // binding field and the LiveData. The countdown only decides when it hides.
                    isGameCardVisible.value = true
                    gameCardData.set(data)
                    gameCardLiveData.value = data
                    // The filter above already required countNum and endTime, so these returns are
                    // not reached for a card that passed it.
                    val countTime = (data.countNum ?: return@Consumer).toLong() * 1000L
                    val endTime = (data.endTime ?: return@Consumer).toLong() * 1000L
                    // The countdown is timed to end exactly at endTime. Example: endTime
                    // 1,050,000, countTime 30,000, nowNextTime 990,300 gives 29,700 ms. A negative
                    // value is treated as zero by Handler, so the countdown starts at once.
                    val scheduledTime = endTime - countTime - nowNextTime
                    Log.d(
                        TAG,
                        "getRecommendGameCard: 卡片展示结束时刻->${
                            TimeFormatter.format(endTime)
                        } 卡片倒计时->${countTime} 展示倒计时定时->${scheduledTime}"
                    )
                    // Ticks each second but does nothing per tick. Only onFinish matters: after
                    // countTime it hides the card and clears the loading flag.
                    val recommendTimer = object : CountDownTimer(countTime, 1000L) {
                        override fun onTick(millisUntilFinished: Long) {
                        }

                        override fun onFinish() {
                            isGameCardVisible.value = false
                            gameCardLoading.set(false)
                        }
                    }
                    // Kept so the next call, resetState and onCleared can cancel it.
                    countDownTimer = recommendTimer
                    // Posted under tokenCountDown, so resetState can drop this start without
                    // touching the re-poll.
                    HandlerCompat.postDelayed(handler, {
                        gameCardLoading.set(true)
                        recommendTimer.start()
                    }, tokenCountDown, scheduledTime)
                }
                // Posted whether or not a card was shown. This keeps the loop alive as long as the
                // server keeps returning valid answers.
                HandlerCompat.postDelayed(handler, {
                    getRecommendGameCard(tid)
                }, tokenNextReq, schedulerTime)
            }, Consumer {
            })
        subscriptionMap["yunXinImApp/imGameCard"] = disposable
    }

    /**
     * A code of 0 clears only isAitUnread; isMuted is left as it is. Errors are ignored.
     */
    fun clearRedPoint(infoType: Int) {
        val params = hashMapOf<String, Any>(
            "infoType" to infoType
        )
        // Disposes a previous clear request still running.
        subscriptionMap["redPoint/updateAppRedPoint"]?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        val disposable = BTApp.getInstances().httpServer.updateAppRedPoint(
            setPostParams(params)
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                Consumer {
                    if (it.code == 0) {
                        //解除红点
                        isAitUnread.set(false)
                    }
                }, Consumer {}
            )
        subscriptionMap["redPoint/updateAppRedPoint"] = disposable
    }

    /**
     * Never throws: it resumes with the model only for code 0, and with null for any other code or
     * a network error.
     */
    suspend fun getMuteInfo(tid:String)=suspendCancellableCoroutine<BaseDataModel<NimTeamMemberBean>?>{ cont ->
        val params = hashMapOf<String, Any>(
            "tid" to tid
        )
        RxUtils.disposeSafely(subscriptionMap["yunXinImApp/getImUserRoomInfo"])
        val disposable = BTApp.getInstances().httpServer
            .getImUserRoomInfo(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { bean ->
                subscriptionMap["yunXinImApp/getImUserRoomInfo"] = null
                if (bean.code == 0) {
                    cont.resume(bean)
                    return@Consumer
                }
                cont.resume(null)
            }, Consumer {
                subscriptionMap["yunXinImApp/getImUserRoomInfo"] = null
                cont.resume(null)
            })
        subscriptionMap["yunXinImApp/getImUserRoomInfo"] = disposable
    }


    @SuppressLint("CheckResult")
    fun getMuteTime() {
        // Mute-time choices already held by NimConfigManager make the request unnecessary.
        val nimCustomMutedTime = NimConfigManager.instance.muteTimeList
        if (nimCustomMutedTime.size > 0) {
            return
        }
        val params = hashMapOf<String, Any>("code" to "cf60d1e019cf480a9c24de483cebba1b")
        // The success and error callbacks are separate handler objects invoked with each emitted
        // value. The Disposable is not stored, so repeated calls are not deduplicated.
        val keep = MuteTimeConsumer()
        val ignore = MuteTimeErrorHandler()
        BTApp.getInstances().httpServer.getMuteTimeList(setGetParams(params))
            .compose(RxUtils.dataModelTransformer())
            .subscribe(Consumer { keep(it) }, Consumer { ignore(it) })
    }

    /**
     * Resumes with the response for any server code and with null only on a network error, so
     * callers check the code themselves.
     */
    suspend fun getWikiPopup(roomId:String,status:Int,gameId:Int) = suspendCancellableCoroutine<BaseDataModel<WikiData>?> { cont ->
        val params = hashMapOf<String, Any>(
            "roomId" to roomId,
            "status" to status,
            "gameId" to gameId
        )
        RxUtils.disposeSafely(subscriptionMap["gameWiki/getGameWikiPopUp"])
        val disposable = BTApp.getInstances().httpServer
            .getGameWikiPopUp(setGetParams(params))
            .subscribe(Consumer { bean ->
                subscriptionMap["gameWiki/getGameWikiPopUp"] = null
                cont.resume(bean)
            }, Consumer {
                subscriptionMap["gameWiki/getGameWikiPopUp"] = null
                cont.resume(null)
            })
        subscriptionMap["gameWiki/getGameWikiPopUp"] = disposable
    }

    /**
     * A null tid is sent as an empty string. Success posts the response's data, which may be null.
     * An error posts an empty ChartRoomTypeBean, so observers always get a value.
     */
    fun getDisCountBean(tid: String?) {
        val dateMap = hashMapOf<String, Any>().apply {
            if (tid ==null){
                this["tid"] = ""
            }else{
                this["tid"] = tid
            }
        }
        RxUtils.disposeSafely(subscriptionMap["yunXinImApp/getRoomDetailByTid"])
        val disposable = BTApp.getInstances()
            .httpServer.getRoomDetailByTid(setGetParams(dateMap))
            .subscribe(Consumer { bean ->
                chartRoomTypeLiveData.postValue(
                    bean?.data
                )
            }, Consumer {
                chartRoomTypeLiveData.postValue(
                    ChartRoomTypeBean()
                )
            })
        subscriptionMap["yunXinImApp/getRoomDetailByTid"] = disposable
    }

    /**
     * Sends the uploaded URL but reports back with originUrl. The observer can thus match the
     * answer to the local image on success and failure alike.
     */
    fun imageChangeToEmoji(ossUrl: String, originUrl: String) {
        val params = hashMapOf<String, Any>("picUrl" to ossUrl)

        RxUtils.disposeSafely(subscriptionMap["yunXinImApp/emojiAdd"])

        val disposable = BTApp.getInstances().httpServer.emojiAdd(
            BasePresenter.buildRequestBody(params)
        ).subscribe(Consumer { bean ->
            subscriptionMap["yunXinImApp/emojiAdd"] = null
            // A success gets a fixed message set on top of the originUrl data. A failure keeps the
            // server's message and gets originUrl as data.
            val baseDataModel = if (bean.isSuccess) {
                val dataModel = BaseDataModel.onSuccess(originUrl)
                dataModel.message = "添加成功"
                dataModel
            } else {
                val fail: BaseDataModel<String?> = BaseDataModel.onFail(bean.message)
                fail.data = originUrl
                fail
            }
            imageChangeResult.postValue(baseDataModel)
        }, Consumer { throwable ->
            subscriptionMap["yunXinImApp/emojiAdd"] = null
            // Network errors prefix a fixed failure text to the throwable's message.
            val fail = BaseDataModel.onFail<String?>("添加失败" + throwable.message)
            fail.data = originUrl
            imageChangeResult.postValue(fail)
        })
        subscriptionMap["yunXinImApp/emojiAdd"] = disposable
    }

    /**
     * Queries with type 0. Errors resume with an onFail model rather than an exception, so callers
     * never need a try block.
     */
    suspend fun getOpenIdByAcid(accid: String) = suspendCancellableCoroutine<BaseDataModel<OpenIdBean>> {
        val params = hashMapOf<String, Any>(
            "accid" to accid,
            "type" to 0
        )
        RxUtils.disposeSafely(subscriptionMap["membersinfo/getuserresume"])
        val disposable = BTApp.getInstances().httpServer.getUserResume(
            setGetParams(params)
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { data ->
                subscriptionMap["membersinfo/getuserresume"] = null
                it.resumeWith(kotlin.Result.success(data))
            }, Consumer { e ->
                subscriptionMap["membersinfo/getuserresume"] = null
                it.resumeWith(
                    kotlin.Result.success(
                        BaseDataModel.onFail(
                            e.message
                        )
                    )
                )
            })
        subscriptionMap["membersinfo/getuserresume"] = disposable
    }

    /**
     * Stops the card timer and removes every pending handler task. Without this, the polling loop
     * and a waiting countdown start would keep running after the screen is gone.
     */
    override fun onCleared() {
        super.onCleared()
        countDownTimer?.cancel()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Exposed twice: mutable through redEnvelopeStateLiveData and read-only through
     * getRemindResult.
     */
    private val redEnvelopeState = MutableLiveData<BaseDataModel<String>?>()

    /** 设置红包提醒（yunXinImApp/setHbRemind）的结果 */
    fun redEnvelopeStateLiveData(): MutableLiveData<BaseDataModel<String>?> = redEnvelopeState

    /**
     * Exposed twice: mutable through topRedEnvelopeLiveData and read-only through
     * getRedEnvelopeTips.
     */
    private val topRedEnvelope = MutableLiveData<TopRedEnvelopeTipsBean?>()

    /** 群里置顶红包列表（yunXinImApp/getImHbList） */
    fun topRedEnvelopeLiveData(): MutableLiveData<TopRedEnvelopeTipsBean?> = topRedEnvelope

    /** 推荐游戏卡片的倒计时文字 */
    fun recommendCountdownText(): ObservableField<String> = countDownText

    /** 推荐卡片倒计时结束：收起卡片并结束加载 */
    fun onRecommendCountdownFinished() {
        // Applies the same two resets as the card timer's onFinish, but leaves the timer itself
        // running.
        isGameCardVisible.value = false
        gameCardLoading.set(false)
    }

    /**
     * Removes only the countdown-start task, so the next poll stays queued. cancel does not run
     * onFinish, so the two card fields are reset by hand below.
     */
    fun resetState() {
        handler.removeCallbacksAndMessages(tokenCountDown)
        countDownTimer?.cancel()
        isGameCardVisible.value = false
        gameCardLoading.set(false)
    }

    // The stand-alone room (ChartRoomActivity): its join answers on appointEnterData, its red
    // packet list and reminder use the handlers above, and the title's close button follows the
    // keyboard.
    private val appointEnterData = MutableLiveData<EnterChartBean>()
    /**
     * Read-only view of appointEnterData.
     */
    fun getAppointEnterData(): LiveData<EnterChartBean> = appointEnterData

    /** Without appoint this is the plain enter; a join (otherGroup: another subgroup of the game) answers on appointEnterData. */
    fun enterRoom(tid: String, appoint: Boolean, otherGroup: Boolean = false) {
        // Example: appoint true and otherGroup false send enterType 1; with otherGroup true they
        // send 2. This shares its map key with the plain enterRoom, so starting either disposes a
        // pending call of the other.
        if (!appoint) return enterRoom(tid, 0)
        val params = hashMapOf<String, Any>("enterType" to if (otherGroup) 2 else 1, "tid" to tid)
        RxUtils.disposeSafely(subscriptionMap["yunXinImApp/enterRoom"])
        // Success sets only appointEnterData; AppState.isEnteringRoom and enterChartRoom are left
        // untouched.
        subscriptionMap["yunXinImApp/enterRoom"] = BTApp.getInstances().httpServer.enterRoom(setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(Consumer { bean -> appointEnterData.value = bean }, Consumer { subscriptionMap["yunXinImApp/enterRoom"] = null })
    }

    /**
     * Fetches the list for one tid, running the call on the io thread. Both result handlers are
     * built with this view model on each emission.
     */
    fun loadRedEnvelopeList(tid: String) {
        RxUtils.disposeSafely(subscriptionMap["yunXinImApp/getImHbList"])
        subscriptionMap["yunXinImApp/getImHbList"] = BTApp.getInstances().httpServer
            .getRedPacketList(setGetParams(hashMapOf<String, Any>("tid" to tid)))
            .subscribeOn(Schedulers.io())
            .subscribe(Consumer { RedEnvelopeTopSuccessHandler(this).invoke(it) }, Consumer { RedEnvelopeTopErrorHandler(this).invoke(it) })
    }

    fun getRedEnvelopeTips(): LiveData<TopRedEnvelopeTipsBean?> = topRedEnvelope

    /**
     * Sends the red packet id; each result is handed to a handler constructed with this view
     * model.
     */
    fun setRemind(hbId: String) {
        RxUtils.disposeSafely(subscriptionMap["yunXinImApp/setHbRemind"])
        subscriptionMap["yunXinImApp/setHbRemind"] = BTApp.getInstances().httpServer
            .setHbRemind(setPostParams(hashMapOf<String, Any>("hbId" to hbId)))
            .subscribeOn(Schedulers.io())
            .subscribe(Consumer { RedEnvelopeStateSuccessHandler(this).invoke(it) }, Consumer { RedEnvelopeStateFailureHandler(this).invoke(it) })
    }

    fun getRemindResult(): LiveData<BaseDataModel<String>?> = redEnvelopeState

    private val keyboardOpen = ObservableField(false)
    /**
     * No method here sets keyboardOpen or showClose; callers set them through the returned field.
     */
    fun getKeyboardOpen(): ObservableField<Boolean> = keyboardOpen
    private val showClose = ObservableField(false)
    fun getShowClose(): ObservableField<Boolean> = showClose

    // The room screen reads the results above under these names.
    fun getEnterChartData(): LiveData<EnterChartBean> = enterChartRoom
    fun getChartRoomType(): LiveData<ChartRoomTypeBean> = chartRoomTypeLiveData
    /**
     * A null tid is sent as an empty string, as in getDisCountBean.
     */
    fun loadChartRoomType(tid: String?) = getDisCountBean(tid)
    fun getOnlineUsers(): LiveData<BaseDataModel<NimOnlineUserListBean?>> = onlineUsersLiveData
    fun loadOnlineUsers(tid: String) = getOnlineUser(tid)
    fun getControlEmojiPager(): LiveData<ControlEmojiPagerBean> = emojiPagerLiveData
    fun loadEmojiPagerConfig() = getEmojiStateValue()
    fun getNetworkEmojiCollectResult(): LiveData<BaseDataModel<String?>> = emojiCollectLiveData
    fun getLocalEmojiCollectResult(): LiveData<BaseDataModel<String?>> = imageChangeResult
    /**
     * The property gameCardData already compiles to a JVM getter named getGameCardData with no
     * parameters. This function therefore needs another JVM name; Kotlin callers still write
     * getGameCardData().
     */
    @JvmName("gameCardLiveDataOf")
    fun getGameCardData(): LiveData<GetImGameCardBean.Data> = gameCardLiveData
    fun getGameCardVisible(): LiveData<Boolean> = isGameCardVisible
    fun getBottomNavigator(): LiveData<ImGroupBottomNavigatorBean> = bottomNavigatorData
    /**
     * Not the same as the three-argument loadBottomNavigator that getBottomNavigator launches;
     * this one passes a null roomType.
     */
    fun loadBottomNavigator(tid: String) = getBottomNavigator(tid, null)
    /** Red points of the room: 35 (muted) and 39 (@ me). */
    fun loadConfig(pointType: Int) = getMyRedPoint(pointType)
    /** The room's mute-time choices. */
    fun loadRoomData() = getMuteTime()

    /** Starts the recommended-game card for the room; the game id is not part of the request. */
    @Suppress("UNUSED_PARAMETER")
    fun loadGameCard(tid: String, gameId: Int?) = getRecommendGameCard(tid)

    /** Closing the card hides it until the next one comes round. */
    fun closeGameCard() = resetState()

    /** Set while the panel or keyboard is open below the input, so a reply click raises no second keyboard. */
    val replyEnterFlag = ObservableField(false)

    /** Whether the room's bottom navigator (game or chat bar) shows. */
    val bottomNavigatorVisible = ObservableField(false)

    /** The input field holds text (not only spaces). */
    val hasContent = ObservableField(false)

    /** The send button shows while the field is not empty. */
    val sendButtonVisible = ObservableField(false)

    /** The label of the common emoji last picked in the panel, reported when the panel closes. */
    val commonEmojiSelected = ObservableField<String>()

    /** The room's red points (35 muted, 39 @ me) are read again, e.g. after the emoji panel closed. */
    fun sendUiEvent(pointType: Int) = getMyRedPoint(pointType)

    /** A tap on a question in the room is reported with the question's id and asker. */
    fun reportQuestionClick(tid: String, message: IMMessage) {
        // Sends the event name with the tid, the message's uuid and its sender account.
        EventReporter.send("questionClick", "tid" to tid, "messageId" to message.uuid, "from" to message.fromAccount)
    }

    /** Whether the emoji panel offers the network emoji store (with its red tip). */
    val networkEmojiVisible = ObservableField(true)

    /**
     * Starts true, so the top notice shows until setTopNoticeVisible(false) is called.
     */
    private val showTopNotice = ObservableField(true)
    fun getShowTopNotice(): ObservableField<Boolean> = showTopNotice
    fun setTopNoticeVisible(visible: Boolean) = showTopNotice.set(visible)

    // The room's data bindings (title bar, top bar, room layouts) read these fields.
    /** The room's title line, and whether it shows. */
    val title = ObservableField("")
    val flag = ObservableField(false)

    /** The status line of the room, and whether it shows. */
    val statusText = ObservableField("")
    val showStatus = ObservableField(false)

    // The chat title and top bars bind these besides the title above.
    /** Unread messages wait: the active text shows, its icon highlighted while [unread]. */
    val unread = ObservableField(false)
    val hasUnread = ObservableField(false)

    /** The unread hint shows while there is a tip text to show. */
    fun shouldShowUnread(): Boolean = !topTipText.get().isNullOrEmpty()
}
