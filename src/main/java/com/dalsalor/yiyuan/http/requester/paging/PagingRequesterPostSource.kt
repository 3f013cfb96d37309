/*
 * Works as a source factory for APIs that take a POST request body, reusing a PagingRequester's
 * params. Each invoke builds a new PagingRequestSource that encodes those params into a body on
 * every load.
 */
package com.dalsalor.yiyuan.http.requester.paging

import androidx.paging.PagingSource
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData
import okhttp3.RequestBody
import kotlin.coroutines.cancellation.CancellationException

/**
 * 以POST请求体获取分页数据的数据源工厂
 */
class PagingRequesterPostSource<T : Any>(
    private val requester: PagingRequester,
    private val api: suspend (RequestBody) -> BaseDataModel<PageData<T>>,
) : () -> PagingSource<Int, T> {

    /**
     * Because the class is a () -> PagingSource, an instance can be passed directly as a Pager
     * source factory.
     */
    override fun invoke(): PagingSource<Int, T> = PagingRequestSource(requester.params) {
        // 请求出错时返回失败数据
        try {
            api(BasePresenter.setPostParams(requester.params))
        } catch (e: Throwable) {
            // Cancellation is rethrown so it is not reported as a failed page.
            if (e is CancellationException) throw e
            BaseDataModel.onFail(e.message)
        }
    }
}
