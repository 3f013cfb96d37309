/*
 * Function0 factory: every invoke() creates a new, empty MutableLiveData for a BaseDataListModel
 * of GameWelfareCommunityBean, and none is cached or shared.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.details.GameWelfareCommunityBean

object WelfareCommunityLiveData : Function0<MutableLiveData<BaseDataListModel<GameWelfareCommunityBean>>> {
    override fun invoke(): MutableLiveData<BaseDataListModel<GameWelfareCommunityBean>> {
        return MutableLiveData()
    }
}
