package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.details.TopicLikeBean
import kotlin.jvm.internal.Lambda

/**
 * Stateless factory, so the single INSTANCE is shared; each call yields a new empty LiveData.
 */
class GameInfoVM_agreeComment2 : Lambda<MutableLiveData<TopicLikeBean>>(0), () -> MutableLiveData<TopicLikeBean> {
    companion object {
        @JvmField
        val INSTANCE = GameInfoVM_agreeComment2()
    }

    override fun invoke(): MutableLiveData<TopicLikeBean> {
        return MutableLiveData()
    }
}
