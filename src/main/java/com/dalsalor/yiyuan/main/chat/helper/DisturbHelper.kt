/*
 * Keeps a do-not-disturb flag for each account and team pair in a map that is loaded once from the
 * key_disturb_switch preference. The whole JSON object is written back to that preference on every
 * change, and a lazily created shared instance is the usual way in.
 */
package com.dalsalor.yiyuan.main.chat.helper

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.manager.NimManager
import tsch.stech.qtech.util.PrefStore

/**
 *
 * 描述：免打扰开关控制类
 */
class DisturbHelper {

    private var disturbJson: JSONObject

    private var disturbStatus: MutableMap<String, Boolean>

    /**
     * Reuses the stored status map when there is one and puts it back under status, so the map
     * that setDisturbed changes is the one that gets serialized.
     */
    init {
        val disturbRecord = PrefStore.getStringOrDefaultWithContext(BTApp.getContext(), "key_disturb_switch", "")
        if (!TextUtils.isEmpty(disturbRecord)) {
            disturbJson = JSON.parseObject(disturbRecord)
        } else {
            disturbJson = JSONObject()
        }
        if (disturbJson.containsKey("status")) {
            disturbStatus = disturbJson["status"] as MutableMap<String, Boolean>
        } else {
            disturbStatus = hashMapOf<String, Boolean>()
        }
        disturbJson["status"] = disturbStatus
    }

    fun isDisturbed(account: String, tid: String): Boolean {
        // Keys join account and tid with an underscore, so account a1 and tid t9 give a1_t9; a
        // missing key counts as not disturbed.
        val key = "${account}_$tid"
        if (disturbStatus.containsKey(key)) {
            return disturbStatus[key] ?: false
        }
        return false
    }

    fun isCurrentAccountDisturbed(tid: String): Boolean {
        // With no current account the answer is false.
        val account = NimManager.getInstance().account ?: return false
        return isDisturbed(account, tid)
    }

    fun setDisturbed(account: String, tid: String, disturbed: Boolean) {
        val key = "${account}_$tid"
        disturbStatus[key] = disturbed
        disturbJson["status"] = disturbStatus

        PrefStore.putStringWithContext(BTApp.getContext(), "key_disturb_switch", disturbJson.toString())
    }

    companion object {
        val instance: DisturbHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { DisturbHelper() }
    }
}
