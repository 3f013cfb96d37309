package com.dalsalor.yiyuan.main.home.helper

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import tsch.stech.qtech.util.PrefStore

class NavigatorHelper {

    val recomTopLiveData = MutableLiveData<RecomTopResult>()


    val refreshLiveData = MutableLiveData<Unit>()

    fun updateRecomTop(recomTopResult: RecomTopResult) {
        // postValue delivers on the main thread; several posts before delivery leave only the
        // last.
        recomTopLiveData.postValue(recomTopResult)
    }

    fun notifyRefresh() {
        refreshLiveData.postValue(Unit)
    }

    fun isCommunityGuideTipEnabled(): Boolean {
        return PrefStore.putBoolean(SHOW_GUIDE_TIP_KEY, true)
    }

    fun isCommunityGuideTipShown(): Boolean {
        return  PrefStore.getBooleanOrDefault(SHOW_GUIDE_TIP_KEY, false)
    }

    companion object {

        private const val SHOW_GUIDE_TIP_KEY = "community_guide_tip"

        @JvmStatic
        val instance by lazy {
            NavigatorHelper()
        }
    }
}
