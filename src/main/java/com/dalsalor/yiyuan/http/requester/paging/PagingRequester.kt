/*
 * Turns a suspend API call that returns one page into a Paging 3 flow, using a query map and page
 * size set beforehand through chained setters. doGet builds a Pager whose factory makes a new
 * PagingRequestSource over the same params map, so changes to params show up in later loads.
 * Errors thrown by the call become failure models rather than exceptions.
 */
package com.dalsalor.yiyuan.http.requester.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow

class PagingRequester {

    /**
     * The same map object is handed to every source and reformatted on each call, so it is shared,
     * not copied.
     */
    val params = hashMapOf<String, Any>()
    /**
     * Read only when doGet builds its PagingConfig, so changing it afterwards does not affect a
     * flow that already exists.
     */
    var pageSize: Int = 20

    fun <T : Any> doGet(
        doWhenSuccess: ((PageData<T>) -> PageData<T>)? = null,
        api: suspend (Map<String, Any>) -> BaseDataModel<PageData<T>>,
    ): Flow<PagingData<T>> {
        return Pager(
            PagingConfig(
                pageSize = pageSize,
                initialLoadSize = pageSize,
            ),
            null
        ) {
            // Pager calls this factory whenever it needs a fresh source, such as on refresh, so
            // each source starts with clean state.
            PagingRequestSource(params, doWhenSuccess) {
                // 请求出错时返回失败数据
                try {
                    api(BasePresenter.setGetParams(params))
                } catch (e: Throwable) {
                    // Any other Throwable from the call becomes a failure model, so the paging source
                    // gets a result instead of an exception; cancellation is passed on.
                    if (e is CancellationException) throw e
                    BaseDataModel.onFail(e.message)
                }
            }
        }.flow
    }

    /**
     * apply returns this requester, so parameter calls can be chained before doGet.
     */
    fun addParam(key: String, value: Any) =
        apply { params[key] = value }

    /**
     * The var pageSize already has a JVM setter named setPageSize(int), so this method needs a
     * different JVM name to avoid a signature clash.
     */
    @JvmName("pageSizeOf")
    fun setPageSize(size: Int) = apply { pageSize = size }

    // the callers name doGet three ways
    fun <T : Any> requestPaging(api: suspend (Map<String, Any>) -> BaseDataModel<PageData<T>>) = doGet(null, api)

    /**
     * None of these aliases pass a doWhenSuccess transform.
     */
    fun <T : Any> createFlow(api: suspend (Map<String, Any>) -> BaseDataModel<PageData<T>>) = doGet(null, api)

    fun <T : Any> toPagingFlow(block: suspend (Map<String, Any>) -> BaseDataModel<PageData<T>>) = doGet(null, block)

}
