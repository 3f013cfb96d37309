package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean
import kotlin.jvm.internal.Lambda

class GameInfoVM_commentDetail2 : Lambda<MutableLiveData<MessageReplayBean>>(0), () -> MutableLiveData<MessageReplayBean> {
    companion object {
        @JvmField
        val INSTANCE = GameInfoVM_commentDetail2()
    }

    /**
     * Builds a new LiveData without an initial value, so no reply detail is delivered before
     * loading.
     */
    override fun invoke(): MutableLiveData<MessageReplayBean> {
        return MutableLiveData()
    }
}
