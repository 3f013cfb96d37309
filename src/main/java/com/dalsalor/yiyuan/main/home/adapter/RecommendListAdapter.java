/*
 * Feeds the home recommendation RecyclerView with rows laid out as header rows, then one row per
 * entry of items, then a single footer row. The header rows are recomputed on every call from
 * topResult, the bannerVisible LiveData and newUserGift; getItemCount adds that header count,
 * while getItemViewType and onBindViewHolder subtract it to turn an adapter position into an index
 * into items. setTopResult and setNewUserGift change the headers, and setRecommendList appends or
 * replaces the cards, turning type 2 cards into the rows CardListBuilder builds and following each
 * type 9 card with its sub-cards. Binding maps each row's type to a holder, hands out cached video
 * players by item index, and routes clicks to analytics reports and link jumps.
 */
package com.dalsalor.yiyuan.main.home.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.details.GameImageCardListBean;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.bean.details.RecommendListResult;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.dalsalor.yiyuan.bean.growing.GrowingData;
import com.dalsalor.yiyuan.bean.main.NewUserGiftBean;
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView;
import com.dalsalor.yiyuan.custom.swipeview.SwipeShellHolder;
import com.dalsalor.yiyuan.databinding.ItemClassifyNavCardLayoutBinding;
import com.dalsalor.yiyuan.databinding.ItemGuessYouLikeBinding;
import com.dalsalor.yiyuan.databinding.ItemNewGameCardBinding;
import com.dalsalor.yiyuan.databinding.ItemNewGameSubCardBinding;
import com.dalsalor.yiyuan.databinding.ItemNewGameVideoSubCardBinding;
import com.dalsalor.yiyuan.databinding.ItemNewUserGiftBinding;
import com.dalsalor.yiyuan.databinding.ItemOfficialChoiceCardBinding;
import com.dalsalor.yiyuan.databinding.ItemOneGameAllImageBinding;
import com.dalsalor.yiyuan.databinding.ItemOneGameAllVideoBinding;
import com.dalsalor.yiyuan.databinding.ItemRankCardBinding;
import com.dalsalor.yiyuan.databinding.ItemRecommendActiveCardBinding;
import com.dalsalor.yiyuan.databinding.ItemRecommendGameListContentBinding;
import com.dalsalor.yiyuan.databinding.ItemRecommendGameListTitleBinding;
import com.dalsalor.yiyuan.databinding.ItemRecommendSingleGameBinding;
import com.dalsalor.yiyuan.databinding.ItemRecommendSingleGameVideoBinding;
import com.dalsalor.yiyuan.databinding.ItemSlideCardBinding;
import com.dalsalor.yiyuan.databinding.ItemSwimMoreGameOpenTimeBinding;
import com.dalsalor.yiyuan.databinding.NewCardSwipeShellBinding;
import com.dalsalor.yiyuan.main.chat.helper.BannerLoopHelper;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.ActiveCardViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.BottomViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.ClassifyNavCardViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.FocusViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.FootViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.RecommendGuessGameListViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.HalfActiveVideoViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.HalfActiveViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.HeadBannerViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.HeadTopicViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.NewGameCardViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.NewGameFuLiViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.NewGameInfoViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.NewGameVideoInfoViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.NewUserGiftViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.OfficialChoiceViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.RankCardViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.RecommendGameListContentViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.RecommendGameListTitleViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.SingleGameFullVideoViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.SingleGameImageViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.SingleGameVideoViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.SingleGameViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.SlideCardViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.SwimMoreGameViewHolder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.yiyuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import core.util.common.LogUtil;
import app.core.main.utils.StringUtils;
import app.core.main.ui.download.tracker.view.ViewTagHelper;
import tsch.stech.qtech.for_.recommend.card.CardListBuilder;
import app.core.main.ui.home.card.ClickCallback;
import tsch.stech.sq.analytics.ClickTracker;
import tsch.stech.sq.analytics.EventReporter;
import app.common.support.helper.ListIndexChecker;
import app.common.support.helper.image.RoundTransformation;

/**
 * Holds both the header sources (topResult, newUserGift, the banner and focus adapters) and the
 * card list items. items mixes RecommendResultBean and RecommendResultBean.CardGameListBean
 * entries, and each entry's view type comes from its class and its type or cardType field.
 */
