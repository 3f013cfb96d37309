/*
 * Keeps one shared notice record, parsed from the JSON string stored under
 * "key_new_notice_record", or started empty when that string is null or empty. Its "notice" entry
 * is exposed as a mutable map of names to flags, and get() returns the single instance, built
 * lazily under a lock.
 */
package com.dalsalor.yiyuan.main.chat.helper

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.dalsalor.yiyuan.app.BTApp
import kotlin.LazyThreadSafetyMode
import tsch.stech.qtech.util.PrefStore

class NoticeHelper {
    private var record: JSONObject = PrefStore.getStringOrDefaultWithContext(
        BTApp.getContext(),
        "key_new_notice_record",
        ""
    ).let { recordJson ->
        if (!TextUtils.isEmpty(recordJson))
            JSON.parseObject(recordJson) else JSONObject()
    }

    var noticeMap : MutableMap<String,Boolean> =
        if (record.containsKey("notice"))
            (record.get("notice")) as MutableMap<String, Boolean>
        else
            HashMap()

    /**
     * This runs after both field initializers, so the record's "notice" entry and noticeMap are
     * the same map object, and changes made through noticeMap also show in the record.
     */
    init {
        record["notice"] = noticeMap
    }
    companion object {
        @JvmStatic
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NoticeHelper() }
        @JvmStatic
        fun get() = instance
    }

}
