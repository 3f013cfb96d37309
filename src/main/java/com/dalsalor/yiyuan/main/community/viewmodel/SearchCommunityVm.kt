/*
 * Builds the community search list and its side index. Three requests run at the same time on the
 * IO dispatcher: the paged list of all communities, the paged list of followed communities and the
 * list of communities being played. Each community in the full list gets an uppercase pinyin
 * initial as its index and the list is sorted by it. The three results are then flattened into one
 * list of group titles followed by their items, plus a matching index list, and both are published
 * to LiveData on the main thread. loadPages does the paging for both paged requests.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import android.app.Application
import android.os.Parcelable
import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.SearchCommunityGroupTitleBean
import com.dalsalor.yiyuan.bean.SearchCommunityIndexBean
import com.dalsalor.yiyuan.bean.base.BasePageModel
import com.github.promeg.pinyinhelper.Pinyin
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.regex.Pattern
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class SearchCommunityVm(application: Application) : AndroidViewModel(application)  {

    /**
     * Handle of the load in progress, so that a new initData call can cancel it before a stale
     * result overwrites newer data.
     */
    private var job: Job? = null


    private val contentItems = MutableLiveData<ArrayList<Parcelable>>()
    private val indexItems = MutableLiveData<ArrayList<SearchCommunityIndexBean>>()


    val contentItemsLiveData: LiveData<ArrayList<Parcelable>>
        get() = contentItems


    val indexItemsLiveData: LiveData<ArrayList<SearchCommunityIndexBean>>
        get() = indexItems

    /**
     * Only prints the stack trace, so a failed request ends the whole load silently and both
     * LiveData keep their previous values.
     */
    private class ExceptionLogger(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    fun initData() {

        // Without this cancel, two overlapping loads could publish in either order.
        job?.cancel()

        //取消上一次任务后,新建一个伪线程(本质是对象),并初始化异常处理器(因为是协程,所以需要单独为协程指定异常处理器)，且执行
        job = viewModelScope.launch (Dispatchers.IO + ExceptionLogger(CoroutineExceptionHandler)) {
            val httpServer = BTApp.getInstances().httpServerKt

            /**
             * 开启三个异步耗时任务
             */
            /**
             * 请求全部社区
             */
            val allCommunityDeferred =
                async {
                    /**
                     * 取社区名首字拼音的首字母(大写)作为索引，不是英文字母的归为 "#"，
                     * 按索引排序，"#" 排在最后，索引相同的按热度从高到低排
                     */
                    val letterPattern = Pattern.compile("[a-zA-Z]")

                    // Passes the outer launch scope so that paging stops once initData cancels the
                    // job.
                    loadPages(this@launch) {
                        httpServer.getAllCommunityPage(BasePresenter.buildParams(it) as Map<String?, Any>)
                    }.onEach {
                        //将英文首字母成大写
                        it.index = it.communityName?.firstOrNull()?.let { c -> Pinyin.toPinyin(c) }?.firstOrNull()?.toString()?.takeIf { initial -> letterPattern.matcher(initial).matches() }?.uppercase(Locale.ROOT) ?: "#"
                    }.sortedWith(Comparator { x, y ->
                        val xIndex = x.index!!
                        val yIndex = y.index!!
                        // Equal indexes put the higher sortHotValue first, with null counted as 0.
                        // "#" goes after every letter, and letters sort alphabetically. For
                        // example, B(hot 5), #(hot 9) and B(hot 8) sort as B8, B5, #9.
                        when {
                            xIndex == yIndex -> (y.sortHotValue ?: 0).compareTo(x.sortHotValue ?: 0)
                            xIndex == "#" -> 1
                            yIndex == "#" -> -1
                            else -> xIndex.compareTo(yIndex)
                        }
                    })
                }

            /**
             * 请求已关注社区
             */
            val followingCommunityDeferred = async {
                loadPages(this@launch) {
                    httpServer.getUserFocusCommunityPage(BasePresenter.buildParams(it) as Map<String?, Any>)
                }
            }


            val playingCommunityDeferred = async {
                httpServer.getUserInPlayCommunityList(BasePresenter.buildParams(ArrayMap<String, Any>()) as Map<String?, Any?>).dataList
            }

            // If any request fails, the parent job is cancelled along with the other two, so
            // nothing is published.
            val allCommunity = allCommunityDeferred.await()
            val playingCommunity = playingCommunityDeferred.await()
            val followingCommunity = followingCommunityDeferred.await()

            //组装列表内容与索引
            val contentItems = arrayListOf<Parcelable>()
            val indexItems = arrayListOf<SearchCommunityIndexBean>()

            // Group order is playing, then followed, then the letter groups. An index entry is
            // added only for a non-empty group, so the index entries line up with the group
            // titles.
            if (playingCommunity.isNotEmpty()) {
                contentItems.add(SearchCommunityGroupTitleBean("正在玩", playingCommunity.size))
                contentItems.addAll(playingCommunity)
                indexItems.add(SearchCommunityIndexBean("正在玩", false))
            }

            if (followingCommunity.isNotEmpty()) {
                contentItems.add(SearchCommunityGroupTitleBean("已关注", followingCommunity.size))
                contentItems.addAll(followingCommunity)
                indexItems.add(SearchCommunityIndexBean("已关注", false))
            }

            if (allCommunity.isNotEmpty()) {
                // This relies on the sort putting equal indexes next to each other. Each new index
                // opens a title with count 1, and later items with the same index raise that
                // count. For example, A, A, C yields title A(2), two items, title C(1), one item.
                var lastIndex: String? = null
                var groupTitle: SearchCommunityGroupTitleBean? = null

                allCommunity.forEach {
                    val index = it.index!!
                    if (index != lastIndex) {
                        groupTitle = SearchCommunityGroupTitleBean(index, 1)
                        contentItems.add(groupTitle!!)
                        indexItems.add(SearchCommunityIndexBean(index, false))
                        lastIndex = index
                    } else {
                        // groupTitle is set by this point because the first item always differs
                        // from the initial null lastIndex.
                        groupTitle?.count = groupTitle!!.count + 1
                    }

                    contentItems.add(it)
                }
            }

            // LiveData.value may only be set on the main thread.
            withContext(Dispatchers.Main) {
                this@SearchCommunityVm.contentItems.value = contentItems
                this@SearchCommunityVm.indexItems.value = indexItems
            }
        }
    }

    /**
     * Fetches page 1, then keeps going while pageNo is at most the totalPages of the latest
     * response. For example, with totalPages 3 it requests pages 1, 2 and 3. With totalPages 0 it
     * stops after page 1.
     */
    private suspend fun <T> loadPages(scope: CoroutineScope, fetch: suspend (Map<String, Any>) -> BasePageModel<T>): MutableList<T> {
        return mutableListOf<T>().apply {
            var totalPage = 1
            var pageNo = 1

            // 总页数以每次请求返回的为准
            while (pageNo <= totalPage) {
                // On cancellation it returns the pages collected so far instead of throwing.
                if (!scope.isActive) {
                    break
                }

                val params = arrayMapOf<String, Any>(
                        "pageNo" to pageNo
                )

                val result = fetch(params)
                addAll(result.dataPage.result)
                totalPage = result.dataPage.totalPages
                pageNo++
            }
        }
    }

}
