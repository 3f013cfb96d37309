/*
 * Runs two network calls for the account-binding login flow and publishes each outcome through
 * LiveData for the UI. Each call is stored in subscriptionMap under its own key, and a new call
 * disposes the previous subscription under that key, so only the latest request delivers.
 * fetchUserInfo copies the caller's type onto the member data before posting it to userBean.
 * bindAccount sends the bind token, the type and an optional chosen user id, then posts to
 * bindLiveData. Errors become results with code -1 instead of being thrown.
 */
package com.dalsalor.yiyuan.main.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.login.LoginBean
import com.dalsalor.yiyuan.bean.login.LoginData
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.utils.RxUtils

class BindGameViewModel : BaseVM<LoginData>() {

    companion object

    val bindLiveData: MutableLiveData<LoginBean> by lazy {
        MutableLiveData()
    }

    val userBean by lazy { MutableLiveData<BaseDataModel<UserData>>() }

    fun fetchUserInfo(type: Int) {
        val mapParam = HashMap<String, Any>()
        val key = "user/memberInfo/new"

        // Disposing first stops a repeated call from leaving two requests that both post to
        // userBean.
        RxUtils.disposeSafely(subscriptionMap[key])
        subscriptionMap[key] = BTApp.getInstances().httpServer.getMemberInfo(BasePresenter.setPostParams(mapParam)).subscribe(
            {
                subscriptionMap[key] = null
                // The caller's type is written into the response data before it is posted.
                userBean.postValue(it.apply { it.data.type = type })
            },
            {
                subscriptionMap["user/applogin/username/new"] = null
                userBean.postValue(BaseDataModel.onFail("链接超时，请检测网络是否可用", -1))
            }
        )
    }

    fun bindAccount(loginData: LoginData, selectPosition: Int, type: Int) {
        val mapParam = HashMap<String, Any>()
        mapParam["clientType"] = 1
        mapParam["bdToken"] = loginData.bdToken
        mapParam["type"] = type
        // A selectPosition of -1 means no account was chosen, so userid is omitted; any other
        // value must be a valid index into userListData.
        if (selectPosition > -1)
            mapParam["userid"] = loginData.userListData[selectPosition].userid

        val key = "user/bdaccount"
        RxUtils.disposeSafely(subscriptionMap[key])
        subscriptionMap[key] =
            BTApp.getInstances().httpServer.bindBdAccount(setPostParams(mapParam)).subscribe(
                {
                    // A null response posts nothing and leaves its subscription entry in place.
                    it?.apply {
                        subscriptionMap[key] = null
                        this.data.type = type
                    }?.run { bindLiveData.postValue(this) }
                },
                {
                    // A failure is posted with code -1, in the last result's bean once one has
                    // arrived.
                    when (val bind = bindLiveData.value) {
                        null -> bindLiveData.postValue(LoginBean(-1, LoginData(), "链接超时，请检测网络是否可用"))
                        else -> {
                            bind.code = -1
                            bind.message = "链接超时，请检测网络是否可用"
                            bindLiveData.postValue(bind)
                        }
                    }

                }
            )
    }
}
