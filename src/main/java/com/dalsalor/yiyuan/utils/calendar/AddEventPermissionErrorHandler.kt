/*
 * Called with the error from a calendar permission request. It first disposes the shared
 * subscription holder and clears it. Then it shows a failure toast, reports status 3 for the game,
 * and prints the stack trace.
 */
package com.dalsalor.yiyuan.utils.calendar

import androidx.appcompat.app.AppCompatActivity
import com.dalsalor.yiyuan.bean.calendar.CalendarBean
import com.norteria.yiyuan.R
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil2

/**
 * Handles a failed calendar permission request.
 */
class AddEventPermissionErrorHandler(
    private val permissionDisposable: Ref.ObjectRef<Disposable?>,
    private val activity: AppCompatActivity,
    private val bean: CalendarBean
) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        // The Ref is shared with whoever started the request. Clearing it after disposing means a
        // later dispose through the same holder finds nothing.
        permissionDisposable.element?.dispose()
        permissionDisposable.element = null
        ToastUtil2.showToast(
            activity,
            activity.getString(R.string.open_permission_fail)
        )
        EventReporter.reportCalendarStatus(bean.gameName, 3)
        throwable.printStackTrace()
    }

}
