/*
 * Logs the user out. loginout posts an empty parameter map, and observers get the result through
 * loginResult: the server's reply, or a failure model built from the error message.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import androidx.lifecycle.MutableLiveData
import tsch.stech.qtech.case_.crash.CrashReporter
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.utils.RxUtils

class SettingViewModel : BaseVM<UserData>() {
    val loginResult = MutableLiveData<BaseDataModel<Any>>()

    fun loginout() {
        val paramsMap = HashMap<String, Any>()
        val key = "user/loginout"
        val existDisposable = subscriptionMap[key]
        // Cancels any logout request still pending under the same key, so only the latest request
        // can post a result.
        RxUtils.disposeSafely(existDisposable)
        subscriptionMap[key] = BTApp.getInstances().httpServer.loginOut(
            setGetParams(HashMap<String, Any>()),
            setPostParams(paramsMap)
        ).subscribe(
            {
                loginResult.postValue(it)
            },
            {
                loginResult.postValue(BaseDataModel.onFail(it.message))
                CrashReporter.report(it)
            }
        )
    }
}
