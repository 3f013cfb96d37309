/*
 * Declares the app's HTTP endpoints as a Retrofit interface that extends ApiService and adds its
 * own methods beside the inherited ones. Each method pairs a verb and path with a response model.
 * Most return an RxJava Observable, which sends its request only once subscribed; the suspend
 * methods run inside the calling coroutine and return the parsed body or throw. Inputs arrive as a
 * query map, a prebuilt RequestBody, single @Query values or a full @Url, and paths without a
 * scheme resolve against the Retrofit base URL. Several methods share one path, setting/getByCode
 * above all, and differ only in the declared model, so the method a caller picks decides how the
 * same response is parsed.
 */
package app.core.common.net

import com.dalsalor.yiyuan.bean.details.GameTopicBean
import app.data.network.api.ApiService
import com.dalsalor.yiyuan.bean.AppCommentGuideBean
import com.dalsalor.yiyuan.bean.GetImGameCardBean
import com.dalsalor.yiyuan.bean.advert.AdvertDataBean
import com.dalsalor.yiyuan.bean.advert.AdvertListBean
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.BasePageModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.card.MoneyCardBean
import com.dalsalor.yiyuan.bean.card.UserCardBean
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.bean.category.GameTagBean
import com.dalsalor.yiyuan.bean.chart.EmoReplyNoticeInfo
import com.dalsalor.yiyuan.bean.chart.HbRedPointBean
import com.dalsalor.yiyuan.bean.chart.MuteTimeBean
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeDetailsBean
import com.dalsalor.yiyuan.bean.chart.ReplyEmojiListBean
import com.dalsalor.yiyuan.bean.chart.SwapCommentBean
import com.dalsalor.yiyuan.bean.chart.SwapTid
import com.dalsalor.yiyuan.bean.chart.TopRedEnvelopeTipsBean
import com.dalsalor.yiyuan.bean.chart.community.CircleAdminBean
import com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean
import com.dalsalor.yiyuan.bean.chart.community.TopIconBean
import com.dalsalor.yiyuan.bean.chart.emoji.CollectEmojiBean
import com.dalsalor.yiyuan.bean.chart.emoji.NetworkEmojiBean
import com.dalsalor.yiyuan.bean.chart.emoji.NetworkEmojiTabBean
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiBean
import com.dalsalor.yiyuan.bean.chart.emoji.SysEmojiBean
import com.dalsalor.yiyuan.bean.chart.msg.BusResultBean
import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyModel
import com.dalsalor.yiyuan.bean.classifyGame.FindGameTagBean
import com.dalsalor.yiyuan.bean.cloud.CloudGameResult
import com.dalsalor.yiyuan.bean.cloud.CloudStartBean
import com.dalsalor.yiyuan.bean.community.ArticlePageInfoBean
import com.dalsalor.yiyuan.bean.community.BannerInfoBean
import com.dalsalor.yiyuan.bean.community.CommunityCircleInfo
import com.dalsalor.yiyuan.bean.community.CommunityCoinBean
import com.dalsalor.yiyuan.bean.community.CommunityConfigListBean
import com.dalsalor.yiyuan.bean.community.CommunityStatusBean
import com.dalsalor.yiyuan.bean.community.CommunitySyncConfig
import com.dalsalor.yiyuan.bean.community.LinkBeanInfo
import com.dalsalor.yiyuan.bean.community.OrderList
import com.dalsalor.yiyuan.bean.community.RewardTypeBean
import com.dalsalor.yiyuan.bean.config.ChoiceConfigBean
import com.dalsalor.yiyuan.bean.config.HookTipBean
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.GameWelfareCommunityBean
import com.dalsalor.yiyuan.bean.details.OpenServerBean
import com.dalsalor.yiyuan.bean.details.ReserveRusult
import com.dalsalor.yiyuan.bean.details.TopicLikeBean
import com.dalsalor.yiyuan.bean.game.CommentGiftBean
import com.dalsalor.yiyuan.bean.game.FreeTimeBean
import com.dalsalor.yiyuan.bean.game.MyFollowGamesResult
import com.dalsalor.yiyuan.bean.game.MyPlayingGameResult
import com.dalsalor.yiyuan.bean.game.NewGameTopicBean
import com.dalsalor.yiyuan.bean.game.PlayGameRechargeBean
import com.dalsalor.yiyuan.bean.game.PlayingH5GameBean
import com.dalsalor.yiyuan.bean.game.TrumpetNameBean
import com.dalsalor.yiyuan.bean.gift.GetGiftBean
import com.dalsalor.yiyuan.bean.init.AppDeviceInitBean
import com.dalsalor.yiyuan.bean.init.DiscountGameConfig
import com.dalsalor.yiyuan.bean.login.LoginBean
import com.dalsalor.yiyuan.bean.logout.LogoutResultBean
import com.dalsalor.yiyuan.bean.main.CheckVerBean
import com.dalsalor.yiyuan.bean.main.CheckVerData
import com.dalsalor.yiyuan.bean.main.H5GameBean
import com.dalsalor.yiyuan.bean.main.MessageRedPointBean
import com.dalsalor.yiyuan.bean.main.NewUserGiftBean
import com.dalsalor.yiyuan.bean.main.RankListBean
import com.dalsalor.yiyuan.bean.main.RankTagBean
import com.dalsalor.yiyuan.bean.message.MessageBean
import com.dalsalor.yiyuan.bean.message.MessageConfigBean
import com.dalsalor.yiyuan.bean.message.MessageDetailBean
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardLimitActivitiesBean
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardLuckyDrawBean
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardMemberInfoBean
import com.dalsalor.yiyuan.bean.personal.MemberTitleBean
import com.dalsalor.yiyuan.bean.personal.PersonalDetailResult
import com.dalsalor.yiyuan.bean.recharge.RechargeData
import com.dalsalor.yiyuan.bean.recharge.TBBListBean
import com.dalsalor.yiyuan.bean.search.SearchHotGameBean
import com.dalsalor.yiyuan.bean.share.CommunityManagerBean
import com.dalsalor.yiyuan.bean.share.LockCommunityReasonBean
import com.dalsalor.yiyuan.bean.share.SearchCircleNameBean
import com.dalsalor.yiyuan.bean.login.LoginData
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.bean.voucher.SmallAccountBean
import com.dalsalor.yiyuan.bean.web.GiftCodeBean
import com.dalsalor.yiyuan.bean.welfare.JoinRebateInfoResult
import com.dalsalor.yiyuan.bean.welfare.RebateListResult
import com.dalsalor.yiyuan.bean.wiki.InterceptModel
import com.dalsalor.yiyuan.bean.wiki.WikiSearchBean
import com.dalsalor.yiyuan.bean.xiaohao.XHHSBean
import common.core.base.visibility.ApiResponse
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
import tsch.stech.qtech.visibility.ApiResponse2

