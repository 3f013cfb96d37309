/*
 * Function0 factory: each invoke() returns a new, empty MutableLiveData for a BaseDataListModel of
 * strings.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.base.BaseDataListModel

object UploadImgLiveData : Function0<MutableLiveData<BaseDataListModel<String>>> {
    override fun invoke(): MutableLiveData<BaseDataListModel<String>> {
        return MutableLiveData()
    }
}
