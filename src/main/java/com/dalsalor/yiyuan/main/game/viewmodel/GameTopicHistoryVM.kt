/*
 * Turns a subject id into a paged list of topic history. loadTopicHistory stores the id, and
 * switchMap then builds a new PagingRequester query keyed by it, caches its pages in
 * viewModelScope and exposes them as LiveData through getTopicHistoryData. Nothing is requested
 * until an id is set and that LiveData is observed.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.game.TopicHistoryBean
import com.dalsalor.yiyuan.http.requester.paging.PagingRequester

/**
 * 专题历史: the past topics of one topic, page by page. The list follows the last subject id given
 * to loadTopicHistory.
 */
class GameTopicHistoryVM : ViewModel() {

    private val subjectId = MutableLiveData<String>()

    /**
     * switchMap drops the previous id's paging stream when a new id arrives. cachedIn keeps the
     * loaded pages for as long as the view model lives.
     */
    private val topicHistory: LiveData<PagingData<TopicHistoryBean>> = subjectId.switchMap { id ->
        PagingRequester()
            .addParam("subjectId", id)
            .doGet<TopicHistoryBean> { BTApp.getInstances().httpServerKt.getTopicHistoryList(it) }
            .cachedIn(viewModelScope)
            .asLiveData()
    }

    fun loadTopicHistory(id: String) {
        // Setting value must happen on the main thread. Setting the same id again still reaches
        // switchMap, which builds a fresh requester and starts the list over.
        subjectId.value = id
    }

    fun getTopicHistoryData(): LiveData<PagingData<TopicHistoryBean>> = topicHistory
}
