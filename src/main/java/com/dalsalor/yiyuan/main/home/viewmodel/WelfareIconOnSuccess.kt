/*
 * Welfare-icon success handler: clears the request's subscriptionMap entry, then posts the
 * received icon to welfareIconData.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import com.dalsalor.yiyuan.bean.init.WelfareIconBean

class WelfareIconOnSuccess(private val viewModel: InitViewModel): (WelfareIconBean )->Unit {
    override fun invoke(icon: WelfareIconBean) {
        viewModel.subscriptionMap["welfare/geticon"] = null
        viewModel.welfareIconData.postValue(icon)
    }
}
