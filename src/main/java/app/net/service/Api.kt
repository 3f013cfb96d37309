package app.net.service

import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.rest.model.ApiResponse
import com.syvonix.lib.applet.rest.model.EncryptInfo
import com.syvonix.lib.applet.rest.model.FrameworkInfo
import com.syvonix.lib.applet.rest.model.PrivacySetting
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The applet store's API ("{apiServer}/api/v1/mop/" and "/api/v2/mop/"), made by Retrofit from
 * RetrofitHolder's clients; its calls are declared here as the runtime comes to make them.
 */
interface Api {

    /**
     * The newest framework (basic pack) for the organisation; the store config header names the
     * store the request goes to.
     */
    @GET("runtime/latest-basic-pack")
    fun getFrameworkInfo(
        @Header(STORE_CONFIG_HEADER) storeConfig: String,
        @Query("appId") appId: String,
        @Query("organId") groupId: String,
        @Query("sdkVersion") sdkVersion: String
    ): Call<ApiResponse<FrameworkInfo>>

    /**
     * As getFrameworkInfo, answered encrypted; the answer carries [uuid] back inside it.
     */
    @GET("runtime/latest-basic-pack")
    fun getFrameworkInfoEncrypted(
        @Header(STORE_CONFIG_HEADER) storeConfig: String,
        @Query("appId") appId: String,
        @Query("organId") groupId: String,
        @Query("sdkVersion") sdkVersion: String,
        @Query("uuid") uuid: String
    ): Call<ApiResponse<EncryptInfo<FrameworkInfo>>>

    /**
     * What the store tells of an applet, asked by its code id, with the gray-release conditions
     * (JSON, key and value each) the store picks the applet's version by.
     */
    @GET("runtime/applet/{codeId}")
    fun getAppletInfo(
        @Header(STORE_CONFIG_HEADER) storeConfig: String,
        @Path("codeId") codeId: String,
        @Query("sequence") sequence: Int,
        @Query("appType") appType: String,
        @Query("cryptInfo") cryptInfo: String,
        @Query("grayAppletVersionConfigs") grayAppletVersionConfigs: String
    ): Call<ApiResponse<FinApplet>>

    /**
     * The applet's own privacy notice (name and address), for an applet whose privacy setting
     * type asks the store for it. The path is chosen: no code names it.
     */
    @GET("runtime/applet/{appId}/privacy-setting")
    fun getAppletPrivacySetting(
        @Header(STORE_CONFIG_HEADER) storeConfig: String,
        @Path("appId") appId: String
    ): Call<ApiResponse<PrivacySetting>>

    companion object {
        const val STORE_CONFIG_HEADER = "fin-applet-store-config-json"
    }
}
