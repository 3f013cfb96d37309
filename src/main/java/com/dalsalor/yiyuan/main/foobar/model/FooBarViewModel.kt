/*
 * Posts an authorization code and shows the outcome as a toast, and fetches a config value that
 * becomes a list of IDs for a CloudListCallback. Each method builds a one-entry parameter map,
 * calls BTApp's httpServer and subscribes with success and error handlers, and no state is kept
 * between calls.
 */
package com.dalsalor.yiyuan.main.foobar.model

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.utils.TaskUtils
import app.ui.common.callback.cloud.CloudListCallback
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.sq.analytics.ToastUtil

class FooBarViewModel : ViewModel() {

    fun postDouYin(code: String) {
        val params = HashMap<String, Any>()
        params["code"] = code
        val request = BTApp.getInstances().httpServer.postDouYinCode(BasePresenter.buildBody<Any>(params))

         request.subscribe({
            if (it.isSuccess) {
                TaskUtils.instance.postToMain( Runnable { ToastUtil.show(LoginHelper.getAppContext(), "授权成功") })
            } else {
                TaskUtils.instance.postToMain( Runnable { ToastUtil.show(LoginHelper.getAppContext(), it.message) })
            }
        }, {
            // A throwable with a null message falls back to the fixed failure text.
            TaskUtils.instance.postToMain( Runnable { ToastUtil.show(LoginHelper.getAppContext(), it.message ?: "授权失败") })

        })

    }



    /**
     * 查询游戏内测
     */
    @SuppressLint("CheckResult")
    fun goToGameTestPager(listener: CloudListCallback){
        val params = HashMap<String, Any>()
        params["code"] = "suQiOnHookQaUserId"
        BTApp.getInstances().httpServer
                .getConfigByCode(BasePresenter.buildParams(params))
                .subscribe({
                    // Only code 0 counts as success, and any other code passes the response
                    // message to onError.
                    if(it.code==0){
                        // The data is split on commas and blank entries are dropped, so "a,,b"
                        // gives [a, b]; null data becomes an empty string and then an empty list.
                        listener.onCloudList(ArrayList(it.data?.toString().orEmpty().split(",").filter { id -> id.isNotBlank() }))
                    } else {
                        listener.onError(it.message)
                    }
                },{
                    listener.onError(it.message.toString())
                })
    }

}
