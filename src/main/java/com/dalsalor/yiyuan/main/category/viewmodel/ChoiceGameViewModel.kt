package com.dalsalor.yiyuan.main.category.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.bean.details.RecommendListResult
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The classify tab's editor's choice: pages of chosen cards (chosenCard/getChosenCards). A failed
 * request answers a result with code -1 and its message, so the page can show the error.
 */
class ChoiceGameViewModel : BaseViewModel() {

    val recommendLiveData = MutableLiveData<RecommendListResult>()

    fun loadPage(pageNo: Int) {
        val params = HashMap<String, Any>()
        params["pageNo"] = pageNo
        params["pageSize"] = PAGE_SIZE
        val key = "chosenCard/getChosenCards"
        RxUtils.disposeSafely(subscriptionMap[key])
        subscriptionMap[key] = BTApp.getInstances().httpServer.getChosenCards(setGetParams(params))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap[key] = null
                recommendLiveData.value = it
            }, {
                subscriptionMap[key] = null
                recommendLiveData.value = RecommendListResult(code = -1, message = it.message ?: "")
            })
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
