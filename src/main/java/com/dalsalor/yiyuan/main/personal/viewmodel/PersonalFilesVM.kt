/*
 * Fetches a member's medal summary and profile record list for an openid, and publishes each
 * result through its own lazily created LiveData. Each load method first disposes any request
 * still running under its endpoint key in the shared subscriptionMap. A repeated call therefore
 * replaces the pending request instead of adding another, and the new subscription is then stored
 * under that key. Both callbacks clear the key when the request ends. Results go out through
 * postValue, which works from any thread since no observeOn is applied.
 */
package com.dalsalor.yiyuan.main.personal.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.TypeMedalListBean
import com.dalsalor.yiyuan.bean.personal.PersonalFilesResult
import com.dalsalor.yiyuan.utils.RxUtils

class PersonalFilesVM : BaseVM<PersonalFilesResult>() {

    companion object

    private val personalFilesData by lazy { MutableLiveData<PersonalFilesResult>() }

    private val personalMedalData by lazy { MutableLiveData<TypeMedalListBean>() }

    fun getPersonalMedalLiveData() = personalMedalData
    fun getPersonalFilesLiveData() = personalFilesData

    fun loadPersonalMedals(openId: String) {
        val paramsMap = HashMap<String, Any>()
        paramsMap["openid"] = openId

        val TAG = "medal/getUserMedalMain"
        RxUtils.disposeSafely(subscriptionMap[TAG])

        // A success with a null body and any error both post an empty TypeMedalListBean, so
        // observers still get a non-null value after every finished request.
        val subscription = BTApp.getInstances().httpServer.getUserMedalMain(setGetParams(paramsMap))
            .subscribe({
                subscriptionMap[TAG] = null
                if (it == null) {
                    getPersonalMedalLiveData().postValue(TypeMedalListBean())
                } else {
                    getPersonalMedalLiveData().postValue(it)
                }
            }, {
                subscriptionMap[TAG] = null
                getPersonalMedalLiveData().postValue(TypeMedalListBean())
            })

        subscriptionMap[TAG] = subscription
    }

    fun loadPersonalFiles(openId: String) {
        val paramsMap = HashMap<String, Any>()
        paramsMap["openid"] = openId

        val TAG = "membersinfo/getmembersinforecordlist"
        RxUtils.disposeSafely(subscriptionMap[TAG])

        val subscription = BTApp.getInstances().httpServer.getMembersInfoRecordList(setGetParams(paramsMap))
                .compose(RxUtils.dataModelTransformer())
                .subscribe({
                    subscriptionMap[TAG]=null
                    getPersonalFilesLiveData().postValue(it)
                }, {
                    subscriptionMap[TAG]=null
                })

        subscriptionMap[TAG] = subscription
    }
}
