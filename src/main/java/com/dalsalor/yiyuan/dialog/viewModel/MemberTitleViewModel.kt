/*
 * Sends a member follow-state change to the server and, when the response code is 0, returns the
 * submitted focusStatus through an IntCallback on the main thread. The Rx subscription is kept in
 * subscriptionMap under the endpoint key, so a repeated call first hands any earlier one to
 * disposeSafely.
 */
package com.dalsalor.yiyuan.dialog.viewModel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import app.ui.common.callback.IntCallback

class MemberTitleViewModel : BaseViewModel() {
    /**
     * 提交成员关注状态，成功后回调 focusStatus
     */
    fun followMember(openid: String, focusStatus: Int, listener: IntCallback) {
        val key = "membersinfo/focusmembers"
        val map = HashMap<String, Any>()

        map["openid"] = openid
        map["focusStatus"] = focusStatus

        val disposable = this.subscriptionMap[key]
        RxUtils.disposeSafely(disposable)
        val submit = BTApp.getInstances().httpServer.focusMembers(setPostParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    subscriptionMap[key] = null
                    if (it.code == 0) {
                        // Errors and non-zero codes never call the listener, so the caller only
                        // ever gets back the value it passed in.
                        listener.onResult(focusStatus)
                    }
                }, {
                    subscriptionMap[key] = null
                })

        subscriptionMap[key] = submit
    }
}
