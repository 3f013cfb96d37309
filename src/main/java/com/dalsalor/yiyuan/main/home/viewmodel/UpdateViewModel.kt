/*
 * Runs two version checks against the server. aboutCheck sends the spread channel and publishes
 * the reply, or a failure model, through checkResult. check sends a fixed package name, pushes the
 * result through setData, and reports problems through the optional ErrorCallback. Each method
 * first cancels its own pending request in subscriptionMap and clears that key when a reply
 * arrives.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import androidx.lifecycle.MutableLiveData
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.qtech.case_.crash.CrashReporter
import tsch.stech.qtech.visibility.ErrorCallback
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.main.CheckVerBean
import com.dalsalor.yiyuan.bean.main.CheckVerData
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UpdateViewModel : BaseVM<CheckVerBean?>() {
    val checkResult = MutableLiveData<BaseDataModel<CheckVerData>>()

    fun aboutCheck() {
        val paramsMap = HashMap<String, Any>()
        paramsMap["channel"] = LoginHelper.getSpreadChannel()
        val key = "version/userCheck"
        val existDisposable = subscriptionMap[key]
        RxUtils.disposeSafely(existDisposable)
        subscriptionMap[key] =
            BTApp.getInstances().httpServer.userCheck(
                setPostParams(paramsMap)
            ).subscribe(
                {
                    val t = it as BaseDataModel<CheckVerData>?
                    subscriptionMap[key] = null
                    // A null reply posts nothing, so observers of checkResult get no update in
                    // that case.
                    t?.let {
                        checkResult.postValue(it)
                    }
                },
                {
                    checkResult.postValue(BaseDataModel.onFail(it.message))
                }
            )
    }

    //检查新版本
    fun check(mOnError: ErrorCallback<String>?) {
        val paramsMap: HashMap<String, Any?> = HashMap()
        paramsMap["packageName"] = "com.norteria.yiyuan"
        val key = "version/check"
        val existDisposable = subscriptionMap[key]
        RxUtils.disposeSafely(existDisposable)
        subscriptionMap[key] = BTApp.getInstances().httpServer.versionCheck(setPostParams(paramsMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    val t = it as CheckVerBean?
                    subscriptionMap[key] = null
                    t?.let { result ->
                        if (result.code == 0) {
                            setData(result)
                        } else {
                            mOnError?.showErrorMsg(result.message)
                            setData(null)
                        }
                    } ?: let {
                        mOnError?.showErrorMsg("")
                        setData(null)
                    }
                },
                {
                    // On failure the error's toString text is shown, the data is set to null and
                    // the throwable is reported. The key is not cleared on this path.
                    mOnError?.showErrorMsg(it.toString())
                    setData(null)
                    CrashReporter.report(it)
                })
    }
}
