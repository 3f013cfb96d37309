/*
 * Declares the app's HTTP endpoints as a Retrofit interface, where each method binds one server
 * route to a call whose reply comes back through an RxJava Observable produced by the call adapter
 * Retrofit is built with. Reads mostly use GET with a caller-built query map, and writes mostly
 * use POST with a RequestBody the caller has already encoded, so parameter names and body formats
 * are fixed by callers, not here. Replies are decoded by the configured converter into shared
 * wrappers such as BaseDataModel, BaseDataListModel and BasePageModel, into route-specific beans,
 * or into ApiResponse2 when only a status is read. Most routes resolve against the configured base
 * URL, while a group of absolute URLs go to a separate welfare host and two routes that start with
 * a slash resolve from the host root.
 */
package app.data.network.api;

import com.dalsalor.yiyuan.bean.GetImGameCardBean;
import com.dalsalor.yiyuan.bean.TypeMedalListBean;
import com.dalsalor.yiyuan.bean.advert.AdvertDataBean;
import com.dalsalor.yiyuan.bean.advert.AdvertListBean;
import com.dalsalor.yiyuan.bean.base.BaseDataListModel;
import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.bean.base.BasePageDataListModel;
import com.dalsalor.yiyuan.bean.base.BasePageModel;
import com.dalsalor.yiyuan.bean.base.PageData;
import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.yiyuan.bean.category.GameTagBean;
import com.dalsalor.yiyuan.bean.category.UserTypeBean;
import com.dalsalor.yiyuan.bean.chart.AnswerCountBean;
import com.dalsalor.yiyuan.bean.chart.EmoReplyNoticeInfo;
import com.dalsalor.yiyuan.bean.chart.EnterChartBean;
import com.dalsalor.yiyuan.bean.chart.GameAccountsBean;
import com.dalsalor.yiyuan.bean.chart.MsgReplayBean;
import com.dalsalor.yiyuan.bean.chart.MuteTimeBean;
import com.dalsalor.yiyuan.bean.chart.NimNoticeBean;
import com.dalsalor.yiyuan.bean.chart.NimOnlineUserListBean;
import com.dalsalor.yiyuan.bean.chart.NimQuickBean;
import com.dalsalor.yiyuan.bean.chart.NimTeamMemberBean;
import com.dalsalor.yiyuan.bean.chart.NinGroupDetailBean;
import com.dalsalor.yiyuan.bean.chart.OpenIdBean;
import com.dalsalor.yiyuan.bean.chart.PreEnterRoomInfo;
import com.dalsalor.yiyuan.bean.chart.RecEnvelopeResultBean;
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean;
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeDetailsBean;
import com.dalsalor.yiyuan.bean.chart.ReplyEmojiListBean;
import com.dalsalor.yiyuan.bean.chart.ReportAitAllBean;
import com.dalsalor.yiyuan.bean.chart.SwapCommentBean;
import com.dalsalor.yiyuan.bean.chart.SwapTid;
import com.dalsalor.yiyuan.bean.chart.TopRedEnvelopeTipsBean;
import com.dalsalor.yiyuan.bean.chart.community.CircleAdminBean;
import com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean;
import com.dalsalor.yiyuan.bean.chart.community.TopIconBean;
import com.dalsalor.yiyuan.bean.chart.emoji.CollectEmojiBean;
import com.dalsalor.yiyuan.bean.chart.emoji.NetworkEmojiBean;
import com.dalsalor.yiyuan.bean.chart.emoji.NetworkEmojiTabBean;
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiBean;
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean;
import com.dalsalor.yiyuan.bean.chart.emoji.SysEmojiBean;
import com.dalsalor.yiyuan.bean.chart.msg.BusResultBean;
import com.dalsalor.yiyuan.bean.chart.nick.GiftUserAccountsBean;
import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult;
import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean;
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyModel;
import com.dalsalor.yiyuan.bean.classifyGame.FindGameTagBean;
import com.dalsalor.yiyuan.bean.classifyGame.GetImGameDetailBean;
import com.dalsalor.yiyuan.bean.cloud.CloudDevicesBean;
import com.dalsalor.yiyuan.bean.cloud.CloudGameResult;
import com.dalsalor.yiyuan.bean.cloud.CloudPerPlayBean;
import com.dalsalor.yiyuan.bean.cloud.CloudStartBean;
import com.dalsalor.yiyuan.bean.cloud.DeviceBean;
import com.dalsalor.yiyuan.bean.community.ArticleInfoBean;
import com.dalsalor.yiyuan.bean.community.ArticlePageInfoBean;
import com.dalsalor.yiyuan.bean.community.ArticleQuantityBean;
import com.dalsalor.yiyuan.bean.community.BannerInfoBean;
import com.dalsalor.yiyuan.bean.community.CommentMassage;
import com.dalsalor.yiyuan.bean.community.CommunityCircleInfo;
import com.dalsalor.yiyuan.bean.community.CommunityCoinBean;
import com.dalsalor.yiyuan.bean.community.CommunityConfigListBean;
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean;
import com.dalsalor.yiyuan.bean.community.CommunityStatusBean;
import com.dalsalor.yiyuan.bean.community.CommunitySyncConfig;
import com.dalsalor.yiyuan.bean.community.ForumCommunityBean;
import com.dalsalor.yiyuan.bean.community.HotSearchBean;
import com.dalsalor.yiyuan.bean.community.LinkBeanInfo;
import com.dalsalor.yiyuan.bean.community.OrderList;
import com.dalsalor.yiyuan.bean.community.RewardTypeBean;
import com.dalsalor.yiyuan.bean.config.ChoiceConfigBean;
import com.dalsalor.yiyuan.bean.config.HookTipBean;
import com.dalsalor.yiyuan.bean.details.CommentIdBean;
import com.dalsalor.yiyuan.bean.details.FollowGameResult;
import com.dalsalor.yiyuan.bean.details.GameCommentBean;
import com.dalsalor.yiyuan.bean.details.GameCommentCollectBean;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.bean.details.GameRelateResult;
import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.dalsalor.yiyuan.bean.details.GameWelfareCommunityBean;
import com.dalsalor.yiyuan.bean.details.GroupGameBean;
import com.dalsalor.yiyuan.bean.details.OpenServerBean;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.bean.details.RecommendListResult;
import com.dalsalor.yiyuan.bean.details.ReserveRusult;
import com.dalsalor.yiyuan.bean.details.TopicCommentBean;
import com.dalsalor.yiyuan.bean.details.TopicLikeBean;
import com.dalsalor.yiyuan.bean.download.DownloadDefaultBean;
import com.dalsalor.yiyuan.bean.game.CommentGiftBean;
import com.dalsalor.yiyuan.bean.game.FreeTimeBean;
import com.dalsalor.yiyuan.bean.game.GameInfoDownTipsBean;
import com.dalsalor.yiyuan.bean.game.GameInfoTagBean;
import com.dalsalor.yiyuan.bean.game.Get648Bean;
import com.dalsalor.yiyuan.bean.game.GiftWelfareBean;
import com.dalsalor.yiyuan.bean.game.HomeReserveGame;
import com.dalsalor.yiyuan.bean.game.MyFollowGamesResult;
import com.dalsalor.yiyuan.bean.game.MyGameResult;
import com.dalsalor.yiyuan.bean.game.MyPlayingGameResult;
import com.dalsalor.yiyuan.bean.game.MyReserveGamesResult;
import com.dalsalor.yiyuan.bean.game.NewGameTopicBean;
import com.dalsalor.yiyuan.bean.game.PlayGameRechargeBean;
import com.dalsalor.yiyuan.bean.game.PlayingH5GameResult;
import com.dalsalor.yiyuan.bean.gift.GetGiftBean;
import com.dalsalor.yiyuan.bean.gift.GiftBean;
import com.dalsalor.yiyuan.bean.gift.GiftDetailBean;
import com.dalsalor.yiyuan.bean.gift.MyGiftBean;
import com.dalsalor.yiyuan.bean.init.AppDeviceInitBean;
import com.dalsalor.yiyuan.bean.init.DiscountGameConfig;
import com.dalsalor.yiyuan.bean.init.GamePackageName;
import com.dalsalor.yiyuan.bean.init.MainBubbleBean;
import com.dalsalor.yiyuan.bean.init.MyOptionsBean;
import com.dalsalor.yiyuan.bean.init.WelfareIconBean;
import com.dalsalor.yiyuan.bean.login.LoginBean;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.login.VerifyIMGCodeBean;
import com.dalsalor.yiyuan.bean.logout.LogoutResultBean;
import com.dalsalor.yiyuan.bean.main.CheckVerBean;
import com.dalsalor.yiyuan.bean.main.CheckVerData;
import com.dalsalor.yiyuan.bean.main.H5GameBean;
import com.dalsalor.yiyuan.bean.main.MessageRedPointBean;
import com.dalsalor.yiyuan.bean.main.NewUserGiftBean;
import com.dalsalor.yiyuan.bean.main.PopBean;
import com.dalsalor.yiyuan.bean.main.PopReserveBean;
import com.dalsalor.yiyuan.bean.main.RankListBean;
import com.dalsalor.yiyuan.bean.main.RankTagBean;
import com.dalsalor.yiyuan.bean.main.RedPointBean;
import com.dalsalor.yiyuan.bean.main.ReserveGameTagBean;
import com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean;
import com.dalsalor.yiyuan.bean.message.MessageBean;
import com.dalsalor.yiyuan.bean.message.MessageCenterBean;
import com.dalsalor.yiyuan.bean.message.MessageConfigBean;
import com.dalsalor.yiyuan.bean.message.MessageDetailBean;
import com.dalsalor.yiyuan.bean.message.NewMessageDetailBean;
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean;
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardLimitActivitiesBean;
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardLuckyDrawBean;
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardMemberInfoBean;
import com.dalsalor.yiyuan.bean.other.GDTokenBean;
import com.dalsalor.yiyuan.bean.other.NewGameTabsBean;
import com.dalsalor.yiyuan.bean.personal.MemberTitleBean;
import com.dalsalor.yiyuan.bean.personal.PersonalCollectBean;
import com.dalsalor.yiyuan.bean.personal.PersonalDetailResult;
import com.dalsalor.yiyuan.bean.personal.PersonalFilesResult;
import com.dalsalor.yiyuan.bean.personal.PersonalPublishArticleResult;
import com.dalsalor.yiyuan.bean.personal.PersonalPublishCommentResult;
import com.dalsalor.yiyuan.bean.personal.PersonalReplayBean;
import com.dalsalor.yiyuan.bean.protcol.ProtocolBean;
import com.dalsalor.yiyuan.bean.recharge.RechargeData;
import com.dalsalor.yiyuan.bean.recharge.TBBListBean;
import com.dalsalor.yiyuan.bean.sdklogin.TokenBean;
import com.dalsalor.yiyuan.bean.search.HotKeyBean;
import com.dalsalor.yiyuan.bean.search.NewSearchBean;
import com.dalsalor.yiyuan.bean.search.SearchBean;
import com.dalsalor.yiyuan.bean.search.SearchHotGameBean;
import com.dalsalor.yiyuan.bean.search.TopicSearchBean;
import com.dalsalor.yiyuan.bean.share.CommunityManagerBean;
import com.dalsalor.yiyuan.bean.share.LockCommunityReasonBean;
import com.dalsalor.yiyuan.bean.share.SearchCircleNameBean;
import com.dalsalor.yiyuan.bean.splash.ADData;
import com.dalsalor.yiyuan.bean.synthesize.ChartRoomTypeBean;
import com.dalsalor.yiyuan.bean.userinfo.CheckBean;
import com.dalsalor.yiyuan.bean.userinfo.OpenOnLineTimeResult;
import com.dalsalor.yiyuan.bean.userinfo.OpenPlayGamesResult;
import com.dalsalor.yiyuan.bean.userinfo.UserBubbleBean;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.bean.userinfo.UserFrameBean;
import com.dalsalor.yiyuan.bean.userinfo.UserRegcheckBean;
import com.dalsalor.yiyuan.bean.voucher.SmallAccountBean;
import com.dalsalor.yiyuan.bean.voucher.UserVoucherBean;
import com.dalsalor.yiyuan.bean.voucher.Voucher;
import com.dalsalor.yiyuan.bean.voucher.VoucherBase;
import com.dalsalor.yiyuan.bean.web.GiftCodeBean;
import com.dalsalor.yiyuan.bean.welfare.CheckApplyInfoResult;
import com.dalsalor.yiyuan.bean.welfare.CheckOpenServerTimeResult;
import com.dalsalor.yiyuan.bean.welfare.CheckPriceResult;
import com.dalsalor.yiyuan.bean.welfare.CommitRebateResult;
import com.dalsalor.yiyuan.bean.welfare.GameWelfareResult;
import com.dalsalor.yiyuan.bean.welfare.GetAccountResult;
import com.dalsalor.yiyuan.bean.welfare.JoinRebateInfoResult;
import com.dalsalor.yiyuan.bean.welfare.RebateInfoResult;
import com.dalsalor.yiyuan.bean.welfare.RebateListResult;
import com.dalsalor.yiyuan.bean.welfare.RoleBean;
import com.dalsalor.yiyuan.bean.wiki.InterceptModel;
import com.dalsalor.yiyuan.bean.wiki.UriIdentifyResult;
import com.dalsalor.yiyuan.bean.wiki.WikiData;
import com.dalsalor.yiyuan.bean.wiki.WikiSearchBean;
import com.dalsalor.yiyuan.bean.xiaohao.GuideGameBean;
import com.dalsalor.yiyuan.bean.xiaohao.XHBean;
import com.dalsalor.yiyuan.bean.xiaohao.XHHSBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import kotlin.Unit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import tsch.stech.qtech.visibility.ApiResponse2;

