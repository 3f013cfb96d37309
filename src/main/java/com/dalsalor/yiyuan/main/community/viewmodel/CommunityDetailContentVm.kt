/*
 * Holds the state behind an article detail screen: four coroutine flows in viewModelScope each
 * cancel their previous job, fetch or compute a result, and publish it to a private
 * MutableLiveData that a getter exposes read-only. parseHtml turns HTML into a Spanned, loads its
 * images concurrently on the IO dispatcher, sizes them against maxWidth and applies emoji
 * replacement before publishing. reserveGame relies on getGameDetail having already filled the
 * game detail, because it patches that cached object. An exception thrown out of any job is only
 * printed, so that job's LiveData keeps its previous value.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import android.app.Application
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.collection.ArrayMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import tsch.stech.sq.analytics.ToastUtil
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.RewardRankingSimpleInfoBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * 社区详情正文的 ViewModel：解析正文 Html、加载游戏详情、预约游戏以及加载打赏榜单。
 */
class CommunityDetailContentVm(application: Application) : AndroidViewModel(application) {

    /** 解析好的 Html 富文本 */
    private val parsedContent = MutableLiveData<Spanned>()

    /** 加载出来的游戏详情 */
    private val gameDetail = MutableLiveData<GameInfoResult.DataBean?>()

    /** 加载出来的打赏榜单 */
    private val rewardRanking = MutableLiveData<RewardRankingSimpleInfoBean?>()

    /** 解析正文 Html 的 Job，重新解析时取消上一个 */
    private var parseHtmlJob: Job? = null

    /** 加载游戏详情的 Job，重新加载时取消上一个 */
    private var gameDetailJob: Job? = null

    /**
     * 预约游戏的 Job，重新预约时取消上一个
     */
    private var reserveGameJob: Job? = null

    /**
     * 打赏榜单的 Job，重新请求时取消上一个
     */
    private var rewardRankingJob: Job? = null

