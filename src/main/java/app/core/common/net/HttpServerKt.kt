/*
 * Declares Retrofit endpoints as suspend functions on top of those inherited from AppApiService,
 * so one implementation of this interface answers both sets of calls. Each method maps to a path
 * relative to the Retrofit base URL. GET methods send their arguments as query parameters, either
 * from a map or from named @Query values. Most POST methods take a RequestBody the caller has
 * already built, which Retrofit sends unchanged with that body's own media type. Most responses
 * are wrapped in BaseDataModel, whose type argument picks what the converter parses the data into;
 * a few return a model class directly. A calling coroutine suspends until the response arrives,
 * and cancelling that coroutine cancels the HTTP call.
 */
package app.core.common.net

import com.dalsalor.yiyuan.bean.welfare2.apply_record_list.WelfareRecordTab
import app.remote.api.service.AppApiService
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.bean.ModuleBean
import com.dalsalor.yiyuan.bean.RecommendListBean
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.details.GameWelfareIconData
import com.dalsalor.yiyuan.bean.game.GameWelfareDescBean
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverTypeBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareAccountRoleBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareApplyBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareApplyValidateBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareRechargeValidateBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareSubAccountBean
import com.dalsalor.yiyuan.bean.welfare2.apply_record_list.WelfareApplyRecordListBean
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * 应用接口（BTApp.httpServerKt）：AppApiService 的接口加上调用方用到而 AppApiService 中没有的接口。
 */
interface HttpServerKt : AppApiService {