/**
 * 接口
 */

public interface ApiService {

    /**
     * 添加点赞/取消点赞
     */
    @POST("community/praise")
    Observable<BaseDataModel<LinkBeanInfo>> praise(@Body RequestBody requestBody);

    /**
     * 删除圈子评论/回复
     */
    @POST("community/deleteAppCommunityComment")
    Observable<BaseDataModel<String>> deleteCommunityComment(@Body RequestBody requestBody);

    /**
     * 获取圈子评论配置列表
     */
    @GET("community/getconfiglist")
    Observable<BaseDataModel<CommunityConfigListBean>> getConfigList(
            @QueryMap Map<String, Object> map
    );

    /**
     * 获取圈子页详情
     */
    @GET("community/getcommunity")
    Observable<ArticlePageInfoBean> getCommunity(
            @QueryMap Map<String, Object> map
    );

    /**
     * Nothing in this signature separates adding from updating, because the method takes only the
     * encoded body. Any such choice has to travel inside that body. The reply carries a
     * CommentIdBean inside BaseDataModel.
     */
    @POST("community/addorupdatecommunity")
    Observable<BaseDataModel<CommentIdBean>> addOrUpdateCommunity(@Body RequestBody body);

    /**
     * 获取圈子评论回复列表数据
     */
    @GET("community/getCommentReplyNestItem")
    Observable<BaseDataModel<CommunityDetailReplyBean>> getCommentReplyNestItem(
            @QueryMap Map<String, Object> map
    );

    /**
     * 查询圈子审核详情数据
     */
    @GET("community/circleadminrolelimitlist")
    Observable<BaseDataListModel<CircleAdminBean>> getCircleADminList(@QueryMap Map<String, Object> map);

    /**
     * 圈子评论点赞/取消
     */
    @GET("comment/praise")
    Observable<TopicLikeBean> praiseSubjectComment(@QueryMap Map<String, Object> params);


    /**
     * Decodes straight into GetAccountResult rather than a shared wrapper, so status and payload
     * are read from that bean's own layout. The separate user/getGameUsers/default route further
     * down yields a list of SmallAccountBean instead.
     */
    @GET("user/getGameUsers")
    Observable<GetAccountResult> getGameUsers(@QueryMap Map<String, Object> params);

    /**
     * 搜索圈子
     */
    @GET("community/searchCommunityComment")
    Observable<BasePageModel<TopicSearchBean>> searchCommunityComment(@QueryMap Map<String, Object> map);

    /**
     * Posts the caller's encoded body and decodes the reply directly into TBBListBean, with no
     * BaseDataModel around it.
     */
    @POST("recharge/ttblist")
    Observable<TBBListBean> ttbList(@Body RequestBody body);

    /**
     * An absolute URL makes Retrofit ignore the base URL and send this request to a separate host.
     * The call still goes through the same Retrofit call factory as every other method, so
     * interceptors or headers configured on that client reach this host too. Only an ApiResponse2
     * status is decoded. The unsuffixed choiceAward route further down posts to the same host.
     */
    @POST("https://api.welfare.example/api/activity/choiceAwardV2")
    Observable<ApiResponse2> choiceAwardV2(@Body RequestBody requestBody);

    /**
     * 圈子有奖内容查询
     */
    @GET("community/getCommunityCommentOrder")
    Observable<BaseDataListModel<OrderList>> orderList(@QueryMap Map<String, Object> map);

    /**
     * 获取我的关注评论列表数据
     */
    @GET("community/getMyFocusCommentMassage")
    Observable<BaseDataModel<CommentMassage>> getMyFocusCommentMassage(@QueryMap Map<String, Object> map);

    /**
     * 获取圈子货币icon和文字
     */
    @GET("communitycoin/getcointotal")
    Observable<BaseDataModel<CommunityCoinBean>> getCommunityCoinTotal(@QueryMap Map<String, Object> map);

    /**
     * 获取默认圈子列表（论坛模式）
     */
    @GET("community/forumPage/getCommunityList")
    Observable<BaseDataModel<ForumCommunityBean>> getCommunityList(@QueryMap Map<String, Object> map);

    /**
     * 更新圈子置顶信息
     */
    @POST("community/forumPage/editTopCommunity")
    Observable<BaseDataModel<Unit>> editTopCommunity(@Body RequestBody body);

    /**
     * 获取轮播图列表
     */
    @GET("communityBanner/getList")
    Observable<BaseDataListModel<BannerInfoBean>> getList(@QueryMap Map<String, Object> map);

    /**
     * 轮播图行为统计
     */
    @POST("communityBanner/staticsUserBehavior")
    Observable<BaseDataModel> staticsUserBehavior(@Body RequestBody body);

    /**
     * 获得圈子管理是否群聊
     */
    @GET("yunXinImApp/communityCheckUserManager")
    Observable<BaseDataModel<CommunityManagerBean>> communityCheckUserManager(@QueryMap Map<String, Object> map);

    /**
     * 用户检测圈子群聊禁言状态
     */
    @GET("yunXinImApp/communityCheckUserMute")
    Observable<BaseDataModel<CommunityStatusBean>> communityCheckUserMute(@QueryMap Map<String, Object> map);

    /**
     * 封禁用户圈子管理员申请
     */
    @POST("community/operateManageCommunityComment")
    Observable<BaseDataModel<Object>> operateManageCommunityComment(@Body RequestBody body);

    /**
     * 轮播图/列表统计
     */
    @POST("community/stat/batchExposure")
    Observable<ApiResponse2> statBatchExposure(@Body RequestBody body);

    @POST("https://api.welfare.example/api/activity/userApplyPage")
    Observable<RebateListResult> getUserApplyPage(@QueryMap Map<String, Object> map);
    /**
     * 活动申请返利检查
     */
    @GET("https://api.welfare.example/api/activity/checkWelfareMsg")
    Observable<RebateInfoResult> checkWelfareMsg(@QueryMap Map<String, Object> map);

    /**
     * The leading slash makes this path resolve from the host root and drops any path segment in
     * the base URL. For example, with a base ending in /v2/, a relative path lands under /v2/, but
     * this one still lands at /appapi/search/hotgame. Changing the base path therefore does not
     * move this route.
     */
    @GET("/appapi/search/hotgame")
    Observable<GameRelateResult> getHotGame(@QueryMap Map<String, Object> map);

