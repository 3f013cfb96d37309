/*
 * Builds a paged list of reward rankings for one comment, fetching pages of 12 through the app's
 * HTTP service. Each call to getRewardRanking creates its own Pager and returns that Pager's flow
 * as LiveData, so separate calls load independently.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import android.app.Application
import androidx.collection.arrayMapOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.RewardRandingBean

class RewardRankingVM(application: Application) : AndroidViewModel(application) {

    fun getRewardRanking(commentId: String): LiveData<PagingData<RewardRandingBean>> {
        return Pager(
            PagingConfig(pageSize = 12, initialLoadSize = 12),
            pagingSourceFactory = {
                object : PagingSource<Int, RewardRandingBean>() {
                    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RewardRandingBean> {
                        // A null key on the first load or on a refresh maps to page 1.
                        val page = params.key ?: 1
                        val map = arrayMapOf(
                            "pageSize" to params.loadSize,
                            "pageNo" to page,
                            "commentId" to commentId
                        )
                        val model = try {
                            BTApp.getInstances().httpServerKt.getRewardRandingList(
                                BasePresenter.buildRequestParams(
                                    map
                                )
                            )
                        } catch (e: Exception) {
                            // A thrown request ends this load with that same exception as the
                            // error result, so paging reports it as a failed load.
                            return LoadResult.Error(e)
                        }
                        val prevKey = if (page > 1) page - 1 else null
                        // For example, page 2 with isLast false gives keys 1 and 3; a last page
                        // gives a null nextKey, which stops appending.
                        val nextKey = if (!model.dataPage.isLast) page + 1 else null
                        return LoadResult.Page(model.dataPage.result, prevKey, nextKey)
                    }

                    /**
                     * Returning null makes a refresh restart at page 1 rather than at the current
                     * scroll position.
                     */
                    override fun getRefreshKey(state: PagingState<Int, RewardRandingBean>): Int? = null
                }
            }
        ).flow.asLiveData()
    }
}
