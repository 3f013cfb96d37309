/*
 * Acts as a no-argument function that builds a new, empty MutableLiveData for TopicLikeBean
 * values, and one shared INSTANCE serves all callers.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.details.TopicLikeBean
import kotlin.jvm.internal.Lambda

class AgreeCommentLiveDataFactory : Lambda<MutableLiveData<TopicLikeBean>>(0), () -> MutableLiveData<TopicLikeBean> {
    companion object {
        @JvmField
        val INSTANCE = AgreeCommentLiveDataFactory()
    }

    override fun invoke(): MutableLiveData<TopicLikeBean> {
        return MutableLiveData()
    }
}