    /** 同 getFocusRecommendList（community/focusPage/getRecommendList） */
    @GET("community/focusPage/getRecommendList")
    suspend fun focusRecommendList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): BaseDataModel<RecommendListBean>

    /** 接口路径在代码中未出现，按方法名 */
    @POST("get648GiftList")
    suspend fun get648GiftList(@Body body: RequestBody): BaseDataModel<List<com.dalsalor.yiyuan.bean.gift.GameGiftListBean>>

    /** 接口路径在代码中未出现，按方法名 */
    @POST("getCategoryGameList")
    suspend fun getCategoryGameList(@Body body: RequestBody): BaseDataModel<Any>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("getCategoryPageData")
    suspend fun getCategoryPageData(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): BaseDataModel<PageData<com.dalsalor.yiyuan.bean.category.CategoryGameBean>>

    /** 接口路径在代码中未出现，按方法名 */
    @POST("getCommonGiftList")
    suspend fun getCommonGiftList(@Body body: RequestBody): BaseDataModel<List<com.dalsalor.yiyuan.bean.gift.GameGiftListBean>>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("getDefaultSubAccount")
    suspend fun getDefaultSubAccount(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): com.dalsalor.yiyuan.bean.gift.GiftDefaultSubAccountModel

    /** 同 getDiscoverCartList（discover/cartList） */
    @GET("discover/cartList")
    suspend fun getDiscoverTypeList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): BaseDataModel<PageData<DiscoverTypeBean>>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("getEnterChatMessage")
    suspend fun getEnterChatMessage(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): BaseDataModel<List<com.dalsalor.yiyuan.bean.chart.msg.EnterChatMessageBean>>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("getGameExclusiveGift")
    suspend fun getGameExclusiveGift(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): BaseDataModel<List<com.dalsalor.yiyuan.bean.welfare.GameWelfareListBean>>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("getGameInfo")
    suspend fun getGameInfo(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): BaseDataModel<com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("getGift648Page")
    suspend fun getGift648Page(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): BaseDataModel<Any>

    /** 接口路径在代码中未出现，按方法名 */
    @POST("getGiftDetail")
    suspend fun getGiftDetail(@Body body: RequestBody): com.dalsalor.yiyuan.bean.gift.GameGiftDetailModel

    /** 接口路径在代码中未出现，按方法名 */
    @GET("getLogReportParam")
    suspend fun getLogReportParam(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): BaseDataModel<com.dalsalor.yiyuan.bean.config.LogReportParamBean>

    /** 同 getUserCenterModule（userCenter/getModule） */
    @GET("userCenter/getModule")
    suspend fun getModule(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): BaseDataModel<List<ModuleBean>>

    /** 接口路径在代码中未出现，按方法名 */
    @POST("getMonthGiftList")
    suspend fun getMonthGiftList(@Body body: RequestBody): BaseDataModel<List<com.dalsalor.yiyuan.bean.gift.GameGiftListBean>>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("getRecomTop")
    suspend fun getRecomTop(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): RecomTopResult

    /** 接口路径在代码中未出现，按方法名 */
    @GET("getReplyDetail")
    suspend fun getReplyDetail(@Query("articleId") articleId: String, @Query("from") from: Int): BaseDataModel<CommunityDetailBean>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("getSubAccountList")
    suspend fun getSubAccountList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): BaseDataModel<List<com.dalsalor.yiyuan.bean.gift.GiftSubAccountBean>>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("getSwitchList")
    suspend fun getSwitchList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): BaseDataModel<List<String>>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("getUserDefaultSubAccount")
    suspend fun getUserDefaultSubAccount(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): com.dalsalor.yiyuan.bean.gift.GiftDefaultSubAccountModel

    /** 接口路径在代码中未出现，按方法名 */
    @GET("getUserSubAccountList")
    suspend fun getUserSubAccountList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): BaseDataModel<List<com.dalsalor.yiyuan.bean.gift.GiftSubAccountBean>>

    /** 接口路径在代码中未出现，按方法名 */
    @POST("getWeekGiftList")
    suspend fun getWeekGiftList(@Body body: RequestBody): BaseDataModel<List<com.dalsalor.yiyuan.bean.gift.GameGiftListBean>>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("getWelfareAccountRoles")
    suspend fun getWelfareAccountRoles(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): BaseDataModel<List<WelfareAccountRoleBean>>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("getWelfareApplyRecordList")
    suspend fun getWelfareApplyRecordList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): BaseDataModel<PageData<WelfareApplyRecordListBean>>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("getWelfareDetail")
    suspend fun getWelfareDetail(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): BaseDataModel<WelfareDetailBean>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("getWelfareNewRecordRedPoint")
    suspend fun getWelfareNewRecordRedPoint(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): BaseDataModel<WelfareRecordTab>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("checkWelfareReapply")
    suspend fun checkWelfareReapply(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): BaseDataModel<Any>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("getWelfareRecordTabList")
    suspend fun getWelfareRecordTabList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): BaseDataModel<List<WelfareRecordTab>>

    /** 接口路径在代码中未出现，按方法名：一个专题的往期专题，分页 */
    @GET("getTopicHistoryList")
    suspend fun getTopicHistoryList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): BaseDataModel<PageData<com.dalsalor.yiyuan.bean.game.TopicHistoryBean>>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("getWelfareSubAccounts")
    suspend fun getWelfareSubAccounts(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): BaseDataModel<List<WelfareSubAccountBean>>

    /**
     * Retrofit URL-encodes commentId and appends it as ?commentId=value, so an id such as "a b"
     * goes out as a%20b, and an empty string still sends the key with no value. The data type Any
     * means no model class is applied to the payload, so a caller gets no typed data back from
     * this call.
     */
    @GET("community/increaseViewNum")
    suspend fun increaseViewNum(@Query("commentId") commentId: String): BaseDataModel<Any>

    /** 接口路径在代码中未出现，按方法名 */
    @POST("quicklyReceiveGift")
    suspend fun quicklyReceiveGift(@Body body: RequestBody): BaseDataModel<Any>

    /** 接口路径在代码中未出现，按方法名 */
    @POST("receive648Gift")
    suspend fun receive648Gift(@Body body: RequestBody): BaseDataModel<com.dalsalor.yiyuan.bean.game.Get648Bean>

    /** 接口路径在代码中未出现，按方法名 */
    @POST("receiveCommonGift")
    suspend fun receiveCommonGift(@Body body: RequestBody): com.dalsalor.yiyuan.bean.gift.GiftReceiveResultModel

    /** 接口路径在代码中未出现，按方法名 */
    @POST("receiveGift")
    suspend fun receiveGift(@Body body: RequestBody): com.dalsalor.yiyuan.bean.gift.GiftReceiveResultModel

    /** 接口路径在代码中未出现，按方法名 */
    @POST("receiveWeekGift")
    suspend fun receiveWeekGift(@Body body: RequestBody): BaseDataModel<com.dalsalor.yiyuan.bean.gift.GiftReceiveResultBean>

    /** 接口路径在代码中未出现，按方法名 */
    @POST("recordGiftCopied")
    suspend fun recordGiftCopied(@Body body: RequestBody): BaseDataModel<Any>

    /** 接口路径在代码中未出现，按方法名 */
    @POST("reportDownloadClick")
    suspend fun reportDownloadClick(@Body body: RequestBody): BaseDataModel<Any>

    /** 接口路径在代码中未出现，按方法名 */
    @POST("setDefaultSubAccount")
    suspend fun setDefaultSubAccount(@Body body: RequestBody): BaseDataModel<Any>

    /** 接口路径在代码中未出现，按方法名 */
    @POST("submitAssistanceWelfareApply")
    suspend fun submitAssistanceWelfareApply(@Body body: RequestBody): BaseDataModel<WelfareApplyBean>

    /** 接口路径在代码中未出现，按方法名 */
    @POST("submitWelfareApply")
    suspend fun submitWelfareApply(@Body body: RequestBody): BaseDataModel<Any>

    /** 接口路径在代码中未出现，按方法名 */
    @POST("uploadImage")
    suspend fun uploadImage(@Body body: RequestBody): BaseDataModel<List<String>>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("validateAccountRecharge")
    suspend fun validateAccountRecharge(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): BaseDataModel<WelfareRechargeValidateBean>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("validateWelfareApply")
    suspend fun validateWelfareApply(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): BaseDataModel<WelfareApplyValidateBean>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("welfareDetail")
    suspend fun welfareDetail(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): BaseDataModel<WelfareDetailBean>

    /** 游戏的福利说明（GameVersionInfoManager）；接口路径在代码中未出现，按方法名 */
    @GET("getWelfareDescs")
    suspend fun getWelfareDescs(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): BaseDataModel<List<GameWelfareDescBean>>

    /** 游戏的 648 福利图标（GameVersionInfoManager）；接口路径在代码中未出现，按方法名 */
    @GET("getWelfareIcons")
    suspend fun getWelfareIcons(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): BaseDataModel<List<GameWelfareIconData>>

    /** 云试玩的设置（CloudConfigHelper）与心跳（CloudHeartBeatManager） */
    @GET("setting/getByCode")
    suspend fun getCloudTypeConfig(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): com.dalsalor.yiyuan.bean.base.BaseDataModel<com.dalsalor.yiyuan.bean.cloud.CloudTypeBean>

    /** 云游戏测试台（CloudTestViewModel）与火山云试玩（VECloudGameViewModel）；未出现路径的按方法名 */
    @POST("getVECloudConfig")
    suspend fun getVECloudConfig(@Body body: RequestBody): BaseDataModel<com.dalsalor.yiyuan.bean.cloud.volcengine.VEStartConfigBean>

    /**
     * Posts the caller-built body with whatever media type that RequestBody carries. A non-2xx
     * status makes the suspend call throw HttpException, and a network failure throws an
     * IOException. A caller whose coroutine must go on after a failed end request has to catch
     * both itself.
     */
    @POST("endVECloudGame")
    suspend fun endVECloudGame(@Body body: RequestBody): BaseDataModel<Any>

    @GET("suQiOnHook/getuserdevicelist")
    suspend fun getSQCloudDeviceList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): BaseDataModel<com.dalsalor.yiyuan.bean.cloud.CloudDevicesBean>

    /**
     * The path has no leading slash, so it is appended to the base URL's own path rather than to
     * the host root; a leading slash would drop any path segment the base URL carries. The return
     * type is non-null, so a 2xx answer with an empty body, such as 204, makes Retrofit throw
     * rather than return null.
     */
    @POST("suQiTryPlay/startInfo")
    suspend fun getSQCloudTrialStartConfig(@Body body: RequestBody): BaseDataModel<com.dalsalor.yiyuan.bean.tryPlay.TryPlayStartData>

    /**
     * Uses the same body convention as the other POSTs here, and the data is parsed as
     * CloudGameTokenBean inside the wrapper. An HTTP error status never reaches that parsing,
     * because the call throws HttpException before any conversion.
     */
    @POST("user/getsdklogintoken")
    suspend fun getSQCloudTrialToken(@Body body: RequestBody): BaseDataModel<com.dalsalor.yiyuan.bean.cloud.CloudGameTokenBean>

    /**
     * The path is a bare name, resolved directly under the base URL. Because the data type Any
     * leaves the payload untyped, returning without an exception tells the caller only that a 2xx
     * answer arrived.
     */
    @POST("pushPassThroughParams")
    suspend fun pushPassThroughParams(@Body body: RequestBody): BaseDataModel<Any>

    /**
     * The data is parsed as an Int, so a response whose data is not a number makes conversion
     * fail, and the suspend call throws instead of returning. Any caller, including one that
     * repeats this call, waits for each answer before going on.
     */
    @POST("user/appheartbeat")
    suspend fun cloudHeartBeat(@Body body: RequestBody): com.dalsalor.yiyuan.bean.base.BaseDataModel<Int>

    /** 微信提醒开关（NotificationSettingViewModel）；接口路径在代码中未出现，按方法名 */
    @GET("getWechatRemindSetting")
    suspend fun getWechatRemindSetting(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): com.dalsalor.yiyuan.bean.base.BaseDataModel<com.dalsalor.yiyuan.bean.settings.WeChatRemindSettingBean>

    /** 短信通知开关（SmsNotificationSettingViewModel）；接口路径在代码中未出现，按方法名 */
    @GET("getNoticeOpenStates")
    suspend fun getNoticeOpenStates(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): com.dalsalor.yiyuan.bean.base.BaseDataModel<List<com.dalsalor.yiyuan.bean.settings.SmsNotificationSettingBean>>

    /** 接口路径在代码中未出现，按方法名 */
    @POST("updateNoticeStatus")
    suspend fun updateNoticeStatus(@Body body: RequestBody): com.dalsalor.yiyuan.bean.base.BaseDataModel<Any>

    /** 接口路径在代码中未出现，按方法名：余额代金券的使用记录（voucherId, detailId） */
    @GET("getFaceVoucherUseDetail")
    suspend fun getFaceVoucherUseDetail(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): BaseDataModel<List<com.dalsalor.yiyuan.bean.voucher.FaceVoucherUseDetailBean>>

    /** 接口路径在代码中未出现，按方法名：以本地渠道换取服务端渠道（ChannelExchanger） */
    @POST("postParams")
    suspend fun postParams(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): BaseDataModel<String>
}
