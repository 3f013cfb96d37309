/*
 * Backs the user profile screens. Each public action builds its request parameters, gets an
 * observable from the app's HTTP server and subscribes to it. It then posts either the server's
 * model, or a failure model made from the error message, to one LiveData per request kind, and
 * reports errors to CrashReporter. Subscriptions are kept in the inherited subscriptionMap under a
 * per-endpoint key. Every request first disposes whatever is stored under its key, so only the
 * latest call of each kind posts a result. refreshUserInfo seeds the online-time and play-games
 * values that their update methods compare against.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import com.dalsalor.yiyuan.base.BasePresenter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.userinfo.OpenOnLineTimeResult
import com.dalsalor.yiyuan.bean.userinfo.OpenPlayGamesResult
import com.dalsalor.yiyuan.bean.userinfo.UserBubbleBean
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.bean.userinfo.UserFrameBean
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.functions.Consumer
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.qtech.case_.crash.CrashReporter

class UserInfoViewModel : BaseVM<UserData>() {
    /**
     * Each of these ten holders receives results from one request kind. Success and failure arrive
     * on the same holder, so observers must tell them apart from the model itself.
     */
    private val memberInfo = MutableLiveData<BaseDataModel<UserData?>?>()
    private val setFrameResult = MutableLiveData<BaseDataModel<Any?>?>()
    private val bubbleFrameResult = MutableLiveData<BaseDataModel<Any?>?>()
    private val playGamesShow = MutableLiveData<BaseDataModel<Boolean?>?>()
    private val openOnlineTime = MutableLiveData<BaseDataModel<Boolean?>?>()
    private val userActionResult = MutableLiveData<BaseDataModel<Any?>?>()
    private val uploadImagesResult = MutableLiveData<BaseDataListModel<String>?>()
    private val updateUserResult = MutableLiveData<BaseDataModel<Any?>?>()
    private val frameListResult = MutableLiveData<BaseDataListModel<UserFrameBean?>?>()
    private val bubbleFrameList = MutableLiveData<BaseDataListModel<UserBubbleBean?>?>()
    /**
     * Most getters hand out the MutableLiveData itself, so callers can post to it as well as
     * observe it.
     */
    fun getMemberInfoLiveData(): MutableLiveData<BaseDataModel<UserData?>?> {
        return memberInfo
    }

    fun getSetFrameResultLiveData(): MutableLiveData<BaseDataModel<Any?>?> {
        return setFrameResult
    }

    fun getBubbleFrameResultLiveData(): MutableLiveData<BaseDataModel<Any?>?> {
        return bubbleFrameResult
    }

    fun getPlayGamesShowLiveData(): MutableLiveData<BaseDataModel<Boolean?>?> {
        return playGamesShow
    }


    /**
     * Unlike its neighbours, this is returned as read-only LiveData. Only this class posts to it,
     * and updateOpenOnlineTime reads its current value to skip repeats.
     */
    fun observeOpenOnlineTime(): LiveData<BaseDataModel<Boolean?>?> {
        return openOnlineTime
    }

    fun getUploadImagesResultLiveData(): MutableLiveData<BaseDataListModel<String>?> {
        return uploadImagesResult
    }

    fun getUpdateUserResultLiveData(): MutableLiveData<BaseDataModel<Any?>?> {
        return updateUserResult
    }

    fun getFrameList(): MutableLiveData<BaseDataListModel<UserFrameBean?>?> {
        return frameListResult
    }

    fun getBubbleFrameList(): MutableLiveData<BaseDataListModel<UserBubbleBean?>?> {
        return bubbleFrameList
    }


    /**
     * Sends a one-field update through updateUser. The reply therefore arrives on the update-user
     * LiveData, not on an icon-specific one.
     */
    fun updateIcon(iconUrl: String) {
        val params: MutableMap<String, Any?> = HashMap()
        params["icon"] = iconUrl
        updateUser(params)
    }

    fun uploadImage(filePath: String) {
        val cmd = "upload/images"
        val disposable = subscriptionMap[cmd]
        RxUtils.disposeSafely(disposable)
        // The body builder takes a list, so the single path is wrapped in a one-element list.
        val imagePathList: MutableList<String?> = ArrayList()
        imagePathList.add(filePath)
        val observable =
            BTApp.getInstances().httpServer.uploadImages(BasePresenter.uploadImageBody(imagePathList, 1))
        val consumer = Consumer { result: BaseDataListModel<String> ->
            getUploadImagesResultLiveData().postValue(result)
        }
        val onError = Consumer { t: Throwable ->
            getUploadImagesResultLiveData().postValue(BaseDataListModel.onFail(t.message))
            CrashReporter.reportError(t)
        }
        subscriptionMap[cmd] = observable.subscribe(consumer, onError)
    }

    fun updateNickname(nickName: String) {
        val params: MutableMap<String, Any?> = HashMap()
        params["nickname"] = nickName
        updateUser(params)
    }

    fun updateBirthday(birthday: Long) {
        val params: MutableMap<String, Any?> = HashMap()
        params["birthday"] = birthday
        updateUser(params)
    }

    fun updateSex(sex: Int) {
        val params: MutableMap<String, Any?> = HashMap()
        params["sex"] = sex
        updateUser(params)
    }

    fun loadMemberInfo() {
        val params: MutableMap<String, Any?> = HashMap()
        val cmd = "user/memberInfo/new"
        val disposable = subscriptionMap[cmd]
        // Disposing a pending member-info request keeps a stale reply from overwriting a newer
        // one. The null check covers the first call and the entry cleared on success.
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
        val observable =
            BTApp.getInstances().httpServer.getMemberInfo(setPostParams(params))
        val consumer = Consumer { result: BaseDataModel<UserData?> ->
            subscriptionMap[cmd] = null
            getMemberInfoLiveData().postValue(result)
        }
        // t.message can be null and is passed to onFail unchanged. The error is both shown to
        // observers and reported.
        val onError = Consumer { t: Throwable ->
            getMemberInfoLiveData().postValue(BaseDataModel.onFail(t.message))
            CrashReporter.reportError(t)
        }
        subscriptionMap[cmd] = observable.subscribe(consumer, onError)
    }

    fun loadFrames() {
        val cmd = "user/getframe"
        val disposable = subscriptionMap[cmd]
        RxUtils.disposeSafely(disposable)
        val params: MutableMap<String, Any?> = HashMap()
        val observable =
            BTApp.getInstances().httpServer.getFrame(setGetParams(params))
        val consumer = Consumer { result: BaseDataListModel<UserFrameBean> ->
            getFrameList().postValue(result as BaseDataListModel<UserFrameBean?>)
        }
        val onError = Consumer { t: Throwable ->
            getFrameList().postValue(BaseDataListModel.onFail(t.message))
            CrashReporter.reportError(t)
        }
        subscriptionMap[cmd] = observable.subscribe(consumer, onError)
    }

    fun loadBubbleFrames() {
        val cmd = "user/getUserBubbleFrame"
        val disposable = subscriptionMap[cmd]
        RxUtils.disposeSafely(disposable)
        val params: MutableMap<String, Any?> = HashMap()
        val observable =
            BTApp.getInstances().httpServer.getUserBubbleFrame(setGetParams(params))
        val consumer = Consumer { result: BaseDataListModel<UserBubbleBean> ->
            getBubbleFrameList().postValue(result as BaseDataListModel<UserBubbleBean?>)
        }
        val onError = Consumer { t: Throwable ->
            getBubbleFrameList().postValue(BaseDataListModel.onFail(t.message))
            CrashReporter.reportError(t)
        }
        subscriptionMap[cmd] = observable.subscribe(consumer, onError)
    }

    fun updateOpenOnlineTime(openOnline: Boolean) {
        // Compares against what the LiveData holds now. If it holds data true and the call asks
        // for true, it returns without a request. A null value, as before refreshUserInfo seeds
        // it, lets the request through. A postValue not yet dispatched to the main thread is not
        // visible in value, so two quick calls can both pass.
        val lastOpen = openOnlineTime.value
        if (lastOpen != null && lastOpen.data == openOnline) {
            return
        }
        val cmd = "user/updateopenonlinetime"
        val disposable = subscriptionMap[cmd]
        RxUtils.disposeSafely(disposable)
        // The server call takes no argument, so openOnline is never sent. The posted state is
        // whatever isOpenOnlineTime the reply carries, which the consumer wraps in a success model
        // itself.
        val observable = BTApp.getInstances().httpServer.updateOpenOnlineTime().compose<OpenOnLineTimeResult>(
            RxUtils.dataModelTransformer<OpenOnLineTimeResult>()
        )
        val consumer = Consumer { result: OpenOnLineTimeResult ->
            subscriptionMap[cmd] = null
            openOnlineTime.postValue(BaseDataModel.onSuccess(result.isOpenOnlineTime))
        }
        val onError = Consumer { t: Throwable ->
            openOnlineTime.postValue(
                BaseDataModel.onFail(
                    t.message
                )
            )
            CrashReporter.reportError(
                t
            )
        }
        subscriptionMap[cmd] = observable.subscribe(consumer, onError)
    }

    fun updatePlayGamesShow(playGameShow: Boolean) {
        val lastShow = playGamesShow.value
        // Uses the same skip rule as the online-time toggle: a held value whose data equals
        // playGameShow ends the call.
        if (lastShow != null && lastShow.data == playGameShow) {
            return
        }
        // the server takes 0 to show the playing games and 1 to hide them
        val showPlay = if (playGameShow) 0 else 1
        val params: MutableMap<String, Any?> = HashMap()
        // For example, playGameShow true sends gameShow 0. The LiveData then takes isShowPlayGames
        // from the reply, not from the number sent.
        params["gameShow"] = showPlay
        val cmd = "membersinfo/updateUserPlayGameShow"
        val disposable = subscriptionMap[cmd]
        RxUtils.disposeSafely(disposable)
        val observable =
            BTApp.getInstances().httpServer.updateUserPlayGameShow(setPostParams(params)).compose<OpenPlayGamesResult>(
                RxUtils.dataModelTransformer<OpenPlayGamesResult>()
            )
        val consumer = Consumer { result: OpenPlayGamesResult ->
            subscriptionMap[cmd] = null
            getPlayGamesShowLiveData().postValue(BaseDataModel.onSuccess(result.isShowPlayGames))
        }
        val onError = Consumer { t: Throwable ->
            getPlayGamesShowLiveData().postValue(
                BaseDataModel.onFail(
                    t.message
                )
            )
            CrashReporter.reportError(
                t
            )
        }
        subscriptionMap[cmd] = observable.subscribe(consumer, onError)
    }

    /**
     * 更新用户资料
     * @param params 修改的资料
     */
    fun updateUser(params: Map<String, Any?>) {
        // All the profile field setters share this one key. If updateNickname is followed by
        // updateSex before the first reply, the nickname subscription is disposed and only the sex
        // result is posted.
        val cmd = "user/updateappuser"
        val disposable = subscriptionMap[cmd]
        RxUtils.disposeSafely(disposable)
        val observable =
            BTApp.getInstances().httpServer.updateAppUser(setPostParams(params))
        val consumer = Consumer { result: BaseDataModel<Any?> ->
            subscriptionMap[cmd] = null
            getUpdateUserResultLiveData().postValue(result)
        }
        val onError = Consumer { t: Throwable ->
            getUpdateUserResultLiveData().postValue(BaseDataModel.onFail(t.message))
            CrashReporter.reportError(t)
        }
        subscriptionMap[cmd] = observable.subscribe(consumer, onError)
    }

    /**
     * frameId and setType go to the server unchanged. setFrame and setBubbleFrame use different
     * keys and LiveData, so neither cancels the other.
     */
    fun setFrame(frameId: Int, setType: Int) {
        val params: MutableMap<String, Any?> = HashMap()
        params["frameId"] = frameId
        params["setType"] = setType
        val cmd = "user/setframe"
        val disposable = subscriptionMap[cmd]
        RxUtils.disposeSafely(disposable)
        val observable = BTApp.getInstances().httpServer.setFrame(setPostParams(params))
        // This entry is not cleared on success, so the next call disposes the finished
        // subscription before storing its own.
        val onResult = Consumer { result: BaseDataModel<Any?> ->
            setFrameResult.postValue(result)
        }
        val onError = Consumer { t: Throwable ->
            setFrameResult.postValue(BaseDataModel.onFail(t.message))
            CrashReporter.reportError(t)
        }
        subscriptionMap[cmd] = observable.subscribe(onResult, onError)
    }

    fun setBubbleFrame(frameId: Int, setType: Int) {
        val params: MutableMap<String, Any?> = HashMap()
        params["frameId"] = frameId
        params["setType"] = setType
        val cmd = "user/setUserBubbleFrame"
        val disposable = subscriptionMap[cmd]
        RxUtils.disposeSafely(disposable)
        val observable =
            BTApp.getInstances().httpServer.setUserBubbleFrame(setPostParams(params))
        val onResult = Consumer { result: BaseDataModel<Any?> ->
            bubbleFrameResult.postValue(result)
        }
        val onError = Consumer { t: Throwable ->
            bubbleFrameResult.postValue(BaseDataModel.onFail(t.message))
            CrashReporter.reportError(t)
        }
        subscriptionMap[cmd] = observable.subscribe(onResult, onError)
    }

    fun refreshUserInfo(): Boolean {
        // Login validity is read here and only returned. The member-info request starts whether or
        // not the login is valid.
        val login = LoginHelper.checkLoginValid()
        val userData = LoginHelper.getUserData()
        loadMemberInfo()
        // Seeds the two toggle LiveData from the cached user, so the update methods have a
        // baseline for skipping repeated values. With no cached user, both keep whatever they
        // held.
        if (userData != null) {
            openOnlineTime.postValue(BaseDataModel.onSuccess(userData.isOpenOnlineTime))
            playGamesShow.postValue(BaseDataModel.onSuccess(userData.isPlayGamesShow))
        }
        return login
    }
}
