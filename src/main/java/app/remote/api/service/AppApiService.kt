/*
 * Declares the HTTP endpoints the app calls as suspend functions, so each one must be called from
 * a coroutine, and Retrofit builds each request from the annotations against a path relative to
 * the client's base URL. Most reads are GET calls whose query string comes from a map. Most writes
 * are POST calls that take a RequestBody the caller builds, and the APK upload sends a single
 * multipart part. Most responses are wrapped in BaseDataModel, BasePageModel or BaseDataListModel,
 * while getGameDetail, reserveGame and initUser return their own result types. A few return types
 * are nullable, and callers of those must handle null.
 */
package app.remote.api.service

import com.dalsalor.yiyuan.bean.AppCommentGuideBean
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.bean.FocusCommunityBean
import com.dalsalor.yiyuan.bean.FocusUsersBean
import com.dalsalor.yiyuan.bean.GuessYouLikeFeedbackBean
import com.dalsalor.yiyuan.bean.MembersFansBean
import com.dalsalor.yiyuan.bean.ModuleBean
import com.dalsalor.yiyuan.bean.MyInterestCircleBean
import com.dalsalor.yiyuan.bean.RecommendListBean
import com.dalsalor.yiyuan.bean.RewardRandingBean
import com.dalsalor.yiyuan.bean.RewardRankingSimpleInfoBean
import com.dalsalor.yiyuan.bean.SearchCommunityBean
import com.dalsalor.yiyuan.bean.UserCenterGameBean
import com.dalsalor.yiyuan.bean.UserCenterRedPointBean
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.BasePageModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.bean.category.GameTagBean
import com.dalsalor.yiyuan.bean.chart.HotCommentBean
import com.dalsalor.yiyuan.bean.chart.ImGroupBottomNavigatorBean
import com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverGameBean
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverTypeBean
import com.dalsalor.yiyuan.bean.classifyGame.Gift648GameBean
import com.dalsalor.yiyuan.bean.classifyGame.Voucher648GameBean
import com.dalsalor.yiyuan.bean.community.ArticleInfoBean
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.bean.community.CommunitySyncConfig
import com.dalsalor.yiyuan.bean.community.LinkBeanInfo
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.bean.details.ReserveRusult
import com.dalsalor.yiyuan.bean.game.NewGameTopicBean
import com.dalsalor.yiyuan.bean.init.FunctionSwitchBean
import com.dalsalor.yiyuan.bean.init.InitModel
import com.dalsalor.yiyuan.bean.init.RecordInfoData
import com.dalsalor.yiyuan.bean.main.MessageRedPointBean
import com.dalsalor.yiyuan.bean.main.NewGameListTagBean
import com.dalsalor.yiyuan.bean.upload.ApkUploadBean

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap

// Kotlin would write Map<String, Any> as Map<String, ?>, which Retrofit refuses for @QueryMap
@JvmSuppressWildcards
interface AppApiService {

    /**
     * 获取子评论列表
     *
     * @param params Map<String, Any>
     * @return BaseDataModel<PageData<CommunityDetailReplyBean>>
     */
    @GET("community/getcommentreplynestlist")
    suspend fun getCommentReplyNestList(@QueryMap params: Map<String, Any>): BaseDataModel<PageData<CommunityDetailReplyBean>>

    /**
     * 关注社区的帖子
     *
     */
    @GET("community/getMyFocusCommentList")
    suspend fun getMyFocusCommentList(@QueryMap map: Map<String?, Any>?): BasePageModel<ArticleInfoBean>

    /**
     * 搜索界面的全部社区
     *
     */
    @GET("community/postComment/getAllCommunityPage")
    suspend fun getAllCommunityPage(@QueryMap map: Map<String?, Any>?): BasePageModel<SearchCommunityBean>

    /**
     * 游戏详情
     */
    @GET("game/getGameDetail")
    suspend fun getGameDetail(@QueryMap map: Map<String, Any>?): GameInfoResult

    /**
     * 检查是否需要开启上传apk
     */
    @GET("upload/checkUploadApk")
    suspend fun checkUploadApk(@QueryMap map: Map<String, Any>?): BaseDataModel<Any>

