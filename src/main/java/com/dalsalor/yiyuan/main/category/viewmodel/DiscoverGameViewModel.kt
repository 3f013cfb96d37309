/*
 * Loads the discover tab, in three steps: it fetches one page of card types, starts one concurrent
 * request per card (the request depends on the card's cartType), then awaits the requests in card
 * order. Only the cards whose responses carry data are posted to discoverTypeLiveData. Each call
 * to getDiscoverTypeData first cancels the previous fetchJob, so a superseded fetch stops and
 * posts nothing. The type-list request also updates currentPage and totalPages when it succeeds
 * with data. If it fails or returns no cards, the server message goes to the caller's
 * RequestFailListener instead.
 */
package com.dalsalor.yiyuan.main.category.viewmodel

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.BasePageModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyDiscoverGameBean
import com.dalsalor.yiyuan.bean.classifyGame.Gift648GameBean
import com.dalsalor.yiyuan.bean.classifyGame.Voucher648GameBean
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import app.shared.core.listener.RequestFailListener
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * describe：发现tab的viewmodel
 */
class DiscoverGameViewModel: BaseViewModel(){

    /**
     * Job of the latest fetch. It is replaced on each call and compared in the catch block to tell
     * a superseded fetch from the current one.
     */
    private var fetchJob: Job? = null

    /**
     * Page number of the last type-list response that succeeded with data. It stays unchanged on
     * failure.
     */
    var currentPage = 0
        private set
    /**
     * Starts at 1 and is then overwritten by the server's totalPages on each successful response.
     */
    var totalPages = 1
        private set

    val discoverTypeLiveData: MutableLiveData<ArrayList<ClassifyDiscoverGameBean>> by lazy { MutableLiveData() }

