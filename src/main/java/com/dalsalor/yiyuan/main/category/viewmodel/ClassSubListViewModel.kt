package com.dalsalor.yiyuan.main.category.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.bean.category.UserTypeBean
import io.reactivex.android.schedulers.AndroidSchedulers
import tsch.stech.qtech.case_.crash.CrashReporter
import tsch.stech.qtech.visibility.ErrorCallback

/**
 * One classify tag's game list, page by page (category/tag/gamepage), and for the choice list the
 * player's user type (members/getusertype).
 */
class ClassSubListViewModel : BaseVM<BaseDataModel<PageData<CategoryGameBean>>>() {

    val userTypeLiveData = MutableLiveData<UserTypeBean>()

    /** listType is the tag list's kind: 0 hot, 1 a tag's games, 3 the editor's choice. */
    fun loadPage(categoryId: Int, listType: Int, pageNo: Int, errCallback: ErrorCallback<String>?) {
        val params = HashMap<String, Any>()
        params["tagId"] = categoryId
        params["tagType"] = listType
        params["pageNo"] = pageNo
        params["pageSize"] = 20
        // Only the latest page request may deliver: one still running is disposed first.
        subscriptionMap["category/tag/gamepage"]?.dispose()
        subscriptionMap["category/tag/gamepage"] = BTApp.getInstances().getHttpServer().getCategoryTagGamePage(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ setData(it) }, {
                errCallback?.showErrorMsg(it.message ?: "")
                CrashReporter.reportError(it)
            })
    }

    fun loadUserType(errCallback: ErrorCallback<String>?) {
        subscriptionMap["members/getusertype"]?.dispose()
        subscriptionMap["members/getusertype"] = BTApp.getInstances().getHttpServer().getUserType(setGetParams(HashMap<String, Any>()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ userTypeLiveData.value = it }, {
                errCallback?.showErrorMsg(it.message ?: "")
                CrashReporter.reportError(it)
            })
    }
}
