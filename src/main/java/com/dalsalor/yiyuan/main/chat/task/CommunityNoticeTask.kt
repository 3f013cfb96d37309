/*
 * Shows a community notice dialog as one chat task and suspends until the dialog is dismissed.
 * getNotice returns the notice given to the constructor. onStart launches a coroutine gated on the
 * resumed lifecycle, reports view and click events, shows the dialog, and joins that coroutine so
 * the caller waits for the dismissal. onResult does nothing.
 */
package com.dalsalor.yiyuan.main.chat.task

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.dialog.CommunityNoticeDialog
import core.base.chat.task.ChatTask
import tsch.stech.sq.analytics.ClickTracker
import tsch.stech.sq.analytics.EventReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

class CommunityNoticeTask(
    private val fm: FragmentManager,
    private val imId: String?,
    private val imName: String?,
    private val communityNotice: EnterChartBean.DataList.CommunityNotice?,
) : ChatTask<EnterChartBean.DataList.CommunityNotice> {

    /**
     * Resumes at once with the constructor's notice, which may be null.
     */
    override suspend fun getNotice(scope: LifecycleCoroutineScope): EnterChartBean.DataList.CommunityNotice? {
        return suspendCancellableCoroutine {
            it.resume(communityNotice)
        }
    }

    /**
     * Returns false at once, showing nothing, when the notice is null. Otherwise it returns true
     * once the launched job finishes, whether by dismissal or cancellation.
     */
    override suspend fun onStart(scope: LifecycleCoroutineScope, notice: EnterChartBean.DataList.CommunityNotice?): Boolean {
        return notice?.let { data ->
            scope.launchWhenResumed {
                // Hop onto the main dispatcher once before the dialog is shown
                withContext(Dispatchers.Main) {
                }
                suspendCancellableCoroutine<Unit> { continuation ->
                    EventReporter.reportImBulletinView(imId, imName, data.id)
                    val dialog = CommunityNoticeDialog(data).apply {
                        // Back presses and outside touches cannot close the dialog, so only its
                        // own controls end the wait.
                        isCancelable = false
                        // This is the only place that resumes the continuation. Without a
                        // dismissal, join waits until the scope is cancelled.
                        setDismissCallback {
                            continuation.resume(Unit)
                        }
                        setSecondaryCallback {
                            EventReporter.reportImBulletinCloseClick(imId, imName, data.id)
                        }
                        setActivityCallback {
                            EventReporter.reportImBulletinCheckClick(imId, imName, data.id)
                            // Navigation happens only when both jumpLink and jumpType are
                            // non-null. The check click is reported either way.
                            data.jumpLink?.let { link ->
                                data.jumpType?.let { type ->
                                    ClickTracker.jumpByLink(
                                        it,
                                        type,
                                        link,
                                        0,
                                        null
                                    )
                                }
                            }
                        }
                    }
                    dialog.show(fm, null)
                    // Cancellation closes the dialog. The state-loss variant still works after the
                    // host has saved its state.
                    continuation.invokeOnCancellation {
                        dialog.dismissAllowingStateLoss()
                    }
                }
            }.join()
            true
        } ?: false
    }

    override suspend fun onResult(shown: Boolean) {

    }
}
