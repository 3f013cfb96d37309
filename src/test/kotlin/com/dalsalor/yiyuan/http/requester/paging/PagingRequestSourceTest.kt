/*
 * Tests how PagingRequestSource turns one request into a Paging LoadResult. Each load writes
 * pageNo and pageSize into the params map it was given and then calls the request lambda. The
 * reply's page number and last flag set the neighbouring keys. A fail reply becomes a
 * PagingLoadError, and a thrown exception is passed through as the Error's throwable.
 */
package com.dalsalor.yiyuan.http.requester.paging

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PagingRequestSourceTest {

    /**
     * A successful reply with two items, carrying the page number and last flag the source builds
     * its keys from.
     */
    private fun page(no: Int, last: Boolean) = BaseDataModel.onSuccess(PageData<String>().apply {
        pageNo = no
        isLast = last
        result = mutableListOf("a", "b")
    })

    /**
     * A refresh with load size 20, which the source writes into params as pageSize.
     */
    private fun load(source: PagingRequestSource<String>, key: Int?) = runBlocking {
        source.load(LoadParams.Refresh(key, 20, false))
    }

    @Test
    fun keysFollowTheServerPageAndEndOnTheLastPage() {
        val params = mutableMapOf<String, Any>()
        // A var, because the lambda captures it, so reassigning it changes what the next load
        // receives.
        var reply = page(2, false)
        val source = PagingRequestSource(params) { reply }

        // Page 2 of more: prevKey is 2 - 1 = 1 and nextKey is 2 + 1 = 3.
        val middle = load(source, 2) as LoadResult.Page
        assertEquals(listOf("a", "b"), middle.data)
        assertEquals(1, middle.prevKey)
        assertEquals(3, middle.nextKey)
        assertEquals(2, params["pageNo"])
        assertEquals(20, params["pageSize"])

        reply = page(1, true)
        // A null key asks for page 1, which has no previous page, and isLast clears nextKey.
        val only = load(source, null) as LoadResult.Page
        assertNull(only.prevKey)
        assertNull(only.nextKey)
        assertEquals(1, params["pageNo"])
    }

    @Test
    fun failuresBecomeErrors() {
        // The fail reply's message and code are carried by PagingLoadError.
        val failed = load(PagingRequestSource(mutableMapOf()) { BaseDataModel.onFail<PageData<String>>("busy", 5) }, 1)
        val error = (failed as LoadResult.Error).throwable as PagingLoadError
        assertEquals(5, error.code)
        assertEquals("busy", error.message)

        // The exception is not wrapped, so the Error keeps its type.
        val thrown = load(PagingRequestSource<String>(mutableMapOf()) { throw IllegalStateException("down") }, 1)
        assertTrue((thrown as LoadResult.Error).throwable is IllegalStateException)
    }
}
