/*
 * Fetches search results, hot keywords, hot games and game tags from the app's HTTP server and
 * publishes each outcome through LiveData the UI observes. Each request is held in the inherited
 * subscriptionMap under a fixed key. A new call disposes the entry under that key first, and
 * success resets it to null. Most failures become a fail model or an empty list posted to the same
 * field as success, so observers read both from one stream.
 */
package com.dalsalor.yiyuan.main.search.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BasePageDataListModel
import com.dalsalor.yiyuan.bean.base.BasePageModel
import com.dalsalor.yiyuan.bean.category.GameTagBean
import com.dalsalor.yiyuan.bean.classifyGame.SingleLiveEvent
import com.dalsalor.yiyuan.bean.search.HotKeyBean
import com.dalsalor.yiyuan.bean.search.NewSearchBean
import com.dalsalor.yiyuan.bean.search.SearchBean
import com.dalsalor.yiyuan.bean.search.SearchHotGameBean
import com.dalsalor.yiyuan.utils.RxUtils

import java.util.concurrent.TimeUnit

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import tsch.stech.qtech.case_.crash.CrashReporter
import app.core.common.util.ext.StringUtils2
import support.common.core.net.error.ApiObserver

class SearchViewModel : BaseVM<BaseViewModel>() {

    /**
     * Each Triple carries the response, the requested page and the search key, so an observer can
     * match a late response to the query and page that produced it.
     */
    val searchNewResult = MutableLiveData<Triple<BasePageDataListModel<SearchBean, NewSearchBean>, Int, Pair<String, Int>>>()
    val searchPageResult = MutableLiveData<Triple<BasePageModel<SearchBean>, Int, Pair<String, Int>>>()
    val gameTagList = MutableLiveData<BaseDataListModel<GameTagBean>>()
    /**
     * The Boolean is false when posted by loadHotGames; HotSearchListCallback posts true to
     * hotSearchLiveData.
     */
    val hotGameLiveData = MutableLiveData<Pair<Boolean, List<SearchHotGameBean>>>()
    val hotSearchLiveData = MutableLiveData<Pair<Boolean, List<SearchHotGameBean>>>()
    val hotKeys = MutableLiveData<List<HotKeyBean>>()
    val hotKeyList = MutableLiveData<List<HotKeyBean>>()

    /** Whether the last search found nothing (null until a search ran). */
    val searchEmpty = ObservableField<Boolean>()
    /**
     * Set before the request is sent, so it holds the last requested page even if that response
     * failed or has not arrived.
     */
    var currentPage = 1
        private set
    val toastMessage = SingleLiveEvent<String>()

    // Gives the result handlers in this package access to the inherited subscription map
    internal fun subscriptions() = subscriptionMap

    fun search(gamenameKey: Pair<String, Int>, pageNo: Int, sessionid: String) {
        currentPage = pageNo
        val params = HashMap<String, Any>()
        // Only the text is sent; the Int half of the key travels back only inside the posted
        // Triple.
        params["gamenameKey"] = gamenameKey.first
        params["pageNo"] = pageNo
        params["pageSize"] = "20"
        params["sessionid"] = sessionid
        RxUtils.disposeSafely(subscriptionMap["search/searchgamenew"])
        // With the disposal above, the 300 ms delay acts as a debounce: if "ab" is followed 100 ms
        // later by "abc", the first request is disposed before it is sent, and only "abc" reaches
        // the server.
        val disposable = BTApp.getInstances().httpServer.searchGameNew(setGetParams(params))
            .delaySubscription(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { t ->
                subscriptionMap["search/searchgamenew"] = null
                searchNewResult.postValue(Triple(t, pageNo, gamenameKey))
            }, Consumer {
               // Failure posts a fail model with a fixed message, keeping the same page and key as
               // success.
               searchNewResult.postValue(Triple(BasePageDataListModel<SearchBean, NewSearchBean>().onFail("输入内容有误"),pageNo,gamenameKey))
            })
        // The delay means success always runs after this assignment, so its reset to null is not
        // overwritten here.
        subscriptionMap["search/searchgamenew"] = disposable
    }

    fun loadHotKeys(type: Int) {
        val query = hashMapOf<String, Any>("searchType" to type)
        // Read now, before onSubscribe overwrites this entry with the new request.
        // One entry per type: the marquee's (0) and the pre-search page's (1) requests run side by side.
        val disposable = subscriptionMap["search/getSearchHotKey$type"]
        val observable = BTApp.getInstances().httpServer.getSearchHotKey(setGetParams(query))
            .observeOn(AndroidSchedulers.mainThread())
        val observer = ApiObserver<BaseDataListModel<HotKeyBean>>(null)
        observer.setOnSubscribe { d ->
            // drop the previous request before tracking the new one
            RxUtils.disposeSafely(disposable)
            subscriptionMap["search/getSearchHotKey$type"] = d
        }
        // Type 0 posts only a successful, non-empty list, so the marquee keeps its old keywords
        // otherwise. Type 1 posts whatever list arrives, and other types post nothing.
        observer.setOnSuccess { data ->
            if (type == 0) {
                if (data.isSuccess && !data.dataList.isEmpty())
                    hotKeys.postValue(data.dataList)
            } else if (type == 1) {
                hotKeyList.postValue(data.dataList)
            }
        }
        observer.setOnError { e ->
            if (type == 1) {
                hotKeyList.postValue(emptyList())
            }
            StringUtils2.showToast(e.msg)
        }
        observable.subscribe(observer)
    }

    fun loadGameTagList(){
        val queryTuple = HashMap<String, Any>()
        RxUtils.disposeSafely(subscriptionMap["user/applogin/mobile/new"])
        // No observeOn here, so postValue is what moves results to the main thread.
        val disposable = BTApp.getInstances().httpServer.getTagList(setGetParams(queryTuple))
            .subscribe(
                Consumer{
                    subscriptionMap["user/applogin/mobile/new"] = null
                    if (it != null) {
                        gameTagList.postValue(it)
                    }
                },
                Consumer {
                    // A failure posts a fail model with the throwable's message and is also sent
                    // to the crash reporter.
                    gameTagList.postValue(BaseDataListModel.onFail(it.message))
                    CrashReporter.reportError(it)
                }
            )
        subscriptionMap["user/applogin/mobile/new"] = disposable
    }

    fun loadHotGames(){
        RxUtils.disposeSafely(subscriptionMap["search/searchHotGame"])
        subscriptionMap["search/searchHotGame"] =
            BTApp.getInstances().httpServer.getSearchHotGame(setGetParams(HashMap<String, Any>()))
                .subscribe(
                    Consumer {
                        subscriptionMap["search/searchHotGame"] = null
                        // A response that is not successful posts nothing. A network failure posts
                        // an empty list, so observers clear the hot-game list.
                        if (it.isSuccess)
                            hotGameLiveData.postValue(Pair(false, it.dataList))
                    },
                    Consumer {
                        hotGameLiveData.postValue(Pair(false, arrayListOf()))
                    }
                )
    }

    companion object
}
