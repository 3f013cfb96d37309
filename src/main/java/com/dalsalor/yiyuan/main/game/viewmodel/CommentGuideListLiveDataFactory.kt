/*
 * Creates an empty MutableLiveData holding a list of AppCommentGuideBean on each call, and
 * @JvmField exposes INSTANCE so Java code reads it as a static field.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.AppCommentGuideBean
import kotlin.jvm.internal.Lambda

class CommentGuideListLiveDataFactory : Lambda<MutableLiveData<List<AppCommentGuideBean>>>(0), () -> MutableLiveData<List<AppCommentGuideBean>> {
    companion object {
        @JvmField
        val INSTANCE = CommentGuideListLiveDataFactory()
    }

    override fun invoke(): MutableLiveData<List<AppCommentGuideBean>> {
        return MutableLiveData()
    }
}
