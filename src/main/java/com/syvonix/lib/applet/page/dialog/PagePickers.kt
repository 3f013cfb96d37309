package com.syvonix.lib.applet.page.dialog

import android.content.Context
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONArray
import org.json.JSONObject
import pickerkit.support.core.common.widget.components.picker.model.LevelModel
import pickerkit.support.core.common.widget.components.picker.model.LinkageModel
import java.util.Calendar

/**
 * The pickers a page shows by its calls (the names and params are chosen: no code gives them).
 * showDatePickerView: mode "date" (years, months and days from start to end, "yyyy-MM-dd", as far
 * as fields: year, month or day; value "2024-03-07") or mode "time" (hours and minutes of the day,
 * value "08:30"), starting at current; showPickerView: one wheel over array, starting at current,
 * answered with its index; showRegionPickerView: the linked wheels of regions (name and children),
 * as many as level (province, city, region), starting at current's three indexes, answered with
 * them. Each takes a title. A cancel fails with "cancel".
 */
class PagePickers(private val context: Context) {

    fun show(event: String, params: String?, callback: ICallback?) {
        val json = try {
            JSONObject(if (params.isNullOrBlank()) "{}" else params)
        } catch (e: Exception) {
            return callback?.onFail(apiFail(event, "param invalid")) ?: Unit
        }
        val title = json.optString("title")
        val onCancel = { callback?.onFail(apiFail(event, "cancel")); Unit }
        fun answer(key: String, value: Any) = callback?.onSuccess(apiOk(event).put(key, value))
        when (event) {
            "showPickerView" -> {
                val array = json.optJSONArray("array") ?: JSONArray()
                LevelPickerDialog(context, (0 until array.length()).map { LevelModel(array.optString(it)) },
                    json.optInt("current"), title, onCancel) { answer("index", it) }.show()
            }
            "showRegionPickerView" -> {
                val current = json.optJSONArray("current") ?: JSONArray()
                LinkagePickerDialog(context, json.optString("level"), regions(json.optJSONArray("regions")),
                    Triple(current.optInt(0), current.optInt(1), current.optInt(2)), title, onCancel
                ) { a, b, c -> answer("index", JSONArray(listOf(a, b, c))) }.show()
            }
            else -> if (json.optString("mode") == "time") {
                val current = json.optString("current").split(":")
                HourMinutePickerDialog(context, dayTimes(), Pair(current[0], current.getOrElse(1) { "" }), title, onCancel) { h, m ->
                    answer("value", "$h:$m")
                }.show()
            } else {
                val current = json.optString("current").split("-")
                val fields = json.optString("fields")
                DateTimePickerDialog(context, dates(json.optString("start", "1900-01-01"), json.optString("end", "2100-12-31")),
                    Triple(current[0], current.getOrElse(1) { "" }, current.getOrElse(2) { "" }), fields, title, onCancel
                ) { y, m, d ->
                    answer("value", when (fields) {
                        "year" -> y
                        "month" -> "$y-$m"
                        else -> "$y-$m-$d"
                    })
                }.show()
            }
        }
    }

    private fun regions(array: JSONArray?): List<LinkageModel> = (0 until (array?.length() ?: 0)).map {
        val region = array!!.getJSONObject(it)
        LinkageModel(region.optString("name"), regions(region.optJSONArray("children")))
    }

    private fun unit(value: Int, unit: Int) = String.format("%02d", value) + context.getString(unit)

    private fun dayTimes(): List<LevelModel> {
        val minutes = (0..59).map { LevelModel(unit(it, R.string.fin_time_picker_minute)) }
        return (0..23).map { LevelModel(unit(it, R.string.fin_time_picker_hour), minutes) }
    }

    /** Each year from [start] to [end] with its months, each with its days, within the two. */
    private fun dates(start: String, end: String): MutableList<LevelModel> {
        val (from, to) = listOf(start, end).map { date -> date.split("-").map { it.toIntOrNull() ?: 1 } + listOf(1, 1) }
        val first = from[0] * 10000 + from[1] * 100 + from[2]
        val last = to[0] * 10000 + to[1] * 100 + to[2]
        return (from[0]..to[0]).map { year ->
            LevelModel(year.toString() + context.getString(R.string.fin_time_picker_year), (1..12).mapNotNull { month ->
                val length = Calendar.getInstance().apply { set(year, month - 1, 1) }.getActualMaximum(Calendar.DAY_OF_MONTH)
                val days = (1..length).filter { year * 10000 + month * 100 + it in first..last }
                    .map { LevelModel(unit(it, R.string.fin_time_picker_day)) }
                if (days.isEmpty()) null else LevelModel(unit(month, R.string.fin_time_picker_month), days)
            })
        }.toMutableList()
    }
}