    /**
     * 获取吐槽王简陋页面信息
     *
     */
    @GET("community/commentRewardRanking/getSimpleInfo")
    suspend fun getRewardRankingSimpleInfo(@QueryMap map: Map<String, Any>?): BaseDataModel<RewardRankingSimpleInfoBean>


    /**
     * 你可能喜欢标签反馈
     *
     */
    @POST("userLikeTag/userLikeTagSuggest")
    suspend fun suggestUserLikeTags(@Body requestBody: RequestBody): BaseDataModel<GuessYouLikeFeedbackBean>


    /**
     * 上传文件
     *
     */
    @POST("upload/uploadApk")
    @Multipart
    suspend fun uploadApk(@Part file: MultipartBody.Part?): BaseDataModel<ApkUploadBean>

    /**
     * 关注/取消关注社区
     *
     */
    @POST("community/focuscommunity")
    suspend fun focusCommunity(@Body requestBody: RequestBody?): BaseDataModel<Any>

    /**
     * 获取648优惠券分类
     *
     */
    @GET("648Voucher/getPage")
    suspend fun getVoucher648Page(@QueryMap map: Map<String, Any>?): BaseDataModel<Voucher648GameBean>


    /**
     * 获取子评论详情
     *
     */
    @GET("community/getcommentreplynestdetail")
    suspend fun getCommentReplyNestDetail(@QueryMap map: Map<String, Any>): BaseDataModel<PageData<CommunityDetailReplyBean>>

    /**
     * 获取用户关注界面的推荐列表
     *
     */
    @GET("community/focusPage/getRecommendList")
    suspend fun getFocusRecommendList(@QueryMap map: Map<String, Any>?): BaseDataModel<RecommendListBean>

    /**
     * 点击标签获取攻略
     *
     */
    @GET("subjectfront/getSubjectLabelContentList")
    suspend fun getSubjectLabelContentList(@QueryMap map: Map<String, Any>?): BaseDataModel<List<GameTopicBean.DataBeanX.ContentListBean>>


    @GET("squareApp/myInterestCircle")
    suspend fun getMyInterestCircle(
        @QueryMap
        mapOf: MutableMap<String?, Any?>
    ): BaseDataModel<List<MyInterestCircleBean>>


    /**
     * 全部游戏列表
     *
     */
    @GET("gamesort/getUserCenterGameList")
    suspend fun getUserCenterGameList(@QueryMap map: Map<String, Any>?): BaseDataModel<UserCenterGameBean>


    @GET("userLikeTag/getAppUserLikeGameList")
    suspend fun getAppUserLikeGameList(
        @QueryMap params: Map<String, Any>?
    ): BaseDataModel<ArrayList<DiscoverGameBean>>

    /**
     * 获取app配置信息
     *
     */
    @GET("setting/getByCode")
    suspend fun getSettingByCode(@QueryMap map: Map<String, Any>?): BaseDataModel<FunctionSwitchBean>

    /**
     * 预约
     *
     */
    @GET("game/reserve")
    suspend fun reserveGame(@QueryMap map: Map<String, Any>?): ReserveRusult

    /**
     * 获取吐槽王的列表
     *
     * @param params Map<String, Any>?
     * @return BasePageModel<RewardRandingBean>
     */
    @GET("community/commentRewardRanking/getlist")
    suspend fun getRewardRandingList(@QueryMap params: Map<String, Any>?): BasePageModel<RewardRandingBean>


    /**
     * Unlike most maps here, this map cannot be null, but its entries can be. Retrofit still
     * rejects a null key or a null value with an exception when it builds the request. The
     * response is a plain list of ImGroupBottomNavigatorBean, so an empty list is a valid result
     * that the caller should handle as well as a populated one.
     */
    @GET("yunXinImApp/imGroupBottomBar")
    suspend fun getImGroupBottomBar(
        @QueryMap
        map: Map<String?, Any?>
    ): BaseDataModel<List<ImGroupBottomNavigatorBean>>


    /**
     * 搜索无结果时候的推荐文章
     *
     */
    @GET("community/postComment/getSearchNullCommuntiySetting")
    suspend fun getSearchNullCommunitySetting(@QueryMap map: Map<String, Any>?): BaseDataModel<SearchCommunityBean>?

