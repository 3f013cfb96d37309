/*
 * Builds rich text for a post editor in two ways: uploadImg uploads local image files and turns
 * each into an ImageSpan that carries its returned URL, and parseHtml turns HTML into a Spanned
 * whose image spans hold loaded, size-limited drawables. Both run in viewModelScope, set loading
 * to true at the start and back to false on every normal exit. Results reach the UI only through
 * the read-only LiveData getters. Uncaught exceptions go to a per-launch handler that clears
 * loading.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import coil.imageLoader
import coil.request.ImageRequest
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.html.Html
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import tsch.stech.sq.analytics.ToastUtil

class EditStrategyPostVM(application: Application) : AndroidViewModel(application) {

    /**
     * Span i carries urlList[i] as its source, so it pairs with paths[i].
     */
    private val imageSpans: MutableLiveData<List<ImageSpan>> = MutableLiveData()
    private val spanned: MutableLiveData<Spanned> = MutableLiveData()
    private val loading: MutableLiveData<Boolean> = MutableLiveData()

    fun getLoading(): LiveData<Boolean> = loading

    fun getImageSpans(): LiveData<List<ImageSpan>> = imageSpans
    fun getSpanned(): LiveData<Spanned> = spanned

    /**
     * lateinit because no upload exists before the first call, so it is checked with isInitialized
     * before any cancel.
     */
    private lateinit var uploadJob: Job

    fun uploadImg(paths: MutableList<String>, maxWidth: Int) {

        // Only one upload runs at a time
        if (::uploadJob.isInitialized) {
            uploadJob.cancel()
        }

        // The handler element in the launch context receives uncaught exceptions from this
        // coroutine and its async children.
        uploadJob =
            viewModelScope.launch(
                UploadImgErrorHandler(
                    CoroutineExceptionHandler,
                    this@EditStrategyPostVM
                )
            ) {
                loading.value = true;
                val response =  BTApp.instances.httpServerKt.uploadCommunityImg(BasePresenter.uploadImageBody(paths, 2))
                if (response.isFail) {
                    ToastUtil.showToast(response.message)
                    loading.value = false
                    return@launch
                }

                // An empty URL list ends the run with no spans emitted.
                val urlList = response.dataList
                if (urlList.isEmpty()) {
                    loading.value = false
                    return@launch
                }
                // All paths load at once, and awaiting in list order keeps each result at its
                // path's index. A failed load becomes an empty ColorDrawable, so indexes still
                // match urlList.
                paths.map { path ->
                    async {
                        getApplication<Application>().imageLoader
                            .execute(
                                ImageRequest.Builder(getApplication<Application>())
                                    .data(path)
                                    .build()
                            ).drawable ?: ColorDrawable()
                    }
                }.map { it.await() }
                    .mapIndexed { index, drawable ->
                        val ratio: Float = drawable.intrinsicWidth / drawable.intrinsicHeight.toFloat()
                        // Only downscales and keeps the aspect ratio. For example, 1200x800 with
                        // maxWidth 600 gives ratio 1.5 and bounds 600x400, while 400x300 stays
                        // 400x300.
                        val width = drawable.intrinsicWidth.coerceAtMost(maxWidth)
                        drawable.setBounds(0, 0, width, (width / ratio).toInt())
                        ImageSpan(drawable, urlList[index])
                    }.run {
                        imageSpans.value = this
                        loading.value = false
                    }
            }
    }

    /**
     * Image spans whose drawable fails to load are kept as parsed, and the Spanned is still
     * emitted.
     */
    fun parseHtml(html: String, maxWidth: Int) {
        viewModelScope.launch(ParseHtmlErrorHandler(CoroutineExceptionHandler, this@EditStrategyPostVM)) {
            loading.value = true;
            val ssb = SpannableString.valueOf(Html.fromHtml(html))
            val imageSpans = ssb.getSpans(0, ssb.length, ImageSpan::class.java)
            val drawables = imageSpans.map {
                async {
                    getApplication<Application>().imageLoader
                        .execute(
                            ImageRequest.Builder(getApplication<Application>())
                                .data(it.source)
                                .build()
                        ).drawable
                }
            }
            // Each span is paired with its drawable by index, and the loads run concurrently while
            // being awaited in order.
            for ((index, span) in imageSpans.withIndex()) {
                val drawable = drawables[index].await()
                if (drawable != null) {
                    val ratio: Float = drawable.intrinsicWidth / drawable.intrinsicHeight.toFloat()
                    val width = drawable.intrinsicWidth.coerceAtMost(maxWidth)
                    drawable.setBounds(0, 0, width, (width / ratio).toInt())
                    // The start and end are read before removeSpan, because a removed span no
                    // longer has a position in ssb.
                    val start = ssb.getSpanStart(span)
                    val end = ssb.getSpanEnd(span)
                    ssb.removeSpan(span)
                    // The new span covers the same range, with its source kept or set to an empty
                    // string.
                    ssb.setSpan(
                        ImageSpan(drawable, span.source ?: ""),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // The spanned value is emitted once, after every image has been handled.
            spanned.value = ssb
            loading.value = false
        }
    }

    /**
     * Registered under the CoroutineExceptionHandler key, so coroutines look it up as their
     * exception handler. It resets the VM's loading flag and logs the error.
     */
    private class ParseHtmlErrorHandler(key: CoroutineExceptionHandler.Key, private val vm: EditStrategyPostVM): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            vm.loading.value = false
            exception.printStackTrace()
        }
    }

    private class UploadImgErrorHandler(key: CoroutineExceptionHandler.Key, private val vm: EditStrategyPostVM): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            vm.loading.value = false
            exception.printStackTrace()
        }
    }

}
