/*
 * Serves a paged article feed filtered by a focus type, an empty-result flag and praise responses
 * to observers through read-only LiveData. getFollowedCommunityPageData first cancels any earlier
 * paging job and clears the list. It then builds a Pager whose source fetches numbered pages over
 * HTTP and sets the empty flag on each successful page. The emitted PagingData is pushed into
 * LiveData. commentPraise runs a blocking request on the IO dispatcher and publishes only
 * responses that did not fail, tagged with the article id. Each kept Job lets a new call replace
 * the one still running.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import android.app.Application

import androidx.collection.arrayMapOf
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
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.BasePageModel
import com.dalsalor.yiyuan.bean.community.ArticleInfoBean
import com.dalsalor.yiyuan.bean.community.LinkBeanInfo

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class FollowedObjPostDetailVm(application: Application) : AndroidViewModel(application) {

    private val pagingLiveData = MutableLiveData<PagingData<ArticleInfoBean>>()

    private val emptyLiveData = MutableLiveData<Boolean>()

    private val praiseLiveData = MutableLiveData<BaseDataModel<LinkBeanInfo>>()

    private var praiseJob: Job? = null

    private var pagingJob: Job? = null

    fun getPagingData(): LiveData<PagingData<ArticleInfoBean>> = pagingLiveData

    fun getEmptyStatus(): LiveData<Boolean> = emptyLiveData

    fun getPraiseData(): LiveData<BaseDataModel<LinkBeanInfo>> = praiseLiveData

    fun getFollowedCommunityPageData(focusType: Int) {
        // Cancelling ends the old pager's collection, so only the latest focusType feeds
        // pagingLiveData.
        pagingJob?.cancel()
        pagingJob = viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->  throwable.printStackTrace() }) {
            // Clears the shown list before the new pager emits, so items from a previous focusType
            // do not linger.
            pagingLiveData.value = PagingData.empty()
            // initialLoadSize equals pageSize, so the first load also fetches 20 items and page
            // numbers line up with fixed 20-item offsets. The flow is cached in this job's scope,
            // so cancelling pagingJob also drops the cache.
            Pager(config = PagingConfig(pageSize = 20, initialLoadSize = 20)) {
                object : PagingSource<Int, ArticleInfoBean>() {

                    /**
                     * With no refresh key, a refresh restarts from page 1, since a null key
                     * becomes 1 below.
                     */
                    override fun getRefreshKey(state: PagingState<Int, ArticleInfoBean>): Int? = null

                    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ArticleInfoBean> {
                        // Pages are 1-based, and the first load arrives without a key.
                        val pageNo = params.key ?: 1
                        val pageSize = params.loadSize
                        val queryParams = arrayMapOf(
                            "pageNo" to pageNo,
                            "pageSize" to pageSize,
                            "focusType" to focusType
                        )
                        // A thrown exception becomes null here, so it falls into the Error branch
                        // instead of escaping load.
                        val result: BasePageModel<ArticleInfoBean>? = try {
                             BTApp.getInstances().httpServerKt.getMyFocusCommentList(BasePresenter.buildParamMap(queryParams) as Map<String?, Any>)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        return if (result != null && result.code == 0){
                            val dataPage = result.dataPage
                            // Set from whichever page loaded most recently, using totalCount
                            // rather than that page's size.
                            emptyLiveData.value = dataPage.totalCount == 0
                            // For example, pageNo 3 gives prevKey 2 and nextKey 4. When
                            // dataPage.isLast is true, nextKey is null and appending stops.
                            val prevKey = if (pageNo > 1) pageNo - 1 else null
                            val nextKey = if (!dataPage.isLast) pageNo + 1 else null
                            LoadResult.Page(data = dataPage.result, prevKey = prevKey, nextKey = nextKey)
                        }else{
                            // A null result or any non-zero code becomes a load error that the
                            // paging UI can retry.
                            LoadResult.Error(Exception())
                        }
                    }

                }
            }.flow.cachedIn(this).collectLatest {
                pagingLiveData.value = it
            }
        }
    }

    fun commentPraise(articleId: Int){
        // Only the newest praise request can publish, because an earlier pending one is cancelled.
        praiseJob?.cancel()
        praiseJob = viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace()}) {
            // blockingFirst waits for the first emission, so it runs on IO. The result then comes
            // back to the launching dispatcher before LiveData is set.
            val model = withContext(Dispatchers.IO) {
                BTApp.getInstances().httpServer.communityPraise(
                    BasePresenter.buildRequestBody(arrayMapOf("articleId" to articleId))
                ).blockingFirst()
            }
            // A failed response publishes nothing, so observers keep the previous praise value.
            if (model.isFail) return@launch
            // Tags the response with the requested id so observers can tell which article changed.
            model.data.articleId = articleId
            praiseLiveData.value = model
        }
    }

    companion object

}