    /**
     * Posts to the suQiOnHook startInfo route and reads a CloudStartBean from BaseDataModel.
     * cloudEndInfo further down posts to the matching endInfo route and returns only a String
     * payload.
     */
    @POST("suQiOnHook/startInfo")
    Observable<BaseDataModel<CloudStartBean>> cloudStartInfo(@Body RequestBody body);

    /**
     * Activity entries come back as a BaseDataListModel of GameWelfareCommunityBean: a plain list
     * inside the shared wrapper, with no page object.
     */
    @GET("game/gameDetail/getActivityList")
    Observable<BaseDataListModel<GameWelfareCommunityBean>> getGameActivityList(@QueryMap Map<String, Object> map);

    /**
     * Reads a single red-envelope record. The list, record-history, receive, remind and red-point
     * routes for the same feature are the other yunXinImApp Hb methods in this interface, and each
     * returns its own bean.
     */
    @GET("yunXinImApp/getImHbDetail")
    Observable<BaseDataModel<RedEnvelopeBean>> getImRedEnvelopeDetail(@QueryMap Map<String, Object> map);

    /**
     * A follow change is sent as a GET, so every input has to travel in the query map. The reply
     * decodes into FollowGameResult, not a shared wrapper.
     */
    @GET("game/follow")
    Observable<FollowGameResult> followGame(@QueryMap Map<String, Object> map);

    /**
     * The cloud game list arrives as a BaseDataListModel of CloudGameResult, with no paging
     * wrapper.
     */
    @GET("suQiOnHook/getgamelist")
    Observable<BaseDataListModel<CloudGameResult>> getCloudGameList(@QueryMap Map<String, Object> map);

    /**
     * Posts to emojiCollect. Among the emoji write routes here (emojiCollect, emojiDel, emojiTop
     * and emojiAdd), only emojiAdd decodes a CollectEmojiBean; the other three read a String
     * payload.
     */
    @POST("yunXinImApp/emojiCollect")
    Observable<BaseDataModel<String>> emojiCollect(@Body RequestBody body);

    /**
     * Same route as getConfigList near the top, but decoded into CommunityTopConfigBean instead of
     * CommunityConfigListBean. The two methods differ only in which type the converter fills, not
     * in what is requested.
     */
    @GET("community/getconfiglist")
    Observable<BaseDataModel<CommunityTopConfigBean>> getTopConfigList(@QueryMap Map<String, Object> map);

    /**
     * Takes a POST body yet returns a list wrapper of BusResultBean, so the lookup inputs travel
     * in the body rather than the URL.
     */
    @POST("yunXinImApp/msgConInfo")
    Observable<BaseDataListModel<BusResultBean>> getMsgConInfo(@Body RequestBody body);

    /**
     * Both this route and getMyVoucherDetail return BaseDataModel of Voucher from different paths.
     * A caller can switch between them without changing how it reads the reply.
     */
    @GET("voucher/getvoucherdetail")
    Observable<BaseDataModel<Voucher>> getVoucherDetail(@QueryMap Map<String, Object> map);

    /**
     * The gift detail is requested by POST with a body, and the reply is GiftDetailBean itself
     * rather than a wrapper.
     */
    @POST("gift/getgiftdetail")
    Observable<GiftDetailBean> getGiftDetail(@Body RequestBody body);

    @POST("community/moveCommunityModule")
    Observable<BaseDataModel<String>> moveCommunityModule(@Body RequestBody body);

    /**
     * Only an ApiResponse2 status is decoded, so any value a caller needs from this route must
     * come from that bean's fields.
     */
    @POST("yunXinImApp/roomMessageCount")
    Observable<ApiResponse2> roomMessageCount(@Body RequestBody body);

    /**
     * BaseDataModel is used as a raw type here, so its payload has no declared type. Callers that
     * read the payload get it untyped and must cast.
     */
    @POST("yunXinImApp/emojiCommonReply")
    Observable<BaseDataModel> emojiCommonReply(@Body RequestBody body);

    /**
     * Input is split two ways: map entries become URL query parameters, and the RequestBody is
     * sent as the body, so a value placed in the wrong argument reaches the server in the wrong
     * place. sendVoiceVerifyCode, updatePassword, logout, verifyCaptcha and getSdkLoginToken use
     * the same pairing.
     */
    @POST("sms/app/getcode")
    Observable<ApiResponse2> getSmsCode(@QueryMap Map<String, Object> map, @Body RequestBody body);

    @GET("welfare/getWfcBubble")
    Observable<BaseDataModel<MainBubbleBean>> getWfcBubble(@QueryMap Map<String, Object> map);

    /**
     * The new-user gift is read by GET into NewUserGiftBean, while drawNewPersonGift further down
     * claims it by POST with a raw BaseDataModel reply.
     */
    @GET("activity/getnewpersongift")
    Observable<BaseDataModel<NewUserGiftBean>> getNewPersonGift(@QueryMap Map<String, Object> map);

    /**
     * Returns a String payload. Reading the red-envelope red point is the separate
     * getRedEnvelopeRedPoint route, which yields a list of strings.
     */
    @POST("yunXinImApp/setHbRemind")
    Observable<BaseDataModel<String>> setRedEnvelopeRemind(@Body RequestBody body);

    /**
     * The page sits two levels down: BaseDataModel wraps a PageData that in turn holds
     * NewMessageDetailBean items, so callers unwrap both before reaching the list.
     */
    @GET("messageType/getSpecificMessageTypeList")
    Observable<BaseDataModel<PageData<NewMessageDetailBean>>> getSpecificMessageTypeList(@QueryMap Map<String, Object> map);

    @POST("homeBannerRecommend/report")
    Observable<BaseDataModel> reportHomeBannerRecommend(@Body RequestBody body);

    /**
     * A GET whose raw BaseDataModel reply gives callers an outcome without a typed payload.
     */
    @GET("spread/contentTypeCheck")
    Observable<BaseDataModel> contentTypeCheck(@QueryMap Map<String, Object> map);

    /**
     * ClassifyModel is decoded as the whole reply, with no shared wrapper around it.
     */
    @GET("yunXinImApp/imGoodRecommend")
    Observable<ClassifyModel> imGoodRecommend(@QueryMap Map<String, Object> map);

    /**
     * The H5 playing list exists twice. This one POSTs a body and yields a BaseDataListModel of
     * PlayingH5GameResult, while getPlayingH5GamesList GETs with a query map and yields a
     * BasePageModel of H5GameBean, so the two are not interchangeable.
     */
    @POST("gamesort/playingmoreh5gamelist")
    Observable<BaseDataListModel<PlayingH5GameResult>> getPlayingMoreH5GameList(@Body RequestBody body);

    /**
     * UserTypeBean is decoded as the whole reply, unlike most member routes that wrap their data.
     */
    @GET("members/getusertype")
    Observable<UserTypeBean> getUserType(@QueryMap Map<String, Object> map);

    @POST("sms/app/sendVoiceVerifyCode")
    Observable<ApiResponse2> sendVoiceVerifyCode(@QueryMap Map<String, Object> map, @Body RequestBody body);

    /**
     * System emoji come back as a BaseDataListModel of SysEmojiBean. getEmojiCommonInUseList reads
     * OnLineEmojiDetailBean from a different path.
     */
    @GET("yunXinImApp/emojicommon/getlist")
    Observable<BaseDataListModel<SysEmojiBean>> getSysEmojiList(@QueryMap Map<String, Object> map);

    @POST("autoDownloadGame/reserve")
    Observable<BaseDataModel> autoDownloadReserve(@Body RequestBody body);

    /**
     * The comment detail decodes into MessageReplayBean directly, while getSubjectComment just
     * below decodes into TopicCommentBean.
     */
    @GET("comment/getcommentdetail")
    Observable<MessageReplayBean> getCommentDetail(@QueryMap Map<String, Object> map);

    @POST("upload/uploadImgForBusiness")
    Observable<BaseDataListModel<String>> uploadImgForBusiness(@Body RequestBody body);

    @GET("comment/getsubjectcomment")
    Observable<TopicCommentBean> getSubjectComment(@QueryMap Map<String, Object> map);

    /**
     * Reserving an open-server slot posts a body and reads a raw BaseDataModel.
     * getNewOpenServerList further down reads the list itself as OpenServerBean.
     */
    @POST("gamedetail/reserveGameOpenServer")
    Observable<BaseDataModel> reserveGameOpenServer(@Body RequestBody body);

    /**
     * Although the path reads as a check, the reply decodes into WikiSearchBean, so callers find
     * the collected flag in that bean.
     */
    @GET("gameWiki/checkCollect")
    Observable<WikiSearchBean> checkWikiCollect(@QueryMap Map<String, Object> map);

    /**
     * The category game pages share one reply shape. This route, category/kc,
     * category/startservice and category/starttest all return BaseDataModel of PageData of
     * CategoryGameBean, so code that reads one can read the others.
     */
    @GET("category/tag/gamepage")
    Observable<BaseDataModel<PageData<CategoryGameBean>>> getCategoryTagGamePage(@QueryMap Map<String, Object> map);

    /**
     * Here the payload is a List directly inside BaseDataModel, not a BaseDataListModel, so
     * callers read data as the list.
     */
    @POST("yunXinImApp/emoReplyNotice")
    Observable<BaseDataModel<List<EmoReplyNoticeInfo>>> emoReplyNotice(@Body RequestBody body);

    /**
     * Only a status is decoded. Any schedule for repeating the heartbeat lies with the caller,
     * since each call sends one request.
     */
    @POST("user/appheartbeat")
    Observable<ApiResponse2> appHeartbeat(@Body RequestBody body);

    /**
     * Entering a room decodes into EnterChartBean unwrapped, while getEnterRoomInfo posts to a
     * separate route and wraps a PreEnterRoomInfo in BaseDataModel.
     */
    @POST("yunXinImApp/enterRoom")
    Observable<EnterChartBean> enterRoom(@Body RequestBody body);

