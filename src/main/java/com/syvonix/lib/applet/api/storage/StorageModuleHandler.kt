/*
 * Keeps an applet's storage in one SharedPreferences file per appId. Each entry is stored as JSON
 * text holding data and dataType. Each public pair, sync and callback, runs the same private
 * worker. The sync form returns the result JSON as a string. The other passes the result to
 * answer, which routes it by its errMsg. Writes go through sizeKb first, which totals the stored
 * keys and values as if the pending entries were already in place, and a write is refused when the
 * total would pass LIMIT_SIZE_KB.
 */
package com.syvonix.lib.applet.api.storage

import android.content.Context
import android.content.SharedPreferences
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONArray
import org.json.JSONObject

/**
 * An applet's key-value storage, kept apart per appId. Each value is stored with its dataType, so
 * a get gives back what the set was given. Sync calls return the result JSON as a string; the
 * others answer through the callback. The size limit is per applet, in KB.
 */
class StorageModuleHandler(context: Context, private val api: BaseApi, private val listener: ApiListener) {

    /**
     * Lazy, so the appId is read on first use. Each applet then gets its own preferences file.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences("fin_applet_storage_${listener.appContext.appId}", Context.MODE_PRIVATE)
    }

    fun setStorageSync(event: String, param: JSONObject): String = set(event, param).toString()

    fun setStorage(event: String, param: JSONObject, callback: ICallback) = answer(set(event, param), callback)

    fun getStorageSync(event: String, param: JSONObject): String = get(event, param).toString()

    fun getStorage(event: String, param: JSONObject, callback: ICallback) = answer(get(event, param), callback)

    fun removeStorageSync(event: String, param: JSONObject): String = remove(event, param).toString()

    fun removeStorage(event: String, param: JSONObject, callback: ICallback) = answer(remove(event, param), callback)

    fun clearStorageSync(event: String): String = clear(event).toString()

    fun clearStorage(event: String, callback: ICallback) = answer(clear(event), callback)

    fun getStorageInfoSync(event: String): String = info(event).toString()

    fun getStorageInfo(event: String, callback: ICallback) = answer(info(event), callback)

    fun batchSetStorageSync(event: String, param: JSONObject): String = batchSet(event, param).toString()

    fun batchSetStorage(event: String, param: JSONObject, callback: ICallback) = answer(batchSet(event, param), callback)

    fun batchGetStorageSync(event: String, param: JSONObject): String = batchGet(event, param).toString()

    fun batchGetStorage(event: String, param: JSONObject, callback: ICallback) = answer(batchGet(event, param), callback)

    private fun answer(result: JSONObject, callback: ICallback) {
        // A result whose errMsg contains ":fail" goes to onFail. Every other result goes to
        // onSuccess.
        if (result.optString("errMsg").contains(":fail")) callback.onFail(result) else callback.onSuccess(result)
    }

    private fun set(event: String, param: JSONObject): JSONObject {
        val key = param.optString("key")
        if (key.isEmpty()) return apiFail(event, "parameter error: key is empty")
        // A missing data is stored as "", and a missing dataType as "String".
        val entry = JSONObject().put("data", param.opt("data") ?: "").put("dataType", param.optString("dataType", "String"))
        // The new entry is counted in place of any current value for the key, so overwriting a
        // large value with a small one is never refused.
        if (sizeKb(mapOf(key to entry.toString())) > LIMIT_SIZE_KB) return apiFail(event, "exceed storage max size ${LIMIT_SIZE_KB}KB")
        // apply writes asynchronously. Reads that follow in this process already see the new
        // value.
        prefs.edit().putString(key, entry.toString()).apply()
        return apiOk(event)
    }

    private fun get(event: String, param: JSONObject): JSONObject {
        val key = param.optString("key")
        // A key that is absent, or empty, fails as "data not found".
        val stored = prefs.getString(key, null) ?: return apiFail(event, "data not found")
        val entry = JSONObject(stored)
        return apiOk(event).put("data", entry.opt("data")).put("dataType", entry.optString("dataType"))
    }

    /**
     * Succeeds whether or not the key existed.
     */
    private fun remove(event: String, param: JSONObject): JSONObject {
        prefs.edit().remove(param.optString("key")).apply()
        return apiOk(event)
    }

    private fun clear(event: String): JSONObject {
        prefs.edit().clear().apply()
        return apiOk(event)
    }

    private fun info(event: String): JSONObject {
        val keys = JSONArray()
        prefs.all.keys.forEach { keys.put(it) }
        // An empty pending map makes currentSize the size of everything already stored.
        return apiOk(event).put("keys", keys).put("currentSize", sizeKb(emptyMap())).put("limitSize", LIMIT_SIZE_KB)
    }

    private fun batchSet(event: String, param: JSONObject): JSONObject {
        val list = param.optJSONArray("kvList") ?: return apiFail(event, "parameter error: kvList is empty")
        val pending = LinkedHashMap<String, String>()
        for (i in 0 until list.length()) {
            // Entries that are not objects, or that have an empty key, are skipped. A repeated key
            // keeps its last entry.
            val kv = list.optJSONObject(i) ?: continue
            val key = kv.optString("key")
            if (key.isEmpty()) continue
            val entry = JSONObject().put("data", kv.opt("value") ?: "").put("dataType", kv.optString("dataType", "String"))
            pending[key] = entry.toString()
        }
        // The batch is checked as a whole. If it would pass the limit, none of its entries is
        // written.
        if (sizeKb(pending) > LIMIT_SIZE_KB) return apiFail(event, "exceed storage max size ${LIMIT_SIZE_KB}KB")
        // Every entry goes through one editor, so the batch is applied together.
        val editor = prefs.edit()
        pending.forEach { (k, v) -> editor.putString(k, v) }
        editor.apply()
        return apiOk(event)
    }

    private fun batchGet(event: String, param: JSONObject): JSONObject {
        val keys = param.optJSONArray("keyList") ?: return apiFail(event, "parameter error: keyList is empty")
        val values = JSONArray()
        for (i in 0 until keys.length()) {
            val stored = prefs.getString(keys.optString(i), null)
            // A missing key gives JSON null at its index, so kvList lines up with keyList.
            values.put(if (stored == null) JSONObject.NULL else JSONObject(stored).opt("data"))
        }
        return apiOk(event).put("kvList", values)
    }

    /**
     * Size of everything stored, in KB, counting key and value characters; a pending entry
     * replaces the stored value of its key.
     */
    private fun sizeKb(pending: Map<String, String>): Int {
        var chars = 0L
        // A stored key that is also pending is skipped here and counted once, with its new value.
        prefs.all.forEach { (k, v) -> if (k !in pending) chars += k.length + (v?.toString()?.length ?: 0) }
        pending.forEach { (k, v) -> chars += k.length + v.length }
        // Characters are counted as 2 bytes each and rounded up to whole KB. For example, 600
        // chars give 1200 bytes, and (1200 + 1023) / 1024 = 2 KB.
        return ((chars * 2 + 1023) / 1024).toInt()
    }

    companion object {
        /**
         * 10 * 1024 KB is the total an applet may store, as measured by sizeKb.
         */
        const val LIMIT_SIZE_KB = 10 * 1024
    }
}
