/*
 * Column converters for the community database. String lists and vote option lists go to and from
 * JSON through one Gson instance, the choice mode to and from its enum name, and Calendar to and
 * from epoch milliseconds. Nulls pass through unchanged, except for vote options, whose functions
 * take and return non-null values.
 */
package com.dalsalor.common.db.db

import androidx.room.TypeConverter
import com.dalsalor.yiyuan.bean.VoteOptionBean
import com.dalsalor.yiyuan.main.community.dialog.VoteChoiceModePickerDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Calendar

/**
 * 社区库的列转换：列表存为 JSON，投票方式存为枚举名，截止时间存为毫秒。
 */
class CommunityConverters {

    private val gson = Gson()

    @TypeConverter
    fun fromStringList(list: List<String>?): String? = list?.let { gson.toJson(it) }

    @TypeConverter
    fun toStringList(json: String?): List<String>? =
        json?.let { gson.fromJson(it, object : TypeToken<List<String>>() {}.type) }

    @TypeConverter
    fun fromVoteOptions(options: ArrayList<VoteOptionBean>): String = gson.toJson(options)

    @TypeConverter
    fun toVoteOptions(json: String): ArrayList<VoteOptionBean> =
        gson.fromJson(json, object : TypeToken<ArrayList<VoteOptionBean>>() {}.type)

    @TypeConverter
    fun fromChoiceMode(option: VoteChoiceModePickerDialog.Option?): String? = option?.name

    @TypeConverter
    fun toChoiceMode(name: String?): VoteChoiceModePickerDialog.Option? =
        name?.let { VoteChoiceModePickerDialog.Option.valueOf(it) }

    @TypeConverter
    fun fromCalendar(date: Calendar?): Long? = date?.timeInMillis

    @TypeConverter
    fun toCalendar(millis: Long?): Calendar? = millis?.let { Calendar.getInstance().apply { timeInMillis = it } }
}