    @GET("membersinfo/getmembersinforecordlist")
    Observable<BaseDataModel<PersonalFilesResult>> getMembersInfoRecordList(@QueryMap Map<String, Object> map);

    /**
     * Ranking pages decode into RankListBean and ranking tags into RankTagBean. Neither uses the
     * shared wrappers.
     */
    @GET("rankinglist/tag/gamepage")
    Observable<RankListBean> getRankingTagGamePage(@QueryMap Map<String, Object> map);

    /**
     * Absolute GET to the separate welfare host. The amount to validate travels in the query map,
     * and the reply is CheckPriceResult.
     */
    @GET("https://api.welfare.example/api/activity/validateAmount")
    Observable<CheckPriceResult> validateAmount(@QueryMap Map<String, Object> map);

    /**
     * The home card page is a POST decoded into RecommendListResult. getChosenCards reaches the
     * same result type by GET with a query map.
     */
    @POST("home/gethomecardpage")
    Observable<RecommendListResult> getHomeCardPage(@Body RequestBody body);

    @POST("membersinfo/focusmembers")
    Observable<ApiResponse2> focusMembers(@Body RequestBody body);

    /**
     * The hot list arrives as a BaseDataListModel of HotSearchBean.
     */
    @GET("community/gethotbotlist")
    Observable<BaseDataListModel<HotSearchBean>> getHotBotList(@QueryMap Map<String, Object> map);

    @POST("yunXinImApp/emojiDel")
    Observable<BaseDataModel<String>> emojiDel(@Body RequestBody body);

    /**
     * Swaps a game id for a team id through the query map. The result is a SwapTid in
     * BaseDataModel; swapCommentId works the same way for comments.
     */
    @GET("yunXinImApp/gameIdswapTid")
    Observable<BaseDataModel<SwapTid>> gameIdSwapTid(@QueryMap Map<String, Object> map);

    @GET("category/kc/gamepage")
    Observable<BaseDataModel<PageData<CategoryGameBean>>> getCategoryKcGamePage(@QueryMap Map<String, Object> map);

    /**
     * Setting a frame posts a body with a raw reply. getFrame reads the available frames as a list
     * of UserFrameBean.
     */
    @POST("user/setframe")
    Observable<BaseDataModel> setFrame(@Body RequestBody body);

    /**
     * setting/getByCode is bound here and in five more methods, each with a different reply type.
     * The converter decodes into whatever type the chosen method declares, so the method must
     * match the setting requested through the map.
     */
    @GET("setting/getByCode")
    Observable<BaseDataModel<List<ChoiceConfigBean>>> getChoiceConfig(@QueryMap Map<String, Object> map);

    @POST("activity/downgameevent")
    Observable<BaseDataModel> downGameEvent(@Body RequestBody body);

    /**
     * version/userCheck returns CheckVerData inside BaseDataModel, while version/check decodes
     * CheckVerBean as the whole reply.
     */
    @POST("version/userCheck")
    Observable<BaseDataModel<CheckVerData>> versionUserCheck(@Body RequestBody body);

    /**
     * Game comments decode into GameCommentBean without a shared wrapper.
     */
    @GET("comment/getgamecomment")
    Observable<GameCommentBean> getGameComment(@QueryMap Map<String, Object> map);

    /**
     * Although this is a read, the reply list is requested by POST with a body.
     */
    @POST("yunXinImApp/emojicommon/replylist")
    Observable<BaseDataListModel<ReplyEmojiListBean>> getEmojiReplyList(@Body RequestBody body);

    @POST("version/check")
    Observable<CheckVerBean> checkVersion(@Body RequestBody body);

    @POST("vote/increaseUserVote")
    Observable<BaseDataModel<VoteInfoBean>> increaseUserVote(@Body RequestBody body);

    /**
     * Top-up order status is polled by GET and yields only ApiResponse2. getInvestCardOrderStatus
     * does the same for another order type, but by POST with a body.
     */
    @GET("recharge/ttborderstatus")
    Observable<ApiResponse2> getTtbOrderStatus(@QueryMap Map<String, Object> map);

    /**
     * Circles the user follows come back as a plain list, while getRecommendCircle pages its
     * results in BasePageModel.
     */
    @GET("squareApp/myInterestCircle")
    Observable<BaseDataListModel<CommunityCircleInfo>> getMyInterestCircle(@QueryMap Map<String, Object> map);

    /**
     * The only body here declared as a Map instead of a RequestBody. Retrofit hands it to the
     * configured converter to serialize, while RequestBody arguments elsewhere go out as built.
     * The map contents and the converter together decide the wire format.
     */
    @POST("community/userBusinessCollect")
    Observable<BaseDataModel<GameCommentCollectBean>> userBusinessCollect(@Body Map<String, Object> map);

    @GET("autoDownloadGame/getDownloadData")
    Observable<BaseDataModel<DownloadDefaultBean>> getDownloadData(@QueryMap Map<String, Object> map);

    /**
     * The share text is a bare String payload. getShareInfo reads the structured ShareInfoResult
     * from a sibling route.
     */
    @GET("appShare/getShareText")
    Observable<BaseDataModel<String>> getShareText(@QueryMap Map<String, Object> map);

    @POST("user/password/update")
    Observable<ApiResponse2> updatePassword(@QueryMap Map<String, Object> map, @Body RequestBody body);

    @POST("suQiOnHook/edituserdevice")
    Observable<BaseDataModel<String>> editUserDevice(@Body RequestBody body);

    @GET("appShare/get")
    Observable<BaseDataModel<ShareInfoResult>> getShareInfo(@QueryMap Map<String, Object> map);

    /**
     * The reply reuses the nested GameInfoResult.DataBean inside BaseDataModel, while
     * getGameDetail decodes the outer GameInfoResult.
     */
    @GET("game/getGameReserve")
    Observable<BaseDataModel<GameInfoResult.DataBean>> getGameReserve(@QueryMap Map<String, Object> map);

    @GET("voucher/getmyvoucher")
    Observable<UserVoucherBean> getMyVoucher(@QueryMap Map<String, Object> map);

    /**
     * Here the list is a List payload inside BaseDataModel.
     */
    @POST("yunXinImApp/msgReply")
    Observable<BaseDataModel<List<MsgReplayBean>>> msgReply(@Body RequestBody body);

    /**
     * The payload is declared as ArrayList rather than List, so callers get a concrete list type
     * without copying.
     */
    @GET("home/homeTemNewGameTag")
    Observable<BaseDataModel<ArrayList<NewGameTabsBean>>> getNewGameTabs(@QueryMap Map<String, Object> map);

    /**
     * Message commands are read as a list of MessageConfigBean. updateMessageCommand writes them
     * back and reads an Integer payload.
     */
    @GET("messageType/getMessageCommand")
    Observable<BaseDataListModel<MessageConfigBean>> getMessageCommand(@QueryMap Map<String, Object> map);

    @POST("user/mobile/bind")
    Observable<ApiResponse2> bindMobile(@Body RequestBody body);

    /**
     * Topic relations decode into GameTopicBean, which is the same type getSubjectLabelList
     * returns.
     */
    @GET("subjectfront/newgetappsubjectrelbyid")
    Observable<GameTopicBean> getAppSubjectRelById(@QueryMap Map<String, Object> map);

    /**
     * The limited-time activity detail is read by GET. drawLottery posts to the sibling
     * investCardLimit route and returns MoneyCardLuckyDrawBean.
     */
    @GET("investCardLimit/getActivityDetail")
    Observable<BaseDataModel<MoneyCardLimitActivitiesBean>> getLimitActivityDetail(@QueryMap Map<String, Object> map);

    @POST("yunXinImApp/emojiTop")
    Observable<BaseDataModel<String>> emojiTop(@Body RequestBody body);

    @POST("yunXinImApp/communityMuteUser")
    Observable<BaseDataModel<Object>> communityMuteUser(@Body RequestBody body);

    /**
     * Cloud devices arrive as one CloudDevicesBean, while refreshUserDevice returns a single
     * DeviceBean and editUserDevice only a String.
     */
    @GET("suQiOnHook/getuserdevicelist")
    Observable<BaseDataModel<CloudDevicesBean>> getUserDeviceList(@QueryMap Map<String, Object> map);

    @POST("search/reportclickevent")
    Observable<ApiResponse2> reportSearchClickEvent(@Body RequestBody body);

    /**
     * The reply is a list of UserFrameBean, the read counterpart of setFrame.
     */
    @GET("user/getframe")
    Observable<BaseDataListModel<UserFrameBean>> getFrame(@QueryMap Map<String, Object> map);

    /**
     * Logout sends both a query map and a body, and its BaseDataModel is raw, so only the outcome
     * is typed.
     */
    @POST("user/loginout")
    Observable<BaseDataModel> logout(@QueryMap Map<String, Object> map, @Body RequestBody body);

    @GET("yunXinImApp/emojiCommonInUseList")
    Observable<BaseDataListModel<OnLineEmojiDetailBean>> getEmojiCommonInUseList(@QueryMap Map<String, Object> map);

    /**
     * getGameReserve reads the nested DataBean of this same result type.
     */
    @GET("game/getGameDetail")
    Observable<GameInfoResult> getGameDetail(@QueryMap Map<String, Object> map);

    @POST("upload/images")
    Observable<BaseDataListModel<String>> uploadImages(@Body RequestBody body);

    @POST("gameWiki/clickPopUp")
    Observable<ApiResponse2> clickWikiPopUp(@Body RequestBody body);

    /**
     * requestMemberInfo below binds the same route with the same signature, so both methods send
     * identical requests and decode the same UserData.
     */
    @POST("user/memberInfo/new")
    Observable<BaseDataModel<UserData>> getMemberInfo(@Body RequestBody body);

    @GET("appadvert/getadvertlist")
    Observable<BaseDataModel<AdvertListBean>> getAdvertList(@QueryMap Map<String, Object> map);