    /**
     * Sends the article id under the key commentId. A non-success response clears the ranking to
     * null, while a thrown exception leaves the previous ranking in place. Because the earlier job
     * is cancelled first, only the latest request can publish.
     */
    fun getRewardRankingSimpleInfo(articleId: String) {
        rewardRankingJob?.cancel()
        rewardRankingJob = viewModelScope.launch(RewardRankingExceptionHandler(CoroutineExceptionHandler.Key)) {
            val map = ArrayMap<String, Any>()
            map["commentId"] = articleId
            val dataModel = BTApp.instances.httpServerKt.getRewardRankingSimpleInfo(
                BasePresenter.buildParams(map)
            )

            if (dataModel.isSuccess) {
                rewardRanking.value = dataModel.data
            } else {
                rewardRanking.value = null
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    fun getRewardRankingLiveData(): LiveData<RewardRankingSimpleInfoBean?> = rewardRanking

    /**
     * A null response ends silently, and a nonzero code shows the server message as a toast. If no
     * game detail has been loaded yet, a successful reservation result is dropped.
     */
    fun reserveGame(gameId: Long) {
        reserveGameJob?.cancel()
        reserveGameJob = viewModelScope.launch(ReserveGameExceptionHandler(CoroutineExceptionHandler.Key)) {
            val map = ArrayMap<String, Any?>()
            map["gameId"] = gameId

            val reserveResult = BTApp.instances.httpServerKt.reserveGame(
                BasePresenter.buildParams(map)
            ) ?: return@launch

            if (reserveResult.code != 0) {
                ToastUtil.showToast(reserveResult.message)
                return@launch
            }

            val gameInfoBean = gameDetail.value ?: return@launch
            // Mutates the object observers already hold, then re-posts that same object so they
            // are notified of the new reserve value.
            gameInfoBean.reserve = reserveResult.data
            gameDetail.postValue(gameInfoBean)
        }
    }

    /**
     * A response with null data leaves the previous detail untouched. Since reserveGame also posts
     * only a non-null bean, observers never receive null even though the type allows it.
     */
    fun getGameDetail(gameId: Long) {
        gameDetailJob?.cancel()
        gameDetailJob = viewModelScope.launch(GameDetailExceptionHandler(CoroutineExceptionHandler.Key)) {
            val map = ArrayMap<String, Any>()
            map["gameId"] = gameId
            val dataModel =
                BTApp.instances.httpServerKt.getGameDetail(BasePresenter.buildParams(map)).data

            if (dataModel == null) return@launch
            // viewModelScope runs on the main dispatcher, so assigning value directly is allowed
            // here, as it is in the other jobs.
            gameDetail.value = dataModel
        }
    }

    fun getGameDetailLiveData(): LiveData<GameInfoResult.DataBean?> = gameDetail

    fun getParsedContentLiveData(): LiveData<Spanned> = parsedContent

    /**
     * Worked example with maxWidth 1000: the threshold is 400. A 500×250 image becomes 1000 wide,
     * with ratio 2.0 giving a height of 500. A 300×300 image stays 300×300.
     */
    fun parseHtml(html: String, maxWidth: Int) {
        parseHtmlJob?.cancel()
        parseHtmlJob = viewModelScope.launch(ParseHtmlExceptionHandler(CoroutineExceptionHandler.Key)) {
            val stretchThreshold = maxWidth * 0.4
            val htmlSpanned =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    @Suppress("DEPRECATION")
                    Html.fromHtml(html)
                }
            val ssb = SpannableStringBuilder(htmlSpanned)
            // Removes the newlines that block tags leave at the end of the text, so the content
            // does not end in blank lines. The isNotEmpty check stops the loop on all-newline
            // input.
            while (ssb.isNotEmpty() && ssb.last().toString() == "\n") {
                ssb.replace(ssb.lastIndex, ssb.lastIndex + 1, "")
            }

            val imageSpans = ssb.getSpans(0, ssb.length, ImageSpan::class.java)
            // Starts every image load at once on the IO dispatcher, where Glide's blocking get()
            // waits for each drawable. A failed load yields null, which leaves that span with its
            // original drawable.
            val deferreds = imageSpans.map { span ->
                async(Dispatchers.IO) {
                    try {
                        Glide.with(getApplication<Application>())
                            .load(span.source)
                            .submit()
                            .get()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
            }
            // Awaits in index order so each drawable stays paired with the span it was loaded for.
            // Replacements keep the text length unchanged, so the stored start and end offsets
            // remain valid.
            imageSpans.forEachIndexed { index, span ->
                val drawable = deferreds[index].await()
                if (drawable != null) {
                    val intrinsicWidth = drawable.intrinsicWidth
                    val intrinsicHeight = drawable.intrinsicHeight
                    val aspectRatio = intrinsicWidth.toFloat() / intrinsicHeight
                    // 宽度超过最大宽度 40% 的图片拉伸到最大宽度，高度按原比例计算
                    val adjustedWidth = if (intrinsicWidth > stretchThreshold) maxWidth else intrinsicWidth
                    val adjustedHeight = (adjustedWidth / aspectRatio).toInt()
                    drawable.setBounds(0, 0, adjustedWidth, adjustedHeight)
                    val start = ssb.getSpanStart(span)
                    val end = ssb.getSpanEnd(span)
                    ssb.removeSpan(span)
                    // ImageSpan offers no setter for its drawable, so the span is rebuilt with the
                    // same source over the same range.
                    ssb.setSpan(
                        ImageSpan(drawable, span.source ?: ""),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            val contentSpanned = EmojiReplaceUtil.spanEmojisFromSpanned(ssb)
            parsedContent.value = contentSpanned
        }
    }


    /**
     * Passing CoroutineExceptionHandler.Key makes this element fill the context's
     * exception-handler slot. A failing root launch is therefore routed here instead of to the
     * thread's default handler. The three handlers below work the same way.
     */
    class ParseHtmlExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    class ReserveGameExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    class GameDetailExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    class RewardRankingExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

}
