/*
 * Holds the main screen's state as LiveData fields, plus a StateFlow for the bottom bar, that the
 * screen observes. Each load method sends one server request and posts the answer to its field.
 * Several of them go through request(), which runs an RxJava call on the io scheduler, delivers it
 * on the main thread and keeps one live call per key. The Mine tab's marks use coroutines in
 * viewModelScope instead, and the SDK account calls return LiveData built on demand. Bar
 * visibility comes from two flags, page visible and second floor showing, combined into navFlow
 * whenever either setter runs.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.download.DownloadDefaultBean
import com.dalsalor.yiyuan.bean.game.FreeTimeBean
import com.dalsalor.yiyuan.bean.init.MainBubbleBean
import com.dalsalor.yiyuan.bean.init.WelfareIconBean
import com.dalsalor.yiyuan.bean.main.PopReserveBean
import com.dalsalor.yiyuan.bean.main.RedPointBean
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.http.repository.UserRepository
import com.dalsalor.yiyuan.nim.session.GroupSessionManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The main screen's requests: welfare icon and bubble, auto-download game, reserve popups, the
 * Mine tab's marks, the cloud on-hook free offer, the SDK account switch, and whether the bottom
 * bar shows (hidden while the home tab shows its second floor).
 */
class InitMainViewModel : BaseViewModel() {

    /** Type 0 no mark, 1 and 2 a dot, 3 the text tag [text]. */
    data class RedPointState(val type: Int, val text: String?)

    /**
     * Set to true by loadUserCenterRedPoint when unread group messages exist, before the server
     * answer arrives.
     */
    val mineRedPointData = MutableLiveData<Boolean>()
    val welfareIconData = MutableLiveData<WelfareIconBean>()
    val bubbleData = MutableLiveData<MainBubbleBean>()
    val appointGameData = MutableLiveData<BaseDataModel<DownloadDefaultBean>>()
    val reserveGameData = MutableLiveData<BaseDataListModel<PopReserveBean>>()
    val redPointState = MutableLiveData<RedPointState>()
    val onHookFreeData = MutableLiveData<FreeTimeBean>()
    /**
     * Private, so only showAppRedPoint and readRedPoint write it; observers read it through
     * getPointData().
     */
    private val pointData = MutableLiveData<RedPointBean.PointBean?>()

    /**
     * The page starts visible with no second floor, so navFlow starts true and the bar shows.
     */
    private var pageVisible = true
    private var secondFloorShowing = false
    private val navFlow = MutableStateFlow(true)
    /**
     * Exposed read-only, so only setPageVisible and updateSecondFloorShowing change it.
     */
    val navFlowReadOnly: StateFlow<Boolean> get() = navFlow

    /**
     * Looked up on each use rather than kept in a field.
     */
    private val server get() = BTApp.getInstances().httpServer