    /**
     * One more setting/getByCode binding, decoding a List of MyOptionsBean.
     */
    @GET("setting/getByCode")
    Observable<BaseDataModel<List<MyOptionsBean>>> getMyOptions(@QueryMap Map<String, Object> map);

    /**
     * A setting/getByCode binding that decodes an ArrayList of MuteTimeBean.
     */
    @GET("setting/getByCode")
    Observable<BaseDataModel<ArrayList<MuteTimeBean>>> getMuteTimes(@QueryMap Map<String, Object> map);

    @GET("yunXinImApp/swapCommentId")
    Observable<BaseDataModel<SwapCommentBean>> swapCommentId(@QueryMap Map<String, Object> map);

    /**
     * Deleting a message type returns a MessageCenterBean, the same type getMessageTypeList
     * returns in a list.
     */
    @POST("messageType/deleteMessagesType")
    Observable<BaseDataModel<MessageCenterBean>> deleteMessagesType(@Body RequestBody body);

    /**
     * The account id goes in the body, and the matching user id comes back as a String payload.
     */
    @POST("user/accidgetuserid")
    Observable<BaseDataModel<String>> accIdGetUserId(@Body RequestBody body);

    @POST("user/memberInfo/new")
    Observable<BaseDataModel<UserData>> requestMemberInfo(@Body RequestBody body);

    /**
     * Recording a download only returns a status.
     */
    @POST("gamedownload/savegamedownrecord")
    Observable<ApiResponse2> saveGameDownRecord(@Body RequestBody body);

    /**
     * Welfare icon data is fetched by POST with a body.
     */
    @POST("welfare/geticon")
    Observable<BaseDataModel<WelfareIconBean>> getWelfareIcon(@Body RequestBody body);

    @GET("suQiOnHook/personalShow")
    Observable<BaseDataModel<CloudPerPlayBean>> getCloudPersonalShow(@QueryMap Map<String, Object> map);

    /**
     * The leading slash makes this resolve from the host root, like getHotGame, regardless of any
     * path in the base URL. The reply is UriIdentifyResult unwrapped.
     */
    @POST("/appapi/gameWiki/identifyUrl")
    Observable<UriIdentifyResult> identifyUrl(@Body RequestBody body);

    @POST("yunXinImApp/eliMsgReply")
    Observable<BaseDataModel<Object>> eliMsgReply(@Body RequestBody body);

    /**
     * getUserInfoBySt and getAppTokenBySt post to sibling user routes; one yields UserData, the
     * other LoginData, each inside BaseDataModel.
     */
    @POST("user/getuserinfobyst")
    Observable<BaseDataModel<UserData>> getUserInfoBySt(@Body RequestBody body);

    @POST("membersinfo/updateUserPlayGameShow")
    Observable<BaseDataModel<OpenPlayGamesResult>> updateUserPlayGameShow(@Body RequestBody body);

    /**
     * Published articles page through BasePageModel of PersonalPublishArticleResult.
     * getUserPublishCommentList reads comments the same way with its own type.
     */
    @GET("membersinfo/getuserpublisharticlelist")
    Observable<BasePageModel<PersonalPublishArticleResult>> getUserPublishArticleList(@QueryMap Map<String, Object> map);

    /**
     * Recommended circles are requested by POST yet paged in BasePageModel, so the paging inputs
     * travel in the body.
     */
    @POST("squareApp/recommendCircle")
    Observable<BasePageModel<CommunityCircleInfo>> getRecommendCircle(@Body RequestBody body);

    @GET("community/getBrowseRecommendCommunityCommentList")
    Observable<BasePageModel<ArticleInfoBean>> getBrowseRecommendCommunityCommentList(@QueryMap Map<String, Object> map);

    /**
     * The message red point is a separate route from appRedPointShow, with a different type.
     */
    @GET("messageType/getRedPoint")
    Observable<BaseDataModel<MessageRedPointBean>> getMessageRedPoint(@QueryMap Map<String, Object> map);

    @GET("game/getGroupGames")
    Observable<BasePageModel<GroupGameBean>> getGroupGames(@QueryMap Map<String, Object> map);

    /**
     * SMS check decodes into CheckBean as the whole reply.
     */
    @POST("user/sms/check")
    Observable<CheckBean> checkSms(@Body RequestBody body);

    @POST("yunXinImApp/readCommunityRed")
    Observable<BaseDataModel<Object>> readCommunityRed(@Body RequestBody body);

    /**
     * The payload is an Integer, whose meaning is set by the server.
     */
    @POST("messageType/updateMessageCommand")
    Observable<BaseDataModel<Integer>> updateMessageCommand(@Body RequestBody body);

    @POST("user/updateappuser")
    Observable<BaseDataModel> updateAppUser(@Body RequestBody body);

    /**
     * Joining posts a body and yields Get648Bean. getGameAuthActivity lists the matching
     * activities as GiftWelfareBean.
     */
    @POST("activity/joinauthactivityv3")
    Observable<BaseDataModel<Get648Bean>> joinAuthActivity(@Body RequestBody body);

    @POST("growingio/collectdata/nologin")
    Observable<BaseDataModel> collectDataNoLogin(@Body RequestBody body);

    /**
     * Room membership data for the user comes back as NimTeamMemberBean.
     */
    @GET("yunXinImApp/getImUserRoomInfo")
    Observable<BaseDataModel<NimTeamMemberBean>> getImUserRoomInfo(@QueryMap Map<String, Object> map);

    @POST("tikTokBinding/tikTokUserBinding")
    Observable<BaseDataModel> tikTokUserBinding(@Body RequestBody body);

    @GET("spread/getSpreadChannelInfo")
    Observable<BaseDataModel<String>> getSpreadChannelInfo(@QueryMap Map<String, Object> map);

    /**
     * Same reply type as getVoucherDetail, read from a different voucher route.
     */
    @GET("voucher/getmyvoucherdetail")
    Observable<BaseDataModel<Voucher>> getMyVoucherDetail(@QueryMap Map<String, Object> map);

    @POST("memberTitleLevel/addScore")
    Observable<BaseDataModel<Object>> addTitleScore(@Body RequestBody body);

    @GET("game/userreservepopup/get")
    Observable<BaseDataListModel<PopReserveBean>> getUserReservePopup(@QueryMap Map<String, Object> map);

    /**
     * Deletion is sent as a GET, so the target identifier must be in the query map.
     */
    @GET("comment/deletecomment")
    Observable<ApiResponse2> deleteComment(@QueryMap Map<String, Object> map);

    /**
     * Decodes a GuideGameBean inside BaseDataModel.
     */
    @GET("exchangegame/getExchangeGameGuide")
    Observable<BaseDataModel<GuideGameBean>> getExchangeGameGuide(@QueryMap Map<String, Object> map);

    @POST("membersinfo/updatemembersdesc")
    Observable<BaseDataModel> updateMembersDesc(@Body RequestBody body);

    /**
     * Redeeming a game user returns only a status. recycleGameUser is the sibling POST with the
     * same reply type.
     */
    @POST("gameuser/redeem")
    Observable<ApiResponse2> redeemGameUser(@Body RequestBody body);

    /**
     * ADData is wrapped in BaseDataModel.
     */
    @GET("screen/getscreen")
    Observable<BaseDataModel<ADData>> getScreen(@QueryMap Map<String, Object> map);

    /**
     * The token comes back as GDTokenBean unwrapped.
     */
    @POST("user/tokenencode")
    Observable<GDTokenBean> tokenEncode(@Body RequestBody body);

    /**
     * Reply comments are paged in BasePageModel of PersonalReplayBean.
     */
    @GET("membersinfo/getUserReplyCommentList")
    Observable<BasePageModel<PersonalReplayBean>> getUserReplyCommentList(@QueryMap Map<String, Object> map);

    /**
     * Absolute GET to the welfare host. Only an ApiResponse2 status is decoded.
     */
    @GET("https://api.welfare.example/api/activity/applyAgain")
    Observable<ApiResponse2> applyAgain(@QueryMap Map<String, Object> map);

    @POST("exchangegame/exchangescore")
    Observable<ApiResponse2> exchangeScore(@QueryMap Map<String, Object> map);

    /**
     * Decodes a PreEnterRoomInfo inside BaseDataModel.
     */
    @POST("yunXinImApp/getEnterRoomInfo")
    Observable<BaseDataModel<PreEnterRoomInfo>> getEnterRoomInfo(@Body RequestBody body);

    @POST("yunXinImApp/userMuteManagement")
    Observable<ApiResponse2> userMuteManagement(@Body RequestBody body);

    /**
     * getRoomDetail reads NinGroupDetailBean from a sibling route, while this one reads
     * ChartRoomTypeBean.
     */
    @GET("yunXinImApp/getRoomDetailByTid")
    Observable<BaseDataModel<ChartRoomTypeBean>> getRoomDetailByTid(@QueryMap Map<String, Object> map);

    @POST("investCardLimit/drawLottery")
    Observable<BaseDataModel<MoneyCardLuckyDrawBean>> drawLottery(@Body RequestBody body);

    /**
     * The login routes (one-key, mobile, username, bind account) and usernameRegister all decode
     * into LoginBean, so one reader handles every login reply.
     */
    @POST("user/applogin/onekey/new")
    Observable<LoginBean> oneKeyLogin(@Body RequestBody body);

    @GET("search/searchHotGame")
    Observable<BaseDataListModel<SearchHotGameBean>> searchHotGame(@QueryMap Map<String, Object> map);

    /**
     * Same shape as uploadImages on a v2 path.
     */
    @POST("upload/imagesv2")
    Observable<BaseDataListModel<String>> uploadImagesV2(@Body RequestBody body);

    /**
     * Refreshing a device is a GET and returns one DeviceBean.
     */
    @GET("suQiOnHook/refreshuserdevice")
    Observable<BaseDataModel<DeviceBean>> refreshUserDevice(@QueryMap Map<String, Object> map);

