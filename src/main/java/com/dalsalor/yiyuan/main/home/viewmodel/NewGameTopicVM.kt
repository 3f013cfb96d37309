/*
 * Loads the home screen's new-game tabs and topic cards over HTTP and posts each result, success
 * or failure, into its own LiveData. Each request first disposes any call still stored under its
 * key in subscriptionMap, then stores its new Disposable under that key, so a repeat call cancels
 * the older one. Failures arrive as a BaseDataModel with code -1 and the error message instead of
 * being thrown.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.game.NewGameTopicBean
import com.dalsalor.yiyuan.bean.other.NewGameTabsBean
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import io.reactivex.android.schedulers.AndroidSchedulers

class NewGameTopicVM : BaseVM<BaseDataModel<NewGameTopicBean>>() {
    val tabsLiveData: MutableLiveData<BaseDataModel<ArrayList<NewGameTabsBean>>> = MutableLiveData()
    val topicLiveData: MutableLiveData<BaseDataModel<ArrayList<NewGameTopicBean>>> = MutableLiveData()

    fun requestNewGameTabs() {
        val diff = HashMap<String, Any>()
        // Cancelling the earlier tab request keeps a slower, older response from overwriting a
        // newer one.
        val lastDisposable = subscriptionMap["home/homeTemNewGameTag"]
        if (lastDisposable != null && !lastDisposable.isDisposed) {
            lastDisposable.dispose()
        }
        val homeObservable = BTApp.getInstances().httpServer
                .getNewGameTabs(BasePresenter.setGetParams(diff))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

        val disposable = homeObservable.subscribe(
                {
                    // Clearing the key on delivery marks that no tab request is pending.
                    subscriptionMap["home/homeTemNewGameTag"] = null
                    tabsLiveData.postValue(it)
                },
                {
                    subscriptionMap["home/homeTemNewGameTag"] = null
                    // Errors become a model with code -1, so observers read success and failure
                    // from one type.
                    val baseDataModel = BaseDataModel<ArrayList<NewGameTabsBean>>()
                    baseDataModel.code = -1
                    baseDataModel.message = it.message
                    tabsLiveData.postValue(baseDataModel)
                    tsch.stech.qtech.case_.crash.CrashReporter.report(it)
                }
        )

        // The key stores the Disposable only after subscribe returns.
        subscriptionMap["home/homeTemNewGameTag"] = disposable
    }

    fun requestNewGameCard() {
        val diff = HashMap<String, Any>()
        RxUtils.disposeSafely(subscriptionMap["home/getNewGameCard"])
        // postValue hands results to the main thread, so these callbacks can run on any thread.
        val disposable = BTApp.getInstances().httpServer.getNewGameTopics(
            setGetParams(diff)
        ).subscribe({
            subscriptionMap["home/getNewGameCard"] = null
            // Only code 0 passes through as is; any other code, such as 500, keeps its code and
            // message but gets a one-item list holding an empty NewGameTopicBean.
            if (it.code == 0) {
                topicLiveData.postValue(it)
            } else {
                topicLiveData.postValue(BaseDataModel<ArrayList<NewGameTopicBean>>().apply {
                    code = it.code
                    message = it.message
                    data = arrayListOf(NewGameTopicBean())
                })
            }
        }, {
            // Network or parse errors get the same one-item placeholder list, with code -1.
            topicLiveData.postValue(BaseDataModel<ArrayList<NewGameTopicBean>>().apply {
                code = -1
                message = it.message
                data = arrayListOf(NewGameTopicBean())
            })
        })
        subscriptionMap["home/getNewGameCard"] = disposable
    }
}
