/*
 * Loads posts for one followed user or community as paged data and publishes them through
 * LiveData, along with a flag for an empty result. Each call to getFollowedCommunityPageData
 * cancels the previous load job and starts a new one. The new job builds a Pager whose source
 * requests numbered pages from the HTTP service, caches the flow in the job's scope and forwards
 * each PagingData snapshot to pagingData. isEmpty is set from the server's total count whenever a
 * page loads with code 0.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import android.app.Application
import androidx.collection.arrayMapOf
import androidx.lifecycle.AndroidViewModel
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
import com.dalsalor.yiyuan.bean.community.ArticleInfoBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SpecificFollowedObjPostVm(application: Application):AndroidViewModel(application){

    val pagingData = MutableLiveData<PagingData<ArticleInfoBean>>()
    val isEmpty = MutableLiveData<Boolean>()
    private var pageDataJob: Job? = null


    //获取专属关注对象的帖子分页数据
    fun getFollowedCommunityPageData(
        focusUserId:Int?,
        focusCommunityId:Int?
    ){
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }
        // Cancelling stops collection of the old pager, so snapshots for an earlier user or
        // community cannot overwrite the new list.
        pageDataJob?.cancel()
        // The job first resets pagingData to empty, which clears the old list for observers before
        // the new pager emits.
        pageDataJob = viewModelScope.launch(exceptionHandler) {
            //重置
            pagingData.value = PagingData.empty()
            val currentMessageList = Pager(PagingConfig(pageSize = 20, initialLoadSize = 20)){
                object : PagingSource<Int, ArticleInfoBean>(){
                    override fun getRefreshKey(state: PagingState<Int, ArticleInfoBean>): Int? {
                        // Returning null makes a refresh restart from page 1 instead of near the
                        // current position.
                        return null
                    }

                    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ArticleInfoBean> {
                        // Keys are 1-based page numbers, and a null key means page 1.
                        val pageNo = params.key ?: 1

                        val map = arrayMapOf<String, Any?>(
                            "pageNo" to pageNo,
                            "pageSize" to params.loadSize,
                            "focusUserId" to focusUserId,//关注用户id
                            "focusCommunityId" to focusCommunityId //关注圈子id
                        )
                        val response = try {
                            BTApp.getInstances().httpServerKt.getMyFocusCommentList(BasePresenter.buildParams(map) as Map<String?, Any>)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // A thrown exception becomes null, so it is reported as a load error
                            // below instead of escaping.
                            null
                        }
                        return if (response != null) {
                            if (response.code == 0) {
                                // With a totalCount of 0, isEmpty becomes true while an empty page
                                // is still returned.
                                val dataPage = response.dataPage

                                //了解是否为空
                                isEmpty.value = dataPage.totalCount == 0

                                // 确定上一页和下一页的键
                                val prevKey = if (pageNo > 1) pageNo - 1 else null
                                // For example, page 3 that is not last gives prevKey 2 and nextKey
                                // 4, and page 1 gives prevKey null.
                                val nextKey = if (!dataPage.isLast) pageNo + 1 else null

                                // 返回加载结果
                                LoadResult.Page(
                                    data = dataPage.result,
                                    prevKey = prevKey,
                                    nextKey = nextKey
                                )
                            } else {
                                // A non-zero code yields an error that does not carry the server's
                                // message.
                                LoadResult.Error(Exception())
                            }
                        }else{
                            LoadResult.Error(Exception())
                        }
                    }
                }
            }.flow.cachedIn(this)

            // Collection continues until this job is cancelled by the next call or by the
            // ViewModel scope.
            currentMessageList.collectLatest {
                pagingData.value = it
            }
        }
    }
}
