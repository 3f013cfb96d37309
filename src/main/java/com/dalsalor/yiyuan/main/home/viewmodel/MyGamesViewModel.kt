/*
 * Fetches the user's game package names and posts the list to gamePackageList. Before each
 * request, an earlier subscription still active under the same key is disposed, so only the newest
 * response is delivered. Work is subscribed on the IO scheduler and results are observed on the
 * main thread; errors go to CrashReporter and nothing is posted, so observers keep the previous
 * value.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.init.GamePackageName
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import tsch.stech.qtech.case_.crash.CrashReporter
import tsch.stech.qtech.visibility.ApiResponse2

class MyGamesViewModel : BaseVM<ApiResponse2>() {
    val gamePackageList = MutableLiveData<BaseDataListModel<GamePackageName>>()

    /**获取用户所有游戏包名 */
    fun getUserAllPackage() {

        val params = hashMapOf<String, Any?>()

        val oldDisposable = subscriptionMap["game/getGameUserAllPackageName"]
        if (oldDisposable != null && oldDisposable.isDisposed.not()) {
            oldDisposable.dispose()
        }
        BTApp.getInstances().httpServer.getGameUserAllPackageName(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                subscriptionMap["game/getGameUserAllPackageName"] = null
                gamePackageList.postValue(it)
            }, {
                CrashReporter.report(it)
            }).apply {
                subscriptionMap["game/getGameUserAllPackageName"] = this
            }
    }
}
