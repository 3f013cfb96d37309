/*
 * Builds two JSON parameter objects, one describing the device and install as a guest and one
 * describing the logged-in user. buildGuestParams uses a stored int to decide whether this is a
 * first open; on a first open it blanks every identifier and skips both the user id and the
 * emulator check. buildUserParams returns an empty object unless the login check passes. A
 * JSONException in either builder is only printed, so a partly filled object is still returned.
 */
package tsch.stech.qtech.case_.h5

import android.os.Build
import android.text.TextUtils
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.manager.ChannelManager
import com.dalsalor.yiyuan.manager.UUIDManager
import com.norteria.yiyuan.R
import org.json.JSONException
import org.json.JSONObject
import tsch.stech.qtech.util.AppUtils
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.qtech.util.NetworkUtils
import tsch.stech.qtech.util.PrefStore
import tsch.stech.sq.analytics.AppState

object GuestParams {
    @JvmStatic
    fun buildGuestParams(): JSONObject {
        var firstOpen: Boolean
        val json = JSONObject()
        try {
            // An absent key reads as the -1 default and marks a first open; any stored value other
            // than -1 means the app has been opened before.
            firstOpen = PrefStore.getIntWithContext(BTApp.getContext(), "first_open_private_1", -1) == -1
            var channel = ""
            json.put("expandJson", if (firstOpen) "" else LoginHelper.getChannel())
            json.put("os", 1)
            json.put("clientType", 1)
            json.put("versionName", BTApp.version)
            json.put("version", BTApp.versionCode)
            json.put("versionCode", BTApp.versionCode)
            json.put("mac", "")
            json.put("manufacturer", Build.MANUFACTURER)
            json.put("ua", BTApp.getUa())
            json.put("model", Build.MODEL)
            json.put("systemVersion", Build.VERSION.RELEASE)
            json.put("packageName", AppUtils.getAppPackageName())
            json.put("networkType", NetworkUtils.getActiveNetworkInfo(BTApp.getContext()))
            json.put("oaid", PrefStore.getStringOrDefaultWithContext(BTApp.getContext(), AppState.oaidKey, ""))
            if (!firstOpen) {
                // A null uuid makes !! throw a NullPointerException. The JSONException catch does
                // not handle it, so it propagates to the caller.
                channel = UUIDManager.getInstance().uuid!!
            }
            // Both key spellings carry the same value, which is "" on a first open.
            json.put("guestId", channel)
            json.put("guestid", channel)
            json.put("appName", BTApp.getContext().getString(R.string.new_app_name))
            json.put("androidId", if (firstOpen) "" else LoginHelper.getGlobalData(LoginHelper.getAppContext()))
            json.put("imei", "")
            json.put("pcguestid", if (firstOpen) "" else ChannelManager.getInstance().guestId)
            // userid is left out entirely, rather than sent empty, on a first open or when no user
            // id is stored.
            if (!firstOpen && !TextUtils.isEmpty(LoginHelper.getUserId())) {
                json.put("userid", LoginHelper.getUserId())
            }
            // Sent as 1 or 0. On a first open it is 0 without calling the emulator check.
            json.put("isEmulator", if (!firstOpen && LoginHelper.isRunningOnEmulator(BTApp.getContext())) 1 else 0)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // This put sits outside the try, so this key is added even after an earlier put threw.
        json.put("wexinChannel", PrefStore.getStringOrDefaultWithContext(BTApp.getContext(), AppState.wexinChannelKey, ""))
        return json
    }

    @JvmStatic
    fun buildUserParams(): JSONObject {
        val result: JSONObject
        // When the login check fails, the result is a new empty object, never null.
        if (LoginHelper.checkLoginValid()) {
            val userData = LoginHelper.getUserData()
            val loginData = LoginHelper.getLoginData()
            val token = LoginHelper.getToken()
            result = JSONObject()
            try {
                result.put("token", token)
                // Without user data, only token and yyToken are put.
                if (userData != null) {
                    // The same uuid fills both imei and guestId.
                    val imei = UUIDManager.getInstance().uuid
                    result.put("mobile", userData.mobile)
                    result.put("nickname", userData.nickname)
                    result.put("id", userData.id)
                    result.put("headImg", userData.headImg)
                    result.put("imei", imei)
                    result.put("versionCode", BTApp.versionCode)
                    result.put("versionName", BTApp.version)
                    result.put("guestId", imei)
                    result.put("authentication", userData.authentication)
                    result.put("level", userData.level)
                    result.put("levelRate", userData.levelRate)
                    result.put("score", userData.score)
                    result.put("userType", userData.userType)
                    result.put("username", userData.username)
                }
                // Falls back to "" when the login data or its yyToken is null, so the key is
                // present unless an earlier put threw.
                result.put("yyToken", if (loginData != null && loginData.yyToken != null) loginData.yyToken else "")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else {
            result = JSONObject()
        }
        return result
    }
}
