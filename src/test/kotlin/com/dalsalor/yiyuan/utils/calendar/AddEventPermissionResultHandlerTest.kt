/*
 * Runs the calendar-permission handler against a recording content provider and checks the rows it
 * writes. The provider answers every query with an empty cursor, so the handler finds no calendar
 * of its own. It inserts one, then the event, then the event's reminder. Each insert gets the next
 * id from the provider's running count, and those ids link the event to the calendar and the
 * reminder to the event.
 */
package com.dalsalor.yiyuan.utils.calendar

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.CalendarContract
import androidx.appcompat.app.AppCompatActivity
import com.dalsalor.yiyuan.bean.calendar.CalendarBean
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An opening's calendar event (no caller in the program: from its own entry, the calendar permission's answer). */
@RunWith(RobolectricTestRunner::class)
class AddEventPermissionResultHandlerTest {

    /** The device's calendar (absent under Robolectric): keeps each insert by table, with no rows to find. */
    class Calendar : ContentProvider() {
        /**
         * Holds the inserts in arrival order, each keyed by the first path segment of its uri
         * (calendars, events or reminders).
         */
        val rows = ArrayList<Pair<String, ContentValues>>()
        override fun onCreate() = true
        /**
         * A cursor with only an _id column and no rows, so every lookup finds nothing.
         */
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = MatrixCursor(arrayOf("_id"))
        /**
         * The id returned is the count after adding, so the first insert gets 1, the second 2 and
         * the third 3.
         */
        override fun insert(u: Uri, v: ContentValues?): Uri { rows += u.pathSegments[0] to v!!; return ContentUris.withAppendedId(u, rows.size.toLong()) }
        override fun getType(u: Uri): String? = null
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun aGrantedPermissionWritesTheOpeningAndItsReminderToTheAppsCalendar() {
        // Registers the provider under the calendar authority, so calendar calls made through the
        // resolver reach it.
        val calendar = Robolectric.setupContentProvider(Calendar::class.java, CalendarContract.AUTHORITY)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The start and end times differ by 3 600 000 ms, one hour.
        val bean = CalendarBean("星海远征", "星海远征 S1服开服", "12-16 10:00", 1765850400000, 1765854000000)
        // The argument true is the permission answer, meaning granted.
        AddEventPermissionResultHandler(Ref.ObjectRef(), activity, bean, CalendarUtil.INSTANCE).invoke(true)
        // Lets any work the handler posted to the main looper finish before the rows are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("calendars", "events", "reminders"), calendar.rows.map { it.first })
        val event = calendar.rows[1].second
        // Calendar id 1 is the id the provider gave the first insert, the calendar row.
        assertEquals(listOf("星海远征 S1服开服", 1L, 1765850400000, 1765854000000), listOf(event.getAsString(CalendarContract.Events.TITLE),
            event.getAsLong(CalendarContract.Events.CALENDAR_ID), event.getAsLong(CalendarContract.Events.DTSTART), event.getAsLong(CalendarContract.Events.DTEND)))
        // Event id 2 is the id the provider gave the event insert, the second row.
        assertEquals(2L, calendar.rows[2].second.getAsLong(CalendarContract.Reminders.EVENT_ID))
    }
}