    /**
     * Medals decode into TypeMedalListBean, with no shared wrapper.
     */
    @GET("medal/getUserMedalMain")
    Observable<TypeMedalListBean> getUserMedalMain(@QueryMap Map<String, Object> map);

    @POST("yunXinImApp/joinBarActivity")
    Observable<BaseDataModel<Object>> joinBarActivity(@Body RequestBody body);

    /**
     * The top-up purchase, investCardBuy and receiveAward all decode into RechargeData.
     */
    @POST("recharge/appttb")
    Observable<RechargeData> appTtbRecharge(@Body RequestBody body);

    /**
     * updateAppRedPoint writes and appRedPointShow reads, with different reply types.
     */
    @POST("redPoint/updateAppRedPoint")
    Observable<ApiResponse2> updateAppRedPoint(@Body RequestBody body);

    /**
     * The wiki protocol decodes into InterceptModel unwrapped.
     */
    @GET("gameWiki/getProtocol")
    Observable<InterceptModel> getWikiProtocol(@QueryMap Map<String, Object> map);

    /**
     * Returns RedPointBean itself.
     */
    @POST("redPoint/appRedPointShow")
    Observable<RedPointBean> appRedPointShow(@Body RequestBody body);

    /**
     * Online users arrive as one NimOnlineUserListBean inside BaseDataModel.
     */
    @GET("yunXinImApp/getImRoomOnlineUsers")
    Observable<BaseDataModel<NimOnlineUserListBean>> getImRoomOnlineUsers(@QueryMap Map<String, Object> map);

    /**
     * A setting/getByCode binding that decodes a single HookTipBean, not a list.
     */
    @GET("setting/getByCode")
    Observable<BaseDataModel<HookTipBean>> getHookTip(@QueryMap Map<String, Object> map);

    @GET("membersinfo/getuserresume")
    Observable<BaseDataModel<OpenIdBean>> getUserResume(@QueryMap Map<String, Object> map);

    @POST("yunXinImApp/imCommentReply")
    Observable<BaseDataModel<String>> imCommentReply(@Body RequestBody body);

    /**
     * Reserve tags are a list of ReserveGameTagBean, and getReserveGameList pages the games in
     * BasePageModel.
     */
    @GET("newGameReserve/getLabelList")
    Observable<BaseDataListModel<ReserveGameTagBean>> getReserveLabelList(@QueryMap Map<String, Object> map);

    /**
     * Unlike the other red-envelope routes, the list decodes into TopRedEnvelopeTipsBean as the
     * whole reply.
     */
    @GET("yunXinImApp/getImHbList")
    Observable<TopRedEnvelopeTipsBean> getImRedEnvelopeList(@QueryMap Map<String, Object> map);

    @POST("yunXinImApp/imMessage2Comment")
    Observable<BaseDataModel<String>> imMessageToComment(@Body RequestBody body);

    /**
     * Member details sit in BaseDataModel of PersonalDetailResult.
     */
    @GET("membersinfo/details")
    Observable<BaseDataModel<PersonalDetailResult>> getMembersDetails(@QueryMap Map<String, Object> map);

    @POST("user/applogin/mobile/new")
    Observable<LoginBean> mobileLogin(@Body RequestBody body);

    /**
     * BasePageDataListModel takes two type arguments, SearchBean and NewSearchBean, so this reply
     * carries both kinds in one wrapper.
     */
    @GET("search/searchgamenew")
    Observable<BasePageDataListModel<SearchBean, NewSearchBean>> searchGameNew(@QueryMap Map<String, Object> map);

    @GET("user/getUserBubbleFrame")
    Observable<BaseDataListModel<UserBubbleBean>> getUserBubbleFrame(@QueryMap Map<String, Object> map);

    /**
     * Recycle entries decode into XHBean, and getRecordList reads records as XHHSBean.
     */
    @GET("gameuser/recyclelist")
    Observable<XHBean> getRecycleList(@QueryMap Map<String, Object> map);

    /**
     * The gift list is requested by POST and decoded into GiftBean.
     */
    @POST("gift/list")
    Observable<GiftBean> getGiftList(@Body RequestBody body);

    /**
     * Community room settings come back as CommunitySyncConfig.
     */
    @POST("yunXinImApp/getCommunityRoomInfo")
    Observable<BaseDataModel<CommunitySyncConfig>> getCommunityRoomInfo(@Body RequestBody body);

    /**
     * My games are paged in BasePageModel of MyGameResult.
     */
    @GET("gamesort/mygamelist")
    Observable<BasePageModel<MyGameResult>> getMyGameList(@QueryMap Map<String, Object> map);

    @GET("appShare/checkShareStatus")
    Observable<BaseDataModel> checkShareStatus(@QueryMap Map<String, Object> map);

    /**
     * The payload is declared as an ArrayList of NewGameTopicBean.
     */
    @GET("home/getNewGameCard")
    Observable<BaseDataModel<ArrayList<NewGameTopicBean>>> getNewGameCard(@QueryMap Map<String, Object> map);

    /**
     * Only an Integer count is in the payload.
     */
    @GET("yunXinImApp/getATAllCount")
    Observable<BaseDataModel<Integer>> getAtAllCount(@QueryMap Map<String, Object> map);

    /**
     * Absolute POST to the welfare host; choiceAwardV2 near the top posts to a suffixed path on
     * the same host.
     */
    @POST("https://api.welfare.example/api/activity/choiceAward")
    Observable<ApiResponse2> choiceAward(@Body RequestBody body);

    /**
     * Logoff returns LogoutResultBean inside BaseDataModel.
     */
    @POST("user/accountlogoff")
    Observable<BaseDataModel<LogoutResultBean>> accountLogoff(@Body RequestBody body);

    @GET("yunXinImApp/getRoomDetail")
    Observable<BaseDataModel<NinGroupDetailBean>> getRoomDetail(@QueryMap Map<String, Object> map);

    /**
     * getIconList near the end reads the same TopIconBean list from a different path.
     */
    @GET("community/square/getIconList")
    Observable<BaseDataListModel<TopIconBean>> getSquareIconList(@QueryMap Map<String, Object> map);

    /**
     * increaseUserVote and cancelUserVote also return VoteInfoBean, so callers can refresh from
     * their replies.
     */
    @GET("vote/getVoteDetail")
    Observable<BaseDataModel<VoteInfoBean>> getVoteDetail(@QueryMap Map<String, Object> map);

    /**
     * AppDeviceInitBean is wrapped in BaseDataModel.
     */
    @POST("appdevice/init")
    Observable<BaseDataModel<AppDeviceInitBean>> initAppDevice(@Body RequestBody body);

    @POST("yunXinImApp/emojiAdd")
    Observable<BaseDataModel<CollectEmojiBean>> emojiAdd(@Body RequestBody body);

    @POST("gameWiki/wikiUserCollect")
    Observable<ApiResponse2> wikiUserCollect(@Body RequestBody body);

    /**
     * Same RecommendListResult as getHomeCardPage, fetched by GET.
     */
    @GET("chosenCard/getChosenCards")
    Observable<RecommendListResult> getChosenCards(@QueryMap Map<String, Object> map);

    @POST("investcard/investCardOrderStatus")
    Observable<ApiResponse2> getInvestCardOrderStatus(@Body RequestBody body);

    /**
     * Ranking tags for games are GameInfoTagBean items in a list wrapper.
     */
    @GET("game/getGameRankingTagList")
    Observable<BaseDataListModel<GameInfoTagBean>> getGameRankingTagList(@QueryMap Map<String, Object> map);

    @POST("gameuser/recycle")
    Observable<ApiResponse2> recycleGameUser(@Body RequestBody body);

    @GET("game/getGameDownloadTips")
    Observable<BaseDataModel<GameInfoDownTipsBean>> getGameDownloadTips(@QueryMap Map<String, Object> map);

    /**
     * PlayGameRechargeBean is decoded unwrapped.
     */
    @GET("gamesort/getConsumeGamesOfMyPlayingGame")
    Observable<PlayGameRechargeBean> getConsumeGamesOfMyPlayingGame(@QueryMap Map<String, Object> map);

    @POST("yunXinImApp/reportUser")
    Observable<ApiResponse2> reportUser(@Body RequestBody body);

    /**
     * Both name-auth routes return only an ApiResponse2 status.
     */
    @POST("user/change/nameauth")
    Observable<ApiResponse2> changeNameAuth(@Body RequestBody body);

    @POST("user/realnameauth")
    Observable<ApiResponse2> realNameAuth(@Body RequestBody body);

    @GET("memberTitleLevel/getMemberTitleDetail")
    Observable<BaseDataModel<MemberTitleBean>> getMemberTitleDetail(@QueryMap Map<String, Object> map);

    /**
     * Absolute GET to the welfare host, decoded into GameWelfareResult.
     */
    @GET("https://api.welfare.example/api/activity/activityWelfareYiYuanList")
    Observable<GameWelfareResult> getActivityWelfareList(@QueryMap Map<String, Object> map);

    /**
     * Declared as Response of ResponseBody, so no converter runs and non-2xx replies arrive as
     * values rather than errors. The caller has to check the status, read the raw body, and close
     * it so OkHttp can release the connection.
     */
    @GET("subjectfront/getSubjectLabelContentList")
    Observable<Response<ResponseBody>> getSubjectLabelContentList(@QueryMap Map<String, Object> map);

    @GET("appdevice/getUserDiscountGameShow")
    Observable<BaseDataModel<DiscountGameConfig>> getUserDiscountGameShow(@QueryMap Map<String, Object> map);

    /**
     * The gift grant decodes into GetGiftBean unwrapped.
     */
    @POST("gift/getGift/new")
    Observable<GetGiftBean> getGift(@Body RequestBody body);

    /**
     * LoginData in BaseDataModel, unlike the login routes that use LoginBean.
     */
    @POST("user/getapptokenbyst")
    Observable<BaseDataModel<LoginData>> getAppTokenBySt(@Body RequestBody body);

    /**
     * listv3 and listv2 both decode into MessageBean, as does removeMessage.
     */
    @GET("message/listv3")
    Observable<MessageBean> getMessageListV3(@QueryMap Map<String, Object> map);

