/*
 * Drives a list of games by server-opening time type and tag, sending the tag strip, the current
 * time type, the selected-tag indices, an "empty first page" flag and paged game data to observers
 * through LiveData. Changing the type (setTimeType) or the tag (setTag) cancels the previous job
 * and starts a new game pager, with gamePageJob always holding the latest one. Each pager's
 * PagingSource calls requestGamePage, which bridges an Rx call into a suspend function. Tag lists
 * come from getOpenTag, which puts an extra first entry in front of the server's tags.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import android.app.Application
import android.util.ArrayMap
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
import com.dalsalor.yiyuan.bean.main.NewGameListTagBean
import com.dalsalor.yiyuan.main.category.TimeType
import com.dalsalor.yiyuan.utils.RxUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.coroutines.resume

class RecentOpenServerVM(application: Application) : AndroidViewModel(application) {
    /**
     * Cancelling tagJob or timeTypeJob also stops the pager launched inside it, because
     * getGamePageData launches as a child of the scope passed to it.
     */
    private var tagJob: Job? = null
    private var timeTypeJob: Job? = null
    private var gamePageJob: Job? = null

    private val tagListLiveData = MutableLiveData<List<NewGameListTagBean>>()
    /**
     * Starts as today and is only ever set to non-null values, so the !! reads below hold.
     */
    private val timeTypeLiveData = MutableLiveData(TimeType.today)

    private val selectedTagLiveData = MutableLiveData<SelectTag>()
    private val noTagLiveData = MutableLiveData<Unit>()
    private val pagingDataLiveData = MutableLiveData<PagingData<CategoryGameBean>>()

    private val emptyLiveData = MutableLiveData<Boolean>()

    init {
        // Publishes the tags for the default type first, then starts paging games with no tag
        // filter.
        viewModelScope.launch {
            val type = timeTypeLiveData.value!!
            val tagResult = getOpenTag(type) ?: listOf()
            withContext(Dispatchers.Main) {
                tagListLiveData.value = tagResult
            }

            // 获取游戏数据
            getGamePageData(this, type, null)
        }
    }

    fun getSelectedTag(): LiveData<SelectTag> {
        return selectedTagLiveData
    }

    fun getTimeType(): LiveData<TimeType> {
        return timeTypeLiveData
    }

    fun getTagList(): LiveData<List<NewGameListTagBean>> {
        return tagListLiveData
    }

    fun getNoTag(): LiveData<Unit> {
        return noTagLiveData
    }

    fun getPagingData(): LiveData<PagingData<CategoryGameBean>> {
        return pagingDataLiveData
    }

    fun getEmptyState(): LiveData<Boolean> {
        return emptyLiveData
    }


    fun setTimeType(type: TimeType?) {
        // 开服类型
        timeTypeJob?.cancel()
        timeTypeJob = viewModelScope.launch {
            // A null argument reloads the current type, as checkSelectedTag does.
            val timeType = type ?: timeTypeLiveData.value!!

            // 获取游戏数据
            getGamePageData(this, timeType, null)

            // 获取开服类型下的标签
            val tagResult = getOpenTag(timeType) ?: listOf()
            tagListLiveData.value = tagResult
            // The type is published only after its tags arrive, so observers see the new tag list
            // before the new type.
            timeTypeLiveData.value = timeType
        }
    }

    /**
     * 确认当前类型下的标签是否选中
     */
    fun checkSelectedTag() {
        // Does nothing until a tag list has been loaded.
        val list = tagListLiveData.value ?: return
        val bean = list.firstOrNull { it.check }
        // Example: for [全部 (checked, tagId null), A, B], the whole type is reloaded. If A is
        // checked, only the noTag event is sent.
        if (list.isEmpty() || (bean != null && bean.tagId == null)) {
            //秒换到全部
            setTimeType(null)
        } else {
            noTagLiveData.value = Unit
        }
    }

    fun setTag(tag: NewGameListTagBean) {
        tagJob?.cancel()
        // Also stops any pending type change, including its pager, so the tag filter is not
        // overwritten by that type's reload.
        timeTypeJob?.cancel()
        tagJob = viewModelScope.launch {
            // 设置标签获取游戏数据
            getGamePageData(this, timeTypeLiveData.value!!, tag.tagId)

            // 设置选中哪一个标签
            val list = tagListLiveData.value ?: return@launch
            val oldIndex = list.indexOfFirst { it.check }
            // indexOf depends on NewGameListTagBean equality, so tag must match an element of the
            // current list.
            val newIndex = list.indexOf(tag)
            if (oldIndex == -1 || newIndex == -1) {
                return@launch
            }

            // Flags are changed in place on the list already held by tagListLiveData, without
            // posting it again. Observers learn of the change only through SelectTag.
            list[oldIndex].check = false
            list[newIndex].check = true

            // Example: moving from the first entry to the third sends SelectTag(0, 2).
            selectedTagLiveData.value = SelectTag(oldIndex, newIndex)
        }
    }

    /**
     * 获取指定时间类型下的标签列表
     */
    private suspend fun getOpenTag(type: TimeType): List<NewGameListTagBean>? {
        val request: MutableMap<String, Any> = ArrayMap()
        // Same 1/2/3 mapping as in requestGamePage.
        val typeKey = when (type) {
            TimeType.today -> 1
            TimeType.tomorrow -> 2
            TimeType.yesterday -> 3
        }
        request["timeType"] = typeKey

        val model = try {
            BTApp.getInstances().httpServerKt.getKfGameTags(request)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            // Callers turn a null result into an empty tag list.
            return null
        }
        if (model.isFail) {
            return null
        }

        val rList: MutableList<NewGameListTagBean> = model.data.toMutableList()
        // Index 0 becomes a checked entry with a null tagId, which checkSelectedTag treats as the
        // unfiltered choice.
        rList.add(0, NewGameListTagBean(null, "全部", true))
        return rList
    }

    private fun getGamePageData(scope: CoroutineScope, type: TimeType, tagId: Int?) {
        // Only one pager collects at a time.
        gamePageJob?.cancel()
        gamePageJob = scope.launch {
            // 清空旧数据
            pagingDataLiveData.value = PagingData.empty()

            // Pages use the 1-based page number as their key.
            val flow = Pager(
                PagingConfig(
                    pageSize = 12, // 与count参数保持一致
                    initialLoadSize = 12 // 初始加载数量
                )
            ) {
                object : PagingSource<Int, CategoryGameBean>() {
                    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CategoryGameBean> {
                        // The first load has no key and starts at page 1.
                        val currentPage = params.key ?: 1
                        val count = params.loadSize
                        val pageModel = requestGamePage(currentPage, count, type, tagId)
                            ?: return LoadResult.Error(IllegalStateException("game page request failed"))

                        // 处理分页数据
                        val gameList = pageModel.result ?: emptyList()

                        // 空数据，暂时判断第一页
                        if (currentPage == 1) {
                            // Only the first page decides the empty state, so an empty later page
                            // never reports the list as empty.
                            withContext(Dispatchers.Main) {
                                emptyLiveData.value = gameList.isEmpty()
                            }
                        }
                        // 计算前后页码
                        val prevKey = if (currentPage > 1) currentPage - 1 else null
                        // Paging stops only at an empty page. Example: page 3 returning 12 items
                        // gives prevKey 2 and nextKey 4, and an empty page 4 gives nextKey null.
                        val nextKey = if (gameList.isNotEmpty()) currentPage + 1 else null
                        return LoadResult.Page(
                            data = gameList,
                            prevKey = prevKey,
                            nextKey = nextKey
                        )
                    }

                    override fun getRefreshKey(state: PagingState<Int, CategoryGameBean>): Int? {
                        // With no refresh key, a refresh reloads from page 1.
                        return null
                    }
                }
            }.flow.cachedIn(this)  // 在当前加载任务作用域内缓存

            // Runs until gamePageJob is cancelled by the next call or by its parent job.
            flow.collect { pagingData ->
                pagingDataLiveData.value = pagingData
            }
        }
    }

    /**
     * 请求游戏列表
     */
    private suspend fun requestGamePage(
        page: Int,
        pageSize: Int,
        type: TimeType,
        tagId: Int?
    ): PageData<CategoryGameBean>? = suspendCancellableCoroutine { continuation ->
        val typeKey = when (type) {
            TimeType.today -> 1
            TimeType.tomorrow -> 2
            TimeType.yesterday -> 3
        }

        val queryMap: MutableMap<String, Any> = HashMap()
        queryMap["timeType"] = typeKey
        queryMap["pageNo"] = page
        queryMap["pageSize"] = pageSize

        if (tagId != null) {
            queryMap["tagId"] = tagId
        }

        // Results are moved to the main thread before the continuation resumes.
        val disposable = BTApp.getInstances().httpServer.messageRedPointRx(
            BasePresenter.toRequestBody(queryMap)
        ).observeOn(AndroidSchedulers.mainThread()).subscribe({ model ->
                continuation.resume(model)
            }, { error ->
                continuation.resume(null)
                // Errors resume with null instead of throwing, so load reports LoadResult.Error.
                error.printStackTrace()
            })

        continuation.invokeOnCancellation {
            // Stops the Rx request when the paging load is cancelled.
            disposable.dispose()
        }
    }

    /**
     * Indices of the previously and newly checked entries in the current tag list.
     */
    data class SelectTag(val oldIndex: Int, val newIndex: Int)

    companion object

}
