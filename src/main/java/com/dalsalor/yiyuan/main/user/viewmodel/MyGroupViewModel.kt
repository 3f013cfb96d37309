/*
 * Supplies a screen with the user's joined groups and the topic data for the user's subject.
 * getGroupList starts a coroutine that fetches red-envelope tip group IDs in parallel. Meanwhile
 * it builds the list of the user's own teams, or reuses the current one, and attaches emoji-reply
 * notices by team ID. It then marks showTips, publishes the list and the empty flag, and merges
 * recent contacts into that same list. Rx requests are kept in subscriptionMap under their URL, so
 * starting one disposes any earlier request with the same key.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import android.util.Log
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.chart.EmoReplyNoticeInfo
import com.dalsalor.yiyuan.bean.chart.GroupItemBean
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.main.chat.helper.DisturbHelper
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.nim.group.MyGroupListManager
import com.dalsalor.yiyuan.nim.session.GroupSessionManager
import com.dalsalor.yiyuan.utils.RxUtils
import com.netease.nimlib.sdk.msg.model.RecentContact
import app.core.common.manager.ChatRoomExitTracker
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import io.reactivex.schedulers.Schedulers

/**
 * <p>描述:用户中心-我的群Vm,现在里面有展示游戏相关圈子部分</p>
 */
class MyGroupViewModel : BaseVM<GameTopicBean>() {

    /**
     * Set to true after each group load whose final list has no items.
     */
    private val isEmpty = ObservableField<Boolean>(false)

    /**
     * Cancelled at the start of every getGroupList call, so only the newest load goes on to
     * publish groupData.
     */
    private var groupJob: Job? = null

    /**
     * Renames the delegated property's generated getter so it does not clash with the explicit
     * getGroupData() function below.
     */
    @get:JvmName("groupDataValue")

    private val groupData: MutableLiveData<ArrayList<GroupItemBean>> by lazy {
        MutableLiveData<ArrayList<GroupItemBean>>()
    }

    fun getGroupData(): MutableLiveData<ArrayList<GroupItemBean>> {
        return groupData
    }

    fun getEmptyState(): ObservableField<Boolean> {
        return isEmpty
    }

    fun onTopicClick(view: View) {
        val trackData = getTrackData()
        // Without user data there is no subject ID, so no navigation happens.
        val userData = UserManager.getInstance().userData ?: return
        GameTopicActivity.start(view.context, userData.subjectId, trackData)
    }

    /**
     * 获取群红包提示
     * @return 需要展示红包提示的群ID列表
     */
    private suspend fun getRedEnvelopeTips(): List<String> {
        return suspendCancellableCoroutine {
            // Cancelling the awaiting coroutine disposes whatever request is stored under this URL
            // key.
            it.invokeOnCancellation {
                RxUtils.disposeSafely(subscriptionMap["yunXinImApp/getHbRedPoint"])
            }
            val url = "yunXinImApp/getHbRedPoint"
            RxUtils.disposeSafely(subscriptionMap[url])
            BTApp.getInstances().httpServer.getHbRedPoint(BasePresenter.buildGetParams(mutableMapOf<String, Any>()))
                .map { res -> res.data ?: emptyList() }
                .subscribe({ data ->
                    it.resume(data)
                }, { throwable ->
                    throwable.printStackTrace()
                    // A failed request resumes with an empty list, so the group load still
                    // completes, just with no tips shown.
                    it.resume(emptyList())
                }).let { disposable -> subscriptionMap[url] = disposable }
        }
    }

