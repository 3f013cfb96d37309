package tsch.stech.qtech.case_.h5

import org.json.JSONException
import org.json.JSONObject
import tsch.stech.qtech.util.LoginHelper

/**
 * What an H5 game reads through the bridge (getDevice/getUser): the device parameters the app sends
 * with its requests, and the signed-in user with the tokens the game calls the API with. Without a
 * signed-in user the user object holds only empty token and user id.
 */
object H5GameParams {

    @JvmStatic
    fun deviceInfo(): JSONObject = GuestParams.buildGuestParams()

    @JvmStatic
    fun userInfo(): JSONObject {
        val json = JSONObject()
        try {
            json.put("token", LoginHelper.getToken() ?: "")
            json.put("yyToken", LoginHelper.getYyToken() ?: "")
            json.put("userId", LoginHelper.getUserId() ?: "")
            val user = LoginHelper.getUserData()
            if (user != null) {
                json.put("username", user.username)
                json.put("nickname", user.nickname)
                json.put("headImg", user.headImg)
                json.put("mobile", user.mobile)
                json.put("accid", user.accid)
                json.put("isAuth", if (user.isAuth) 1 else 0)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json
    }
}
