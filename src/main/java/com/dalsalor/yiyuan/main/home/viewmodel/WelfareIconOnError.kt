/*
 * Welfare-icon error handler: posts a WelfareIconBean built from an empty string to
 * welfareIconData.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import com.dalsalor.yiyuan.bean.init.WelfareIconBean

class WelfareIconOnError(private val viewModel: InitViewModel): (Throwable)->Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.welfareIconData.postValue(WelfareIconBean(""))
    }
}
