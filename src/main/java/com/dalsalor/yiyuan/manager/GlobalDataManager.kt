/*
 * Keeps two device identifiers for the whole process, the OAID and the Android ID, each mirrored
 * in PrefStore so the value survives restarts. The OAID is loaded from preferences in init and
 * replaced when setOaid receives a value. setOaid and getOaid treat an empty value, or one
 * containing "0000000", as invalid and fall back to the cached one. The Android ID is queried from
 * Settings.Secure only in refreshAndroidId; getCachedAndroidId reads preferences alone, so it
 * returns "" until a refresh has stored a value.
 */
package com.dalsalor.yiyuan.manager

import android.annotation.SuppressLint
import android.provider.Settings
import android.text.TextUtils
import com.dalsalor.yiyuan.app.BTApp
import tsch.stech.qtech.util.PrefStore
import app.core.common.util.ext.StringUtils2
import framework.common.data.analytics.Constant

/**
 * Suppresses the lint warning for reading ANDROID_ID in refreshAndroidId.
 */
@SuppressLint("HardwareIds")
class GlobalDataManager private constructor() {
    companion object {

        private val instanceHolder by lazy { GlobalDataManager() }

        @JvmStatic
        val instance : GlobalDataManager
            get() = instanceHolder
    }


    private var androidId = ""
    private var oaid = ""
    /**
     * Separates "never reported" from "reported empty"; getOaid uses it to decide whether to wait.
     */
    private var oaidSet = false

    init {
        oaid = PrefStore.getStringOrDefaultWithContext(BTApp.getContext(), Constant.GET_OAID, "")
    }

    /**
     * Example: an empty _oaid with "abc" cached sets oaid to "abc" and rewrites it; a null _oaid
     * with nothing cached stores "".
     */
    fun setOaid(_oaid: String?){
        oaidSet = true
        oaid = _oaid ?: ""

        try {
            val tempOaid = PrefStore.getStringOrDefaultWithContext(BTApp.getContext(), Constant.GET_OAID, "")

            if(_oaid != null){
                // 无效的 oaid 用缓存值替换
                if((TextUtils.isEmpty(_oaid) || _oaid.contains("0000000")) && !TextUtils.isEmpty(tempOaid)){
                    PrefStore.putStringWithContext(BTApp.getContext(), Constant.GET_OAID, tempOaid)
                    oaid = tempOaid
                }else{
                    PrefStore.putStringWithContext(BTApp.getContext(), Constant.GET_OAID, oaid)
                }
            }else if(!TextUtils.isEmpty(tempOaid)){
                PrefStore.putStringWithContext(BTApp.getContext(), Constant.GET_OAID, tempOaid)
                oaid = tempOaid
            }else{
                PrefStore.putStringWithContext(BTApp.getContext(), Constant.GET_OAID, oaid)
            }

        } catch (e: Exception) {
            // If reading or writing fails, whatever value is in memory is written instead.
            PrefStore.putStringWithContext(BTApp.getContext(), Constant.GET_OAID, oaid)
        }

    }

    /**
     * An empty result is not kept as final, so each call keeps re-reading preferences until a
     * value exists.
     */
    fun getCachedAndroidId(): String {
        if (StringUtils2.isNotEmpty(androidId)) {
            return androidId
        }

        androidId = PrefStore.getStringOrDefaultWithContext(
            BTApp.getContext(), Constant.KEY_CACHE_ANDROID_ID, ""
        )

        return androidId
    }

    fun refreshAndroidId() {
        androidId = PrefStore.getStringOrDefaultWithContext(
            BTApp.getContext(), Constant.KEY_CACHE_ANDROID_ID, ""
        )

        if (StringUtils2.isEmpty(androidId)) {
            // Settings.Secure.getString may return null, which is stored as "".
            androidId = Settings.Secure.getString(BTApp.getContext().getContentResolver(), "android_id") ?: ""
            PrefStore.putStringWithContext(
                BTApp.getContext(), Constant.KEY_CACHE_ANDROID_ID, androidId
            )
        }
    }

    fun getOaid():String{
        try {
            val toaid = PrefStore.getStringOrDefaultWithContext(BTApp.getContext(), Constant.GET_OAID, "")
            // Blocks the calling thread for 10 ms when no OAID has been reported yet; the checks
            // below then read oaid again.
            if(oaidSet == false && TextUtils.isEmpty(oaid)){
                Thread.sleep(10L)
            }

            // Prefers the cached value over an invalid in-memory one; falls back to oaid, possibly
            // "", when nothing is cached.
            if((TextUtils.isEmpty(oaid) || oaid.contains("0000000")) && !TextUtils.isEmpty(toaid)){
                return toaid
            }
            return oaid
        } catch (e: Exception) {
            return oaid
        }
    }

}
