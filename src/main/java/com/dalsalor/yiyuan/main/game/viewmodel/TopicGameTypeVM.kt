package com.dalsalor.yiyuan.main.game.viewmodel

import app.ui.common.callback.GameTopicCallback
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Asks for a topic's detail only to learn its type, so the caller can pick the screen that shows
 * it. A failed request goes to onFail with the error's message.
 */
class TopicGameTypeVM : BaseViewModel() {

    fun fetchType(topicId: String, callback: GameTopicCallback) {
        val map = HashMap<String, Any?>()
        map["subjectid"] = topicId
        BTApp.getInstances().httpServer.getAppSubjectRelById(setGetParams(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback.onGameTopic(it) }, { callback.onFail(it.message ?: "") })
    }
}
