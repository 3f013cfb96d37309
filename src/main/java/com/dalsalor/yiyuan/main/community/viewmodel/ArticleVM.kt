/*
 * Holds the community screens' data: each load method builds a parameter map, sends it through
 * setGetParams or setPostParams to an Rx call on the app's httpServer, and posts the reply (or a
 * failed model carrying the error message) to a LiveData that the UI observes. Several of these
 * calls store their subscription in subscriptionMap under an endpoint-path key. Before each such
 * call, the previous entry is handed to RxUtils.disposeSafely, and the entry is set to null once a
 * reply arrives. The red-point check instead runs as a coroutine on viewModelScope, tracked by
 * messageJob.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import android.annotation.SuppressLint
import androidx.collection.arrayMapOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import tsch.stech.qtech.util.AppUtils
import org.apache.commons.lang.StringUtils
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.BasePageModel
import com.dalsalor.yiyuan.bean.chart.community.TopIconBean
import com.dalsalor.yiyuan.bean.classifyGame.SingleLiveEvent
import com.dalsalor.yiyuan.bean.community.ArticleInfoBean
import com.dalsalor.yiyuan.bean.community.ArticlePageInfoBean
import com.dalsalor.yiyuan.bean.community.ArticleQuantityBean
import com.dalsalor.yiyuan.bean.community.BannerInfoBean
import com.dalsalor.yiyuan.bean.community.CommunityCircleInfo
import com.dalsalor.yiyuan.bean.community.HotSearchBean
import com.dalsalor.yiyuan.bean.community.LinkBeanInfo
import com.dalsalor.yiyuan.bean.init.GamePackageName
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.internal.functions.Functions
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@SuppressLint("CheckResult")
class ArticleVM : BaseVM<Any>() {

    /**
     * The current red-point coroutine, so that loadMessageStatus can cancel it before launching a
     * new one. It is null until the first call.
     */
    private var messageJob: Job? = null
    /**
     * Page size sent by loadCommunityArticles and loadRecommendArticles. loadRecommendCircles
     * sends a fixed 20 instead.
     */
    val pageSize = 10

    // 推荐帖子
    val articlesResult = SingleLiveEvent<BasePageModel<ArticleInfoBean>>()
    val articlesPage = SingleLiveEvent<BasePageModel<ArticleInfoBean>>()
    // 轮播图
    val banners = SingleLiveEvent<BaseDataListModel<BannerInfoBean>>()
    // 点赞
    val linkResult = SingleLiveEvent<BaseDataModel<LinkBeanInfo>>()
    // 已安装游戏的ID
    private val gameIds = SingleLiveEvent<List<String>>()
    // 推荐的圈子
    val recommendCirclesPage = SingleLiveEvent<BasePageModel<CommunityCircleInfo>>()
    // 感兴趣的圈子
    val interestCircles = SingleLiveEvent<BaseDataListModel<CommunityCircleInfo>>()
    // 圈子帖子
    var communityArticles = SingleLiveEvent<BasePageModel<ArticleInfoBean>>()
    // 热搜榜
    private val hotSearch = SingleLiveEvent<BaseDataListModel<HotSearchBean>>()
    // 数量
    private val quantityArticle by lazy { MutableLiveData<Pair<Int, ArticleQuantityBean>>() }
    // 图标
    val topIcons = SingleLiveEvent<BaseDataListModel<TopIconBean>>()
    // 小红点
    private val redPoint = MutableLiveData(false)

    fun loadMessageStatus() {
        // Cancelling first means at most one red-point request coroutine is live, so repeated
        // calls do not stack up.
        messageJob?.cancel()
        // The handler prints any exception thrown by the request. When that happens, redPoint
        // keeps its last value.
        messageJob = viewModelScope.launch(ArticleExceptionHandler()) {
            val params = BasePresenter.buildParams(arrayMapOf("msgSource" to 1))
            val model = BTApp.getInstances().httpServerKt.getMessageRedPoint(params)
            if (model.isFail) return@launch
            // The value is set directly rather than posted, because code launched on
            // viewModelScope resumes on the main dispatcher.
            redPoint.value = model.data.showRedPointBarely

        }
    }


    /**
     * 获取已安装游戏的ID，最多取3个
     */
    fun loadUserPackages() {
        val map = HashMap<String, Any>()

        // A repeated call disposes the earlier subscription for this key before storing the new
        // one. The error branch below leaves the stored entry in place; only the success branch
        // clears it.
        val disposable = subscriptionMap["game/getGameUserAllPackageName"]
        RxUtils.disposeSafely(disposable)

        subscriptionMap["game/getGameUserAllPackageName"] = BTApp.getInstances().httpServer
            .getGameUserAllPackageName(setGetParams(map))
            .subscribe({
                val model = it as BaseDataListModel<GamePackageName>
                subscriptionMap["game/getGameUserAllPackageName"] = null
                if (model.isSuccess && model.dataList.isNotEmpty()) {

                    val packageNames = model.dataList
                    // Keeps entries whose package name is non-empty and installed on this device.
                    // For example, five returned games of which two are installed leave two
                    // entries.
                    val list = packageNames.filter {
                        StringUtils.isNotEmpty(it.packageName) && AppUtils.isAppInstalled(
                            BTApp.getContext(),
                            it.packageName
                        )
                    }
                    // take(3) runs after the filter, so the cap of three counts installed games
                    // only. If nothing is installed, an empty list is posted.
                    gameIdsLiveData.postValue(list.map { it.gameId.toString() }.take(3))
                } else {
                    gameIdsLiveData.postValue(emptyList())
                }

            }, { gameIdsLiveData.postValue(emptyList()) })
    }


    /**
     * Not tracked in subscriptionMap, so overlapping calls are not cancelled, and each one posts
     * its own result to communityArticles.
     */
    fun loadCommunityArticles(communityId: Int, moduleId: Int, orderType: Int, pageNo: Int) {
        val map = HashMap<String, Any>()
        map["communityId"] = communityId
        map["moduleId"] = moduleId
        map["orderType"] = orderType
        map["pageSize"] = pageSize
        map["type"] = 1
        map["pageNo"] = pageNo


        BTApp.getInstances().httpServer.getCommunityArticleList(setGetParams(map))
            .subscribe({
                communityArticles.postValue(it as ArticlePageInfoBean?)
            }, {
                // Errors become a failed page model that carries the throwable's message.
                communityArticles.postValue(BasePageModel<ArticleInfoBean>().onFail(it.message))
            })
    }

    /**
     * position is never sent to the server; it is only paired with the result for the observer.
     * Unsuccessful replies and errors post nothing, and errors are only printed.
     */
    fun loadQuantityDetail(articleId: Int, position: Int) {
        val map = hashMapOf("articleId" to articleId)

        BTApp.getInstances().httpServer.getCommunityQuantityDetail(setGetParams(map))
            .subscribe({
                val model = it as BaseDataModel<ArticleQuantityBean>
                if (model.isSuccess) {
                    quantityLiveData.postValue(
                        position to model.data
                    )
                }
            }, {
                it.printStackTrace()
            })
    }

    fun loadInterestCircles() {
        val map = HashMap<String, Any>()

        val disposable = subscriptionMap["squareApp/myInterestCircle"]
        RxUtils.disposeSafely(disposable)

        map["fromType"] = 0

        subscriptionMap["squareApp/myInterestCircle"] = BTApp.getInstances().httpServer
            .getMyInterestCircle(setGetParams(map))
            .subscribe({
                val model = it as BaseDataListModel<CommunityCircleInfo>?
                subscriptionMap["squareApp/myInterestCircle"] = null
                // Successful and unsuccessful replies are both posted as they are, so observers
                // must check the model's own status.
                interestCircles.postValue(model)
            }, {
                interestCircles.postValue(BaseDataListModel.onFail(it.message))
            })

    }

    /**
     * 根据游戏ID加载推荐的圈子
     */
    fun loadRecommendCircles(gameList: List<String>, pageNo: Int) {
        // gameList goes into the POST body under gameIds, together with a fixed page size of 20.
        val map = HashMap<String, Any>()

        val disposable = subscriptionMap["squareApp/recommendCircle"]
        RxUtils.disposeSafely(disposable)

        map["pageNo"] = pageNo

        map["pageSize"] = 20

        map["gameIds"] = gameList

        subscriptionMap["squareApp/recommendCircle"] = BTApp.getInstances().httpServer
            .getRecommendCircleList(setPostParams(map))
            .subscribe({
                val model = it as BasePageModel<CommunityCircleInfo>
                subscriptionMap["squareApp/recommendCircle"] = null
                recommendCirclesPage.postValue(model)
            }, {
                recommendCirclesPage.postValue(BasePageModel<CommunityCircleInfo>().onFail(it.message))
            })
    }


    /**
     * Sends an empty parameter map and is not tracked in subscriptionMap. Errors post a failed
     * list model.
     */
    fun loadRecTopIcons() {
        val map = HashMap<String, Any>()

        BTApp.getInstances().httpServer.getRecTopIconList(setGetParams(map))
            .subscribe({
                topIcons.postValue(it as BaseDataListModel<TopIconBean>)
            }, {
                topIcons.postValue(BaseDataListModel.onFail(it.message))
            })
    }

    fun loadBanners() {
        val map = HashMap<String, Any>()
        // Uses the same dispose-then-replace pattern as the other keyed loads, so only the latest
        // banner request stays subscribed.
        val disposable = subscriptionMap["communityBanner/getList"]
        RxUtils.disposeSafely(disposable)

        subscriptionMap["communityBanner/getList"] = BTApp.getInstances().httpServer
            .getBannerList(setGetParams(map))
            .subscribe({
                val model = it as BaseDataListModel<BannerInfoBean>
                subscriptionMap["communityBanner/getList"] = null
                banners.postValue(model)
            }, {
                banners.postValue(BaseDataListModel.onFail(it.message))
            })
    }

    /**
     * 点赞文章
     */
    fun praiseArticle(articleId: Int) {
        val map = HashMap<String, Any>()

        val disposable = subscriptionMap["community/praise"]
        RxUtils.disposeSafely(disposable)

        map["articleId"] = articleId

        subscriptionMap["community/praise"] = BTApp.getInstances().httpServer
            .praiseCommunity(setPostParams(map))
            .subscribe({
                val model = it as BaseDataModel<LinkBeanInfo>
                subscriptionMap["community/praise"] = null
                // Writes the requested articleId into the reply's data, so the observer can match
                // the like result to its article.
                model.data.articleId = articleId
                linkResult.postValue(model)
            }, {
                // Errors post a failed model without data, so observers must check the status
                // before reading articleId.
                linkResult.postValue(BaseDataModel.onFail(it.message))
            })
    }

    fun reportExposure(
        beanList: List<ArticleInfoBean>,
        type: Int,
        businessType: Int
    ) {
        // An empty list sends nothing. Each article becomes one gameId/articleId map under
        // exploreVos; for example, three articles send a three-element list.
        if (beanList.isEmpty()) return
        val map = HashMap<String, Any>()
        map["type"] = type
        map["businessType"] = businessType
        map["exploreVos"] =
            beanList.map { mapOf("gameId" to it.gameId, "articleId" to it.articleId) }

        BTApp.getInstances().httpServer.exposeCommunity(setPostParams(map))
            .subscribe({}, Functions.emptyConsumer())
    }


    fun loadRecommendArticles(pageNo: Int) {
        val map = HashMap<String, Any>()
        // Keyed like the other tracked loads, so a new page request disposes a still-pending
        // earlier one.
        val disposable =
            subscriptionMap["community/getBrowseRecommendCommunityCommentList"]

        RxUtils.disposeSafely(disposable)

        map["pageNo"] = pageNo
        map["pageSize"] = pageSize
        subscriptionMap["community/getBrowseRecommendCommunityCommentList"] =
            BTApp.getInstances().httpServer.getBrowseRecommendCommunityCommentList(
                setGetParams(map)
            )
                .subscribe({
                    val model = it as BasePageModel<ArticleInfoBean>
                    subscriptionMap["community/getBrowseRecommendCommunityCommentList"] = null
                    // Posts to articlesResult, not articlesPage.
                    articlesResult.postValue(model)
                }, {
                    articlesResult.postValue(BasePageModel<ArticleInfoBean>().onFail(it.message))
                })
    }

    /**
     * Not tracked in subscriptionMap. The result is read through hotSearchLiveData.
     */
    fun loadHotSearch(communityId: Int, moduleId: Int) {
        val map = HashMap<String, Any>()
        map["communityId"] = communityId
        map["moduleId"] = moduleId

        BTApp.getInstances().httpServer.getHotBotList(setGetParams(map))
            .subscribe({
                hotSearch.postValue(it as BaseDataListModel<HotSearchBean>)
            }, {
                hotSearch.postValue(BaseDataListModel.onFail(it.message))
            })
    }


    /**
     * A read-only view of redPoint, so observers cannot change the red-point state.
     */
    val redPointLiveData: LiveData<Boolean>
        get() = redPoint

    val hotSearchLiveData: SingleLiveEvent<BaseDataListModel<HotSearchBean>>
        get() = hotSearch

    val gameIdsLiveData: SingleLiveEvent<List<String>>
        get() = gameIds

    /**
     * Exposed with its mutable type, so callers can also post to it.
     */
    val quantityLiveData: MutableLiveData<Pair<Int, ArticleQuantityBean>>
        get() = quantityArticle
}
