/*
 * Singleton holder of home-page signals. updateRecomTop posts the template result, and
 * notifyRefresh posts a Unit for observers. Both use postValue, so they can be called off the main
 * thread. The two guide-tip methods go through PrefStore under one key.
 */
package com.dalsalor.yiyuan.main.home.helper

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import tsch.stech.qtech.util.PrefStore

class NavigatorHelper {

    /** The home templates, posted after each load; read as navigatorData and recomTopData. */
    val navigatorData = MutableLiveData<RecomTopResult>()

    fun getRecomTopData(): MutableLiveData<RecomTopResult> = navigatorData


    val refreshLiveData = MutableLiveData<Unit>()

    fun updateRecomTop(recomTopResult: RecomTopResult) {
        navigatorData.postValue(recomTopResult)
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

        /**
         * lazy creates the single instance on the first getInstance call.
         */
        private val sInstance by lazy {
            NavigatorHelper()
        }

        @JvmStatic
        fun getInstance(): NavigatorHelper = sInstance
    }
}
