/*
 * Builds a paged list of recently tested games for the home screen, with a date header string
 * inserted before each run of items that share a date. Each page comes from an Rx network request
 * wrapped as a suspend call. Only the first page sets the empty-data flag. A date is carried
 * between pages so that a header is not repeated across a page boundary.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import android.app.Application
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
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.HashMap
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class RecentTestVM(application: Application) : AndroidViewModel(application) {
    companion object {
        const val PAGE_SIZE = 12 // 每页大小
    }

    /**
     * Written only when page 1 loads, so it tracks whether the whole list is empty rather than
     * whether the current page is.
     */
    private val _isEmptyData = MutableLiveData<Boolean>()
    val isEmptyData: LiveData<Boolean> get() = _isEmptyData

    /**
     * 构造分页数据
     */
    fun recentTestPagingData(): Flow<PagingData<Any>> {
        // 上页最后一个Item的时间，跨分页源共享
        var lastDate: String? = null
        // lastDate is captured by every PagingSource this factory creates, so it survives
        // invalidation and must be reset on refresh.
        return Pager(
            config = PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE),
            pagingSourceFactory = {
                object : PagingSource<Int, Any>() {

                    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
                        // Without this reset, a refreshed first page whose first date matched the
                        // old value would lose its header.
                        if (params is LoadParams.Refresh) lastDate = null
                        // Keys are 1-based page numbers, and a null key means the first page.
                        val pageNum = params.key ?: 1
                        val pageSize = params.loadSize
                        val result = try {
                            getCategoryOpenTestGame(pageNum, pageSize)
                        } catch (e: Throwable) {
                            // Cancellation is rethrown rather than reported as an error, so the
                            // paging coroutine stops normally.
                            if (e is CancellationException) throw e
                            return LoadResult.Error(e)
                        }
                        // A failed request is returned as an error so paging can retry it.
                        val list = result.result ?: emptyList()
                        val prevKey = if (pageNum > 1) pageNum - 1 else null
                        // An empty page ends appending.
                        val nextKey = if (list.isNotEmpty()) pageNum + 1 else null

                        if (pageNum == 1) {
                            // LiveData.value may only be set on the main thread, while load may
                            // run elsewhere.
                            withContext(Dispatchers.Main) {
                                _isEmptyData.value = list.isEmpty()
                            }
                        }

                        val resultList = list.toMutableList<Any>()
                        //用于本页数据使用的时间集合
                        val useDateList = mutableListOf<String>()
                        list.forEachIndexed { index, bean ->
                            //上个Item的时间，第1个则为上页Item的时间
                            val lastItemDate = if (index == 0) lastDate else (useDateList.lastOrNull() ?: lastDate)

                            val dateStr = bean.dateStr
                            if (dateStr != lastItemDate){
                                // Each header already inserted shifts later items by one. For
                                // items A(d1), B(d1), C(d2) with no prior date, d1 is inserted at
                                // 0; B matches and is skipped; C goes at 2+1=3, giving [d1, A, B,
                                // d2, C].
                                resultList.add(index + useDateList.size, dateStr)
                                useDateList.add(dateStr)
                            }
                        }
                        // A page with no new header keeps the previous date.
                        lastDate = useDateList.lastOrNull() ?: lastDate

                        return LoadResult.Page(
                            data = resultList,
                            prevKey = prevKey,
                            nextKey = nextKey
                        )
                    }

                    /**
                     * A null key makes every refresh restart from page 1, which matches the
                     * lastDate reset.
                     */
                    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null
                }
            }
        ).flow.cachedIn(viewModelScope)
    }

    /**
     * Adapts the Rx request to a suspend call; its result or error resumes the continuation on the
     * main thread.
     */
    private suspend fun getCategoryOpenTestGame(pageNo: Int, pageSize: Int): PageData<CategoryGameBean> {
        val params: MutableMap<String, Any> = HashMap()
        params["pageSize"] = pageSize
        params["pageNo"] = pageNo
        return suspendCancellableCoroutine { cancellableContinuation ->
            val disposable = BTApp.getInstances().httpServer
                .K(BasePresenter.sqch(params))
                .compose(RxUtils.dataModelTransformer<PageData<CategoryGameBean>>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    cancellableContinuation.resume(it)
                }, {
                    cancellableContinuation.resumeWithException(it)
                    it.printStackTrace()
                })

            // Disposing on cancel stops a pending request from resuming a dead continuation.
            cancellableContinuation.invokeOnCancellation {
                disposable.dispose()
            }
        }

    }
}
