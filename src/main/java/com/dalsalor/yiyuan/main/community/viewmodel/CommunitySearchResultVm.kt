/*
 * Filters an in-memory community list by a typed keyword and loads a server hint for when nothing
 * matches, publishing both through LiveData. search and initEmptyHint each cancel their own
 * previous job before launching in viewModelScope, so only the latest call of each can publish.
 * Failures in either coroutine are only printed by the attached handlers.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import android.app.Application
import android.os.Parcelable
import androidx.collection.ArrayMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.SearchCommunityBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core.common.util.pinyin.PinyinHelper
import tsch.stech.sq.analytics.EventReporter

class CommunitySearchResultVm(application: Application) : AndroidViewModel(application) {

    private val emptyHint = MutableLiveData<SearchCommunityBean>()
    private val searchResult = MutableLiveData<List<SearchCommunityBean>>()

    val emptyHintLiveData: LiveData<SearchCommunityBean> get() = emptyHint
    val searchResultLiveData: LiveData<List<SearchCommunityBean>> get() = searchResult

    /**
     * Held so the next call can cancel an unfinished one.
     */
    private var searchJob: Job? = null
    private var emptyHintJob: Job? = null

    fun search(data: List<Parcelable>, keyWord: String?) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch(SearchResultExceptionHandler()) {
            // Cleared first so the previous keyword's matches vanish at once; a null or empty
            // keyword leaves this empty list.
            searchResult.value = emptyList()
            if (keyWord.isNullOrEmpty()) {
                return@launch
            }
            // Match by name, or by the pinyin of the name prefixed with the keyword
            val result = withContext(Dispatchers.IO) {
                // Non-bean items and beans with a null name never match; the name check is
                // case-sensitive, while the pinyin prefix check ignores case.
                data.filterIsInstance<SearchCommunityBean>().filter {
                    val name = it.communityName
                    name != null && (name.contains(keyWord) || PinyinHelper.getFullPinyin(name)
                        .startsWith(keyWord, true))
                }
            }
            EventReporter.reportSearchInputUsage(keyWord, if (result.isEmpty()) 2 else 1, result.size)
            searchResult.value =
                result
        }
    }

    fun initEmptyHint() {
        emptyHintJob?.cancel()
        emptyHintJob = viewModelScope.launch(SearchExceptionHandler()) {
            val params = BasePresenter.buildParams(ArrayMap<String, Any>())
            val response =
                BTApp.getInstances().httpServerKt.getSearchNullCommunitySetting(params)
            // A null or unsuccessful response publishes null, so observers must handle a missing
            // hint.
            if (response?.isSuccess == true) {
                emptyHint.value = response.data
            } else {
                emptyHint.value = null
            }
        }
    }

}
