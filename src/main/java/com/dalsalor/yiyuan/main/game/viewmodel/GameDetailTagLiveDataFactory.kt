/*
 * Creates a new MutableLiveData carrying BaseDataListModel of GameInfoTagBean on each call.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.game.GameInfoTagBean
import kotlin.jvm.internal.Lambda

class GameDetailTagLiveDataFactory : Lambda<MutableLiveData<BaseDataListModel<GameInfoTagBean>>>(0), () -> MutableLiveData<BaseDataListModel<GameInfoTagBean>> {
    /**
     * The companion holds one shared instance, which works because invoke keeps no state between
     * calls.
     */
    companion object {
        @JvmField
        val INSTANCE = GameDetailTagLiveDataFactory()
    }

    override fun invoke(): MutableLiveData<BaseDataListModel<GameInfoTagBean>> {
        return MutableLiveData()
    }
}