    /**
     * Keyed by the endpoint path. On success or error the entry is set back to null.
     */
    private fun <T : Any> request(key: String, source: Observable<T>, onResult: (T) -> Unit) {
        // Disposing the earlier call under the same key means a repeated load replaces the pending
        // call, so only the latest answer reaches onResult.
        subscriptionMap[key]?.dispose()
        subscriptionMap[key] = source.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ subscriptionMap[key] = null; onResult(it) }, { subscriptionMap[key] = null })
    }

    /**
     * A failed answer or one without data keeps whatever icon was posted before.
     */
    fun loadWelfareIcon() = request("welfare/geticon", server.getWelfareIcon(setPostParams(HashMap<String, Any>()))) {
        val data = it.data
        if (it.isSuccess && data != null) welfareIconData.value = data
    }

    /**
     * On success it always posts a value, an empty MainBubbleBean when data is missing. An error
     * posts nothing.
     */
    fun loadBubble() = request("welfare/getWfcBubble", server.getWfcBubble(setGetParams(HashMap<String, Any>()))) {
        bubbleData.value = it.data ?: MainBubbleBean()
    }

    fun loadAutoDownloadGame() {
        subscriptionMap["autoDownloadGame/getDownloadData"]?.dispose()
        subscriptionMap["autoDownloadGame/getDownloadData"] = server.getDownloadData(setGetParams(HashMap<String, Any>()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            // A failed request still answers, so the screen goes on to its popups.
            .subscribe({ appointGameData.value = it }, { appointGameData.value = BaseDataModel.onFail(it.message) })
    }

    /**
     * Posts the whole list model without checking its status, so observers must check success
     * themselves.
     */
    fun loadPopupGameReserve() = request("game/userreservepopup/get", server.getUserReservePopup(setGetParams(HashMap<String, Any>()))) {
        reserveGameData.value = it
    }

    /**
     * Only a successful answer with data is posted; anything else leaves onHookFreeData unchanged.
     */
    fun checkCloudOnHookShow() = request("suQiOnHook/suQiOnHookFreePop", server.getOnHookFreePop(setGetParams(HashMap<String, Any>()))) {
        val data = it.data
        if (it.isSuccess && data != null) onHookFreeData.value = data
    }

    /** Asks for the Mine tab's marks; unread group messages show a dot at once. */
    fun loadUserCenterRedPoint() {
        // The local unread group count shows the dot before the network call, so it appears even
        // if that call fails.
        if ((GroupSessionManager.getInstance().unreadCount.value ?: 0) > 0) mineRedPointData.value = true
        viewModelScope.launch {
            // runCatching turns a thrown network error into null, which ends the coroutine and
            // leaves the marks as they were.
            val result = runCatching {
                BTApp.getInstances().httpServerKt.getUserCenterRedPoints(BasePresenter.toRequestBody(HashMap<String, Any>()))
            }.getOrNull() ?: return@launch
            if (!result.isSuccess) return@launch
            // The highest type wins. For example, marks of types 1 and 3 give state 3 with the
            // type-3 text, and an empty list gives type 0 with no text.
            val top = result.dataList.maxByOrNull { it.type }
            redPointState.value = RedPointState(top?.type ?: 0, top?.text)
        }
    }

    /** Clears the Mine tab's marks: on logout at once, otherwise after the server marks them read. */
    fun clearUserCenterRedPoint(logout: Boolean) {
        if (logout) {
            redPointState.value = RedPointState(0, null)
            return
        }
        // When no mark shows there is nothing to clear, so no read request is sent.
        if (redPointState.value?.type ?: 0 == 0) return
        viewModelScope.launch {
            // The answer and any error are ignored; the marks are cleared locally either way.
            runCatching {
                BTApp.getInstances().httpServerKt.readUserCenterRedPoint(BasePresenter.toRequestBody(HashMap<String, Any>()))
            }
            redPointState.value = RedPointState(0, null)
        }
    }

    fun getPointData(): LiveData<RedPointBean.PointBean?> = pointData

    /** The first mark of [pointType] with a count, or null (redPoint/appRedPointShow). */
    fun showAppRedPoint(pointType: Int) = request("redPoint/appRedPointShow",
        server.appRedPointShow(setPostParams(hashMapOf("pointTypes" to pointType)))) { bean ->
        pointData.value = if (bean.code == 0) bean.dataList.firstOrNull { it.pointType == pointType && it.pointNum > 0 } else null
    }

    /**
     * Uses a different key from showAppRedPoint, so neither cancels the other.
     */
    fun readRedPoint(infoType: Int) = request("redPoint/updateAppRedPoint",
        server.updateAppRedPoint(setPostParams(hashMapOf("infoType" to infoType)))) {
        // On success the current point is dropped, and observers get null.
        if (it.code == 0) pointData.value = null
    }

    fun getUserInfoBySdk(gameId: String, userId: String, token: String): LiveData<BaseDataModel<UserData>> =
        liveData { emit(UserRepository().getUserinfoBySdk(gameId, userId, token)) }

    fun getAppTokenBySdk(gameId: String, userId: String, token: String): LiveData<BaseDataModel<UserData>> =
        liveData { emit(UserRepository().getAppTokenBySdk(gameId, userId, token)) }

    /**
     * The bar hides only when the page is visible and the second floor shows. Visible and showing
     * gives false; any other mix gives true.
     */
    fun setPageVisible(visible: Boolean) {
        pageVisible = visible
        navFlow.value = !(pageVisible && secondFloorShowing)
    }

    /**
     * Recomputes the bar with the same rule as setPageVisible whenever the second floor opens or
     * closes.
     */
    fun updateSecondFloorShowing(showing: Boolean) {
        secondFloorShowing = showing
        navFlow.value = !(pageVisible && secondFloorShowing)
    }
}
