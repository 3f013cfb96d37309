/*
 * Finds or creates a local calendar account for the app and adds alert reminders to events.
 * getOrCreateCalendarId first queries for a calendar whose account name, account type and owner
 * account match themeConfig. Only if that lookup fails does it insert a new calendar through the
 * sync-adapter URI. Both paths return -1 on failure. Because the query and the insert both read
 * the shared companion themeConfig, it must hold the final values before the first call; otherwise
 * a later lookup will not match and a second calendar gets created.
 */
package com.dalsalor.yiyuan.utils.calendar

import android.content.ContentUris
import android.content.ContentValues
import android.provider.CalendarContract
import androidx.appcompat.app.AppCompatActivity
import java.util.TimeZone
import tsch.stech.qtech.case_.theme.ThemeConfig

class CalendarUtil {

    /**
     * The values written here must match the three fields that queryCalendarId filters on: name
     * set to appName, type set to packageName, owner set to packageName. That match is what lets
     * later calls reuse this row.
     */
    private fun insertCalendar(activity: AppCompatActivity): Long {
        val value = ContentValues()
        value.put(CalendarContract.Calendars.NAME, themeConfig.appName)
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, themeConfig.appName)
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, themeConfig.packageName)
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT,themeConfig.packageName)
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, themeConfig.appName)
        value.put(CalendarContract.Calendars.VISIBLE, 1)
        value.put(CalendarContract.Calendars.CALENDAR_COLOR,themeConfig.primaryColor)
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,CalendarContract.Calendars.CAL_ACCESS_OWNER)
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1)
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id)
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 1)
        value.put(CalendarContract.Calendars.IS_PRIMARY, 1)
        var calendarUri = CalendarContract.Calendars.CONTENT_URI
        // The provider accepts inserts into Calendars only from a sync adapter. That requires
        // CALLER_IS_SYNCADAPTER plus the account name and type as query parameters.
        calendarUri = calendarUri.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, themeConfig.appName)
            .appendQueryParameter(
                CalendarContract.Calendars.ACCOUNT_TYPE,themeConfig.packageName)
            .build()

        val result = activity.contentResolver.insert(calendarUri, value)

        // parseId reads the new row ID from the end of the returned URI. A null result becomes -1.
        return result?.let { ContentUris.parseId(it) } ?: -1
    }

    fun insertReminder(eventId: Long,activity: AppCompatActivity) {
        val values = ContentValues()
        // 0 minutes fires the alert at the event's start time.
        values.put(CalendarContract.Reminders.MINUTES, 0)
        values.put(CalendarContract.Reminders.EVENT_ID, eventId)
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        activity.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, values)
    }

    /**
     * Returns column 0 of the first matching row, which is _ID in the projection, or -1 if the
     * cursor is null or empty. The use block closes the cursor even on the early return.
     */
    private fun queryCalendarId(activity: AppCompatActivity):Long{
        val query = activity.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            projection,
            selection,
            selectionArgs(),
            null
        )

        query?.use {
            if (it.moveToNext()){
                return it.getLong(0)
            }
        }

        return -1L
    }

    // Reuses the app's own calendar account if present, otherwise creates it.
    fun getOrCreateCalendarId(activity: AppCompatActivity):Long{
        val queryCalendarId = queryCalendarId(activity)

        if (queryCalendarId == -1L){
            return insertCalendar(activity)
        }
        return queryCalendarId
    }
    /**
     * The order must follow the three placeholders in the selection: account name, account type,
     * owner account.
     */
    private fun selectionArgs(): Array<String> {
        return arrayOf(
            themeConfig.appName,
            themeConfig.packageName,
            themeConfig.packageName
        )
    }

    companion object {

        /**
         * Shared by all instances. AddEventPermissionResultHandler also reads its calendar color from here.
         */
        var themeConfig = ThemeConfig()
        /**
         * Only index 0 (_ID) is read; the other columns are not used.
         */
        private val projection = arrayOf(
            CalendarContract.Calendars._ID,
            CalendarContract.Calendars.ACCOUNT_NAME,
            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
            CalendarContract.Calendars.OWNER_ACCOUNT
        )
        private const val selection = "((${CalendarContract.Calendars.ACCOUNT_NAME} = ?) AND (${CalendarContract.Calendars.ACCOUNT_TYPE} = ?) AND (${CalendarContract.Calendars.OWNER_ACCOUNT} = ?))"

        /**
         * A lazily created shared instance. The public constructor still allows separate
         * instances, but they all share the companion's themeConfig.
         */
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED){ CalendarUtil() }

    }
}
