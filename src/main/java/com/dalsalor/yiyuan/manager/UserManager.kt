/*
 * Keeps the signed-in user's login data and profile for the whole app, and mirrors both as JSON in
 * PrefStore under AppState.loginKey and AppState.userKey. The single instance reloads both from
 * storage when it is first created. requestUserData refreshes the profile through updateUserData,
 * while getUserDataSync only returns a fetched profile. The profile LiveData is set directly on
 * the main thread and posted from other threads, so these methods can be called from any thread.
 */
package com.dalsalor.yiyuan.manager

import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.login.LoginData
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.utils.GsonUtils
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.suspendCancellableCoroutine
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.qtech.util.PrefStore
import tsch.stech.qtech.case_.crash.CrashReporter
import tsch.stech.sq.analytics.AppState
import kotlin.coroutines.resume

/**
 * 用户信息管理器
 */
class UserManager private constructor() {

    /**
     * Changed only by saveLoginData, logout and loadCachedLoginData.
     */
    var loginData: LoginData? = null
        private set

    /**
     * A request counts as in flight while this is non-null and not disposed; requestUserData and
     * getUserDataSync share this check.
     */
    private var userDataSubscription: Disposable? = null

    private val _userLiveData = MutableLiveData<UserData?>()

    fun getUserLiveData(): LiveData<UserData?> = _userLiveData

    /**
     * A value posted from a background thread is not visible here until the main thread handles
     * the post, so isLoggedIn can read the previous profile for a short time.
     */
    val userData: UserData?
        get() = _userLiveData.value

    init {
        // Runs on whichever thread first touches the instance, which is why loadCachedUserData
        // chooses between setting and posting the value.
        loadCachedLoginData()
        loadCachedUserData()
    }

    fun requestUserData() {
        // A second call while a request is running returns at once instead of starting a parallel
        // request.
        if (userDataSubscription != null && userDataSubscription?.isDisposed == false) {
            return
        }
        // Releases the finished previous subscription before it is replaced.
        RxUtils.disposeSafely(userDataSubscription)
        // Only code 0 updates the profile; other codes are ignored, and errors are reported while
        // the LiveData keeps its old value.
        userDataSubscription = BTApp.getInstances().httpServer.request(BasePresenter.addCommonParams(HashMap<String, Any>()))
            .subscribe({ response ->
                if (response.code == 0) updateUserData(response.data)
            }, {
                CrashReporter.reportError(it)
            })
    }

    /**
     * Both a non-empty token and a profile are required, so a stored token without a cached
     * profile reads as logged out.
     */
    fun isLoggedIn(): Boolean = hasLoginToken() && userData != null

    /** The name most callers use for isLoggedIn(). */
    fun isLogin(): Boolean = isLoggedIn()

    /**
     * Resumes with the data for code 0, and with null for any other code or for an error, so
     * network failures never throw to the caller; the LiveData and storage are left unchanged.
     */
    suspend fun getUserDataSync(): UserData? = suspendCancellableCoroutine { continuation ->
        val inFlight = userDataSubscription != null && userDataSubscription?.isDisposed == false
        val subscription = BTApp.getInstances().httpServer.request(BasePresenter.addCommonParams(HashMap<String, Any>()))
            .subscribe({ response ->
                if(response.code == 0) {
                    continuation.resume(response.getData())
                }else{
                    continuation.resume(null)
                }
            }, { error ->
                CrashReporter.reportError(error)
                continuation.resume(null)
            })
        // The subscription is stored only when no request is in flight, so an existing one tracked
        // for requestUserData is not replaced.
        if (!inFlight) {
            userDataSubscription = subscription
        }
    }

    /** Signed in to the IM service as well (chat, red envelopes). */
    fun isImLogin(): Boolean = NimManager.getInstance().isNimLogin()

    /**
     * False for null login data, a null token or an empty token.
     */
    fun hasLoginToken(): Boolean = loginData?.token?.isNotEmpty() == true

    fun saveLoginData(data: LoginData) {
        this.loginData = data
        // Memory and storage are updated together; the profile is left untouched.
        PrefStore.putStringWithContext(BTApp.getContext(), AppState.loginKey, GsonUtils.toJson(data))
    }

    fun logout(){
        if (Looper.getMainLooper() === Looper.myLooper()) _userLiveData.value = null else _userLiveData.postValue(null)
        loginData = null
        // Empty strings are written instead of removing the keys, and both loadCached methods
        // treat an empty value as absent.
        PrefStore.putStringWithContext(LoginHelper.getAppContext(), AppState.loginKey, "")
        PrefStore.putStringWithContext(LoginHelper.getAppContext(), AppState.userKey, "")
    }

    fun loadCachedUserData() {
        val userJson = PrefStore.getStringWithContext(LoginHelper.getAppContext(), AppState.userKey)
        // A missing or empty value leaves the current profile unchanged instead of clearing it.
        if (!TextUtils.isEmpty(userJson)) {
            if (Looper.getMainLooper() === Looper.myLooper()) {
                _userLiveData.value = GsonUtils.fromJson(userJson, UserData::class.java)
            } else {
                _userLiveData.postValue(GsonUtils.fromJson(userJson, UserData::class.java))
            }
        }
    }

    fun loadCachedLoginData() {
        val loginJson = PrefStore.getStringWithContext(LoginHelper.getAppContext(), AppState.loginKey)
        if (!TextUtils.isEmpty(loginJson)) {
            loginData = GsonUtils.fromJson(loginJson, LoginData::class.java)
        }
    }

    fun updateUserData(data: UserData) {
        if (Looper.getMainLooper() === Looper.myLooper()) {
            _userLiveData.value = data
        } else {
            _userLiveData.postValue(data)
        }
        // Storage is written at once, even when the LiveData update is only posted.
        PrefStore.putStringWithContext(BTApp.getContext(), AppState.userKey, GsonUtils.toJson(data))
    }

    companion object {
        /**
         * The private constructor and this lazy holder mean that every accessor below returns the
         * same object.
         */
        private val sInstance by lazy { UserManager() }
        val defaultInstance: UserManager get() = sInstance

        // Callers take the manager as getInstance() and as instance.
        @JvmStatic
        fun getInstance(): UserManager = sInstance

        val instance: UserManager
            @JvmName("instanceProperty") get() = sInstance
    }
}
