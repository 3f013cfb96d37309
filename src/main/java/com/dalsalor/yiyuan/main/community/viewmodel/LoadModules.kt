/*
 * Supplies the community modules for the post editor, returning a list the caller already holds
 * and only otherwise awaiting the deferred community configuration.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.community.CommunityModule
import com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean

import java.util.ArrayList

import kotlinx.coroutines.Deferred

suspend fun loadModules(modules: ArrayList<CommunityModule>?, communityConfigDeferred: Deferred<BaseDataModel<CommunityTopConfigBean>>, vm: EditPostVM): List<CommunityModule>? {
    if (modules != null) {
       return modules
    }
    val communityConfigModel = communityConfigDeferred.await()
    // A failed configuration hides the loading indicator and returns null; success yields the
    // configuration's module list.
    return if (communityConfigModel.isFail) {
        vm.hideLoading()
        null
    } else {
        communityConfigModel.data.communityModule
    }
}
