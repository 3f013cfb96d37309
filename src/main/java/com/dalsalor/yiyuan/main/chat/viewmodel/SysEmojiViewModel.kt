/*
 * Loads the list of common system emojis from the server into emojiList. Observers receive either
 * the server response or a failed model carrying the error text.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.chart.emoji.SysEmojiBean
import com.dalsalor.yiyuan.utils.RxUtils

class SysEmojiViewModel : BaseViewModel() {

    val emojiList = MutableLiveData<BaseDataListModel<SysEmojiBean>>()

    fun getSysEmojiData() {
        val params = HashMap<String, Any>()

        val key = "yunXinImApp/emojicommon/getlist"
        // Disposing any pending load under the same key means only the latest call posts a result.
        RxUtils.disposeSafely(subscriptionMap[key])

        subscriptionMap[key] = BTApp.getInstances().httpServer.getEmojiCommonList(setGetParams(params))
                .subscribe({
                    subscriptionMap[key] = null
                    // No observeOn is applied, so postValue is used, which may be called from any
                    // thread.
                    emojiList.postValue(it)
                }) {
                    emojiList.postValue(BaseDataListModel.onFail(it.message))
                }
    }
}