    /**
     * One route serves add and update for comments, and the caller's body carries every input.
     */
    @POST("comment/addorupdatecomment")
    Observable<BaseDataModel<CommentIdBean>> addOrUpdateComment(@Body RequestBody body);

    @GET("gameWiki/getGameWikiPopUp")
    Observable<BaseDataModel<WikiData>> getGameWikiPopUp(@QueryMap Map<String, Object> map);

    /**
     * My gifts are paged in BasePageModel.
     */
    @GET("gift/getgiftlist")
    Observable<BasePageModel<MyGiftBean>> getMyGiftList(@QueryMap Map<String, Object> map);

    /**
     * The only welfare-host reply wrapped in BaseDataModel; the others there use ApiResponse2 or
     * their own result beans.
     */
    @GET("https://api.welfare.example/api/activity/applyDetail")
    Observable<BaseDataModel<JoinRebateInfoResult>> getApplyDetail(@QueryMap Map<String, Object> map);

    /**
     * A GET whose reply is only ApiResponse2.
     */
    @GET("community/appstat/time")
    Observable<ApiResponse2> reportAppStatTime(@QueryMap Map<String, Object> map);

    @POST("yunXinImApp/noticeEli")
    Observable<BaseDataModel<Object>> noticeEli(@Body RequestBody body);

    /**
     * Package names come back as a list of GamePackageName.
     */
    @GET("game/getGameUserAllPackageName")
    Observable<BaseDataListModel<GamePackageName>> getGameUserAllPackageName(@QueryMap Map<String, Object> map);

    /**
     * Playing games are POSTed and returned as MyPlayingGameResult.
     */
    @POST("gamesort/playinggameslist")
    Observable<BaseDataModel<MyPlayingGameResult>> getPlayingGamesList(@Body RequestBody body);

    @GET("investcard/getmemberinfonew")
    Observable<BaseDataModel<MoneyCardMemberInfoBean>> getInvestCardMemberInfo(@QueryMap Map<String, Object> map);

    /**
     * The default game user is set through a GET, so the selection goes in the query map.
     */
    @GET("user/setGameUsers/default")
    Observable<BaseDataModel> setDefaultGameUser(@QueryMap Map<String, Object> map);

    /**
     * getTemplates also returns RecomTopResult, but by GET with a query map.
     */
    @POST("home/gethomepagedata")
    Observable<RecomTopResult> getHomePageData(@Body RequestBody body);

    /**
     * praiseSubjectComment near the top returns the same TopicLikeBean from the comment route.
     */
    @GET("subjectfront/praise")
    Observable<TopicLikeBean> praiseSubject(@QueryMap Map<String, Object> map);

    @GET("message/remove")
    Observable<MessageBean> removeMessage(@QueryMap Map<String, Object> map);

    @GET("category/startservice/gamepage")
    Observable<BaseDataModel<PageData<CategoryGameBean>>> getStartServiceGamePage(@QueryMap Map<String, Object> map);

    /**
     * The shortcut bar is a List of NimQuickBean inside BaseDataModel.
     */
    @GET("yunXinImApp/getShortcutBarList")
    Observable<BaseDataModel<List<NimQuickBean>>> getShortcutBarList(@QueryMap Map<String, Object> map);

    @POST("user/applogin/username/new")
    Observable<LoginBean> usernameLogin(@Body RequestBody body);

    /**
     * ProtocolBean is decoded unwrapped.
     */
    @POST("version/ysversion")
    Observable<ProtocolBean> getProtocolVersion(@Body RequestBody body);

    /**
     * Envelope records sit in RedEnvelopeDetailsBean.
     */
    @GET("yunXinImApp/getImHbRecord")
    Observable<BaseDataModel<RedEnvelopeDetailsBean>> getImRedEnvelopeRecord(@QueryMap Map<String, Object> map);

    @GET("discover/getTemplateList")
    Observable<BaseDataListModel<FindGameTagBean>> getDiscoverTemplateList(@QueryMap Map<String, Object> map);

    @POST("messageType/readAllMessages")
    Observable<BaseDataModel> readAllMessages(@Body RequestBody body);

    /**
     * Default game users are SmallAccountBean items in a list wrapper.
     */
    @GET("user/getGameUsers/default")
    Observable<BaseDataListModel<SmallAccountBean>> getDefaultGameUsers(@QueryMap Map<String, Object> map);

    @GET("membersinfo/getuserpublishcommentlist")
    Observable<BasePageModel<PersonalPublishCommentResult>> getUserPublishCommentList(@QueryMap Map<String, Object> map);

    /**
     * Absolute GET to the welfare host; the reply is CheckApplyInfoResult.
     */
    @GET("https://api.welfare.example/api/activity/judge")
    Observable<CheckApplyInfoResult> judgeApply(@QueryMap Map<String, Object> map);

    @GET("category/starttest/gamepage")
    Observable<BaseDataModel<PageData<CategoryGameBean>>> getStartTestGamePage(@QueryMap Map<String, Object> map);

    @GET("community/getLockCommunityCommentReason")
    Observable<BaseDataListModel<LockCommunityReasonBean>> getLockCommunityCommentReason(@QueryMap Map<String, Object> map);

    /**
     * Open-server lists decode into OpenServerBean unwrapped.
     */
    @GET("gamedetail/getnewopenserverlist")
    Observable<OpenServerBean> getNewOpenServerList(@QueryMap Map<String, Object> map);

    @GET("newGameReserve/getGameList")
    Observable<BasePageModel<HomeReserveGame>> getReserveGameList(@QueryMap Map<String, Object> map);

    /**
     * PopBean is decoded as the whole reply.
     */
    @GET("popup/getAppPopupV2")
    Observable<PopBean> getAppPopup(@QueryMap Map<String, Object> map);

    /**
     * Unlike getSmsCode, this login variant sends everything in the body and takes no query map.
     */
    @POST("sms/applogin/getcode")
    Observable<ApiResponse2> getLoginSmsCode(@Body RequestBody body);

    /**
     * Registration check returns UserRegcheckBean in BaseDataModel.
     */
    @POST("user/regCheck")
    Observable<BaseDataModel<UserRegcheckBean>> regCheck(@Body RequestBody body);

    @GET("search/getSearchHotKey")
    Observable<BaseDataListModel<HotKeyBean>> getSearchHotKey(@QueryMap Map<String, Object> map);

    @POST("user/bdaccount")
    Observable<LoginBean> bindAccount(@Body RequestBody body);

    /**
     * Red points arrive as a List of String payload.
     */
    @GET("yunXinImApp/getHbRedPoint")
    Observable<BaseDataModel<List<String>>> getRedEnvelopeRedPoint(@QueryMap Map<String, Object> map);

    @POST("vote/cancelUserVote")
    Observable<BaseDataModel<VoteInfoBean>> cancelUserVote(@Body RequestBody body);

    /**
     * Recycling a gift returns a raw BaseDataModel.
     */
    @POST("gift/putrecycle")
    Observable<BaseDataModel> putGiftRecycle(@Body RequestBody body);

    /**
     * Room notices are paged through PageData inside BaseDataModel.
     */
    @GET("yunXinImApp/getRoomNoticeList")
    Observable<BaseDataModel<PageData<NimNoticeBean>>> getRoomNoticeList(@QueryMap Map<String, Object> map);

    /**
     * The voucher claim is a POST with a raw reply, while getVoucherList reads the voucher list.
     */
    @POST("voucher/getvoucher/new")
    Observable<BaseDataModel> getVoucher(@Body RequestBody body);

    @GET("subjectfront/getSubjectLabelList")
    Observable<GameTopicBean> getSubjectLabelList(@QueryMap Map<String, Object> map);

    /**
     * Same TopIconBean list type as getSquareIconList.
     */
    @GET("community/geticonlist")
    Observable<BaseDataListModel<TopIconBean>> getIconList(@QueryMap Map<String, Object> map);

    /**
     * Absolute GET to the welfare host, returned as a list of RoleBean.
     */
    @GET("https://api.welfare.example/api/activity/getRoleInfo")
    Observable<BaseDataListModel<RoleBean>> getRoleInfo(@QueryMap Map<String, Object> map);

    @GET("game/getSingleSpreadGame")
    Observable<BaseDataModel<SingleSpreadGameBean>> getSingleSpreadGame(@QueryMap Map<String, Object> map);

    /**
     * Reports an advert view and reads a String payload.
     */
    @POST("appadvert/userSeeAdvert")
    Observable<BaseDataModel<String>> userSeeAdvert(@Body RequestBody body);

    /**
     * The pack download reads OnLineEmojiBean.
     */
    @POST("yunXinImApp/emojiCommonPackDownload")
    Observable<BaseDataModel<OnLineEmojiBean>> emojiCommonPackDownload(@Body RequestBody body);

    @POST("captcha/verify")
    Observable<VerifyIMGCodeBean> verifyCaptcha(@QueryMap Map<String, Object> map, @Body RequestBody body);

    /**
     * Answer counts are requested by POST and returned as a list.
     */
    @POST("yunXinImApp/getQuestionAnswerCount")
    Observable<BaseDataListModel<AnswerCountBean>> getQuestionAnswerCount(@Body RequestBody body);

    /**
     * Only a status is decoded.
     */
    @POST("spread/reportsdkevent")
    Observable<ApiResponse2> reportSdkEvent(@Body RequestBody body);

    /**
     * The end-side counterpart to cloudStartInfo, returning only a String payload.
     */
    @POST("suQiOnHook/endInfo")
    Observable<BaseDataModel<String>> cloudEndInfo(@Body RequestBody body);

    /**
     * The payload is a List of VoucherBase directly inside BaseDataModel.
     */
    @GET("voucher/qvoucherlist")
    Observable<BaseDataModel<List<VoucherBase>>> getVoucherList(@QueryMap Map<String, Object> map);