    /**
     * 话题数据
     */
    fun getEmptyTopicData() {
        val userData = UserManager.getInstance().userData ?: return
        val params = HashMap<String, Any>()
        params["subjectid"] = userData.subjectId
        val url = "subjectfront/newgetappsubjectrelbyid"
        RxUtils.disposeSafely(subscriptionMap[url])
        // The request is subscribed on the IO scheduler and results are delivered on the main
        // thread.
        BTApp.getInstances().httpServer.newGetAppSubjectRelById(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ result ->
                subscriptionMap[url] = null
                setData(result)
            }, {
                // On failure an empty bean with code -1 is passed to setData, so observers can
                // tell an error from a real result.
                val err = GameTopicBean()
                err.code = -1
                setData(err)
            }).let { disposable -> subscriptionMap[url] = disposable }
    }

    /**
     * 获取我的群列表，并补充表情回复、红包提示和最近联系人
     * @param refreshGroupList 是否重新获取群列表，否则沿用当前数据
     */
    fun getGroupList(refreshGroupList: Boolean = true) {
        groupJob?.cancel()
        // The handler only logs, so an exception inside this coroutine does not propagate further.
        groupJob = viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
            Log.d(javaClass.simpleName, "getGroupList被取消")
        }) {
            // Started first so the tip request runs while the list is built and emoji replies are
            // fetched; it is awaited only after both.
            val resultListDeferred = async {
                getRedEnvelopeTips()
            }
            // When reusing the current list, items with no matching notice keep their previous
            // emoReply.
            val resultList = if (!refreshGroupList) {
                groupData.value ?: ArrayList()
            } else {
                ArrayList<GroupItemBean>().apply {
                    for (item in MyGroupListManager.getInstance().getGroupList()) {
                        // Only entries with a non-null team where isMyTeam is true are kept; if
                        // there is no account, isDND is false.
                        item.value?.let { team ->
                            if (team.isMyTeam) {
                                val accId = NimManager.getInstance().getAccount()
                                val hasNoDisturb = accId?.let { acc ->
                                    DisturbHelper.instance.isDisturbed(acc, team.teamId)
                                } ?: false
                                add(GroupItemBean(team = team, isDND = hasNoDisturb))
                            }
                        }
                    }
                }
            }
            val emoReplies = getEmoReply(resultList)
            for (item in resultList) {
                // For example, an item with teamId "7" gets the notice whose tid is "7"; with
                // several matches, find takes the first.
                emoReplies.find { it.tid == item.team.teamId }?.let {
                    item.emoReply = it
                }
            }
            val resultTipList = resultListDeferred.await()
            for (item in resultList) {
                // With tips ["7"], team "7" gets showTips true and every other item gets false.
                item.showTips = resultTipList.contains(item.team.teamId)
            }
            isEmpty.set(resultList.size <= 0)
            groupData.value = resultList
            // Must run after groupData is assigned, because updateRecentContacts reads and casts
            // groupData.value.
            getRecentData()
        }
    }

    private suspend fun getEmoReply(resultList: List<GroupItemBean>): List<EmoReplyNoticeInfo> {
        return suspendCancellableCoroutine {
            //群退出时间列表，群ID对群退出时间
            val exitList = ChatRoomExitTracker.exitTimesInSeconds()

            //取出用户退出时间比当前用户存在加入的群的退出时间
            val tid = ArrayList<String>(resultList.size)
            resultList.forEach { tid.add(it.team.teamId) }
            // For example, teams [A, B] and exit times {A: 100, C: 200} give [{tid: A, exitTime:
            // 100}].
            val subList = exitList.filter { (teamid, _) ->
                tid.contains(teamid)
            }.map {
                mapOf("tid" to it.key, "exitTime" to it.value)
            }

            val map = mapOf("exitList" to subList)
            val params = BasePresenter.buildPostParams(map)

            val disposable =
                BTApp.getInstances().httpServer.getEmoReplyNotice(params)
                    .map { res -> res.data ?: emptyList() }
                    .subscribe({ list ->
                        it.resume(list)
                    }, { throwable ->
                        throwable.printStackTrace()
                        // Errors resume with no notices instead of failing the group load.
                        it.resume(emptyList())
                    })
            it.invokeOnCancellation {
                // Disposes the request if the awaiting coroutine is cancelled, for example when
                // getGroupList restarts.
                disposable.dispose()
            }
        }
    }

    /**
     * Load the recent contacts of the groups and apply them to the group list
     */
    private suspend fun getRecentData() {
        val service = GroupSessionManager.getInstance()
        val map = service.loadRecentContacts()
        updateRecentContacts(map)
    }

    fun getTrackData(): TrackData {
        // Both the source and the page label are this class's simple name.
        return TrackData.FACTORY.create(
            MyGroupViewModel::class.java.simpleName,
            MyGroupViewModel::class.java.simpleName
        )
    }

    /**
     * Update recent contacts
     */
    fun updateRecentContacts(map: ConcurrentHashMap<String, RecentContact>) {
        // Requires groupData to already hold a list; the contacts are written into that same list.
        val groupItemBeans = groupData.value as ArrayList<GroupItemBean>
        // Every group item whose teamId equals a contact's contactId receives that contact.
        for ((_, value) in map) {
            for (groupItemBean in groupItemBeans) {
                if (groupItemBean.team.teamId == value.contactId) {
                    groupItemBean.recentContact = value
                }
            }
        }
        ReceiverUtil.getInstance().updateGroupList(groupItemBeans)
        // Reassigning the same list instance still notifies observers that it changed.
        groupData.value = groupItemBeans
    }
}
