package com.syvonix.lib.applet.rest.api

import app.net.RetrofitHolder
import com.syvonix.lib.applet.modules.favorite.req.AppletFavoriteStateChangeReq
import com.syvonix.lib.applet.modules.favorite.resp.AppletFavoriteStateChangeResp
import com.syvonix.lib.applet.modules.favorite.resp.AppletFavoriteStateResp
import com.syvonix.lib.applet.modules.favorite.resp.FavoriteAppletListResp
import com.syvonix.lib.applet.netdisk.NetDiskUploadResponse
import com.syvonix.lib.applet.rest.model.ApiResponse
import com.syvonix.lib.applet.rest.model.PrivateReportReq
import com.syvonix.lib.applet.rest.model.ReportConfig
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The store calls of the runtime's user services: favourites, the net disk and the report
 * settings ("{apiServer}/api/v1/mop/..."). Each call names its store by the store config JSON in
 * the header the store interceptor reads (and removes), which also signs the request.
 */
interface AppletStoreApi {

    @POST("runtime/applet/favorite/add")
    fun addFavorite(
        @Header(STORE_CONFIG) storeConfig: String,
        @Body req: AppletFavoriteStateChangeReq
    ): Call<ApiResponse<AppletFavoriteStateChangeResp>>

    @POST("runtime/applet/favorite/remove")
    fun removeFavorite(
        @Header(STORE_CONFIG) storeConfig: String,
        @Body req: AppletFavoriteStateChangeReq
    ): Call<ApiResponse<AppletFavoriteStateChangeResp>>

    @GET("runtime/applet/favorite/list")
    fun getFavoriteList(
        @Header(STORE_CONFIG) storeConfig: String,
        @Query("userId") userId: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): Call<ApiResponse<FavoriteAppletListResp>>

    @GET("runtime/applet/favorite/state")
    fun getFavoriteState(
        @Header(STORE_CONFIG) storeConfig: String,
        @Query("appId") appId: String,
        @Query("userId") userId: String
    ): Call<ApiResponse<AppletFavoriteStateResp>>

    /** One slice ([index] of [sliceCount], from 1) of the file [originId]. */
    @Multipart
    @POST("runtime/netdisk/upload/slice")
    fun uploadFinStoreFileWithSlice(
        @Header(STORE_CONFIG) storeConfig: String,
        @Query("sliceCount") sliceCount: Int,
        @Query("index") index: Int,
        @Query("originId") originId: String,
        @Part filePart: MultipartBody.Part
    ): Call<ApiResponse<NetDiskUploadResponse>>

    @GET("runtime/data-report/config")
    fun getReportConfig(
        @Header(STORE_CONFIG) storeConfig: String,
        @Header("fin-applet-device-info") deviceInfo: String
    ): Call<ApiResponse<ReportConfig>>

    /** A private report; [compressionType] "gzip" asks for the body compressed. */
    @POST("runtime/data-report/apm/private")
    fun privateReport(
        @Header(STORE_CONFIG) storeConfig: String,
        @Body req: PrivateReportReq,
        @Header("fin-applet-compression-type") compressionType: String
    ): Call<ApiResponse<ReportConfig>>

    companion object {
        const val STORE_CONFIG = "fin-applet-store-config-json"
    }
}

/** The store client's instance of these calls. */
object AppletStoreApiProvider {
    @JvmStatic
    fun getApi(): AppletStoreApi = RetrofitHolder.secondaryApi.create(AppletStoreApi::class.java)
}
