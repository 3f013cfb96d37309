/*
 * Resolves group tids and remembers a per-tid type for the gamers-circle chat, and sends every
 * entry call to GamersCircleActivity. On first use the object loads a JSON record saved in
 * PrefStore and keeps its "type" map in memory. setType writes the whole record back after each
 * change, and getType reads only the in-memory map. getTidByGameId turns the swapTid request into
 * a suspending call that returns an empty string instead of failing.
 */
package com.dalsalor.yiyuan.main.chat.helper

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.main.chat.activity.GamersCircleActivity
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import kotlinx.coroutines.suspendCancellableCoroutine
import tsch.stech.qtech.util.NumberParser
import tsch.stech.qtech.util.PrefStore
import kotlin.coroutines.resume

object NimEnterHelper {

    /**
     * Parsed preference record. Its "type" entry is the same map object as typeMap, so
     * record.toString() includes every setType change.
     */
    private var record: JSONObject
    private var typeMap: MutableMap<String, Int>

    init {
        val open = PrefStore.getStringOrDefaultWithContext(BTApp.getContext(), "key_open_select_item", "")
        record = if (!TextUtils.isEmpty(open)) JSON.parseObject(open) else JSONObject()
        typeMap = if (record.containsKey("type")) {
            // Reuses the stored map so later writes land in the record. The cast assumes the
            // stored value is a string-keyed map of ints.
            record["type"] as MutableMap<String, Int>
        } else {
            HashMap<String, Int>()
        }
        // Also puts a fresh empty map into the record, so the first setType is saved under "type".
        record["type"] = typeMap
    }

    @SuppressLint("CheckResult")
    suspend fun getTidByGameId(gameId: Int): String {
        // Resumes once: with the tid on success, or with "" when gameId is 0, when the server
        // reports failure or when the request errors.
        return suspendCancellableCoroutine { continuation ->
            if (gameId == 0) {
                continuation.resume("")
                return@suspendCancellableCoroutine
            }

            val params = HashMap<String, Any>()
            params["gameId"] = gameId
            BTApp.getInstances().httpServer.swapTid(BasePresenter.setGetParams(params)).subscribe({
                if (it.isSuccess) {
                    continuation.resume(it.data.tid)
                } else {
                    continuation.resume("")
                }
            }, {
                continuation.resume("")
            })
        }
    }

    /**
     * Splits on "&", and only a two-part URL yields a number. "page&5" gives ("page", 5) and
     * "page&x" gives ("page", -1). Input with no "&" or with more than one comes back whole with
     * -1.
     */
    fun splitJumpUrl(jumpUrl: String): Pair<String, Int> {
        val split = jumpUrl.split("&")
        if (split.size <= 1) {
            return Pair(jumpUrl, -1)
        }
        return if (split.size == 2) {
            val url = split[0]
            val second = split[1]
            Pair(url, if (NumberParser.isInteger(second)) NumberParser.toIntSafe(second) else -1)
        } else {
            Pair(jumpUrl, -1)
        }
    }

    fun getType(tid: String): Int {
        // Unknown tids default to type 1.
        return typeMap[tid] ?: 1
    }

    fun setType(tid: String?, type: Int) {
        if (tid == null) return
        typeMap[tid] = type
        record["type"] = typeMap
        PrefStore.putStringWithContext(
            BTApp.getContext(),
            "key_open_select_item",
            record.toString()
        )
    }

    /**
     * 跳转至游戏圈
     */
    fun openGamersCircle(context: Context, jumpEnterBean: JumpEnterBean) {
        GamersCircleActivity.start(context, jumpEnterBean)
    }

    // The names the callers use for opening the circle's chat; a bean with a bare tid enters by that tid.
    fun enterChat(context: Context, jumpEnterBean: JumpEnterBean) =
        openGamersCircle(context, jumpEnterBean.apply { if (tid.isNotEmpty()) resetTempState() })

    fun enter(context: Context, jumpEnterBean: JumpEnterBean) = openGamersCircle(context, jumpEnterBean)

    fun jumpEnter(context: Context, jumpEnterBean: JumpEnterBean) = openGamersCircle(context, jumpEnterBean)

    fun openChat(context: Context, jumpEnterBean: JumpEnterBean) = openGamersCircle(context, jumpEnterBean)

    /** 临时进群时按游戏 id 取真正的群 tid */
    suspend fun resolveTempTid(gameId: Int): String = getTidByGameId(gameId)

    /**
     * Returns the object itself, for callers that expect an instance accessor.
     */
    val instance: NimEnterHelper get() = this

}