/**
 * 应用接口（BTApp.httpServer）：ApiService 的接口加上调用方用到而 ApiService 中没有的接口。
 */
interface HttpServer : ApiService {

    /** 接口路径在代码中未出现，按方法名 */
    @POST("H3")
    fun H3(@Body body: RequestBody): Observable<BaseDataModel<Any>>

    /** 同 getStartTestGamePage（category/starttest/gamepage） */
    @GET("category/starttest/gamepage")
    fun K(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<PageData<CategoryGameBean>>>

    /** 同 ttbList（recharge/ttblist） */
    @POST("recharge/ttblist")
    fun P2(@Body body: RequestBody): Observable<TBBListBean>

    /** 同 accountLogoff（user/accountlogoff） */
    @POST("user/accountlogoff")
    fun accountLogout(@Body body: RequestBody): Observable<BaseDataModel<LogoutResultBean>>

    /** 接口路径在代码中未出现，按方法名 */
    @POST("addReward")
    suspend fun addReward(@Body body: RequestBody): BaseDataModel<CommentIdBean>

    /** 同 addTitleScore（memberTitleLevel/addScore） */
    @POST("memberTitleLevel/addScore")
    fun addScore(@Body body: RequestBody): Observable<BaseDataModel<Any>>

    /** 同 initAppDevice（appdevice/init） */
    @POST("appdevice/init")
    fun appDeviceInit(@Body body: RequestBody): Observable<BaseDataModel<AppDeviceInitBean>>

    /** 同 appTtbRecharge（recharge/appttb） */
    @POST("recharge/appttb")
    fun appRecharge(@Body body: RequestBody): Observable<RechargeData>

    /** 同 getApplyDetail（https://api.welfare.example/api/activity/applyDetail） */
    @GET("https://api.welfare.example/api/activity/applyDetail")
    fun applyDetail(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<JoinRebateInfoResult>>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("appointGame")
    fun appointGame(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<Any>>

    /** 同 autoDownloadReserve（autoDownloadGame/reserve） */
    @POST("autoDownloadGame/reserve")
    fun autoDownloadGame(@Body body: RequestBody): Observable<BaseDataModel<Any>>

    /** 同 bindAccount（user/bdaccount） */
    @POST("user/bdaccount")
    fun bindBdAccount(@Body body: RequestBody): Observable<LoginBean>

    /** 同 cancelUserVote（vote/cancelUserVote） */
    @POST("vote/cancelUserVote")
    fun cancelVote(@Body body: RequestBody): Observable<BaseDataModel<VoteInfoBean>>

    /** 同 checkWikiCollect（gameWiki/checkCollect） */
    @GET("gameWiki/checkCollect")
    fun checkCollect(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<WikiSearchBean>

    @GET("yunXinImApp/communityCheckUserManager")
    fun checkCommunityManager(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<CommunityManagerBean>>

    /** 同 communityCheckUserMute（yunXinImApp/communityCheckUserMute） */
    @GET("yunXinImApp/communityCheckUserMute")
    fun checkCommunityMute(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<CommunityStatusBean>>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("checkMessageValidity")
    fun checkMessageValidity(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<Any>>

    /** 同 communityCheckUserMute（yunXinImApp/communityCheckUserMute） */
    @GET("yunXinImApp/communityCheckUserMute")
    fun checkUserMute(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<CommunityStatusBean>>

    /**
     * The RequestBody goes out unchanged, so its media type and encoding are whatever the caller
     * used to build it; Retrofit applies no JSON or form conversion to a RequestBody parameter.
     * The reply is wrapped in BaseDataModel with a String payload, so any result about the
     * collected emoji arrives as text. The collected list itself is read back through
     * emojiCollectList, a separate GET under the same yunXinImApp prefix. Nothing here refreshes
     * that list after a successful collect, so a caller that shows it must request it again.
     */
    @POST("yunXinImApp/emojiCollect")
    fun collectEmoji(@Body body: RequestBody): Observable<BaseDataModel<String>>

    /** 同 praise（community/praise） */
    @POST("community/praise")
    fun communityPraise(@Body body: RequestBody): Observable<BaseDataModel<LinkBeanInfo>>

    /** 同 drawLottery（investCardLimit/drawLottery） */
    @POST("investCardLimit/drawLottery")
    fun d0(@Body body: RequestBody): Observable<BaseDataModel<MoneyCardLuckyDrawBean>>

    /** 同 deleteCommunityComment（community/deleteAppCommunityComment） */
    @POST("community/deleteAppCommunityComment")
    fun deleteAppCommunityComment(@Body body: RequestBody): Observable<BaseDataModel<String>>

    /** 同 putGiftRecycle（gift/putrecycle） */
    @POST("gift/putrecycle")
    fun deleteGift(@Body body: RequestBody): Observable<BaseDataModel<Any>>

    /** 同 emojiCommonPackDownload（yunXinImApp/emojiCommonPackDownload） */
    @POST("yunXinImApp/emojiCommonPackDownload")
    fun downloadEmojiPack(@Body body: RequestBody): Observable<BaseDataModel<OnLineEmojiBean>>

    /** 同 drawNewPersonGift（activity/drawnewpersongift） */
    @POST("activity/drawnewpersongift")
    fun drawNewUserGift(@Body body: RequestBody): Observable<BaseDataModel<Any>>

    /** 同 getEmojiCollectList（yunXinImApp/emojiCollectList） */
    @GET("yunXinImApp/emojiCollectList")
    fun emojiCollectList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataListModel<CollectEmojiBean>>

    /** 同 getEmojiTabImageList（yunXinImApp/emojiTabJoinImageList） */
    @GET("yunXinImApp/emojiTabJoinImageList")
    fun emojiTabJoinImageList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataListModel<NetworkEmojiBean>>

    /** 同 getEmojiTabList（yunXinImApp/emojiTabList） */
    @GET("yunXinImApp/emojiTabList")
    fun emojiTabList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataListModel<NetworkEmojiTabBean>>

    /**
     * This is one of three suQiTryPlay endpoints, next to startTryPlayInfo and endTryPlayInfo.
     * Each is an independent POST, and this interface does not order them or link one to another,
     * so the caller has to track which of them has already been sent. The body is passed through
     * as built by the caller. The payload is declared as Any, so no typed result is produced and
     * callers can act only on the BaseDataModel wrapper itself.
     */
    @POST("suQiTryPlay/suQiTryPlayEndLineUp")
    fun endLineUp(@Body body: RequestBody): Observable<BaseDataModel<Any>>

    /**
     * The last path segment is the same as in getEndInfo, but that method posts under suQiOnHook
     * and returns a String payload, while this one posts under suQiTryPlay and returns an untyped
     * payload. Both take a RequestBody, so swapping them compiles and sends the request to the
     * other feature's endpoint. The same split holds for startTryPlayInfo and getStartInfo, so the
     * prefix, not the method name, tells which feature a call reaches.
     */
    @POST("suQiTryPlay/endInfo")
    fun endTryPlayInfo(@Body body: RequestBody): Observable<BaseDataModel<Any>>

    /**
     * The method name and the path say different things. The request goes as a POST with the
     * caller's body to community/getBrowseRecommendCommunityCommentList, and the reply is kept
     * only as an untyped payload. A caller therefore gets no typed comment entries from it, only
     * the wrapper. Every caller shares this one declaration, so changing the payload type here
     * changes how the response is parsed everywhere it is used.
     */
    @POST("community/getBrowseRecommendCommunityCommentList")
    fun exposeCommunity(@Body body: RequestBody): Observable<BaseDataModel<Any>>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("fetchUserInfo")
    fun fetchUserInfo(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<UserData>>

    /** 同 reportDownloadError（gamedownload/error/msg） */
    @POST("gamedownload/error/msg")
    fun gameDownloadErrorMsg(@Body body: RequestBody): Observable<ApiResponse2>

    /** 同 swapCommentId（yunXinImApp/swapCommentId） */
    @GET("yunXinImApp/swapCommentId")
    fun get(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<SwapCommentBean>

    /** 同 getGameActivityList（game/gameDetail/getActivityList） */
    @GET("game/gameDetail/getActivityList")
    fun getActivityList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataListModel<GameWelfareCommunityBean>>

    /**
     * This red-point call is a POST with a body, unlike the other red-point reads in this
     * interface. getRedPoint is a GET under messageType with a MessageRedPointBean payload, and
     * getHbRedPoint is a GET under yunXinImApp that returns HbRedPointBean without a wrapper. Here
     * the payload is declared as Any, so callers get no typed red-point fields. Picking the wrong
     * one of the three sends a different verb to a different path.
     */
    @POST("redPoint/appRedPointShow")
    fun getAppRedPointShow(@Body body: RequestBody): Observable<BaseDataModel<Any>>

    /** 同 getCommentGiftStatus（comment/getAppUserCommentGiftStatus） */
    @GET("comment/getAppUserCommentGiftStatus")
    fun getAppUserCommentGiftStatus(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<CommentGiftBean>>

    /** 同 getList（communityBanner/getList） */
    @GET("communityBanner/getList")
    fun getBannerList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataListModel<BannerInfoBean>>

    /** 同 getStringSettings（setting/getByCode） */
    @GET("setting/getByCode")
    fun getByCode(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<List<RewardTypeBean>>>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("getCircleAdminRoleLimit")
    fun getCircleAdminRoleLimit(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataListModel<CircleAdminBean>>

    /** 同 getCloudGameList（suQiOnHook/getgamelist） */
    @GET("suQiOnHook/getgamelist")
    fun getCloudHookGameList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataListModel<CloudGameResult>>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("getCloudToken")
    fun getCloudToken(@QueryMap map: Map<String, @JvmSuppressWildcards Any>, @QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<com.dalsalor.yiyuan.bean.sdklogin.TokenBean>

    /** 同 getCommunityCoinTotal（communitycoin/getcointotal） */
    @GET("communitycoin/getcointotal")
    fun getCoinTotal(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<CommunityCoinBean>>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("getCommentGuide")
    suspend fun getCommentGuide(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): BaseDataListModel<AppCommentGuideBean>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("getCommunityArticleList")
    fun getCommunityArticleList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<ArticlePageInfoBean>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("getCommunityCommentOrder")
    fun getCommunityCommentOrder(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataListModel<OrderList>>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("getCommunityConfigInfo")
    fun getCommunityConfigInfo(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<CommunityTopConfigBean>>

    /** 同 getTopConfigList（community/getconfiglist） */
    @GET("community/getconfiglist")
    fun getCommunityConfigList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<CommunityConfigListBean>>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("getConfigByCode")
    fun getConfigByCode(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<Any>>

    /** 同 emoReplyNotice（yunXinImApp/emoReplyNotice） */
    @POST("yunXinImApp/emoReplyNotice")
    fun getEmoReplyNotice(@Body body: RequestBody): Observable<BaseDataModel<List<EmoReplyNoticeInfo>>>

    /** 同 getSysEmojiList（yunXinImApp/emojicommon/getlist） */
    @GET("yunXinImApp/emojicommon/getlist")
    fun getEmojiCommonList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataListModel<SysEmojiBean>>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("getEmojiList")
    fun getEmojiList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataListModel<SysEmojiBean>>

    /** 同 getEmojiReplyList（yunXinImApp/emojicommon/replylist） */
    @POST("yunXinImApp/emojicommon/replylist")
    fun getEmojiReplyMessage(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataListModel<ReplyEmojiListBean>>

    /** 同 cloudEndInfo（suQiOnHook/endInfo） */
    @POST("suQiOnHook/endInfo")
    fun getEndInfo(@Body body: RequestBody): Observable<BaseDataModel<String>>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("getGameInfo")
    fun getGameInfo(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<GameInfoResult>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("getGameTagList")
    fun getGameTagList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataListModel<GameTagBean>>

    /**
     * The reply is parsed as XHHSBean directly, not inside BaseDataModel, so the whole response
     * body maps onto that type and any status fields must be declared on XHHSBean itself. It reads
     * under the gameuser prefix that recycle also posts to. The list read and the recycle action
     * are independent calls, so a list fetched before a recycle stays unchanged until this GET is
     * sent again.
     */
    @GET("gameuser/recyclelist")
    fun getGameUserRecycleList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<XHHSBean>

    /** 接口路径在代码中未出现，按方法名 */
    @POST("getGamesInfo")
    fun getGamesInfo(@Body body: RequestBody): Observable<BaseDataModel<MyPlayingGameResult>>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("getH5GameList")
    fun getH5GameList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<PageData<H5GameBean>>>

    /** 同 getRedEnvelopeRedPoint（yunXinImApp/getHbRedPoint） */
    @GET("yunXinImApp/getHbRedPoint")
    fun getHbRedPoint(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<HbRedPointBean>

    /** 同 getHookTip（setting/getByCode） */
    @GET("setting/getByCode")
    fun getHookTipConfig(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<HookTipBean>>

    /** 同 getImRedEnvelopeRecord（yunXinImApp/getImHbRecord） */
    @GET("yunXinImApp/getImHbRecord")
    fun getImHbRecord(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<RedEnvelopeDetailsBean>>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("getInvestCardList")
    fun getInvestCardList(): Observable<List<MoneyCardBean>>

    /** 同 getLockCommunityCommentReason（community/getLockCommunityCommentReason） */
    @GET("community/getLockCommunityCommentReason")
    fun getLockCommunityReasons(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataListModel<LockCommunityReasonBean>>

    /** 同 getMemberTitleDetail（memberTitleLevel/getMemberTitleDetail） */
    @GET("memberTitleLevel/getMemberTitleDetail")
    fun getMemberTitleInfo(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<MemberTitleBean>>

    /** 同 getMessageCommand（messageType/getMessageCommand） */
    @GET("messageType/getMessageCommand")
    fun getMessageConfig(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataListModel<MessageConfigBean>>

    /** 同 getMessage（message/get） */
    @GET("message/get")
    fun getMessageDetail(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<MessageDetailBean>

    /**
     * The response is parsed straight into MessageBean with no BaseDataModel wrapper. Paging and
     * filtering go only through the query map, because the path carries no parameters of its own.
     * A single message is read through getMessageDetail on message/get, which returns
     * MessageDetailBean. A list entry and its detail therefore come from two separate calls with
     * two separate models.
     */
    @GET("message/listv2")
    fun getMessageList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<MessageBean>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("getMoneyCardList")
    fun getMoneyCardList(): Observable<BasePageModel<MoneyCardBean>>

    /** 同 getMuteTimes（setting/getByCode） */
    @GET("setting/getByCode")
    fun getMuteTimeList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<ArrayList<MuteTimeBean>>>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("getMyFollowGames")
    fun getMyFollowGames(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BasePageModel<MyFollowGamesResult>>

    /** 同 getNewGameCard（home/getNewGameCard） */
    @GET("home/getNewGameCard")
    fun getNewGameTopics(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<ArrayList<NewGameTopicBean>>>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("getNewUserGiftInfo")
    fun getNewUserGiftInfo(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<NewUserGiftBean>>

    /** 接口路径在代码中未出现，按方法名 */
    @POST("getNimMsgBusinessInfo")
    fun getNimMsgBusinessInfo(@Body body: RequestBody): Observable<BaseDataListModel<BusResultBean>>

    /** 同 getCloudFreePop（suQiOnHook/suQiOnHookFreePop） */
    @GET("suQiOnHook/suQiOnHookFreePop")
    fun getOnHookFreePop(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<FreeTimeBean>>

    /** 同 getCloudGameList（suQiOnHook/getgamelist） */
    @GET("suQiOnHook/getgamelist")
    suspend fun getOnHookGameList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): BaseDataListModel<CloudGameResult>

    /** 同 getNewOpenServerList（gamedetail/getnewopenserverlist） */
    @GET("gamedetail/getnewopenserverlist")
    fun getOpenServerList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<OpenServerBean>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("getPlayingGameTrumpetNames")
    fun getPlayingGameTrumpetNames(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataListModel<TrumpetNameBean>>

    /** 同 getWikiProtocol（gameWiki/getProtocol） */
    @GET("gameWiki/getProtocol")
    fun getProtocol(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<InterceptModel>

    /** 同 getRankingTagGamePage（rankinglist/tag/gamepage） */
    @GET("rankinglist/tag/gamepage")
    fun getRankTagGamePage(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<RankListBean>

    /** 同 getRankingTagList（rankinglist/tag/list） */
    @GET("rankinglist/tag/list")
    fun getRankTagList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<RankTagBean>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("getRecTopIconList")
    fun getRecTopIconList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataListModel<TopIconBean>>

    /** 同 getRecommendCircle（squareApp/recommendCircle） */
    @POST("squareApp/recommendCircle")
    fun getRecommendCircleList(@Body body: RequestBody): Observable<BasePageModel<CommunityCircleInfo>>

    /** 同 getImRedEnvelopeList（yunXinImApp/getImHbList） */
    @GET("yunXinImApp/getImHbList")
    fun getRedPacketList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<TopRedEnvelopeTipsBean>

    /**
     * This is read by GET with a query map and answered as MessageRedPointBean inside
     * BaseDataModel. It sits under the messageType prefix with getMessageConfig, which reads the
     * message command list, and updateMessageConfig, which posts a change and gets an Int payload
     * back. None of the three triggers another, so a red point read before an update is not
     * refreshed by the update itself.
     */
    @GET("messageType/getRedPoint")
    fun getRedPoint(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<MessageRedPointBean>>

    /** 接口路径在代码中未出现，按方法名 */
    @POST("getReplayMsg")
    fun getReplayMsg(@Body body: RequestBody): Observable<BaseDataModel<Any>>

    /** 同 getCommunityRoomInfo（yunXinImApp/getCommunityRoomInfo） */
    @POST("yunXinImApp/getCommunityRoomInfo")
    fun getRoomInfo(@Body body: RequestBody): Observable<BaseDataModel<CommunitySyncConfig>>

    /** 同 searchHotGame（search/searchHotGame） */
    @GET("search/searchHotGame")
    fun getSearchHotGame(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataListModel<SearchHotGameBean>>

    /** 同 getStringSettings（setting/getByCode） */
    @GET("setting/getByCode")
    fun getSettingByCode(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<ArrayList<ChoiceConfigBean>>>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("getShareContent")
    fun getShareContent(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<String>>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("getSmallAccounts")
    fun getSmallAccounts(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataListModel<SmallAccountBean>>

    /** 同 getSpreadChannelInfo（spread/getSpreadChannelInfo） */
    @GET("spread/getSpreadChannelInfo")
    fun getSpreadChannel(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<String>>

    /** 同 cloudStartInfo（suQiOnHook/startInfo） */
    @POST("suQiOnHook/startInfo")
    fun getStartInfo(@Body body: RequestBody): Observable<BaseDataModel<CloudStartBean>>

    /** 同 getChoiceConfig（setting/getByCode，code=switchConfig） */
    @GET("setting/getByCode")
    fun getSwitchConfig(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<List<ChoiceConfigBean>>>

    /** 同 getCategoryTagList（category/tag/list） */
    @GET("category/tag/list")
    fun getTagList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataListModel<GameTagBean>>

    /** 同 getRankingTagList（rankinglist/tag/list） */
    @GET("rankinglist/tag/list")
    fun getTagRankList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<RankTagBean>

    /** 同 getDiscoverTemplateList（discover/getTemplateList） */
    @GET("discover/getTemplateList")
    fun getTemplateList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataListModel<FindGameTagBean>>

    /** 同 getStartTestGamePage（category/starttest/gamepage） */
    @GET("category/starttest/gamepage")
    fun getTestGamePage(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<PageData<CategoryGameBean>>>

    /** 同 getSquareIconList（community/square/getIconList） */
    @GET("community/square/getIconList")
    fun getTopIconList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataListModel<TopIconBean>>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("getUserCardInfo")
    fun getUserCardInfo(): Observable<BaseDataModel<UserCardBean>>

    /** 同 getUserDiscountGameShow（appdevice/getUserDiscountGameShow） */
    @GET("appdevice/getUserDiscountGameShow")
    fun getUserDiscountGame(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<DiscountGameConfig>>

    /** 同 accIdGetUserId（user/accidgetuserid） */
    @POST("user/accidgetuserid")
    fun getUserIdByAccid(@Body body: RequestBody): Observable<BaseDataModel<String>>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("getUserInfo")
    fun getUserInfo(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<UserData>>

    /** 同 getImGameCard（yunXinImApp/imGameCard） */
    @POST("yunXinImApp/imGameCard")
    fun imGameCard(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<GetImGameCardBean>>

    /** 同 imMessageToComment（yunXinImApp/imMessage2Comment） */
    @POST("yunXinImApp/imMessage2Comment")
    fun imMessage2Comment(@Body body: RequestBody): Observable<BaseDataModel<String>>

    /** 同 getLimitActivityDetail（investCardLimit/getActivityDetail） */
    @GET("investCardLimit/getActivityDetail")
    fun investCardLimit_getActivityDetail(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<MoneyCardLimitActivitiesBean>>

    /** 同 getInvestCardOrderStatus（investcard/investCardOrderStatus） */
    /** investcard/receiveaward by the award's id (MoneyCardViewModel). */
    @POST("investcard/receiveaward")
    fun receiveAward(@Query("awardId") awardId: Int?): Observable<ApiResponse>

    @POST("investcard/investCardOrderStatus")
    fun investCardOrderStatus(@Query("orderNo") orderNo: String?, @Query("type") type: Int): Observable<ApiResponse>

    /** 同 getInvestCardMemberInfo（investcard/getmemberinfonew） */
    @GET("investcard/getmemberinfonew")
    fun investcard_getmemberinfonew(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<MoneyCardMemberInfoBean>>

    /** 同 investCardBuy（investcard/investCardBuy） */
    @POST("investcard/investCardBuy")
    fun investcard_investCardBuy(@Body body: RequestBody): Observable<RechargeData>

    /** 同 getInvestCardOrderStatus（investcard/investCardOrderStatus） */
    @POST("investcard/investCardOrderStatus")
    fun investcard_investCardOrderStatus(@Body body: RequestBody): Observable<ApiResponse2>

    /** 同 praiseSubjectComment（comment/praise） */
    @GET("comment/praise")
    fun likeComment(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<TopicLikeBean>

    /** 同 usernameLogin（user/applogin/username/new） */
    @POST("user/applogin/username/new")
    fun loginByUsername(@Body body: RequestBody): Observable<LoginBean>

    /** 同 logout（user/loginout） */
    @POST("user/loginout")
    fun loginOut(@QueryMap map: Map<String, @JvmSuppressWildcards Any>, @Body body1: RequestBody): Observable<BaseDataModel<Any>>

    /** 同 getMembersDetails（membersinfo/details） */
    @GET("membersinfo/details")
    fun membersDetails(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<PersonalDetailResult>>

    /** 同 getStartServiceGamePage（category/startservice/gamepage） */
    @POST("category/startservice/gamepage")
    fun messageRedPointRx(@Body body: RequestBody): Observable<PageData<CategoryGameBean>>

    /**
     * Two declarations share this name and path and differ only in parameter type. Passing a
     * RequestBody selects this POST, whose reply is parsed as ApiResponse2; passing a query map
     * selects the GET that follows, whose reply is parsed as GameTopicBean. A caller that switches
     * argument form changes the HTTP verb and the result type together. Kotlin resolves the
     * overload at compile time without any warning.
     */
    @POST("subjectfront/newgetappsubjectrelbyid")
    fun newGetAppSubjectRelById(@Body body: RequestBody): Observable<ApiResponse2>

    /** The circle topic of a subject (subjectfront/newgetappsubjectrelbyid), read by query. */
    @GET("subjectfront/newgetappsubjectrelbyid")
    fun newGetAppSubjectRelById(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<GameTopicBean>

    /** 同 operateManageCommunityComment（community/operateManageCommunityComment） */
    @POST("community/operateManageCommunityComment")
    fun operateManageComment(@Body body: RequestBody): Observable<BaseDataModel<Any>>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("pay")
    fun pay(@Query("platform") platform: Int, @Query("type") type: Int): Observable<RechargeData>

    @POST
    fun post(@Url url: String): Observable<BaseDataModel<GiftCodeBean>>

    /** 同 staticsUserBehavior（communityBanner/staticsUserBehavior） */
    @POST("communityBanner/staticsUserBehavior")
    fun postBannerBehavior(@Body body: RequestBody): Observable<BaseDataModel<Any>>

    /** 同 collectBuriedPoint（statistics/collectburiedpoint） */
    @POST("statistics/collectburiedpoint")
    fun postBuriedPoints(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<Any>>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("postCommend")
    suspend fun postCommend(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): BaseDataModel<Any>

    /** 同 clickNumSave（community/clickNumSave） */
    @POST("community/clickNumSave")
    fun postCommunityClickNum(@Body body: RequestBody): Observable<BaseDataModel<Any>>

    /** 接口路径在代码中未出现，按方法名 */
    @POST("postDouYinCode")
    fun postDouYinCode(@Body body: RequestBody): Observable<BaseDataModel<Any>>

    /** 同 emojiCommonInUseCover（yunXinImApp/emojiCommonInUseCover） */
    @POST("yunXinImApp/emojiCommonInUseCover")
    fun postEmojiCommonCover(@Body body: RequestBody): Observable<BaseDataModel<Any>>

    /** 同 emojiCommonReply（yunXinImApp/emojiCommonReply） */
    @POST("yunXinImApp/emojiCommonReply")
    fun postEmojiCommonReply(@Body body: RequestBody): Observable<BaseDataModel<Any>>

    /** 同 downGameEvent（activity/downgameevent） */
    @POST("activity/downgameevent")
    fun postGameEvent(@Body body: RequestBody): Observable<BaseDataModel<Any>>

    /** 接口路径在代码中未出现，按方法名 */
    @POST("postNewUserDownGame")
    fun postNewUserDownGame(@Body body: RequestBody): Observable<BaseDataModel<Any>>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("postReplyEmoji")
    fun postReplyEmoji(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<Any>>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("postWithLogin")
    fun postWithLogin(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<Any>>

    /** 同 praiseSubjectComment（comment/praise） */
    @GET("comment/praise")
    fun praiseComment(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<TopicLikeBean>

    /** 同 praise（community/praise） */
    @POST("community/praise")
    fun praiseCommunity(@Body body: RequestBody): Observable<BaseDataModel<LinkBeanInfo>>

    /** 同 getTtbOrderStatus（recharge/ttborderstatus） */
    @GET("recharge/ttborderstatus")
    suspend fun queryOrderStatus(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse2

    /** 同 getGift（gift/getGift/new） */
    @POST("gift/getGift/new")
    fun receiveGift_encode(@Body body: RequestBody): Observable<GetGiftBean>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("rechargeGameList")
    fun rechargeGameList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<PlayGameRechargeBean>

    /**
     * The caller's body is posted under gameuser, the same prefix that getGameUserRecycleList
     * reads from. The payload is declared as Any, so success can be judged only from the
     * BaseDataModel wrapper. This call does not touch any list the caller already holds. To show
     * the new state, send getGameUserRecycleList again after this Observable emits.
     */
    @POST("gameuser/recycle")
    fun recycle(@Body body: RequestBody): Observable<BaseDataModel<Any>>

    /** 接口路径在代码中未出现，按方法名 */
    @POST("reportBannerEvent")
    fun reportBannerEvent(@Body body: RequestBody): Observable<BaseDataModel<Any>>

    /** 同 reportAppStatTime（community/appstat/time） */
    @GET("community/appstat/time")
    fun reportCommunityStatTime(@Query("s") s: String): Observable<ApiResponse2>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("reportDownloadStatus")
    fun reportDownloadStatus(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<Any>>

    /** 同 userSeeAdvert（appadvert/userSeeAdvert） */
    @POST("appadvert/userSeeAdvert")
    fun reportUserSeeAdvert(@Body body: RequestBody): Observable<BaseDataModel<String>>

    /** 同 imGoodRecommend（yunXinImApp/imGoodRecommend） */
    @POST("yunXinImApp/imGoodRecommend")
    fun request(@Body body: RequestBody): Observable<ClassifyModel>

    /** 同 getAdvertList（appadvert/getadvertlist） */
    @GET("appadvert/getadvertlist")
    fun requestAdvertList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<AdvertListBean>>

    /** 同 searchCircleName（community/searchCircleName） */
    @GET("community/searchCircleName")
    suspend fun requestSearchCircleName(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): BaseDataListModel<SearchCircleNameBean>

    /**
     * The arguments go out as query parameters on a GET, and the reply is parsed straight into
     * ReserveRusult with no BaseDataModel wrapper. This is separate from reserveOpenServer, which
     * posts a body to gamedetail/reserveGameOpenServer and returns an untyped payload. It is also
     * separate from autoDownloadGame, which posts to autoDownloadGame/reserve. The three reach
     * different paths with different verbs, so the method chosen decides which reservation request
     * is made.
     */
    @GET("game/reserve")
    fun reserve(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<ReserveRusult>

    /** 同 reserveGameOpenServer（gamedetail/reserveGameOpenServer） */
    @POST("gamedetail/reserveGameOpenServer")
    fun reserveOpenServer(@Body body: RequestBody): Observable<BaseDataModel<Any>>

    /** 同 addOrUpdateComment（comment/addorupdatecomment） */
    @POST("comment/addorupdatecomment")
    suspend fun sendComment(@Body body: RequestBody): BaseDataModel<CommentIdBean>

    /** 同 getLoginSmsCode（sms/applogin/getcode） */
    @POST("sms/applogin/getcode")
    fun sendSmsCode(@Body body: RequestBody): Observable<ApiResponse>

    /** 同 communityMuteUser（yunXinImApp/communityMuteUser） */
    @POST("yunXinImApp/communityMuteUser")
    fun setCommentMute(@Body body: RequestBody): Observable<BaseDataModel<Any>>

    /** 同 setRedEnvelopeRemind（yunXinImApp/setHbRemind） */
    @POST("yunXinImApp/setHbRemind")
    fun setHbRemind(@Body body: RequestBody): Observable<BaseDataModel<String>>

    /** 同 joinBarActivity（yunXinImApp/joinBarActivity） */
    @POST("yunXinImApp/joinBarActivity")
    fun signUp(@Body body: RequestBody): Observable<BaseDataModel<Any>>

    /**
     * This is the only suQiTryPlay call with a typed payload: the reply's data is parsed into
     * TryPlayStartData. That class is named by its full package rather than imported, so moving it
     * means editing this declaration. Its suQiOnHook counterpart, getStartInfo, posts to the same
     * last path segment but parses CloudStartBean. The two start calls therefore return different
     * models even though both take a RequestBody.
     */
    @POST("suQiTryPlay/startInfo")
    fun startTryPlayInfo(@Body body: RequestBody): Observable<BaseDataModel<com.dalsalor.yiyuan.bean.tryPlay.TryPlayStartData>>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("subscribeTopic")
    fun subscribeTopic(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<Any>>

    /** 同 gameIdSwapTid（yunXinImApp/gameIdswapTid） */
    @GET("yunXinImApp/gameIdswapTid")
    fun swapTid(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<SwapTid>>

    /** 同 updateMessageCommand（messageType/updateMessageCommand） */
    @POST("messageType/updateMessageCommand")
    fun updateMessageConfig(@Body body: RequestBody): Observable<BaseDataModel<Int>>

    /** 接口路径在代码中未出现，按方法名 */
    @GET("uploadAppId")
    fun uploadAppId(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<Any>>

    /** 同 getUserApplyPage（https://api.welfare.example/api/activity/userApplyPage） */
    @POST("https://api.welfare.example/api/activity/userApplyPage")
    fun userApplyPage(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<RebateListResult>

    /** 同 versionUserCheck（version/userCheck） */
    @POST("version/userCheck")
    fun userCheck(@Body body: RequestBody): Observable<BaseDataModel<CheckVerData>>

    /** 同 getAdvertByPos（appadvert/getadvertbypos） */
    @GET("appadvert/getadvertbypos")
    fun v0(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<AdvertDataBean>>

    /** 同 checkVersion（version/check） */
    @POST("version/check")
    fun versionCheck(@Body body: RequestBody): Observable<CheckVerBean>

    /** 同 increaseUserVote（vote/increaseUserVote） */
    @POST("vote/increaseUserVote")
    fun vote(@Body body: RequestBody): Observable<BaseDataModel<VoteInfoBean>>

    /** 同 reportSearchClickEvent（search/reportclickevent） */
    @POST("search/reportclickevent")
    fun post(@Body body: RequestBody): Observable<ApiResponse2>

    /** SDK 凭证换登录数据（UserRepository.getAppTokenBySdk），同 getAppTokenBySt（user/getapptokenbyst） */
    @POST("user/getapptokenbyst")
    fun getAppTokenBySdk(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<LoginData>>

    /** 存好登录数据后取用户资料（UserRepository.getAppTokenBySdk），同 requestMemberInfo（user/memberInfo/new） */
    @POST("user/memberInfo/new")
    fun getAppToken(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<UserData>>

    /** 用户资料（UserManager.requestUserData），同 requestMemberInfo（user/memberInfo/new） */
    @POST("user/memberInfo/new")
    fun request(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<UserData>>

    // chat: cloud try-play calls
    @GET("setting/getByCode")
    fun getIntByCode(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseDataModel<Int>>

    // community: a circle's daily sign-in (the sign dialog's month count and awards) and the download of the
    // game its dialog guides to
    @POST("community/sign/signIn")
    fun communitySign(@Body body: RequestBody): Observable<BaseDataModel<com.dalsalor.yiyuan.bean.community.CommunitySignResultBean>>

    /**
     * This is an independent POST under community/sign with an untyped payload. Nothing in this
     * interface ties it to communitySign, so sending it before, after or without a sign-in is up
     * to the caller, and a failed sign-in does not stop it. No data type is declared for the
     * payload, so only the BaseDataModel wrapper tells whether the server accepted the request.
     */
    @POST("community/sign/guideDownload")
    fun submitGuideDownload(@Body body: RequestBody): Observable<BaseDataModel<Any>>
}