    /**
     *  消息中间页红点数据获取
     *
     */
    @GET("messageType/getRedPoint")
    suspend fun getMessageRedPoint(@QueryMap map: Map<String, Any>?): BaseDataModel<MessageRedPointBean>

    /**
     *  确认读取我的页面红点
     *
     */
    @POST("userCenterRedPoint/read")
    suspend fun readUserCenterRedPoint(@Body body: RequestBody?): BaseDataModel<Any>


    /**
     *游戏专区(分类)  房间内的热门推荐
     */
    @GET("yunXinImApp/getHotComment")
    suspend fun getHotComment(@QueryMap params: Map<String, Any>): BaseDataModel<HotCommentBean>

    /**
     * 游戏发现
     *
     */
    @GET("discover/gameList")
    suspend fun getDiscoverGameList(@QueryMap map: Map<String, Any>?): BasePageModel<DiscoverGameBean>


    /**
     * 获取关注的社区
     */
    @GET("community/focusPage/getFocusCommunities")
    suspend fun getFocusCommunities(@QueryMap map: Map<String, Any>?): BasePageModel<FocusCommunityBean>

    /**
     * 关注/取消关注用户
     *
     * @param requestBody body参数
     */
    @POST("membersinfo/focusmembers")
    suspend fun focusMembers(@Body requestBody: RequestBody?): BaseDataModel<Any>

    /**
     * 获取个人中心模块
     *
     */
    @GET("userCenter/getModule")
    suspend fun getUserCenterModule(@QueryMap map: Map<String, Any>?): BaseDataModel<List<ModuleBean>>

    /**
     * 内容商业数据分享点击上报
     *
     */
    @GET("community/stat/share")
    suspend fun recordCommunityShare(@QueryMap map: Map<String, Any>?): BaseDataModel<Any>?

    /**
     * 内容商业数据阅读量上报
     *
     */
    @GET("community/stat/read")
    suspend fun recordCommunityRead(@QueryMap map: Map<String, Any>?): BaseDataModel<Any>?

    /**
     * 游戏类型列表信息
     *
     */
    @GET("discover/cartList")
    suspend fun getDiscoverCartList(@QueryMap map: Map<String, Any>?): BaseDataModel<PageData<DiscoverTypeBean>>

    /**
     * 社区大厅推荐列表
     *
     */
    @POST("squareApp/recommendCircle")
    suspend fun getRecommendCircleList(@Body requestBody: RequestBody): BasePageModel<MyInterestCircleBean>

    /**
     * Calls the same setting/getByCode path as getSettingByCode. The two methods differ only in
     * the type the response data is converted into: RecordInfoData here, FunctionSwitchBean there.
     * The converter can only fill RecordInfoData correctly if the server returns data in that
     * shape for the query the caller sends, so the parameters should match the record setting and
     * not a function switch.
     */
    @GET("setting/getByCode")
    suspend fun getRecordInfo(@QueryMap map: Map<String, Any>?): BaseDataModel<RecordInfoData>

    /**
     * 获取新游卡片
     *
     */
    @GET("home/getNewGameCard")
    suspend fun getNewGameCards(@QueryMap map: Map<String, Any>?): BaseDataModel<ArrayList<NewGameTopicBean>>

    /**
     * 添加/修改帖子
     *
     * @param body body参数
     */
    @POST("community/addorupdatecommunity")
    suspend fun addOrUpdateCommunity(@Body body: RequestBody?): BaseDataModel<CommentIdBean>

    /**
     * 获取开服游戏分页列表
     *
     */
    @GET("category/startservice/gamepage")
    suspend fun getCategoryGamePage(@QueryMap map: Map<String, Any>?): BaseDataModel<PageData<CategoryGameBean>>


    /**
     * 游戏列表获取评论用户头像
     *
     */
    @GET("comment/getAppCommentGuideList")
    suspend fun getAppCommentGuideList(
        @QueryMap params: Map<String, Any>
    ): BaseDataModel<List<AppCommentGuideBean>>

    /**
     * 浏览量记录（社区）
     *
     * @param body body参数
     */
    @POST("community/increaseViewNum")
    suspend fun increaseCommunityViewNum(@Body body: RequestBody?): BaseDataModel<Any>?