    @GET("community/getCommunityQuantityDetail")
    Observable<BaseDataModel<ArticleQuantityBean>> getCommunityQuantityDetail(@QueryMap Map<String, Object> map);

    /**
     * Paged counterpart of the POST playing H5 list.
     */
    @GET("gamesort/playingh5gameslist")
    Observable<BasePageModel<H5GameBean>> getPlayingH5GamesList(@QueryMap Map<String, Object> map);

    /**
     * The reservation is made by GET and decoded into ReserveRusult unwrapped.
     */
    @GET("game/reserve")
    Observable<ReserveRusult> reserveGame(@QueryMap Map<String, Object> map);

    /**
     * Free-time pop data is a FreeTimeBean.
     */
    @GET("suQiOnHook/suQiOnHookFreePop")
    Observable<BaseDataModel<FreeTimeBean>> getCloudFreePop(@QueryMap Map<String, Object> map);

    /**
     * The payload is declared as Object, so it stays untyped.
     */
    @GET("members/qyuserinfo2")
    Observable<BaseDataModel<Object>> getQyUserInfo(@QueryMap Map<String, Object> map);

    @GET("message/get")
    Observable<MessageDetailBean> getMessage(@QueryMap Map<String, Object> map);

    /**
     * Message types arrive as a list of MessageCenterBean.
     */
    @GET("messageType/getMessageTypeList")
    Observable<BaseDataListModel<MessageCenterBean>> getMessageTypeList(@QueryMap Map<String, Object> map);

    @GET("activity/getGameAuthActivityV2")
    Observable<BaseDataListModel<GiftWelfareBean>> getGameAuthActivity(@QueryMap Map<String, Object> map);

    /**
     * Sends everything in the body, unlike updatePassword, which also takes a query map.
     */
    @POST("user/login/password/update")
    Observable<ApiResponse2> updateLoginPassword(@Body RequestBody body);

    /**
     * A setting/getByCode binding decoding a List of RewardTypeBean.
     */
    @GET("setting/getByCode")
    Observable<BaseDataModel<List<RewardTypeBean>>> getRewardTypes(@QueryMap Map<String, Object> map);

    /**
     * Category tags are a list of GameTagBean.
     */
    @GET("category/tag/list")
    Observable<BaseDataListModel<GameTagBean>> getCategoryTagList(@QueryMap Map<String, Object> map);

    @POST("yunXinImApp/emojiCommonInUseCover")
    Observable<BaseDataModel> emojiCommonInUseCover(@Body RequestBody body);

    @POST("investcard/receiveaward")
    Observable<RechargeData> receiveAward(@Body RequestBody body);

    @POST("gamedownload/error/msg")
    Observable<ApiResponse2> reportDownloadError(@Body RequestBody body);

    /**
     * An event report sent by GET, with all values in the query map.
     */
    @GET("activity/reportevent")
    Observable<ApiResponse2> reportActivityEvent(@QueryMap Map<String, Object> map);

    /**
     * Absolute POST to the welfare host; the reply is CommitRebateResult.
     */
    @POST("https://api.welfare.example/api/activity/applyWelfare")
    Observable<CommitRebateResult> applyWelfare(@Body RequestBody body);

    @GET("gameuser/recordlist")
    Observable<XHHSBean> getRecordList(@QueryMap Map<String, Object> map);

    @POST("statistics/collectburiedpoint")
    Observable<BaseDataModel> collectBuriedPoint(@Body RequestBody body);

    /**
     * Tags decode into RankTagBean unwrapped.
     */
    @GET("rankinglist/tag/list")
    Observable<RankTagBean> getRankingTagList(@QueryMap Map<String, Object> map);

    @POST("investcard/investCardBuy")
    Observable<RechargeData> investCardBuy(@Body RequestBody body);

    /**
     * Recall returns only a status.
     */
    @POST("yunXinImApp/messageRecall")
    Observable<ApiResponse2> messageRecall(@Body RequestBody body);

    /**
     * getLockCommunityCommentReason supplies the reasons this lock route can use.
     */
    @POST("community/lockCommunityComment")
    Observable<BaseDataModel<String>> lockCommunityComment(@Body RequestBody body);

    @POST("suQiOnHook/codeFeedbackSuQi")
    Observable<BaseDataModel<String>> codeFeedback(@Body RequestBody body);

    /**
     * Takes no arguments at all, so the POST carries no caller data and Retrofit sends an empty
     * body.
     */
    @POST("user/updateopenonlinetime")
    Observable<BaseDataModel<OpenOnLineTimeResult>> updateOpenOnlineTime();

    /**
     * The payload is a Boolean.
     */
    @POST("community/focuscommunity")
    Observable<BaseDataModel<Boolean>> focusCommunity(@Body RequestBody body);

    @POST("user/appreg/username/new")
    Observable<LoginBean> usernameRegister(@Body RequestBody body);

    /**
     * One advert by position; getAdvertList reads the full AdvertListBean.
     */
    @GET("appadvert/getadvertbypos")
    Observable<BaseDataModel<AdvertDataBean>> getAdvertByPos(@QueryMap Map<String, Object> map);

    @POST("investcard/exchangesignin")
    Observable<ApiResponse2> exchangeSignIn(@Body RequestBody body);

    /**
     * A POST with only a query map, so Retrofit sends an empty body and the values travel in the
     * URL.
     */
    @POST("yunXinImApp/imGameCard")
    Observable<BaseDataModel<GetImGameCardBean>> getImGameCard(@QueryMap Map<String, Object> map);

    @POST("user/setUserBubbleFrame")
    Observable<BaseDataModel> setUserBubbleFrame(@Body RequestBody body);

    /**
     * Receiving decodes RecEnvelopeResultBean.
     */
    @POST("yunXinImApp/receiveImHb")
    Observable<BaseDataModel<RecEnvelopeResultBean>> receiveImRedEnvelope(@Body RequestBody body);

    @GET("yunXinImApp/emojiCollectList")
    Observable<BaseDataListModel<CollectEmojiBean>> getEmojiCollectList(@QueryMap Map<String, Object> map);

    /**
     * Reports the at-all count and reads ReportAitAllBean.
     */
    @POST("yunXinImApp/ATAllReport")
    Observable<BaseDataModel<ReportAitAllBean>> reportAtAll(@Body RequestBody body);

    @GET("home/getTemplates")
    Observable<RecomTopResult> getTemplates(@QueryMap Map<String, Object> map);

    @GET("message/listv2")
    Observable<MessageBean> getMessageListV2(@QueryMap Map<String, Object> map);

    @GET("gamesort/myreserve")
    Observable<BasePageModel<MyReserveGamesResult>> getMyReserveGames(@QueryMap Map<String, Object> map);

    /**
     * GetImGameDetailBean is wrapped in BaseDataModel.
     */
    @GET("yunXinImApp/imGetGameDetail")
    Observable<BaseDataModel<GetImGameDetailBean>> getImGameDetail(@QueryMap Map<String, Object> map);

    @POST("investcard/supplementsignin")
    Observable<ApiResponse2> supplementSignIn(@Body RequestBody body);

    /**
     * Updates the IM extension and reads a raw reply.
     */
    @POST("yunXinImApp/updateYunXinExt")
    Observable<BaseDataModel> updateYunXinExt(@Body RequestBody body);

    @GET("yunXinImApp/emojiTabJoinImageList")
    Observable<BaseDataListModel<NetworkEmojiBean>> getEmojiTabImageList(@QueryMap Map<String, Object> map);

    /**
     * A setting/getByCode binding decoding an ArrayList of String.
     */
    @GET("setting/getByCode")
    Observable<BaseDataModel<ArrayList<String>>> getStringSettings(@QueryMap Map<String, Object> map);

    /**
     * GiftUserAccountsBean is generic and is parameterised with GameAccountsBean here.
     */
    @GET("gift/getGiftUserAccounts")
    Observable<GiftUserAccountsBean<GameAccountsBean>> getGiftUserAccounts(@QueryMap Map<String, Object> map);

    @GET("comment/getAppUserCommentGiftStatus")
    Observable<BaseDataModel<CommentGiftBean>> getCommentGiftStatus(@QueryMap Map<String, Object> map);

    @POST("community/clickNumSave")
    Observable<BaseDataModel> clickNumSave(@Body RequestBody body);

    /**
     * Map values go in the URL and the body as sent; the result is TokenBean unwrapped.
     */
    @POST("user/getsdklogintoken")
    Observable<TokenBean> getSdkLoginToken(@QueryMap Map<String, Object> map, @Body RequestBody body);

    /**
     * Absolute POST to the welfare host with only a query map, so the body is empty.
     */
    @POST("https://api.welfare.example/api/activity/checkOpenserverTime")
    Observable<CheckOpenServerTimeResult> checkOpenServerTime(@QueryMap Map<String, Object> map);

    @GET("yunXinImApp/emojiTabList")
    Observable<BaseDataListModel<NetworkEmojiTabBean>> getEmojiTabList(@QueryMap Map<String, Object> map);

    /**
     * Followed games are paged in BasePageModel.
     */
    @GET("gamesort/getfollowgamelist")
    Observable<BasePageModel<MyFollowGamesResult>> getFollowGameList(@QueryMap Map<String, Object> map);

    @POST("activity/drawnewpersongift")
    Observable<BaseDataModel> drawNewPersonGift(@Body RequestBody body);

    /**
     * Circle name search returns a list of SearchCircleNameBean.
     */
    @GET("community/searchCircleName")
    Observable<BaseDataListModel<SearchCircleNameBean>> searchCircleName(@QueryMap Map<String, Object> map);

    /**
     * 请求完整地址获取礼包码
     */
    @GET
    Observable<BaseDataModel<GiftCodeBean>> getGiftCode(@Url String url);

    /**
     * Collected items are paged in BasePageModel of PersonalCollectBean; userBusinessCollect above
     * is the write side and posts a Map body.
     */
    @GET("community/getUserBusinessCollectList")
    Observable<BasePageModel<PersonalCollectBean>> getUserBusinessCollectList(@QueryMap Map<String, Object> map);

}
