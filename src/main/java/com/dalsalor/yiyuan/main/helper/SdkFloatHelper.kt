/*
 * Shows a floating bar for a game once its details load, and lets a tap on the bar's divider
 * finish every activity. showFloat launches on the main thread and suspends in loadGameInfo until
 * the network request resolves. It then builds the bar's view and touch handler and hands both to
 * FloatDialogManager. A newer load cancels the older request and resumes its waiting caller with
 * null, so only the latest call can show a bar. The close icon and a divider tap both clear
 * isShowing and dismiss the bar.
 */
package com.dalsalor.yiyuan.main.helper

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.databinding.DialogSdkBackBinding
import com.dalsalor.yiyuan.manager.FloatDialogManager
import com.bumptech.glide.Glide
import tsch.stech.qtech.util.ActivityStack
import tsch.stech.sq.analytics.EventReporter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.ArrayList
import kotlin.coroutines.resume

/**
 *  description : 条状tips悬浮助手类
 */
class SdkFloatHelper {

    private var isShowing:Boolean = false
    private var loadDisposable: Disposable? = null
    /**
     * Holds the caller waiting in loadGameInfo, so that a later load can release it.
     */
    private var loadContinuation: CancellableContinuation<GameInfoResult?>? = null

    fun showFloat(context: Context, gameId: String) {
        GlobalScope.launch(Dispatchers.Main) {
            // A null result ends the launch without showing anything. This covers a failed
            // request, a non-zero code and a load replaced by a newer one.
            val gameInfoResult = loadGameInfo(gameId) ?: return@launch

            val gameData = gameInfoResult.data ?: return@launch
            // 优先使用栈顶的 Activity 展示悬浮窗
            val mContext: Context = ActivityStack.topActivityRef.get() as Activity? ?: context
            val view = createFloatView(mContext, gameData, gameId)
            FloatDialogManager.getInstance().show(mContext, view.first, view.second)
            isShowing = true
        }
    }

    /**
     * Touch handler given to FloatDialogManager together with the bar view; it acts only on
     * touches over the divider.
     */
    private class FloatTouchListener(
        private val binding: DialogSdkBackBinding,
        private val bean: GameInfoResult.DataBean,
        private val gameId: String,
        private val helper: SdkFloatHelper
    ) : Function1<MotionEvent, Any> {
        override fun invoke(event: MotionEvent): Any {
            val viewLoc = IntArray(2)
            binding.dividerView.getLocationOnScreen(viewLoc);
            // Screen coordinates are compared against strict bounds. With the divider at x 100 and
            // width 50, rawX must fall between 100 and 150, both excluded.
            if (event.rawX > viewLoc[0] && event.rawX < viewLoc[0] + binding.dividerView.width
                && event.rawY > viewLoc[1] && event.rawY < viewLoc[1] + binding.dividerView.height
            ) {
                try {
                    Glide.get(BTApp.getContext()).clearMemory()
                    EventReporter.reportContinueGameClick(
                        bean.gameName,
                        gameId
                    )
                    helper.isShowing = false
                    FloatDialogManager.getInstance().dismiss()
                    // Finishes the activities from a copy of the stack's list rather than looping
                    // over the list itself.
                    val activities = ArrayList<Activity>()
                    val list = ActivityStack.getActivityList()
                    activities.addAll(list)
                    for (activity in activities) {
                        if (!activity.isFinishing) {
                            activity.finish();
                        }
                    }
                } catch (e: Exception) {
                }
            }
            // The event is returned whether or not it hit the divider.
            return event
        }
    }


    private fun createFloatView(
        context: Context,
        bean: GameInfoResult.DataBean,
        gameId: String
    ): Pair<View, Function1<MotionEvent, Any>> {
        val binding = DialogSdkBackBinding.inflate(LayoutInflater.from(context), null, false)
        binding.closeIcon.setOnClickListener {
            isShowing = false
            FloatDialogManager.getInstance().dismiss()
        }
        // The icon is loaded with the application context, not the view's context.
        Glide.with(BTApp.getContext())
            .load(bean.gameIcon)
            .into(binding.avatarImage)
        // The listener keeps this helper so that a divider tap can clear isShowing.
        val listener = FloatTouchListener(binding, bean, gameId, this)
        return binding.root to listener
    }

    private suspend fun loadGameInfo(gameId: String): GameInfoResult? {
        return suspendCancellableCoroutine { con ->
            loadDisposable?.run {
                if (!isDisposed) {
                    dispose()
                }
            }
            // The earlier subscription is disposed first, so the old continuation can only be
            // ended here, with null.
            loadContinuation?.takeIf { it.isActive }?.resume(null)
            loadContinuation = con
            loadDisposable = BTApp.getInstances().httpServer.getGameInfo(
                BasePresenter.buildGetParams(
                    hashMapOf<String, Any>("gameId" to gameId)
                )
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ model ->
                    if (model.code == 0) {
                        // Only a response with code 0 counts as success.
                        con.resume(model)
                    } else {
                        con.resume(null)
                    }
                }, {
                    con.resume(null)
                })
        }
    }
}
