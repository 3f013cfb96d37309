/*
 * Shows an advertisement web pop-up as one chat task and suspends until it closes. onStart checks
 * the instance flag, the two shared companion flags and the spot type, then takes one of two
 * paths. Type 3 builds a WebDialog and resumes on dismiss. Type 4 calls WebDialog.showWithListener
 * and resumes from its callback. Both launch on the lifecycle scope once it is resumed and join,
 * so onStart returns only after the pop-up ends.
 */
package com.dalsalor.yiyuan.main.chat.task

import android.app.Activity
import androidx.lifecycle.LifecycleCoroutineScope
import com.dalsalor.yiyuan.bean.chart.ExtendParamInfo
import com.dalsalor.yiyuan.dialog.WebDialog
import com.growingio.android.sdk.autoburry.VdsAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import core.base.chat.task.ChatTask

/**
 * ### 显示广告 Dialog
 *
 *
 * @param  activity 跳转页面所用的 Activity
 * @param  extendParam 广告信息
 *
 */
class ShowWebDialogTask(private val activity:Activity,private val extendParam: ExtendParamInfo?):ChatTask<Unit> {

    /**
     * These flags belong to the companion, so one setter call affects every instance.
     */
    companion object{
        private var globallySuppressed = false

        /** While the circle opens on a tab other than the chat, no entry pop-up is shown. */
        @JvmStatic
        fun setGloballySuppressed(suppressed: Boolean) {
            globallySuppressed = suppressed
        }
        private var locked = false

        fun setLocked(isLocked: Boolean) {
            locked = isLocked
        }
    }

    /**
     * This flag is per task and is read only when onStart begins, so setting it later does not
     * close a pop-up already shown.
     */
    private var suppressed = false

    private suspend fun showWikiDialog(scope: LifecycleCoroutineScope,info:ExtendParamInfo){
        scope.launchWhenResumed {
            // 切换到主线程
            withContext(Dispatchers.Main){
            }
            suspendCancellableCoroutine {
                // Resuming here lets join return at once instead of waiting on a dialog that was
                // never shown.
                if (activity.isFinishing || activity.isDestroyed) {
                    it.resume(Unit)
                    return@suspendCancellableCoroutine
                }
                WebDialog.showWithListener(
                    activity,
                    info.jumpUrl, info.pageType, info.jsonParams, info.track
                ){ _ ->
                    it.resume(Unit)
                }
                it.invokeOnCancellation {
                }
            }
        }.join()
    }

    private suspend fun showCommunityDialog(scope: LifecycleCoroutineScope,info:ExtendParamInfo){
        scope.launchWhenResumed {
            // 切换到主线程
            withContext(Dispatchers.Main){
            }
            suspendCancellableCoroutine {
                if (activity.isFinishing || activity.isDestroyed) {
                    it.resume(Unit)
                    return@suspendCancellableCoroutine
                }
                val dialog = WebDialog(activity,info.jumpUrl).apply {
                    setOnDismissListener { _ ->
                        it.resume(Unit)
                    }
                }
                dialog.show()
                VdsAgent.showDialog(dialog)
                // If the launched job is cancelled, this also closes the dialog.
                it.invokeOnCancellation {
                    dialog.dismiss()
                }
            }
        }.join()
    }


    override suspend fun onStop(scope: LifecycleCoroutineScope) {

    }

    override suspend fun onStart(scope: LifecycleCoroutineScope, params: Unit?): Boolean {
        if (extendParam == null) return false
        if (suppressed) return false
        if (globallySuppressed) return false
        if (locked) return false
        // For example, spotType 5 returns false and shows nothing; only 3 and 4 go on.
        if (extendParam.spotType !in 3..4) return false
        if (extendParam.spotType == 3){
            showCommunityDialog(scope,extendParam)
        }else{
            showWikiDialog(scope,extendParam)
        }
        // True even when the activity was finishing and no dialog appeared.
        return true
    }

    override suspend fun setSuppressed(isSuppressed: Boolean) {
        suppressed = isSuppressed
    }
}
