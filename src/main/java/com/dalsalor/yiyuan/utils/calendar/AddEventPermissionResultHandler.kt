/*
 * Receives the granted flag from the calendar permission request and releases the shared
 * subscription holder first. When permission is granted, it launches a coroutine that gets the
 * calendar ID from CalendarUtil, inserts the event row, and attaches a reminder to the new event
 * ID. When permission is denied, it shows a toast and reports status 2.
 */
package com.dalsalor.yiyuan.utils.calendar

import android.content.ContentValues
import android.provider.CalendarContract
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dalsalor.yiyuan.bean.calendar.CalendarBean
import com.norteria.yiyuan.R
import io.reactivex.disposables.Disposable
import java.util.TimeZone
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil2

/**
 * Handles the calendar permission result: when granted, writes the event and its
 * reminder into the app's calendar; otherwise reports the denial.
 */
class AddEventPermissionResultHandler(
    private val permissionDisposable: Ref.ObjectRef<Disposable?>,
    private val activity: AppCompatActivity,
    private val bean: CalendarBean,
    private val calendarUtil: CalendarUtil
) : Function1<Boolean, Unit> {

    override fun invoke(grant: Boolean) {
        permissionDisposable.element?.dispose()
        permissionDisposable.element = null
        if (grant) {
            // The work is tied to the activity's lifecycleScope, so it is cancelled if the
            // activity is destroyed.
            activity.lifecycleScope.launch {
                try {
                    val calendarId = calendarUtil.getOrCreateCalendarId(activity)
                    // -1 is CalendarUtil's signal that the calendar could neither be found nor
                    // created. No event is written and no status is reported in that case.
                    if (calendarId == -1L) {
                        ToastUtil2.showToast(
                            activity,
                            activity.getString(R.string.set_calendar_fail)
                        )
                        return@launch
                    }

                    val values = ContentValues()
                    values.put(CalendarContract.Events.DTSTART, bean.start)
                    values.put(CalendarContract.Events.DTEND, bean.end)
                    // LAST_DATE is set to the same end time as DTEND, so the event is treated as a
                    // single occurrence.
                    values.put(CalendarContract.Events.LAST_DATE, bean.end)
                    values.put(CalendarContract.Events.TITLE, bean.title)
                    values.put(CalendarContract.Events.DESCRIPTION, bean.desc)
                    values.put(CalendarContract.Events.CALENDAR_ID, calendarId)
                    values.put(
                        CalendarContract.Events.EVENT_COLOR,
                        CalendarUtil.themeConfig.primaryColor
                    )
                    // Marks the event as having an alarm, which matches the reminder row inserted
                    // below.
                    values.put(CalendarContract.Events.HAS_ALARM, 1)
                    // The calendar provider requires a timezone when inserting an event. The
                    // device default is used, and start and end are stored as given.
                    values.put(
                        CalendarContract.Events.EVENT_TIMEZONE,
                        TimeZone.getDefault().id
                    )
                    val uri = activity.contentResolver.insert(
                        CalendarContract.Events.CONTENT_URI,
                        values
                    )
                    // The last path segment of the returned URI is the new event's row ID. If the
                    // insert returns null, no reminder is added, but success is still reported. A
                    // non-numeric segment throws, and the exception is handled by the catch below.
                    uri?.lastPathSegment?.toLong()?.let {
                        calendarUtil.insertReminder(it, activity)
                    }
                    // Status 1 is success, 2 is denial (below), and 3 is a failed request in
                    // AddEventPermissionErrorHandler.
                    EventReporter.reportCalendarStatus(bean.gameName, 1)
                } catch (e: Exception) {
                    // Any exception in the block ends up here. It shows the failure toast but
                    // reports no status.
                    ToastUtil2.showToast(
                        activity,
                        activity.getString(R.string.set_calendar_fail)
                    )
                }
            }
        } else {
            ToastUtil2.showToast(
                activity,
                activity.getString(R.string.pleasr_open_calendar_permission)
            )
            EventReporter.reportCalendarStatus(bean.gameName, 2)
        }
    }

}
