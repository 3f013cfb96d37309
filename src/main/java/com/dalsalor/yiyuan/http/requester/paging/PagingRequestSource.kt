/*
 * A Paging source that loads numbered pages. It writes the page number and size into the shared
 * requestParams map, then calls the request lambda, which takes no arguments. A successful model
 * is optionally passed through transform and turned into a page with neighbouring keys. A server
 * failure becomes a PagingLoadError that keeps the server code, and anything thrown is returned as
 * an error unchanged.
 */
package com.dalsalor.yiyuan.http.requester.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData

open class PagingRequestSource<T : Any>(
    val requestParams: MutableMap<String, Any>,
    private val transform: ((pageData: PageData<T>) -> PageData<T>)? = null,
    private val request: suspend () -> BaseDataModel<PageData<T>>
) : PagingSource<Int, T>() {
    /**
     * Every refresh starts again from page 1, whatever the anchor position.
     */
    override fun getRefreshKey(state: PagingState<Int, T>): Int {
        return 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        return try {
            // The first load has no key, so it asks for page 1.
            requestParams["pageNo"] = params.key ?: 1
            requestParams["pageSize"] = params.loadSize
            val model = request()
            if (model.isSuccess) {
                val data = transform?.invoke(model.data) ?: model.data
                // With no data, pageNo 0 and isLast true give an empty page with no keys. For
                // example, pageNo 3 with isLast false gives prevKey 2 and nextKey 4.
                val pageNum = data?.pageNo ?: 0
                val isLastPage = data?.isLast ?: true
                val list = data?.result ?: listOf()
                LoadResult.Page(
                    list,
                    prevKey = if (pageNum > 1) pageNum - 1 else null,
                    nextKey = if (!isLastPage) pageNum + 1 else null
                )
            } else {
                LoadResult.Error(PagingLoadError(model.code, model.message))
            }
        } catch (e: Throwable) {
            LoadResult.Error(e)
        }
    }
}