    fun getDiscoverTypeData(pageNo: Int, listener: RequestFailListener){
        //取消对应的之前的任务
        fetchJob?.let {
            // Cancelling stops the older coroutine at its next suspension point, such as an await,
            // so it cannot later post stale cards over this call's result.
            it.cancel()
        }
        // The logger receives exceptions that escape this coroutine and only prints them.
        fetchJob = viewModelScope.launch(CoroutineExceptionLogger()) {
            val typePostData = BTApp.getInstances().httpServerKt.getDiscoverTypeList(setGetParams(
                ArrayMap<String, Any>().apply {
                    put("pageNo", pageNo)
                    put("pageSize", 10)
                }
            ))
            // Page state is updated even when the result list is empty, although that case still
            // reports failure below.
            if (typePostData.isSuccess && typePostData.data != null){
                currentPage = pageNo
                totalPages = typePostData.data!!.totalPages
            }
            // An empty card list is handled like a failed request and goes to the listener.
            if (typePostData.isSuccess && typePostData.data != null && typePostData.data!!.result.isNotEmpty()){
                val arrayList = ArrayList<ClassifyDiscoverGameBean>()
                // asyncList gets exactly one entry per mainList item, in the same order, because
                // unknown types add a Deferred that yields null; so asyncList[i] belongs to
                // mainList[i].
                val asyncList = ArrayList<Deferred<*>>()
                val mainList = typePostData.data!!.result
                // Each card type listed here starts its own request; any other cartType gets a
                // placeholder with no result.
                mainList.forEach { item ->
                    when(item.cartType){
                        1,2,7 -> {//横滑动的礼包专区游戏,横滑动的分类礼包游戏，文字
                            val params = ArrayMap<String, Any>().apply {
                                put("cartId", item.cartId)
                                put("pageNo", 1)
                                put("pageSize", 10)
                            }
                            // async starts the request immediately as a child of fetchJob, so all
                            // card requests run concurrently and are cancelled along with it.
                            asyncList.add(async { BTApp.getInstances().httpServerKt.getDiscoverGameList(BasePresenter.buildParams(params)) })
                        }
                        3 -> {//大家都在玩
                            val params = ArrayMap<String, Any>().apply {
                                put("cartId", item.cartId)
                            }
                            asyncList.add(async { BTApp.getInstances().httpServerKt.getAppUserLikeGameList(BasePresenter.buildParams(params)) })
                        }
                        9 -> {//热门活动
                            val params = ArrayMap<String, Any>().apply {
                                put("timeType", 1)
                                put("pageNo", 1)
                                put("pageSize", 10)
                            }
                            asyncList.add(async { BTApp.getInstances().httpServerKt.getCategoryGameList(BasePresenter.setPostParams(params)) })
                        }
                        4 -> {//新游首发
                            val params = ArrayMap<String, Any>()
                            asyncList.add(async { BTApp.getInstances().httpServerKt.getNewGameCards(BasePresenter.buildParams(params)) })
                        }
                        0 -> {//独家648
                            val params = ArrayMap<String, Any>().apply {
                                put("discount", 0)
                            }
                            asyncList.add(async { BTApp.getInstances().httpServerKt.getAuthActivity648(BasePresenter.buildParams(params)) })
                        }
                        6 -> {//特惠代金券
                            val params = ArrayMap<String, Any>()
                            asyncList.add(async { BTApp.getInstances().httpServerKt.getVoucher648Page(BasePresenter.buildParams(params)) })
                        }
                        8 -> {//专题
                            val params = ArrayMap<String, Any>().apply {
                                // Topic cards send their jumpurl as the subjectId.
                                put("subjectId", item.jumpurl)
                            }
                            asyncList.add(async { BTApp.getInstances().httpServerKt.getSubjectLabelContentList(BasePresenter.buildParams(params)) })
                        }
                        5 -> {//标签组
                            val params = ArrayMap<String, Any>()
                            asyncList.add(async { BTApp.getInstances().httpServerKt.getGameTagList(BasePresenter.buildParams(params)) })
                        }
                        else -> asyncList.add(async { null })
                    }
                }
                // Awaiting in mainList order keeps the posted cards in server order, whatever
                // order the requests finish in. For example, with cards A (type 3), B (type 99)
                // and C (type 1), B yields null and matches no branch, so only A and C can be
                // posted.
                mainList.forEachIndexed { index, resultBean ->
                    if (index < asyncList.size){
                        try {
                            val awaitResult = asyncList[index].await()
                             if(awaitResult is BaseDataModel<*> && awaitResult.isSuccess && awaitResult.data != null){
                                val data = awaitResult.data
                                // A Gift648GameBean counts only with a non-empty gameList. A
                                // non-empty List counts unless its first element is a topic
                                // content item, in which case at least one item must have type
                                // "game".
                                var isShow = data is Gift648GameBean && data.gameList.isNotEmpty()
                                if(data is List<*> && data.isNotEmpty()){
                                    val firstItem = data.first()
                                    isShow = if(firstItem is GameTopicBean.DataBeanX.ContentListBean){
                                        data.any { (it as GameTopicBean.DataBeanX.ContentListBean).type == "game" }
                                    } else {
                                        true
                                    }
                                }
                                 if(data is Voucher648GameBean && data.gameList.isNotEmpty()){
                                     isShow = true
                                 }
                                 if(data is PageData<*> && data.result.isNotEmpty()){
                                     isShow = true
                                 }
                                //有分类游戏数据才显示
                                if(isShow){
                                    // The whole data payload is stored, not just a list inside it.
                                    arrayList.add(ClassifyDiscoverGameBean(resultBean, awaitResult.data))
                                }
                            }
                            // Paged responses count as successful by code 0 plus hasDataPageInit,
                            // and only their result list is stored.
                            if(awaitResult is BasePageModel<*> && awaitResult.code == 0 && awaitResult.hasDataPageInit()){
                                //有分类游戏数据才显示
                                if(awaitResult.dataPage.result.isNotEmpty()){
                                    arrayList.add(ClassifyDiscoverGameBean(resultBean, awaitResult.dataPage.result))
                                }
                            }
                            if(awaitResult is BaseDataListModel<*> && awaitResult.isSuccess){
                                //有分类游戏数据才显示
                                if(awaitResult.dataList.isNotEmpty()){
                                    arrayList.add(ClassifyDiscoverGameBean(resultBean, awaitResult.dataList))
                                }
                            }
                        }catch (e: Exception){
                            // A fetch replaced by a newer call stops here and posts nothing.
                            if (e is CancellationException && fetchJob !== coroutineContext[Job]) throw e
                            // Other exceptions, including cancellation of the still-current job,
                            // are only printed, and the loop goes on to await the next card.
                            e.printStackTrace()
                        }
                    }

                }
                // Posted even when every card was dropped, in which case observers receive an
                // empty list.
                discoverTypeLiveData.postValue(arrayList)
            }else{
                // Reached when the type-list request failed, returned no data or returned no
                // cards.
                listener.onRequestFail(typePostData.message)
            }
        }
    }



}
