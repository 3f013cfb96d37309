/*
 * Loads a chat room's shortcut-bar activities and red-envelope list, handles sign-up, reservation,
 * reminder and download actions for them, and publishes the results as LiveData for the screen to
 * observe. Every request goes through BTApp's httpServer and is observed on the main thread. Each
 * request's disposable is stored in subscriptionMap under a fixed key, so repeating a call
 * disposes the earlier one. The in-memory redPackets list is the shared state: the fetch, reminder
 * and reservation paths replace it, and callReplaceRedPackets republishes it. Failures are shown
 * as toasts, and activity sign-up outcomes are also sent to EventReporter.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.NimQuickBean
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean
import com.dalsalor.yiyuan.bean.chart.TopRedEnvelopeTipsBean
import com.dalsalor.yiyuan.bean.chart.activity.ExpandableActivityBean
import com.dalsalor.yiyuan.bean.classifyGame.GetImGameDetailBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.ReserveRusult
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.ChatActivityViewRedPacketHolder.ActionButtonState
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.GsonUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import tsch.stech.qtech.for_.download.DownloadManager2
import core.common.app.module.download.DownloadHelper
import shared.kit.app.http.observer.HttpObserver
import tsch.stech.sq.analytics.AppState
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil

class ChatActivityViewModel : BaseViewModel() {

    /**
     * Sent as the "tid" parameter by most requests here; while it is null, an empty string is sent
     * instead, so setTid should be called before any request.
     */
    private var tid: String? = null

    /**
     * Posted only when the shortcut-bar request succeeds. It may hold a red envelope that
     * activityZipper pinned at index 0.
     */
    private val activityListData = MutableLiveData<List<ExpandableActivityBean>>()
    val activityList: LiveData<List<ExpandableActivityBean>> = activityListData

    /**
     * The Boolean is true only when the list is posted by initActivityData; refreshRedPacket and
     * every local update post false.
     */
    private val redEnvelopeListData = MutableLiveData<Pair<List<RedEnvelopeBean>, Boolean>>()
    private val redEnvelopeList: LiveData<Pair<List<RedEnvelopeBean>, Boolean>> = redEnvelopeListData

    /**
     * Posted by the RECEIVE action with receiveStatus already set to 1; redPackets itself is not
     * updated on that path.
     */
    private val redEnvelopeData = MutableLiveData<RedEnvelopeBean>()
    private val redEnvelope: LiveData<RedEnvelopeBean> = redEnvelopeData

    /**
     * Posted by the DOWNLOAD action with the entity whose status was just set.
     */
    private val downloadData = MutableLiveData<DownloadEntity>()
    private val download: LiveData<DownloadEntity> = downloadData

    private val remindRedEnvelopeData = MutableLiveData<RedEnvelopeBean>()
    private val remindRedEnvelope: LiveData<RedEnvelopeBean> = remindRedEnvelopeData

    /**
     * Receives the activity id only after a successful sign-up, never on failure.
     */
    private val activityIdData = MutableLiveData<String>()
    private val activityId: LiveData<String> = activityIdData

    /**
     * Posted for a joinCondition 1 activity whose game has no local download record; it carries
     * the activity id and title so a later signUpActivityForGame can sign up.
     */
    private val gameDetailData = MutableLiveData<GetImGameDetailBean>()
    private val gameDetail: LiveData<GetImGameDetailBean> = gameDetailData

    /**
     * Posted for a joinCondition 2 activity whose game is not reserved; it carries the activity id
     * and title for reserveGame.
     */
    private val pendingGameData = MutableLiveData<GetImGameDetailBean>()
    private val pendingGame: LiveData<GetImGameDetailBean> = pendingGameData


    /**
     * Local copy of the red envelopes that the item-level updates rebuild from. It is replaced as
     * a whole and never edited in place.
     */
    private val redPackets = mutableListOf<RedEnvelopeBean>()


    /**
     * Clears the list and then fills it from the argument.
     */
    private fun replaceRedPackets(list: List<RedEnvelopeBean>) {
        redPackets.clear()
        redPackets.addAll(list)
    }

    /**
     * 拉取活动列表与红包列表，合并后状态为1的红包置顶到活动列表第一位
     */
    fun initActivityData() {
        val params = hashMapOf("tid" to (tid ?: ""))
        // zip emits only after both requests have emitted and pairs their first results; if either
        // request fails, doOnError runs and neither result is applied.
        Observable.zip(BTApp.getInstances().httpServer.getShortcutBarList(setGetParams(params)),
            BTApp.getInstances().httpServer.getRedPacketList(setGetParams(params)),
            activityZipper)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HttpObserver<Pair<BaseDataModel<List<ExpandableActivityBean>>, TopRedEnvelopeTipsBean?>>(null).apply {
                doOnSubscribe {
                    // A repeated call disposes the pending zipped request before storing the new
                    // one, so only the latest response is handled.
                    subscriptionMap["yunXinImApp/getShortcutBarList"]?.dispose()
                    subscriptionMap["yunXinImApp/getShortcutBarList"] = it
                }
                doOnNext { pair ->
                    val activityResult = pair.first
                    val redPacketResult = pair.second
                    // If activityZipper pinned a red envelope at the top, that envelope becomes
                    // the only entry in redPackets.
                    if (activityResult.isSuccess) {
                        activityListData.postValue(activityResult.data)
                        val bean =
                            activityResult.data.firstOrNull { it is RedEnvelopeBean } as? RedEnvelopeBean
                        bean?.apply {
                            replaceRedPackets(listOf(this))
                        }
                    } else {
                        ToastUtil.show(activityResult.message)
                    }
                    // redPacketResult is null when activityZipper pinned an envelope, so this
                    // block is skipped and the pinned envelope stays the sole red packet. The
                    // toast on a red-packet failure is shown only when the activity request
                    // succeeded, which avoids two toasts in a row.
                    if (redPacketResult?.code == 0) {
                        replaceRedPackets(redPacketResult.dataList)
                        redEnvelopeListData.postValue(Pair(redPacketResult.dataList, true))
                    } else if (redPacketResult != null && activityResult.isSuccess) {
                        ToastUtil.show(redPacketResult.message)
                    }
                }
                doOnError {
                    ToastUtil.show(it.msg)
                }
            })
    }

    fun getRedEnvelopeList(): LiveData<Pair<List<RedEnvelopeBean>, Boolean>> = redEnvelopeList


    /**
     * Refetches only the red-envelope list. On a non-zero code the toast is shown and redPackets
     * keeps its previous content.
     */
    fun refreshRedPacket() {
        val params = hashMapOf("tid" to (tid ?: ""))
        BTApp.getInstances().httpServer.getRedPacketList(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HttpObserver<TopRedEnvelopeTipsBean>(null).apply {
                doOnSubscribe {
                    subscriptionMap["yunXinImApp/getImHbList"]?.dispose()
                    subscriptionMap["yunXinImApp/getImHbList"] = it
                }
                doOnNext { t ->
                    if (t.code != 0) {
                        ToastUtil.show(t.message)
                        return@doOnNext
                    }
                    replaceRedPackets(t.dataList)
                    redEnvelopeListData.postValue(t.dataList to false)
                }
                doOnError {
                    ToastUtil.show(it.msg)
                }
            })
    }

    /**
     * 设置红包提醒
     */
    fun setRedPacketRemind(data: RedEnvelopeBean) {
        // Sends the envelope id and pollingId together with the room tid as POST parameters.
        val params = hashMapOf(
            "hbId" to data.id,
            "pollingId" to data.pollingId,
            "tid" to (tid ?: "")
        )
        BTApp.getInstances().httpServer.setHbRemind(setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HttpObserver<BaseDataModel<String>>(null).apply {
                doOnSubscribe {
                    subscriptionMap["yunXinImApp/setHbRemind"]?.dispose()
                    subscriptionMap["yunXinImApp/setHbRemind"] = it
                }
                // On success, the result is reported first. Then the matching envelope is replaced
                // by a copy with remindStatus = 1, and the rebuilt list is published with flag
                // false. If no entry has the same id, the republished list is equal to the current
                // one.
                doOnNext { t ->
                    if (t.isFail) {
                        ToastUtil.show(t.message)
                        return@doOnNext
                    }
                    ToastUtil.show("设置成功,届时我们将短信通知提示您")
                    callNotifyRedEnvelope(data)

                    val bean = data.copy(remindStatus = 1)
                    val newPacket = mutableListOf<RedEnvelopeBean>().apply {
                        redPackets.forEach {
                            add(if (it.id == bean.id) bean else it)
                        }
                    }
                    callReplaceRedPackets(newPacket)
                }
                doOnError {
                    ToastUtil.show(it.msg)
                }
            })
    }

    fun getRedEnvelope(): LiveData<RedEnvelopeBean> = redEnvelope

    fun getRemindRedEnvelope(): LiveData<RedEnvelopeBean> = remindRedEnvelope

    fun getActivityId(): LiveData<String> = activityId

    fun getGameDetail(): LiveData<GetImGameDetailBean> = gameDetail

    fun getDownload(): LiveData<DownloadEntity> = download

    fun getPendingGame(): LiveData<GetImGameDetailBean> = pendingGame

    fun getTid(): String? = tid

    fun setTid(tid: String?) {
        this.tid = tid
    }

    /**
     * joinCondition 1 requires the bound game to be downloaded locally, and 2 requires it to be
     * reserved; any other value signs up directly. The server check path reports applyYesterDay =
     * false with no result whenever it stops without signing up.
     */
    fun checkActivitySignUp(activity: NimQuickBean) {
        if (activity.joinCondition == 1 || activity.joinCondition == 2) {
            //此时condition约定为活动绑定的gameId
            val params = hashMapOf("businessType" to 1, "gameId" to activity.condition)
            BTApp.getInstances().httpServer.getImGameDetail(setGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpObserver<BaseDataModel<GetImGameDetailBean>>(null).apply {
                    doOnSubscribe {
                        subscriptionMap["yunXinImApp/imGetGameDetail"]?.dispose()
                        subscriptionMap["yunXinImApp/imGetGameDetail"] = it
                    }
                    doOnNext { t ->
                        val data = t.data
                        if (t.isFail || data == null) {
                            ToastUtil.show(t.message)
                            sendActivityStatus(activity, false)
                            return@doOnNext
                        }
                        // For example, condition "123" makes findByGameId(123) run. A record found
                        // means the sign-up starts at once; no record means gameDetail is posted
                        // so the screen can offer the download.
                        if (activity.joinCondition == 1) {
                            val download = data.gameId?.let {
                                DownloadManager2.getInstance(BTApp.getContext())
                                    .findByGameId(it.toInt())
                            }
                            if (download != null) {
                                signUpActivity(activity)
                            } else {
                                data.activityId = activity.id
                                data.activityName = activity.activityTitle
                                gameDetailData.postValue(data)
                                sendActivityStatus(activity, false)
                            }
                            return@doOnNext

                        }

                        // reserve == 1 is treated as already reserved; any other value sends the
                        // game to pendingGame.
                        if (data.reserve == 1) {
                            signUpActivity(activity)
                        } else {
                            data.activityId = activity.id
                            data.activityName = activity.activityTitle
                            pendingGameData.postValue(data)
                            sendActivityStatus(activity, false)
                        }
                    }
                    doOnError {
                        ToastUtil.show(it.msg)
                        sendActivityStatus(activity, false)
                    }
                })

        } else {
            signUpActivity(activity)
        }
    }

    /**
     * Signs up and reports applyYesterDay = true with the server's success flag.
     */
    private fun signUpActivity(bean: NimQuickBean) {
        signUpActivityById(bean.id) {
            sendActivityStatus(bean, true, it)
        }
    }

    /**
     * The callback receives isSuccess before the toast, or false when the request errors.
     * activityId is posted only on success.
     */
    fun signUpActivityById(activityId: String, call: ((Boolean) -> Unit))  {
        val params = hashMapOf("shortcutBarId" to activityId.toInt(), "tid" to (tid ?: ""))
        BTApp.getInstances().httpServer.signUp(setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HttpObserver<BaseDataModel<Any>>(null).apply {
                doOnSubscribe {
                    subscriptionMap["yunXinImApp/joinBarActivity"]?.dispose()
                    subscriptionMap["yunXinImApp/joinBarActivity"] = it
                }
                doOnNext { t ->
                    call.invoke(t.isSuccess)
                    ToastUtil.show(t.message)
                    if (t.isFail) {
                        return@doOnNext
                    }
                    activityIdData.postValue(activityId)
                }
                doOnError {
                    call.invoke(false)
                    ToastUtil.show(it.msg)
                }
            })
    }

    /**
     * Signs up for the activity that checkActivitySignUp attached to the game detail, then reports
     * the outcome through reportActivityState.
     */
    fun signUpActivityForGame(gameData: GetImGameDetailBean) {
        signUpActivityById(gameData.activityId ?: "") {
            reportActivityState(gameData, it)
        }
    }

    /**
     * Counts as reserved only when code is 0 and data is 1, and the activity sign-up follows right
     * after. A missing gameId is sent as 0.
     */
    fun reserveGame(data: GetImGameDetailBean) {
        val params = hashMapOf("gameId" to (data.gameId?.toInt() ?: 0))
        BTApp.getInstances().httpServer.reserve(BasePresenter.setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HttpObserver<ReserveRusult>(null).apply {
                doOnSubscribe {
                    subscriptionMap["game/reserve"]?.dispose()
                    subscriptionMap["game/reserve"] = it
                }
                doOnNext { t ->
                    if (t.code == 0 && t.data == 1) {
                        ToastUtil.show("预约成功")
                        signUpActivityForGame(data)
                    } else {
                        ToastUtil.show(t.message)
                    }
                }
                doOnError {
                    ToastUtil.show(it.msg)
                }
            })
    }

    /**
     * Shares the "game/reserve" key with reserveGame, so starting either one disposes a pending
     * request of the other. With code 0, data 1 means reserved; any other data value is shown as a
     * cancelled reservation.
     */
    fun reserveGameById(gameId: Int, data: RedEnvelopeBean) {
        val params = hashMapOf("gameId" to gameId)
        BTApp.getInstances().httpServer.reserve(BasePresenter.setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HttpObserver<ReserveRusult>(null).apply {
                doOnSubscribe {
                    subscriptionMap["game/reserve"]?.dispose()
                    subscriptionMap["game/reserve"] = it
                }
                doOnNext { t ->
                    if (t.code != 0) {
                        ToastUtil.show(t.message)
                    } else if (t.data == 1) {
                        ToastUtil.show("预约成功")
                        // data.copy only copies references, so imGoodGameVo is rebuilt through a
                        // JSON round trip. This sets reserve = 1 on a new object instead of the
                        // one the old envelope still holds.
                        val bean = data.copy(imGoodGameVo = data.imGoodGameVo?.let {
                            GsonUtils.fromJson(GsonUtils.toJson(it), GameInfoResult.DataBean::class.java)
                                ?.apply {
                                    reserve = 1
                                }
                        })

                        val newPacket = mutableListOf<RedEnvelopeBean>().apply {
                            redPackets.forEach {
                                add(if (it.id == bean.id) bean else it)
                            }
                        }
                        // The rebuilt list replaces redPackets and is posted with flag false, so
                        // observers see the game as reserved.
                        callReplaceRedPackets(newPacket)
                    } else {
                        ToastUtil.show("取消预约成功")
                    }
                }
                doOnError {
                    ToastUtil.show(it.msg)
                }
            })
    }

    /**
     * Dispatches a red-envelope button press by its state. Every branch except RESERVE's request
     * only posts LiveData or reports an event, and other states do nothing.
     */
    fun handleRedEnvelopeAction(data: RedEnvelopeBean, state: ActionButtonState) {
        when (state) {
            ActionButtonState.REMIND -> {
                remindRedEnvelopeData.postValue(data)
                NimManager.getInstance().apply {
                    EventReporter.reportRedEnvelopeRemind(roomId,
                        roomName,
                        data.type,
                        data.id,
                        data.pollingId)
                }
            }

            ActionButtonState.RECEIVE -> {
                redEnvelopeData.postValue(data.copy(receiveStatus = 1))
                NimManager.getInstance().apply {
                    EventReporter.reportRedEnvelopeReceiveClick(roomId, roomName, data.type, data.id,
                        data.pollingId)
                }
            }

            ActionButtonState.DOWNLOAD -> {
                // Reuses the download record matching the envelope's game when a DownloadManager2
                // instance exists and has one. Otherwise DownloadHelper builds a new entity from
                // the envelope.
                val downloadEntity =
                    DownloadManager2.peekInstance()?.findByGameId(data.imGoodGameVo?.gameId ?: 0)
                        ?: DownloadHelper.createEntity(data)
                // After the status is set, the unchanged redPackets list is posted again so
                // observers redraw the envelopes, and then the entity itself is published.
                DownloadHelper.setStatus(downloadEntity, 31)
                callReplaceRedPackets()
                downloadData.postValue(downloadEntity)
                EventReporter.reportGameloadStartClick(downloadEntity, AppState.foreground)
            }

            ActionButtonState.RESERVE -> {
                EventReporter.reportGameReserveClick(
                    data.imGoodGameVo?.gameId ?: 0,
                    data.imGoodGameVo?.gameName ?: "",
                    NimManager.getInstance().roomId,
                    "1",
                    "10",
                    NimManager.getInstance().roomName,
                    data.imGoodGameVo?.gameOs ?: ""
                )
                // The reservation request is sent only when the envelope carries a game.
                data.imGoodGameVo?.apply {
                    reserveGameById(gameId, data)
                }
            }

            else -> {}
        }
    }

    /**
     * 传入列表时替换当前红包列表并发布，否则重新发布当前红包列表
     */
    private fun callReplaceRedPackets(list: List<RedEnvelopeBean>? = null) {
        // With a list, redPackets is replaced and that list is posted; with null, the current
        // redPackets is reposted. Either way the flag is false.
        val data = if (list != null) {
            replaceRedPackets(list)
            list
        } else {
            redPackets
        }
        redEnvelopeListData.postValue(Pair(data, false))
    }

    /**
     * Reports a successful reminder result using the team id, while the click events above use the
     * room id.
     */
    private fun callNotifyRedEnvelope(bean: RedEnvelopeBean) {
        NimManager.getInstance().apply {
            EventReporter.reportRedEnvelopeRemindResult(teamId,
                roomName,
                bean.id,
                bean.pollingId,
                true)
        }
    }

    /**
     * The game id is sent as text, with 0 when the game has none.
     */
    private fun reportActivityState(bean: GetImGameDetailBean, result: Boolean) {
        NimManager.getInstance().apply {
            EventReporter.reportShortcutBarPopupClick(roomId,
                roomName,
                bean.activityName ?: "",
                true,
                "${bean.gameId?.toInt() ?: 0}",
                result
            )
        }
    }

    /**
     * result stays null when the flow stops before the sign-up request, as in the failure and
     * prompt paths of checkActivitySignUp.
     */
    private fun sendActivityStatus(bean: NimQuickBean, applyYesterDay: Boolean = true, result: Boolean? = null) {
        NimManager.getInstance().apply {
            EventReporter.reportShortcutBarSignupClick(teamId,
                roomName,
                bean.activityTitle,
                applyYesterDay,
                result)
        }
    }

    /**
     * 合并活动列表与红包列表：红包列表中没有状态为2的红包时，状态为1的红包置顶到活动列表第一位，
     * 置顶后不再返回红包列表结果
     */
    val activityZipper =
        BiFunction<BaseDataModel<List<NimQuickBean>>, TopRedEnvelopeTipsBean, Pair<BaseDataModel<List<ExpandableActivityBean>>, TopRedEnvelopeTipsBean?>> { t1, t2 ->
            val yesterdayBean = if (t2.code == 0) {
                // Any envelope with status 2 blocks pinning. For example, statuses [1, 2] pin
                // nothing, while [0, 1, 1] pin the first status-1 envelope. A non-zero code also
                // pins nothing.
                if (t2.dataList.any { it.status == 2 }) {
                    null
                } else {
                    t2.dataList.firstOrNull { it.status == 1 }
                }
            } else null
            // A null or non-list data value yields an empty list, so the result is never null.
            val activityList = mutableListOf<ExpandableActivityBean>().apply {
                (t1.data as? List<ExpandableActivityBean>)?.also {
                    addAll(it)
                }
            }
            // Pinning happens only when the activity request succeeded; otherwise the list stays
            // as received.
            val show = if (yesterdayBean == null || !t1.isSuccess) false else {
                activityList.add(0, yesterdayBean)
                true
            }
            // Keeps the activity response's code and message, so the subscriber's isSuccess check
            // reflects the shortcut-bar request alone.
            val result = BaseDataModel<List<ExpandableActivityBean>>().apply {
                code = t1.code
                message = t1.message
                data = activityList
            }
            // A null second value tells the subscriber that an envelope was pinned and the
            // red-packet list must not be applied.
            result to if (show) null else t2
        }
}
