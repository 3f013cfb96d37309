/*
 * Loads the member list page by page, optionally filtered by a nickname, and reports a
 * search-click analytics event. loadMembers cancels any earlier load, clears the list, then
 * collects a new Pager whose source fetches each page through the app's HTTP service and publishes
 * it to pagingData. The same source sets emptyState. It reads the tracking fields when the first
 * page arrives, so set them before calling loadMembers.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import android.app.Application
import androidx.collection.ArrayMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.MembersFansBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import tsch.stech.sq.analytics.EventReporter

class MyFollowingVM(application: Application) : AndroidViewModel(application) {

    internal val pagingData = MutableLiveData<PagingData<MembersFansBean>>()
    internal val emptyState = MutableLiveData<Boolean>()

    /** 埋点来源页面 */
    var objId: String? = null

    var trackPage: String? = null

    /** 埋点访问页面 */
    var trackSource: String? = null

    /** 埋点来源 */
    var trackFrom: String? = null

    fun getMembersPageData(): LiveData<PagingData<MembersFansBean>> = pagingData

    fun getEmptyStateData(): LiveData<Boolean> = emptyState

    private var loadJob: Job? = null

    fun loadMembers(nickname: String?, clickSearch: Boolean){
        // Cancelling the previous job also ends its cachedIn scope and collectLatest, so an older
        // search cannot publish pages after a newer one starts.
        loadJob?.cancel()
        loadJob = viewModelScope.launch (CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }){
            // Clears the shown list at once, before the new Pager emits its first page.
            pagingData.value = PagingData.empty()
            Pager(
                PagingConfig(pageSize = 12, initialLoadSize = 12),
                pagingSourceFactory = {
                    object : PagingSource<Int, MembersFansBean>(){
                        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MembersFansBean> {
                            // A null key means the initial load or a refresh, so it maps to page
                            // 1.
                            val currentPage = params.key ?: 1
                            val param = ArrayMap<String, Any>()
                            param["pageNo"] = currentPage
                            param["pageSize"] = params.loadSize
                            param["type"] = 0
                            // Only a null nickname skips the filter; an empty string is still
                            // sent.
                            nickname?.apply { param["nickname"] = this }
                            val model = try {
                                BTApp.getInstances().httpServerKt.getMembersFansList(
                                    BasePresenter.buildRequestParams(
                                        param
                                    )
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                            // A thrown request leaves model null, which fails this check and gives
                            // an error result, just as a non-zero code does.
                            return if (model?.code == 0) {
                                // 点击搜索上报
                                if (clickSearch && params.key == null){
                                    // This runs only on the first successful page load while
                                    // clickSearch is true.
                                    EventReporter.reportUserListSearchClick(trackPage, trackFrom, trackSource, model.dataPage.totalCount)
                                }
                                val dataPage = model.dataPage
                                // True only for an unfiltered list with no members; a nickname
                                // search with totalCount 0 gives false.
                                emptyState.value = nickname.isNullOrEmpty() && dataPage.totalCount == 0
                                // Page 1 gets no previous key; page 3 gets 2.
                                val prevKey = if (currentPage > 1) currentPage - 1 else null
                                // A page marked as last gives a null nextKey, which stops
                                // appending.
                                val nextKey = if (!dataPage.isLast) currentPage + 1 else null
                                LoadResult.Page(dataPage.result, prevKey, nextKey)
                            }else{
                                LoadResult.Error(Exception())
                            }
                        }

                        /**
                         * Returning null makes every refresh start again from page 1.
                         */
                        override fun getRefreshKey(state: PagingState<Int, MembersFansBean>): Int? = null
                    }
                }
            ).flow.cachedIn(this).collectLatest{
                pagingData.value = it
            }
        }
    }

}