public class RecommendListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids; each must differ from the others because onCreateViewHolder and
     * getItemViewType compare against them one by one. getViewTypeForCard also returns the
     * literals 0 and 1, which equal VIEWTYPE_FOOT and VIEWTYPE_GAME.
     */
    private final int VIEWTYPE_HEADER = 5;//头部轮播图
    private final int VIEWTYPE_HEADER_BIG = 52;//头部新样式轮播图
    private final int VIEWTYPE_HEADER_TOPIC = 6;//头部专题
    private final int VIEWTYPE_NEW_USER = 15; //新人礼包
    private final int VIEWTYPE_HEADER_FOCUS = 7; //重点游戏

    private final int VIEWTYPE_GAME = 1;//item 游戏
    /**
     * -1 and -3 are the video forms of VIEWTYPE_GAME and VIEWTYPE_HALF_ACTIVE, chosen when the
     * card's video path is non-empty.
     */
    private final int VIEWTYPE_GAME_VIDEO= -1; //视频
    private final int VIEWTYPE_GAME_TITLE = 2000; //title
    private final int VIEWTYPE_GAME_CONTENT = 2001; //内容
    private final int VIEWTYPE_HALF_ACTIVE = 3;//半区
    private final int VIEWTYPE_HALF_ACTIVE_VIDEO = -3;//半区视频
    private final int VIEWTYPE_ACTIVE_CUSTOM = 14;//活动的自定义
    private final int VIEWTYPE_FOOT = 0;//尾部
    private final int VIEWTYPE_XYFL = 8; //下载福利
    private final int VIEWTYPE_XYBG = 10; //下载报告
    private final int VIEWTYPE_CARD_NEW_GAME = 9; //新游卡片
    /**
     * Sub-cards with an empty video use 91; the other four sub-card types, 1001 to 1003 and 92,
     * all create the same NewGameVideoInfoViewHolder and differ only in the card's place in its
     * group.
     */
    private final int VIEWTYPE_CARD_NEW_GAME_ITEM = 91;  //新游卡片（无视频）
    private final int VIEWTYPE_CARD_NEW_GAME_ITEM_TOP = 1001;   //新游视频卡片 首张
    private final int VIEWTYPE_CARD_NEW_GAME_ITEM_BOTTOM = 1003;   //新游视频卡片 末张
    private final int VIEWTYPE_CARD_NEW_GAME_ITEM_MIDDLE = 1002;   //新游视频卡片 中间
    private final int VIEWTYPE_CARD_NEW_GAME_ITEM_BANNER = 92;  //新游视频卡片 仅一张

    private final int VIEWTYPE_CARD_H5GAME = 23;  //游戏新服开测
    private final int VIEWTYPE_CARD_NEWGAME_FULI_V2 = 19; //单游戏视频
    private final int VIEWTYPE_CARD_NEWGAME_FULI_V1 = 18; //单游戏图片
    private final int VIEWTYPE_CARD_NEW_SLIDE_ACTIVITY = 21; // 滑动卡牌
    private final int VIEWTYPE_CARD_NEW_SLIDE = 13; //幻灯片
    private final int VIEWTYPE_CARD_RECOMMEND_OFFICIAL_PICK = 20; //官方自选
    private final int VIEWTYPE_CARD_CLASSIFY_NAV = 24; //分类导航
    private final int VIEWTYPE_CARD_RANK = 22; //游戏排行
    private final int VIEWTYPE_CARD_YOU_LIKE = 25; //猜你喜欢

    /**
     * The banner holder last bound in onBindViewHolder; scrollBannerToFirst uses it and only logs
     * while no banner row has been bound yet.
     */
    public HeadBannerViewHolder headBannerViewHolder;

    public View headerView;
    public RecomHeadBannerAdapter headBannerAdapter;
    public NewLessHeadBannerAdapter lessHeadBannerAdapter;
    public BannerIndicatorAdapter bannerIndicatorAdapter;
    public RecomTopResult topResult;
    public RecommendFocusAdapter focusAdapter;
    public FragmentActivity activity;
    public RequestOptions cacheOptions;
    public RequestOptions roundedOptions;
    public BannerLoopHelper bannerLoopHelper;
    /**
     * Passed unchanged into HeadBannerViewHolder.bind each time the banner row binds.
     */
    public Function0<Unit> eventListener;
    /**
     * Log tag for this adapter, the runtime class's simple name.
     */
    public String tag = getClass().getSimpleName();
    /**
     * Footer state, forwarded together with hasMoreData to FootViewHolder.updateState; change it
     * through setMoreStatus so the footer row is redrawn.
     */
    public int moreStatus = 0;
    /**
     * Rows after the headers and before the footer. An index into this list is what the binding
     * and click code calls position or dataPosition.
     */
    public List<Object> items = new ArrayList<>();

    public RecommendGuessGameListViewHolder.ItemActionListener guessYouLikeListener;

    public Map<Integer, RecomGameListItemAdapter> gameListAdapters = new HashMap<>();

    /**
     * Builds the Glide request options once: cacheOptions caches all disk variants, and
     * roundedOptions applies RoundTransformation and is handed to ActiveCardViewHolder when
     * binding.
     */
    public RecommendListAdapter(FragmentActivity activity, BannerLoopHelper helper, Function0<Unit> eventListener, RecommendGuessGameListViewHolder.ItemActionListener guessYouLikeListener) {
        this.activity = activity;
        cacheOptions = new RequestOptions();
        cacheOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        roundedOptions = RequestOptions.bitmapTransform(new RoundTransformation(activity));
        this.bannerLoopHelper = helper;
        this.eventListener = eventListener;
        this.guessYouLikeListener = guessYouLikeListener;
    }

    /**
     * Read only when the footer is bound; changing it alone does not notify the adapter, so it
     * shows at the next footer bind.
     */
    public boolean hasMoreData = false;

    
    public void setMoreStatus(int status) {
        // An unchanged status returns early so the footer is not redrawn needlessly; otherwise the
        // last adapter position, which is always the footer, is refreshed.
        if (status == this.moreStatus) return;
        Log.d(tag, "changeMoreStatus: " + status);
        this.moreStatus = status;
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * 获取头部布局类型
     */
    public List<Integer> getHeaderTypes(){
        // Recomputed on every call, in a fixed order: banner, topic, new-user gift, focus game. No
        // headers exist while topResult is null, even if newUserGift is set. Example: a visible
        // banner with bannerType 1 plus a non-empty subject list gives [52, 6], so adapter
        // positions 0 and 1 are headers.
        List<Integer> typeTemp = new ArrayList<>();
        if (topResult != null) {
            // setTopResult writes this value through postValue, which delivers it on the main
            // thread afterwards, so the banner header counts only once that value has arrived; a
            // null value counts as hidden.
            if(bannerVisible.getValue() != null && bannerVisible.getValue()) {
                if(topResult.getBannerType() == 1){
                   typeTemp.add(VIEWTYPE_HEADER_BIG);
                }else {
                    typeTemp.add(VIEWTYPE_HEADER);
                }

            }

            if(topResult.getSubjectList() != null && topResult.getSubjectList().size()>0){
                typeTemp.add(VIEWTYPE_HEADER_TOPIC);
            }

            if (newUserGift != null) {
                typeTemp.add(VIEWTYPE_NEW_USER);
            }

            if(topResult.getKeygameVo() != null){
                typeTemp.add(VIEWTYPE_HEADER_FOCUS);
            }


        }
        return typeTemp;
    }


    /**
     * Only the RecomHeadBannerAdapter, which setTopResult builds for any bannerType other than 1,
     * is checked; loop mode 1 counts as looping.
     */
    public boolean isHeadBannerLoop(){
        return headBannerAdapter != null && headBannerAdapter.getLoopMode() == 1;
    }

    public void scrollBannerToFirst() {
        // Scrolls the last bound banner holder back to page 0; with no banner holder bound yet it
        // logs a message instead.
        HeadBannerViewHolder holder = this.headBannerViewHolder;
        if (holder != null) {
            holder.scrollTo(0);
        } else {
            LogUtil.log(tag, "\u5f53\u524d\u72b6\u6001\u4e0b\u4e0d\u80fd\u6eda\u52a8");
        }
    }

    /**
     * Set once the topic header's animation has been scheduled; the shown code never resets it, so
     * the animation runs on the first attach of any topic holder only.
     */
    public boolean headTopicAttached = false;

    public HashMap pendingMap = new HashMap<Integer, RecomGameListItemAdapter>();

    /**
     * Stores the view passed into HeadBannerViewHolder.bind; no notify call is made, so it takes
     * effect at the next banner bind.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }



    /**
     * Adapts reportSingleGame to a lambda that must return Unit, returning null in its place for
     * Kotlin.
     */
    private Unit reportSingleGameWrapper(RecommendResultBean data) {
        reportSingleGame(data);
        return null;
    }

    /**
     * position is an index into items, not an adapter position; the cast expects a
     * RecommendResultBean at that index.
     */
    public Unit reportSingleGameAt(int position) {
        RecommendResultBean data = (RecommendResultBean)items.get(position);
        reportSingleGame(data);
        return null;
    }

    public final void reportSingleGame(RecommendResultBean data) {
        // Beans without a single-game object are skipped. The report sends the card's key id and
        // title, two empty strings, the fixed value 2, and the game's id as text plus its name.
        if (data == null || data.getSingleGameVo() == null) return;
        EventReporter.reportHomeSingleGameCardClick(data.getKeyId(), data.getTitle(), "", "", 2, (String.valueOf(data.getSingleGameVo().getGameId())), data.getSingleGameVo().getGameName());
    }


    /**
     * Reports the focus-game click, then opens GameInfoActivity for that game with growing data
     * built from its id and name and track data read from the clicked view's tags.
     */
    private void onFocusGameClick(View view, int position, RecomTopResult.KeygameVoBean item) {
        EventReporter.reportFocusGameClick(item.getGameId(), item.getGameName(), item.getLinkType(), item.getJumpurl(), item.getJumpurl());
        TrackData trackData = buildGameTrackData(view, item.getGameName());
        GameInfoActivity.jump(activity, item.getGameId(), GrowingData.Companion.createImportGameData(item.getGameId() + "", item.getGameName()), trackData);
    }

    private void onItemClick(RecyclerView.ViewHolder holder,int position,View view){
        // Tracking runs before the index check because trackCardClick validates the index itself.
        // The jump happens only for a RecommendResultBean at a valid index, through
        // ClickTracker.jumpByLink with the card's link type, url and subject type.
        VdsAgent.lambdaOnClick(view);
        trackCardClick(holder,position);
        if(ListIndexChecker.check(items,position).isInvalid()){
            return;
        }
        Object obj = items.get(position);
        if (obj instanceof RecommendResultBean) {
            RecommendResultBean data = (RecommendResultBean)obj;
            TrackData trackData = createCardTrackData(view, data);
            ClickTracker.jumpByLink(view.getContext(), data.getLinkType(), data.getJumpurl(), data.getSubjectType(), GrowingData.Companion.createCardData(data.getKeyId()+ "", data.getTitle(), data.getType()), trackData);
        }
    }

    public TrackData createCardTrackData(View view, RecommendResultBean item) {
        // Tab name and id come from tags stored on the view under the load_source_1 keys; the card
        // is always tracked with index 0 and with its type as text.
        String tabName = (String) ViewTagHelper.getTag(view, "load_source_1_name");
        String tabId = (String) ViewTagHelper.getTag(view, "load_source_1_id");
        return TrackData.newTracker().asCard().withTitle(item.getTitle())
                .withId(String.valueOf(item.getKeyId())).withIndex(0).withType(String.valueOf(item.getType())).withTabTitle(tabName).withTabId(tabId);
    }
    /**
     * Inflates one layout per view type with the activity's inflater, never attaching to parent,
     * since RecyclerView adds the view itself. Several types share a holder class: the four video
     * sub-card types share NewGameVideoInfoViewHolder, and VIEWTYPE_XYFL and VIEWTYPE_XYBG share
     * NewGameFuLiViewHolder with a flag of false or true. A type matched by no branch returns
     * null.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEWTYPE_GAME) {
            ItemRecommendSingleGameBinding binding = ItemRecommendSingleGameBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new SingleGameViewHolder(binding);
        }
        if (viewType == VIEWTYPE_GAME_VIDEO) {
            ItemRecommendSingleGameVideoBinding binding = ItemRecommendSingleGameVideoBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new SingleGameVideoViewHolder(binding);
        }
        if (viewType == VIEWTYPE_GAME_TITLE)
        {
            ItemRecommendGameListTitleBinding titleBinding = ItemRecommendGameListTitleBinding.inflate(LayoutInflater.from(activity), parent, false);
            // The title and content rows receive cardClickListener at creation, while most other
            // holders receive it when bound.
            return new RecommendGameListTitleViewHolder(titleBinding, cardClickListener);
        }
        if (viewType == VIEWTYPE_GAME_CONTENT)
        {
            ItemRecommendGameListContentBinding itemRecommendGameTitleBinding = ItemRecommendGameListContentBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new RecommendGameListContentViewHolder(itemRecommendGameTitleBinding, cardClickListener);
        }else if(viewType == VIEWTYPE_HALF_ACTIVE){
            View view = LayoutInflater.from(activity).inflate(R.layout.item_recommend_half_active, parent, false);
            return new HalfActiveViewHolder(view);
        }else if (viewType == VIEWTYPE_HALF_ACTIVE_VIDEO) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_recommend_half_active_video, parent, false);
            return new HalfActiveVideoViewHolder(view);
        } else if (viewType == VIEWTYPE_FOOT) {
            View view = LayoutInflater.from(activity).inflate(R.layout.load_more, parent, false);
            return new FootViewHolder(view);
        }else if(viewType == VIEWTYPE_HEADER || viewType == VIEWTYPE_HEADER_BIG){
            View view = LayoutInflater.from(activity).inflate(R.layout.item_recommend_header, parent, false);
            // VIEWTYPE_HEADER_BIG swaps in the new banner layout; both banner kinds use
            // HeadBannerViewHolder with the same loop helper.
            if(viewType == VIEWTYPE_HEADER_BIG){
                view = LayoutInflater.from(activity).inflate(R.layout.recommend_new_banner_item, parent, false);
            }
            return new HeadBannerViewHolder(view,bannerLoopHelper);
        }else if(viewType == VIEWTYPE_HEADER_TOPIC){
            View view = LayoutInflater.from(activity).inflate(R.layout.item_topic_list, parent, false);
            return new HeadTopicViewHolder(view);
        }else if(viewType == VIEWTYPE_HEADER_FOCUS){
            View view = LayoutInflater.from(activity).inflate(R.layout.item_recommend_focus_game, parent, false);
            return new FocusViewHolder(view);
        } else if (viewType == VIEWTYPE_XYFL) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_home_xyfl, parent, false);
            return new NewGameFuLiViewHolder(view,false);
        } else if (viewType == VIEWTYPE_CARD_NEW_GAME) {
            ItemNewGameCardBinding binding = ItemNewGameCardBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new NewGameCardViewHolder(binding);
        } else if (viewType == VIEWTYPE_CARD_NEW_GAME_ITEM) {
            ItemNewGameSubCardBinding binding = ItemNewGameSubCardBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new NewGameInfoViewHolder(binding);
        }else if (viewType == VIEWTYPE_CARD_NEW_GAME_ITEM_MIDDLE || viewType == VIEWTYPE_CARD_NEW_GAME_ITEM_BOTTOM || viewType == VIEWTYPE_CARD_NEW_GAME_ITEM_TOP || viewType == VIEWTYPE_CARD_NEW_GAME_ITEM_BANNER ) {
            ItemNewGameVideoSubCardBinding binding = ItemNewGameVideoSubCardBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new NewGameVideoInfoViewHolder(binding);
        }  else if (viewType == VIEWTYPE_XYBG) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_home_report, parent, false);
            return new NewGameFuLiViewHolder(view, true);
        } else if (viewType == VIEWTYPE_CARD_NEW_SLIDE) {
            ItemSlideCardBinding binding = ItemSlideCardBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new SlideCardViewHolder(binding, 0);
        }else if (viewType == VIEWTYPE_NEW_USER) {
            ItemNewUserGiftBinding binding = ItemNewUserGiftBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new NewUserGiftViewHolder(binding);
        }else if(viewType == VIEWTYPE_ACTIVE_CUSTOM) {
            ItemRecommendActiveCardBinding binding = ItemRecommendActiveCardBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new ActiveCardViewHolder(binding);
        }  else if (viewType == VIEWTYPE_CARD_NEWGAME_FULI_V1) {
            ItemOneGameAllImageBinding binding = ItemOneGameAllImageBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new SingleGameImageViewHolder(binding);

        }  else if (viewType == VIEWTYPE_CARD_NEWGAME_FULI_V2) {
            ItemOneGameAllVideoBinding binding = ItemOneGameAllVideoBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new SingleGameFullVideoViewHolder(binding);

        } else if (viewType == VIEWTYPE_CARD_RECOMMEND_OFFICIAL_PICK) {
            ItemOfficialChoiceCardBinding binding = ItemOfficialChoiceCardBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new OfficialChoiceViewHolder(binding);

        } else if (viewType == VIEWTYPE_CARD_NEW_SLIDE_ACTIVITY) {
            NewCardSwipeShellBinding binding = NewCardSwipeShellBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new SwipeShellHolder(binding);
        } else if (viewType == VIEWTYPE_CARD_RANK) {
            ItemRankCardBinding binding = ItemRankCardBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new RankCardViewHolder(binding);
        } else if (viewType == VIEWTYPE_CARD_H5GAME) {
            ItemSwimMoreGameOpenTimeBinding binding = ItemSwimMoreGameOpenTimeBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new SwimMoreGameViewHolder(binding);
        }else if (viewType == VIEWTYPE_CARD_CLASSIFY_NAV) {
            ItemClassifyNavCardLayoutBinding binding = ItemClassifyNavCardLayoutBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new ClassifyNavCardViewHolder(binding);
        } else if (viewType == VIEWTYPE_CARD_YOU_LIKE) {
            ItemGuessYouLikeBinding binding = ItemGuessYouLikeBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new RecommendGuessGameListViewHolder(binding, guessYouLikeListener);
        }
        return null;
    }

    /**
     * Converts an adapter position to an index into items. Because the header count is never
     * negative, Math.min always yields position minus that count: with 2 headers, position 5 gives
     * 3 and position 1 gives -1, and the footer position gives items.size(). It also returns -1
     * for an empty items list or a position outside 0 to getItemCount() - 1.
     */
    public int toDataPosition(int position) {
        if (items.isEmpty()) return -1;
        if (position < 0 || position >= getItemCount()) return -1;
        return Math.min(position, position - getHeaderTypes().size());
    }

    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int initPosition) {
        Log.d(tag, "onBindViewHolder: holder->" + String.valueOf(holder.getClass()) + "  initPosition->" + initPosition);
        // Index into items; header rows get a negative value and the footer gets items.size(),
        // which is why the header, footer and new-user branches below never read items.
        // RecommendGuessGameListViewHolder is the one holder given the adapter position
        // initPosition instead.
        int position = initPosition - getHeaderTypes().size();
        // Every holder not named here, for example HalfActiveViewHolder, ActiveCardViewHolder and
        // OfficialChoiceViewHolder, gets a whole-row listener that goes through onItemClick. The
        // lambda captures this bind's index and keeps it until the row is bound again.
        if (!(holder instanceof FootViewHolder) && !(holder instanceof RecommendGameListTitleViewHolder) && !(holder instanceof RecommendGameListContentViewHolder)
                && !(holder instanceof FocusViewHolder) && !(holder instanceof HeadBannerViewHolder) && !(holder instanceof HeadTopicViewHolder)
                && !(holder instanceof BottomViewHolder) && !(holder instanceof SingleGameViewHolder) && !(holder instanceof SingleGameVideoViewHolder)&& !(holder instanceof NewGameFuLiViewHolder) && !(holder instanceof SlideCardViewHolder)
                && !(holder instanceof NewUserGiftViewHolder) && !(holder instanceof NewGameInfoViewHolder) && !(holder instanceof NewGameVideoInfoViewHolder) && !(holder instanceof SwipeShellHolder)
                && !(holder instanceof RankCardViewHolder) && !(holder instanceof ClassifyNavCardViewHolder)) {
            holder.itemView.setOnClickListener(v -> onItemClick(holder, position,v));
        }
        // Sub-card rows return right after binding; the cast relies on getViewTypeForCard choosing
        // these types only for CardGameListBean entries.
        if (holder instanceof NewGameInfoViewHolder) {

            RecommendResultBean.CardGameListBean item = (RecommendResultBean.CardGameListBean) items.get(position);

            ((NewGameInfoViewHolder) holder).bindItem(item, item.getCardName(), item.getCardId(), cardClickListener);
            return;
        }
        if (holder instanceof NewGameVideoInfoViewHolder) {
            RecommendResultBean.CardGameListBean item = (RecommendResultBean.CardGameListBean) items.get(position);
            // Video views are cached by data index, so a header added or removed later does not
            // hand this row another card's player.
            DkPlayerView dkPlayerView = getOrCreateVideoView(position, item.getVideoPicture(), item.getVideo());
            ((NewGameVideoInfoViewHolder) holder).setData(item, item.getCardName(), item.getCardId(), dkPlayerView, cardClickListener);
            return;
        }
       // Nothing is bound when the index is out of range or the bean has no single-game object;
       // the click callback reports by index through reportSingleGameAt.
       if (holder instanceof SingleGameViewHolder) {
           if (ListIndexChecker.check(items, position).isInvalid() || ((RecommendResultBean) items.get(position)).getSingleGameVo() == null) {
               return;
           } else {
               SingleGameViewHolder holderImpl = ((SingleGameViewHolder) holder);
               holderImpl.bindData(((RecommendResultBean) items.get(position)), cardClickListener);
               holderImpl.setClickCallback(() -> reportSingleGameAt(position));
           }

       } else if (holder instanceof SingleGameVideoViewHolder) {
           // The player comes from getOrCreateVideoView under the same index, with the card's
           // picture as thumbnail and its video path as source; this click callback captures the
           // bean itself rather than the index.
           if (!ListIndexChecker.check(items, position).isInvalid() && ((RecommendResultBean) items.get(position)).getSingleGameVo() != null) {
               RecommendResultBean item = (RecommendResultBean) items.get(position);
               DkPlayerView dkPlayerView = getOrCreateVideoView(position, item.getPic(), item.getVideoPath());
               SingleGameVideoViewHolder holderImpl = ((SingleGameVideoViewHolder) holder);
               holderImpl.bindVideo(item, dkPlayerView,cardClickListener);
               holderImpl.setClickCallback(() -> reportSingleGameWrapper(item));
           } else {
               return;
           }

        }else if (holder instanceof RecommendGameListTitleViewHolder){

           RecommendResultBean.CardGameListBean item = (RecommendResultBean.CardGameListBean) items.get(position);

           ((RecommendGameListTitleViewHolder) holder).bind(item);

       }else if (holder instanceof RecommendGameListContentViewHolder){

            RecommendResultBean.CardGameListBean item = (RecommendResultBean.CardGameListBean) items.get(position);

           ((RecommendGameListContentViewHolder) holder).bind(item);

        }
        else if(holder instanceof HalfActiveViewHolder){
            if(ListIndexChecker.check(items,position).isInvalid()){
                return;
            }
            ((HalfActiveViewHolder)holder).bind((RecommendResultBean) items.get(position));
        } else if (holder instanceof HalfActiveVideoViewHolder) {
            if(ListIndexChecker.check(items,position).isInvalid()){
                return;
            }
            ((HalfActiveVideoViewHolder)holder).bind((RecommendResultBean) items.get(position));
        }else if(holder instanceof HeadBannerViewHolder){
            // Kept so scrollBannerToFirst can reach the banner; the holder receives both banner
            // adapters, the indicator adapter, topResult and eventListener, none of them read from
            // items.
            headBannerViewHolder =((HeadBannerViewHolder) holder);
            ((HeadBannerViewHolder) holder).bind(headerView,headBannerAdapter,lessHeadBannerAdapter,bannerIndicatorAdapter,topResult,eventListener);
        }else if(holder instanceof HeadTopicViewHolder){
            ((HeadTopicViewHolder) holder).bindData(topResult);
        }
        else if (holder instanceof FocusViewHolder) {
            ((FocusViewHolder) holder).setupList(topResult,focusAdapter);
        } else if (holder instanceof FootViewHolder) {
            ((FootViewHolder) holder).updateState(moreStatus, hasMoreData);
        } else if (holder instanceof NewGameFuLiViewHolder) {

            // Skipped when the index is invalid or the bean has no card game list; bindPager
            // receives the index into items.
            if (ListIndexChecker.check(items, position).isInvalid() || ((RecommendResultBean) items.get(position)).getCardGameList() == null) {
                return;
            }
            ((NewGameFuLiViewHolder) holder).bindPager(position,((RecommendResultBean) items.get(position)),cardClickListener);
        }
        else if (holder instanceof NewGameCardViewHolder) {
            ((NewGameCardViewHolder) holder).bindData(((RecommendResultBean) items.get(position)));
        }else if (holder instanceof SlideCardViewHolder) {
            ((SlideCardViewHolder) holder).bind(((RecommendResultBean) items.get(position)), cardClickListener);
        }else if (holder instanceof NewUserGiftViewHolder){
            ((NewUserGiftViewHolder) holder).bind(newUserGift, newUserGiftCallback);
        }else if (holder instanceof ActiveCardViewHolder) {
            if(ListIndexChecker.check(items,position).isInvalid()){
                return;
            }
            ((ActiveCardViewHolder) holder).bindCard(((RecommendResultBean) items.get(position)), roundedOptions);
        } else if (holder instanceof SingleGameImageViewHolder) {
            ((SingleGameImageViewHolder) holder).bind(((RecommendResultBean) items.get(position)), cardClickListener);
        }else if (holder instanceof SingleGameFullVideoViewHolder) {
            ((SingleGameFullVideoViewHolder) holder).bind(((RecommendResultBean) items.get(position)), cardClickListener);
        } else if (holder instanceof RankCardViewHolder) {
            ((RankCardViewHolder) holder).bind(((RecommendResultBean) items.get(position)), cardClickListener);
        } else if (holder instanceof SwipeShellHolder) {
            ((SwipeShellHolder) holder).bindData(activity, ((RecommendResultBean) items.get(position)), cardClickListener);
        } else if (holder instanceof OfficialChoiceViewHolder) {
            RecommendResultBean item = ((RecommendResultBean) items.get(position));
            // Shares the index-keyed player cache with the other video rows, so a bind at an index
            // that already has a player reuses it.
            DkPlayerView dkPlayerView = getOrCreateVideoView(position, item.getPic(), item.getVideoPath());
            ((OfficialChoiceViewHolder) holder).bind(((RecommendResultBean) items.get(position)),dkPlayerView,cardClickListener);
        }else if(holder instanceof SwimMoreGameViewHolder){
            ((SwimMoreGameViewHolder) holder).bind(((RecommendResultBean) items.get(position)),cardClickListener);
        }else if(holder instanceof ClassifyNavCardViewHolder){
            ((ClassifyNavCardViewHolder) holder).setData(((RecommendResultBean) items.get(position)),cardClickListener);
        }else if(holder instanceof RecommendGuessGameListViewHolder){
            ((RecommendGuessGameListViewHolder) holder).bind(initPosition, ((RecommendResultBean) items.get(position)));
        }
    }

    /**
     * dataPosition is an index into items. Only the four holder types listed are tracked, and only
     * at a valid index: ActiveCardViewHolder and HalfActiveViewHolder each send their own event
     * first, then all four send the generic home card click through cardClickListener with the
     * card's type, key id, title, key id as text, jump url, link type, jump url and an empty
     * string.
     */
    public final void trackCardClick(@NonNull RecyclerView.ViewHolder holder, int dataPosition) {
        if ((holder instanceof HalfActiveViewHolder || holder instanceof HalfActiveVideoViewHolder ||  holder instanceof NewGameCardViewHolder || holder instanceof ActiveCardViewHolder) && ListIndexChecker.check(items,dataPosition).isValid()) {
            RecommendResultBean item = (RecommendResultBean) items.get(dataPosition);
            if (holder instanceof ActiveCardViewHolder) {
                EventReporter.reportHomeCustomCardClick(item.getKeyId(), item.getTitle(), item.getJumpurl(), item.getJumpurl(), item.getLinkType(), item.getJumpurl());
            } else if (holder instanceof HalfActiveViewHolder) {
                EventReporter.reportHomeActivityCardClick(item.getKeyId(), item.getTitle(), item.getKeyId(), item.getJumpurl(), item.getLinkType());
            }
            cardClickListener.reportClick(item.getType(), item.getKeyId(), item.getTitle(), String.valueOf(item.getKeyId()), item.getJumpurl(), item.getLinkType(), item.getJumpurl(), "");
        }
    }


    /**
     * Same jump as onItemClick, but with the adapter's activity as context and tracking data
     * supplied by the caller.
     */
    public void jumpToCard(int jumpType, String jumpUrl, int subjectType, GrowingData growingData, TrackData trackData) {
        ClickTracker.jumpByLink(activity, jumpType, jumpUrl, subjectType, growingData, trackData);
    }

    /**
     * Shared by most holders; every click report it sends ends with the fixed value 2, and getType
     * reports 1.
     */
    public ClickCallback cardClickListener = new ClickCallback() {
        @Override
        public void reportClick(int type, int keyId, String title, String description, String imageUrl, int linkType, String jumpUrl, String extraData) {
            EventReporter.reportHomeCardClick(type, keyId, title, description, imageUrl, linkType, jumpUrl, extraData,2);
        }

        @Override
        public int getType() {
            return 1;
        }
    };

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        Log.d(tag, "onViewAttachedToWindow: " + String.valueOf(holder.getClass()));
        // The flag limits the topic animation to the first attach of any topic holder for this
        // adapter's lifetime.
        if(holder instanceof HeadTopicViewHolder && headTopicAttached == false){
            headTopicAttached = true;
            ((HeadTopicViewHolder) holder).scheduleAnimation();
        }
        // The gift countdown and full video playback start on attach and are stopped in
        // onViewDetachedFromWindow, so rows that scroll off do not keep running them.
        if (holder instanceof NewUserGiftViewHolder) {
            ((NewUserGiftViewHolder) holder).startCountdown();
        }
        if (holder instanceof SingleGameFullVideoViewHolder) {
            ((SingleGameFullVideoViewHolder) holder).startPlay();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        Log.d(tag, "onViewDetachedFromWindow: " + String.valueOf(holder.getClass()));
        if (holder instanceof NewUserGiftViewHolder) {
            ((NewUserGiftViewHolder) holder).cancelCountdown();
        } else if (holder instanceof SingleGameFullVideoViewHolder) {
            ((SingleGameFullVideoViewHolder) holder).stopVideo();
        }
        // Any row holding a view with the dkVideo id that is a DkPlayerView is paused on detach;
        // getOrCreateVideoView gives each player it creates that id, so this reaches those players
        // once a holder has placed them in its view.
        View dkView = holder.itemView.findViewById(R.id.dkVideo);
        if (dkView instanceof DkPlayerView) {
            ((DkPlayerView) dkView).pausePlayback();

        }

    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        Log.d(tag, "onViewRecycled: " + holder);
    }

    @Override
    public int getItemCount() {
        // Header count plus items plus one footer, so the count is at least 1 even with no data,
        // and the footer is always the last position.
        return getHeaderTypes().size() + 1 + items.size();
    }


    @Override
    public int getItemViewType(int initPosition) {
        // Positions are checked footer first, then headers, then cards. Example: 2 headers and 3
        // items give a count of 6; position 5 is the footer, positions 0 and 1 take headerTypes
        // entries 0 and 1, and position 3 maps to item index 1.
        int itemCount = getItemCount();
        List<Integer> headerTypes = getHeaderTypes();
        int headSize = headerTypes.size();
        Log.d("getItemViewType_", " initPosition:" + initPosition + ",size:" + headSize + ",itemCount:" + itemCount);

        if (initPosition + 1 >= itemCount) {
            return VIEWTYPE_FOOT;
        } else if (headSize > 0) {
            if (initPosition < headSize) {
                Log.d("getItemViewType_", " headSize:" + headSize);
                return headerTypes.get(initPosition);
            } else {
                int position = initPosition - headSize;
                return getViewTypeForCard(position);
            }
        } else {
            // With no headers the offset is 0, so this matches the card branch above.
            int position = initPosition - headSize;
            return getViewTypeForCard(position);
        }
    }

    /**
     * position is an index into items. CardGameListBean entries with cardType 9 or 2 are typed by
     * their own fields; any other entry is read as a RecommendResultBean and mapped by its type,
     * with unlisted types falling back to the half-area layouts.
     */
    public final int getViewTypeForCard(int position) {
        // 超出范围时返回0
        if (position < 0 || position >= items.size()) {
            return 0;
        }
        // 处理CardGameListBean的类型判断
        if (items.get(position) instanceof RecommendResultBean.CardGameListBean) {
            RecommendResultBean.CardGameListBean cardListBean = (RecommendResultBean.CardGameListBean) items.get(position);
            int cardType = cardListBean.getCardType();

            // cardType 9 is stamped on sub-cards by setRecommendList. Example: three sub-cards
            // with videos become 1001, 1002 and 1003, a single one becomes 92, and any sub-card
            // with an empty video becomes 91.
            if (cardType == 9) {
                // 获取当前卡片数据
                RecommendResultBean.CardGameListBean item = (RecommendResultBean.CardGameListBean) items.get(position);
                // 根据视频是否存在判断卡片类型
                if (item.getVideo().isEmpty()) {
                    return VIEWTYPE_CARD_NEW_GAME_ITEM;
                } else {
                    // 获取轮播卡片的位置类型（首、中、尾）
                    boolean isLastCard = item.isLastCard();
                    boolean isFirstCard = item.isFirstCard();

                    if (isLastCard && isFirstCard) {
                        return VIEWTYPE_CARD_NEW_GAME_ITEM_BANNER; // 单个轮播卡片
                    } else if (isFirstCard) {
                        return VIEWTYPE_CARD_NEW_GAME_ITEM_TOP;
                    } else if (isLastCard) {
                        return VIEWTYPE_CARD_NEW_GAME_ITEM_BOTTOM;
                    } else {
                        return VIEWTYPE_CARD_NEW_GAME_ITEM_MIDDLE;
                    }
                }
            } else if (cardType == 2) {
                // 处理游戏标题或内容卡片类型
                RecommendResultBean.CardGameListBean cardGameListBean = (RecommendResultBean.CardGameListBean) items.get(position);
                // Each entry built from a type 2 card chooses the title or content layout by its
                // draw info's media-title flag.
                return cardGameListBean.getDrawInfo().isMediaTitle() ? VIEWTYPE_GAME_TITLE : VIEWTYPE_GAME_CONTENT;
            }
        }

        // 处理非CardGameList类型的情况
        if (((RecommendResultBean) items.get(position)).getType() == 7) {
            // Type 7 is the single-game card: a null or empty video path gives the literal 1,
            // VIEWTYPE_GAME, otherwise the video variant -1.
            return TextUtils.isEmpty(((RecommendResultBean) items.get(position)).getVideoPath()) ? 1 : VIEWTYPE_GAME_VIDEO;
        } else if (((RecommendResultBean) items.get(position)).getType() == 9) {
            return VIEWTYPE_CARD_NEW_GAME;
        } else if (((RecommendResultBean) items.get(position)).getType() == 8) {
            return VIEWTYPE_XYFL;
        } else if (((RecommendResultBean) items.get(position)).getType() == 10) {
            return VIEWTYPE_XYBG;
        } else if (((RecommendResultBean) items.get(position)).getType() == 13) {
            return VIEWTYPE_CARD_NEW_SLIDE;
        } else if (((RecommendResultBean) items.get(position)).getType() == 14) {
            return VIEWTYPE_ACTIVE_CUSTOM;
        } else if (((RecommendResultBean) items.get(position)).getType() == 18) {
            // Type 18 picks its image or video layout from the first entry of its game image card
            // list.
            return getGameImageCardType(position);
        } else if (((RecommendResultBean) items.get(position)).getType() == 20) {
            return VIEWTYPE_CARD_RECOMMEND_OFFICIAL_PICK;
        } else if (((RecommendResultBean) items.get(position)).getType() == 21) {
            return VIEWTYPE_CARD_NEW_SLIDE_ACTIVITY;
        } else if (((RecommendResultBean) items.get(position)).getType() == 22) {
             return VIEWTYPE_CARD_RANK;
        } else if (((RecommendResultBean) items.get(position)).getType() == 23) {
             return VIEWTYPE_CARD_H5GAME;
        } else if (((RecommendResultBean) items.get(position)).getType() == 24) {
            return VIEWTYPE_CARD_CLASSIFY_NAV;
        } else if (((RecommendResultBean) items.get(position)).getType() == 25) {
            return VIEWTYPE_CARD_YOU_LIKE;
        } else {
            // Any type not matched above lands here; a null or empty video path gives the plain
            // half-area row, otherwise its video form.
            return TextUtils.isEmpty(((RecommendResultBean) items.get(position)).getVideoPath()) ? VIEWTYPE_HALF_ACTIVE : VIEWTYPE_HALF_ACTIVE_VIDEO;
        }
    }

    public final int getGameImageCardType(int position) {
        List<GameImageCardListBean> cardList = ((RecommendResultBean)items.get(position)).getGameImageCardList();
        // Only a non-empty list whose first entry has cardType 1 gives the video form 19; a null
        // or empty list, or any other first cardType, gives the image form 18.
        if (cardList != null && cardList.size() > 0 && cardList.get(0).getCardType() == 1) {
            return VIEWTYPE_CARD_NEWGAME_FULI_V2;
        } else {
            return VIEWTYPE_CARD_NEWGAME_FULI_V1;
        }
    }
    /**
     * Returns the live list, not a copy, so changes made through it bypass the adapter's
     * notifications.
     */
    public List<Object> getItems() {
        return items;
    }

    /**
     * Used by setRecommendList to drop slide, chart and classify-nav cards whose list is null or
     * empty before they become rows; every other type passes.
     */
    public final boolean isValidCard(RecommendResultBean bean) {
        switch (bean.getType()) {
            case 13: // 幻灯片
                return bean.getSlideCardList() != null
                        && !bean.getSlideCardList().isEmpty();

            case 22: // 游戏排行
                return bean.getCardChartsList() != null && !bean.getCardChartsList().isEmpty();

            case 24: // 分类导航
                return bean.getCardTagClassifyList() != null && !bean.getCardTagClassifyList().isEmpty();

            default:
                return true; // 其他类型不校验
        }
    }



    /**
     * Rebuilds the header sources from result. With a non-empty banner list, bannerType 1 replaces
     * lessHeadBannerAdapter and any other value replaces headBannerAdapter, releasing the old
     * adapter of that kind first; the indicator adapter is recreated either way and the banner is
     * marked visible. A null result or a null or empty banner list marks it hidden.
     */
    public void setTopResult(RecomTopResult result) {
        topResult = result;
        if (result != null && result.getBannerList() != null
                && result.getBannerList().size() > 0) {
            if(result.getBannerType() == 1){
                if(lessHeadBannerAdapter != null) {
                    lessHeadBannerAdapter.release();
                }
                lessHeadBannerAdapter = new NewLessHeadBannerAdapter(activity, result.getBannerList(),this);
            }else {
                if(headBannerAdapter != null) {
                    headBannerAdapter.release();
                }
                headBannerAdapter = new RecomHeadBannerAdapter(activity, result,this);
            }
            bannerIndicatorAdapter = new BannerIndicatorAdapter(result, activity);
            bannerVisible.postValue(true);
        }else{
            bannerVisible.postValue(false);
        }


        // The focus adapter wraps the single key game in a one-element list and routes its clicks
        // to onFocusGameClick; a result without a key game leaves any earlier focusAdapter in
        // place while its header disappears.
        if(result != null && result.getKeygameVo() != null){
            List list= new ArrayList<>();
            list.add(result.getKeygameVo());
            focusAdapter = new RecommendFocusAdapter(activity,list,this, (view, position, keygameVoBean) -> onFocusGameClick(view,position,keygameVoBean));

        }
        // A full refresh is used because the header count, and with it every card's adapter
        // position, may have changed.
        notifyDataSetChanged();

    }
    /**
     * Appends the cards of one page, or replaces all cards first when shouldClear is true; a null
     * result changes nothing.
     */
    public void setRecommendList(RecommendListResult result, boolean shouldClear) {
        if (result == null) {
            return;
        }

        // Clearing also drops all cached video players, because their keys are indexes into the
        // old list.
        if (shouldClear) {
            items.clear();
            playerViews.clear();
            notifyDataSetChanged();
        }

        int positionStart = getItemCount();
        // Cards are handled in the order the page lists them; invalid ones are skipped without
        // leaving a row.
        for (RecommendResultBean item : result.getDataPage().getResult()) {
            if(!isValidCard(item)){
                continue;
            }
            // 类型2拆分为游戏列表卡片
            if(item.getType() == 2){
                // A type 2 card contributes only the rows CardListBuilder builds, not a row of its
                // own.
                items.addAll(CardListBuilder.buildCardList(item));
            }else {
                items.add(item);
                // A type 9 card stays as its own row, shown as VIEWTYPE_CARD_NEW_GAME, and is
                // followed directly by one row per sub-card.
                if (item.getType() == 9) {

                    // 将卡片ID、卡片名称写入子卡片并添加到列表中
                    int cardSize = item.getCardGameList().size();
                    for (int i = 0; i < cardSize; i++) {
                        RecommendResultBean.CardGameListBean subCard = item.getCardGameList().get(i);
                        subCard.setCardId(item.getKeyId());
                        subCard.setCardName(item.getTitle());
                        // Setting cardType to 9 is what makes getViewTypeForCard route these
                        // sub-cards to the new-game sub-card layouts.
                        subCard.setCardType(item.getType());
                        // First and last flags: with 3 sub-cards, index 0 is first only, 1 is
                        // neither and 2 is last only; a single sub-card is both.
                        if (i == cardSize - 1) {
                            subCard.setLastCard(true);
                        } else {
                            subCard.setLastCard(false);
                        }
                        if (i == 0) {
                            subCard.setFirstCard(true);
                        } else {
                            subCard.setFirstCard(false);
                        }
                        // Only the first sub-card can be flagged, when the parent has neither a
                        // title nor a new-game image; the flag is never set back to false here.
                        if (i == 0 && StringUtils.isEmpty(item.getTitle()) && StringUtils.isEmpty(item.getNewGameImg())) {
                            subCard.setEmptyTitle(true);
                        }


                        items.add(subCard);
                    }
                }
            }

        }
        // The appended rows are inserted at the old footer position, which moves the footer down.
        // Example: 2 headers and 10 items give a count of 13, so positionStart is 13. Appending 5
        // rows gives 18, and the call inserts positions 12 to 16, which is 5 rows.
        notifyItemRangeInserted(positionStart - 1, getItemCount() - positionStart);
    }
    /**
     * Keyed by index into items, header rows not counted.
     */
    public HashMap<Integer, DkPlayerView> playerViews = new HashMap<>();
    /**
     * Written with postValue by setTopResult and read by getHeaderTypes; getBannerVisibleData
     * exposes this same object, whose value is null until the first setTopResult.
     */
    public MutableLiveData<Boolean> bannerVisible = new MutableLiveData<>();


    /**
     * Returns the cached player for this index into items, or creates one. Thumbnail, source and
     * autoplay are set only at creation, so a later bind at the same index reuses the old
     * player whatever url and path it passes. The cache is emptied only when setRecommendList
     * clears the list.
     */
    @Nullable
    public final DkPlayerView getOrCreateVideoView(int position, String url, String path) {
        DkPlayerView view;
        if (playerViews.containsKey(position)) {
            view = playerViews.get(position);
        } else {
            view = new DkPlayerView(activity);
            // The id lets onViewDetachedFromWindow find the player with findViewById and pause it.
            view.setId(R.id.dkVideo);
            playerViews.put(position, view);
            view.setThumbView(url);
            view.setUpAndAutoPlay(path, false);
            view.setLifecycleOwner(activity);
        }
        return view;
    }

    /**
     * Exposes the same LiveData getHeaderTypes reads, so a host can observe banner visibility
     * changes.
     */
    public MutableLiveData<Boolean> getBannerVisibleData() {
        return bannerVisible;
    }

    public NewUserGiftBean newUserGift;
    public Function1<NewUserGiftBean, Object> newUserGiftCallback;
    /**
     * A non-null gift adds the gift header, but only while topResult is non-null; a null gift
     * removes it. The whole list is refreshed because header positions shift.
     */
    public void setNewUserGift(NewUserGiftBean gift, Function1<NewUserGiftBean, Object> newUserGiftCallback) {
        newUserGift = gift;
        this.newUserGiftCallback = newUserGiftCallback;
        notifyDataSetChanged();
    }

    /**
     * Like createCardTrackData, but tracks a game with the given description as title and sets no
     * id, index or type.
     */
    public TrackData buildGameTrackData(View view, String description) {
        String tabName = (String) ViewTagHelper.getTag(view, "load_source_1_name");
        String tabId = (String) ViewTagHelper.getTag(view, "load_source_1_id");
        return TrackData.newTracker().asGame().withTitle(description).withTabTitle(tabName).withTabId(tabId);
    }



    /**
     * Captured in onAttachedToRecyclerView so scrollToTop can reach the list; it stays null until
     * the adapter is attached, and scrollToTop does nothing until then.
     */
    private RecyclerView attachedRecyclerView;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        attachedRecyclerView = recyclerView;
    }

    /** Scrolls the list this adapter shows back to its first item. */
    public void scrollToTop() {
        if (attachedRecyclerView != null) {
            attachedRecyclerView.scrollToPosition(0);
        }
    }
}