    /**
     *获取社区详情
     *
     */
    @GET("community/getcommunitydetail")
    suspend fun getCommunityDetail(@QueryMap map: Map<String, Any>?): BaseDataModel<CommunityDetailBean>

    /**
     * 社区点赞/取消社区点赞
     *
     */
    @POST("community/praise")
    suspend fun praiseCommunity(@Body requestBody: RequestBody?): BaseDataModel<LinkBeanInfo>?

    /**
     * 获取我的页面红点
     *
     */
    @POST("userCenterRedPoint/getPoint")
    suspend fun getUserCenterRedPoints(@Body body: RequestBody?): BaseDataListModel<UserCenterRedPointBean>

    /**
     * 上报非联运渠道号
     *
     */
    @POST("upload/saveAppNotSpreadChannelRecord")
    suspend fun saveAppNotSpreadChannelRecord(@Body body: RequestBody?): BaseDataModel<Any>

    /**
     * 获取社区云信配置
     * @param requestBody RequestBody
     * @return BaseDataModel<CommunitySyncConfig>
     */
    @POST("yunXinImApp/getCommunityRoomInfo")
    suspend fun getCommunityRoomInfo(@Body requestBody: RequestBody?): BaseDataModel<CommunitySyncConfig>

    /**
     * 用户初始化
     */
    @POST("user/init")
    suspend fun initUser(@Body body: RequestBody?): InitModel

    /**
     * 获取社区置顶配置列表
     */
    @GET("community/getconfiglist")
    suspend fun getCommunityConfigList(@QueryMap map: Map<String, Any>?): BaseDataModel<CommunityTopConfigBean>

    /**
     * 获取用户关注界面的关注用户列表
     *
     */
    @GET("community/focusPage/getFocusUsers")
    suspend fun getFocusUsers(@QueryMap map: Map<String, Any>?): BasePageModel<FocusUsersBean>

    /**
     * Returns every matching SearchCommunityBean at once inside a BaseDataListModel, with no page
     * wrapper, so paging fields in the map have nothing to drive. The map and its entries are
     * declared nullable, yet Retrofit throws if the map itself, any key or any value is null.
     */
    @GET("community/postComment/getUserInPlayCommunityList")
    suspend fun getUserInPlayCommunityList(@QueryMap map: Map<String?, Any?>?): BaseDataListModel<SearchCommunityBean>

    /**
     * Pairs with getUserInPlayCommunityList and uses the same item type, but returns a
     * BasePageModel. The caller advances pages through the query map, in the same way as the other
     * BasePageModel endpoints such as getAllCommunityPage. The null rules for the map and its
     * entries are the same as in the method above.
     */
    @GET("community/postComment/getUserFocusCommunityPage")
    suspend fun getUserFocusCommunityPage(@QueryMap map: Map<String?, Any?>?): BasePageModel<SearchCommunityBean>

    /**
     * 获取开服模块分类筛选
     *
     */
    @GET("category/kf/getKfGameTag")
    suspend fun getKfGameTags(@QueryMap map: Map<String, Any>?): BaseDataModel<List<NewGameListTagBean>>


    @POST("upload/communityUploadImg")
    suspend fun uploadCommunityImg(@Body requestBody: RequestBody): BaseDataListModel<String>

    /**
     * 获取分类标签
     */
    @GET("category/tag/list")
    suspend fun getGameTagList(@QueryMap map: Map<String, Any>?): BaseDataListModel<GameTagBean>

    /**
     * Returns Gift648GameBean inside BaseDataModel. It is the gift counterpart of
     * getVoucher648Page, which returns Voucher648GameBean from a different path. Callers must not
     * swap the two methods, because each response is converted into its own bean type.
     */
    @GET("activity/getauthactivityv3")
    suspend fun getAuthActivity648(@QueryMap map: Map<String, Any>?): BaseDataModel<Gift648GameBean>


    /**
     * 获取用户粉丝列表
     */
    @GET("membersinfo/getmembersfanslist")
    suspend fun getMembersFansList(@QueryMap map: Map<String, Any>?): BasePageModel<MembersFansBean>
}
