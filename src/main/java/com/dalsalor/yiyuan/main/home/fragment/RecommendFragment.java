/*
 * Drives one tab of the home recommendation list: it builds a RecyclerView over
 * RecommendListAdapter, hands itself to a RecommendPresenter as the view, and fills the list from
 * the overridden callbacks such as onTopLoaded, onFirstPageLoaded and onMoreLoaded. Every scroll
 * event adds to the shared scrollY counter, which then drives the paging trigger, the collapsing
 * banner and top image, the title-bar background, video autoplay and exposure reporting. Exposure
 * reporting records the rows already reported in exposedPositions and sends analytics through
 * TaskUtils.submitToSingle. EventBus subscribers and LiveData observers add a float ball, a
 * bubble, a new-user gift dialog and a spread-game float with its dialog. The arguments "id",
 * "top", "isFirstRecommend" and "key_name", which newInstance writes, are read throughout, so the
 * fragment needs all of them.
 */
package com.dalsalor.yiyuan.main.home.fragment;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BaseFragment;
import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.bean.details.RecommendListResult;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.dalsalor.yiyuan.bean.init.InitModel;
import com.dalsalor.yiyuan.bean.main.NewUserGiftBean;
import com.dalsalor.yiyuan.bean.main.PopBean;
import com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean;
import com.dalsalor.yiyuan.bean.main.TopicColorEvent;
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView;
import com.dalsalor.yiyuan.custom.swipeview.SwipeShellHolder;
import com.dalsalor.yiyuan.databinding.FloatDownViewBinding;
import com.dalsalor.yiyuan.databinding.FloatSmallGameBinding;
import com.dalsalor.yiyuan.databinding.FragmentRecommendBinding;
import com.dalsalor.yiyuan.dialog.GetNewUserGiftDialog;
import com.dalsalor.yiyuan.dialog.LaunchGameActDialog;
import com.dalsalor.yiyuan.dialog.LaunchGameDialog;
import com.dalsalor.yiyuan.dialog.WebDisCountDialog;
import com.dalsalor.yiyuan.main.chat.helper.BannerLoopHelper;
import com.dalsalor.yiyuan.main.download.DownloadBroadcastReceiver;
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackStackHelper;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.feedback.dialog.FeedbackDialog;
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity;
import com.dalsalor.yiyuan.main.helper.GameListPostHelper;
import com.dalsalor.yiyuan.main.helper.RecommendBannerPostHelper;
import com.dalsalor.yiyuan.main.home.activity.MainActivity;
import com.dalsalor.yiyuan.main.home.adapter.RecommendListAdapter;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.RecommendGuessGameListViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.HalfActiveVideoViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.NewGameVideoInfoViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.RecommendGameListContentViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.RecommendGameListTitleViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.SingleGameVideoViewHolder;
import com.dalsalor.yiyuan.main.home.helper.NavigatorHelper;
import com.dalsalor.yiyuan.main.home.view.RecommendDecoration;
import com.dalsalor.yiyuan.main.web.SmallGameWebActivity;
import com.dalsalor.yiyuan.main.web.WebActivity;
import com.dalsalor.yiyuan.manager.InitDataManager;
import com.dalsalor.yiyuan.manager.NewUserGiftManager;
import com.dalsalor.yiyuan.utils.FloatViewUtil;
import com.dalsalor.yiyuan.utils.TaskUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.yiyuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import tsch.else_.sq.sqtech.sq.qsch_2;
import tsch.stech.qtech.for_.download.DownloadManager2;
import app.core.main.ui.download.tracker.view.FragmentResolver;
import app.core.main.ui.download.tracker.view.ViewTagHelper;
import lib.base.core.feature.recommend.view.RecommendView;
import lib.base.core.feature.recommend.presenter.RecommendPresenter;
import app.core.main.ui.home.card.RefreshCallback;
import lib.shared.base.utils.list.ListDataExtractor;
import tsch.stech.qtech.case_.settings.UpdateTimeStore;
import app.core.common.manager.SpreadGameGiftHelper;
import tsch.stech.qtech.util.AppLogUtil;
import tsch.stech.qtech.util.DimenUtils;
import tsch.stech.qtech.util.LoginHelper;
import tsch.stech.qtech.util.PrefStore;
import app.core.common.util.ext.StringUtils2;
import tsch.stech.qtech.util.TimeFormatter;
import tsch.stech.sq.analytics.AppState;
import tsch.stech.sq.analytics.ClickTracker;
import tsch.stech.sq.analytics.EventReporter;

/**
 * The presenter field is inherited and is only assigned in initData, so loadFirstPage, requestData
 * and showLaunchDialog depend on initData having run first.
 */
public class RecommendFragment extends BaseFragment<RecommendPresenter> implements RecommendView, RefreshCallback {
    private static final String TAG = "RecommendFragment";
    public LinearLayoutManager layoutManager;
    /**
     * Assigned only by onDataLoaded and null until then, which is why scrollRecyclerTo and
     * hideLoading check it before use.
     */
    public qsch_2 layoutScroller;
    public RecommendListAdapter adapter;
    /**
     * Page most recently requested from loadHomeCards, starting at 1; loadFirstPage resets it and
     * onScrolled raises it by one just before asking for the next page.
     */
    public int page = 1;
    /**
     * Page count from the last first-page result; while it is 0, page < totalPages is false, so
     * onScrolled cannot request a second page before onFirstPageLoaded has set it.
     */
    public int totalPages = 0;
    /**
     * True while the list is dragging or settling and false once it is idle; loadMore returns at
     * once while it is set.
     */
    public boolean isScrolling = false;
    public long lastClickTime = 0;
    /**
     * Sum of every dy seen by onScrolled, which gives the list's distance in pixels from its top;
     * updateTopBar puts it back to 0 whenever the list cannot scroll further up.
     */
    public int scrollY = 0;
    public boolean isLoading = false;
    /**
     * Set in onResume and cleared in onPause; hideFloatDown shows the download float only while
     * this is true.
     */
    public boolean isResumed = true;
    /**
     * Countdown shown on the small-game float, started by startCountdown and cancelled in
     * onDestroyView.
     */
    public CountDownTimer popTimer;
    /**
     * Maps an adapter position to the data index already reported for it; loadVisibleItems drops
     * keys outside the visible range, so a row that comes back on screen is reported again, and
     * reportExposureAsync re-sends a copy of the whole map.
     */
    public HashMap<Integer, Integer> exposedPositions = new HashMap<>();
    /**
     * Index of the selected content-card pager page; reportSubjectExposure uses it to pick which
     * subject of a card to report.
     */
    public int contentPagerIndex = 0;
    /**
     * Selected main navigation page; scheduleExposureReport only posts a report while this is 0.
     */
    public int mainPagerIndex = 0;
    /**
     * Once true, neither onResume nor the single_game_dialog event calls showLaunchDialog again
     * for this instance.
     */
    public boolean singleGameDialogShown = false;
    /**
     * Records which title-bar background is applied, so updateTitleBackgroundState only swaps
     * drawables when scrollY crosses its threshold.
     */
    public boolean titleBackgroundWhite = false;
    /**
     * Written by applyTopConfig; updateTopBar manages the top image only while this is true on the
     * first recommend tab.
     */
    public boolean hasTopBanner = false;
    /**
     * Passed to the adapter in initViewProperty, so the adapter holds whatever value this had at
     * that moment; a later setBannerLoopHelper call changes only this field and setBannerPlaying.
     */
    public BannerLoopHelper bannerLoopHelper;
    /**
     * Direction of the last scroll event (dy > 0), handed to game-list title holders when
     * scrolling stops.
     */
    public boolean scrollingDown = false;
    public com.dalsalor.yiyuan.databinding.FragmentRecommendBinding binding;
    public FloatDownViewBinding floatDownBinding;
    /**
     * Countdown for the float ball started in freshPop; it is cancelled before a new one is made,
     * in closePop and in onDestroyView.
     */
    public CountDownTimer floatBallTimer;

    /**
     * Read from the "top" argument in onCreateView; it sets the spacer height and is the offset
     * scrollToCurrentSection scrolls to.
     */
    public int topHeight;

    /**
     * Given to the adapter, which can invoke it to reload the list from page 1.
     */
    public Function0<Unit> itemListener = () -> loadFirstPageResult();

    /**
     * Called from floatBallTimer's onFinish; it only hides the float container and the bubble and
     * does not restart anything.
     */
    public static void refreshFloatBall(RecommendFragment fragment) {
        fragment.hideFloatViews();
    }

    /**
     * Observes the adapter's banner visibility; when it turns false the title bar gets the solid
     * background, and updateTitleBackgroundState then returns early, so scrolling no longer
     * changes it.
     */
    private void onTabBackgroundChanged(Boolean hasBackground) {
        if (!hasBackground) {
            binding.titleBar.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.shape_f7f7fa));
        }
    }

    /**
     * Resets paging to the first page before the request, so the next onScrolled paging starts
     * again from page 2.
     */
    private void loadFirstPage() {
        page = 1;
        presenter.loadHomeCards(page, requireArguments().getString("id"));
    }

    /**
     * Returns null as the Unit value that the Function0 held in itemListener needs.
     */
    public Unit loadFirstPageResult() {
        loadFirstPage();
        return null;
    }

    /**
     * Does nothing unless LoginHelper reports a login; otherwise it asks NewUserGiftManager to
     * draw the gift and shows the dialog or the failure message from the single result.
     */
    public final void showNewUserGiftDialog(NewUserGiftBean bean) {
        if (!LoginHelper.requireLogin(getContext())) return;
        LiveData liveData = NewUserGiftManager.getInstance().postDrawGift();
        liveData.observe(getViewLifecycleOwner(), new Observer<BaseDataModel<Object>>() {
            @Override
            public void onChanged(BaseDataModel<Object> dataModel) {
                // The observer removes itself on the first value, so each call reacts to exactly
                // one result even if the LiveData emits again.
                liveData.removeObserver(this);
                if (dataModel.isFail()) {
                    showToast_(dataModel.getMessage());
                } else {
                    // isBig() == 1 picks the big gift total and any other value picks the normal
                    // total; the dialog's action posts "tab_welfare_center" with the same string
                    // as its tag.
                    Dialog dialog = new GetNewUserGiftDialog(getContext(), bean.isBig() == 1 ? bean.getBigGiftTotal() : bean.getNormalGiftTotal(), new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            EventBus.getDefault().post("tab_welfare_center", "tab_welfare_center");
                            return null;
                        }
                    });
                    dialog.show();
                    VdsAgent.showDialog(dialog);
                }
            }
        });
    }

    /**
     * Does nothing before initData has created the presenter; the callback leads to
     * runScheduledLoad, which scrolls and then requests the page data a second time after 300 ms.
     */
    public void loadData() {
        if (presenter != null) {
            requestData(() -> {
                runScheduledLoad();
                return null;
            });
        }
    }

    /**
     * Hands the gift to the adapter along with a callback, and the callback opens the draw dialog
     * only for a non-null bean.
     */
    private void requestNewUserGift(NewUserGiftBean bean) {
        adapter.setNewUserGift(bean, new Function1<NewUserGiftBean, Object>() {
            @Override
            public Object invoke(NewUserGiftBean newUserGiftBean) {
                if (newUserGiftBean != null) {
                    showNewUserGiftDialog(newUserGiftBean);
                }
                return null;
            }
        });
    }

    private void onFloatBallClick(PopBean popBean, View view) {
        // Both analytics events are sent on every click, including the clicks that the 500 ms
        // guard below then drops.
        EventReporter.trackAndLog("home_newuser_voucher_window_button_click_count", "新人红包-首页浮球入口-点击数");
        EventReporter.reportNewTaskBallClick("首页");
        // ignore repeated clicks within 500 ms
        if ((System.currentTimeMillis() - lastClickTime) > 500) {
            lastClickTime = System.currentTimeMillis();
            ClickTracker.handleFloatBall(getActivity(), popBean, false);
        }
    }

    /**
     * Unlike onFloatBallClick this path has no debounce, and it passes true where the other passes
     * false.
     */
    private void onFloatBallIconClick(PopBean popBean, View view) {
        ClickTracker.handleFloatBall(requireActivity(), popBean, true);
    }

    /**
     * Returns at once when there is no binding; a loaded image is shown and then hidden 3000 ms
     * later, and each load schedules its own hide.
     */
    public final void loadBubble(String url) {
        if (binding == null) return;
        Glide.with(RecommendFragment.this).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                binding.bubbleView.setVisibility(View.VISIBLE);
                binding.bubbleView.setImageDrawable(drawable);
                TaskUtils.instance.postDelayedMain(() -> hideBubble(), 3 * 1000);
            }

            private void hideBubble() {
                binding.bubbleView.setVisibility(View.GONE);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * floatBallType 2 and 0 show the newFish ball and 1 shows the small-game ball; other values
     * leave visibility as it was. Types 1 and 2 get a countdown and the debounced click, while
     * type 0 only gets an icon and the undebounced click.
     */
    @Subscriber(tag = "main_pop", mode = ThreadMode.MAIN)
    private void freshPop(PopBean popBean) {
        if (popBean == null || popBean.getData() == null) {
            return;
        }
        PopBean.DataListBean data = popBean.getData();
        data.getPopType();
        data.getFloatBallUrl();
        data.getPopUrl();
        if (data.getHaveFloatBall() == 1) {
            int floatBallType = data.getFloatBallType();
            if (floatBallType == 2) {
                binding.newFish.container.setVisibility(View.VISIBLE);
                binding.smallGameBall.container.setVisibility(View.GONE);
            } else if (floatBallType == 1) {
                binding.newFish.container.setVisibility(View.GONE);
                binding.smallGameBall.container.setVisibility(View.VISIBLE);
            } else if (floatBallType == 0) {
                binding.newFish.container.setVisibility(View.VISIBLE);
                binding.smallGameBall.container.setVisibility(View.GONE);
            }
            if (floatBallType == 2 || floatBallType == 1) {
                binding.smallGameBall.titleText.setText(data.getTitle() + "");
                Glide.with(getContext()).load(data.getFloatBallIcon()).into(binding.newFish.icon);
                Glide.with(getContext()).load(data.getFloatBallIcon()).into(binding.smallGameBall.icon);
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        VdsAgent.lambdaOnClick(view);
                        onFloatBallClick(popBean, view);

                    }
                };
                binding.newFish.container.setOnClickListener(onClickListener);
                binding.smallGameBall.container.setOnClickListener(onClickListener);
                // Stops any countdown from an earlier main_pop event, so only one timer writes
                // into the ball views.
                if (floatBallTimer != null) {
                    floatBallTimer.cancel();
                }
                // An end time that has already passed hides both balls and returns before a timer
                // is created, so no view event is reported.
                if (data.getFloatBallShowEndtimeM() <= System.currentTimeMillis()) {
                    binding.newFish.container.setVisibility(View.GONE);
                    binding.smallGameBall.container.setVisibility(View.GONE);
                    return;
                }

                // For example, an end time 90 000 ms ahead gives a 90-second timer that ticks once
                // per 1000 ms.
                long millisInFuture = data.getFloatBallShowEndtimeM() - System.currentTimeMillis();
                floatBallTimer = new CountDownTimer(millisInFuture, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (binding == null || binding.newFish == null || binding.newFish.container == null) {
                            return;
                        }
                        // The four array elements are used as the day, hour, minute and second
                        // fields.
                        String[] time = TimeFormatter.formatDuration(millisUntilFinished, true);
                        int day = 0;
                        String days = time[0];
                        // A day field that does not parse leaves day at 0, so the tick falls
                        // through to the hours-only branch.
                        try {
                            day = Integer.parseInt(days);
                        } catch (Exception e) {

                        }
                        String hour = time[1];
                        String minute = time[2];
                        String seconds = time[3];
                        // Three or more days show the day and hour labels; one or two days fold
                        // into hours, for example day 1 and hour "05" give 1 * 24 + 5 = 29, shown
                        // as 29:mm:ss.
                        if (day >= 3) {
                            binding.newFish.timeText.setText(day + "天" + hour + "小时");
                        } else if (day > 0) {
                            try {
                                int newHour = day * 24 + Integer.parseInt(hour);
                                binding.newFish.timeText.setText(newHour + ":" + minute + ":" + seconds);
                            } catch (Exception e) {

                            }
                        } else {
                            binding.newFish.timeText.setText(hour + ":" + minute + ":" + seconds);
                        }
                        // The small-game ball always shows hours, minutes and seconds without the
                        // day part, whatever the day count.
                        binding.smallGameBall.countdownText.setText((hour + ":" + minute + ":" + seconds));
                    }

                    @Override
                    public void onFinish() {
                        refreshFloatBall(RecommendFragment.this);
                    }
                };
                floatBallTimer.start();
                // Sent once per timer created, not once per tick.
                EventReporter.trackNewTaskBallView("首页");
            } else if (floatBallType == 0) {
                Glide.with(getContext()).load(data.getFloatBallIcon()).into(binding.newFish.icon);
                binding.newFish.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        VdsAgent.lambdaOnClick(view);
                        onFloatBallIconClick(popBean, view);

                    }
                });
            }
        } else {
            // Any haveFloatBall value other than 1 hides both balls; the existing timer is left
            // running.
            binding.newFish.container.setVisibility(View.GONE);
            binding.smallGameBall.container.setVisibility(View.GONE);
        }
    }

    /**
     * Cancels the timer before hiding, so no further tick writes into the hidden ball.
     */
    @Subscriber(tag = "closepop", mode = ThreadMode.MAIN)
    private void closePop(String close) {
        if (floatBallTimer != null) {
            floatBallTimer.cancel();
        }
        hideFloatViews();
    }

    @Subscriber(tag = "single_game_dialog", mode = ThreadMode.MAIN)
    private void showSingleGameDialog(String tag) {
        if (!singleGameDialogShown) {
            singleGameDialogShown = true;
            showLaunchDialog();
        }
    }

    /**
     * Shows the download float only when the event asks for it and the fragment is resumed;
     * otherwise it is hidden, just as onPause does.
     */
    @Subscriber(tag = "set_float_down_visible", mode = ThreadMode.MAIN)
    private void hideFloatDown(Boolean visible) {
        if (floatDownBinding != null) {
            if (visible && isResumed) {
                floatDownBinding.getRoot().setVisibility(View.VISIBLE);
            } else {
                floatDownBinding.getRoot().setVisibility(View.GONE);
            }
        }
    }

    @Subscriber(tag = "content_card_pager_select_index", mode = ThreadMode.MAIN)
    private void getContentPagerSelectIndex(int contentPagerSelectIndex) {
        contentPagerIndex = contentPagerSelectIndex;
    }

    /**
     * Only a real change of page schedules a report, so repeated events for the same index send
     * nothing.
     */
    @Subscriber(tag = "main_navigation_pager_select_index", mode = ThreadMode.MAIN)
    private void getMainPagerSelectIndex(int navigationPagerSelectIndex) {
        if (mainPagerIndex != navigationPagerSelectIndex) {
            mainPagerIndex = navigationPagerSelectIndex;
            scheduleExposureReport();
        }
    }

    /**
     * Waits 200 ms on the main thread and then sends the current exposedPositions; nothing is
     * scheduled unless the main navigation page is 0.
     */
    public final void scheduleExposureReport() {
        if (mainPagerIndex == 0) {
            TaskUtils.instance.postDelayedMain(()-> {
                reportExposureAsync();
            }, 200);
        }
    }

    /**
     * Lets ListDataExtractor turn a layout position into a data index using the adapter's own
     * mapping.
     */
    private Integer getAdapterItem(Integer position) {
        return adapter.toDataPosition(position);
    }

    /**
     * Targets the row one past the headers, for example position 3 with two headers, and only when
     * the adapter holds more items than that; the offset topHeight keeps it below the spacer.
     */
    public void scrollToCurrentSection() {
        int targetPos = adapter.getHeaderTypes().size() + 1;
        if (adapter.getItemCount() > targetPos) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(targetPos, topHeight);
            }
        }
    }

    public void setBannerLoopHelper(BannerLoopHelper helper) {
        bannerLoopHelper = helper;
    }

    /**
     * Reports the adapter's head-banner loop flag, or false before initViewProperty has built the
     * adapter.
     */
    public boolean isAdapterReady() {
        return adapter != null ? adapter.isHeadBannerLoop() : false;
    }

    public int getScrollOffset() {
        return (binding != null) ? binding.recyclerView.computeVerticalScrollOffset() : 0;
    }

    @Subscriber(tag = "home_new_person_bubble", mode = ThreadMode.MAIN)
    private void setFloatBubble(String url) {
        loadBubble(url);
    }

    /**
     * Collects the CardGameListBean items shown by the game-list content and title holders; the
     * card id comes from the first item and the game ids go into a set, so a repeated game counts
     * once.
     */
    public final void postGameListCard() {
        List types = new ArrayList<>();
        types.add(RecommendGameListContentViewHolder.class);
        types.add(RecommendGameListTitleViewHolder.class);
        List<RecommendResultBean.CardGameListBean> data = ListDataExtractor.Companion.extract(binding.recyclerView,
                adapter.getItems(), RecommendResultBean.CardGameListBean.class, types, position -> getAdapterItem(position));
        if (data != null) {
            RecommendResultBean.CardGameListBean cardGameListBean = data.get(0);
            HashSet<String> set = new HashSet<>();
            for (RecommendResultBean.CardGameListBean bean : data) {
                set.add("" + bean.getGameId());
            }
            GameListPostHelper.GameListType listType = GameListPostHelper.GameListType.GAME_LIST;
            GameListPostHelper.INSTANCE.reportExposure(cardGameListBean.getCardId(), listType, 3, set);
        }
    }

    /**
     * Passes null where loadData passes the callback that leads here, so this second request does
     * not start another scheduleLoadTask.
     */
    private void loadBannerAndContent() {
        RecommendBannerPostHelper.INSTANCE.clearRecords();
        requestData(null);
    }

    /**
     * With isUp true, every data row above the focused one is reported as well, which is used once
     * after a first page has been set.
     */
    private void preloadExposure() {
        loadVisibleItems(true, false);
    }

    public final void observeNavigator() {
        NavigatorHelper.getInstance().getNavigatorData().observe(getViewLifecycleOwner(), recomTopResult -> onTopResult(recomTopResult));
    }

    private void onTopResult(RecomTopResult result) {
        applyTopConfig(result);
    }


    /**
     * Does nothing until onDataLoaded has supplied layoutScroller.
     */
    public final void scrollRecyclerTo(int position) {
        if (this.layoutScroller != null) {
            this.layoutScroller.qtech(0, position, 1.0f, true);
        }
    }

    /**
     * Runs on the TaskUtils single-task queue over a copied map; an entry whose data index is past
     * the current list is skipped, and each reported card is followed by a 20 ms pause.
     */
    private void reportExposure(Map<Integer, Integer> positions) {
        for (Map.Entry<Integer, Integer> entry : positions.entrySet()) {
            List dataItems = adapter.getItems();
            if (dataItems != null && entry.getValue() < dataItems.size()) {
                Object item = dataItems.get(entry.getValue());
                if (item instanceof RecommendResultBean) {
                    RecommendResultBean bean = (RecommendResultBean) item;
                    EventReporter.trackCardListClick(bean, bean.getType(), bean.getTitle(), bean.getKeyId());
                    reportSubjectExposure(entry.getKey(), entry.getValue());
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }

    public final void reportExposureAsync() {
        if (adapter == null) {
            return;
        }
        // The copy is iterated on another thread, so later changes that loadVisibleItems makes to
        // exposedPositions on the main thread cannot alter the map being iterated.
        final Map<Integer, Integer> snapshot = new HashMap<>(exposedPositions);
        TaskUtils.instance.submitToSingle(() -> this.reportExposure(snapshot));
    }

    public final void updateTopBar(int scrollY, int dy, RecyclerView rv) {
        boolean canScrollUp = rv.canScrollVertically(-1);
        if (!canScrollUp) {
            // Both the field and the parameter are zeroed, so the rest of this call and later
            // onScrolled sums start again from the top.
            this.scrollY = 0;
            scrollY = 0;
        }
        updateTopBarState(scrollY, dy, !canScrollUp);
        if (hasTopBanner && requireArguments().getBoolean("isFirstRecommend")) {
            RelativeLayout.LayoutParams topImageLp =
                    (RelativeLayout.LayoutParams) binding.topImage.getLayoutParams();
            // A non-negative margin, or a list back at its top, is reset to 0 before the new
            // scroll position is applied.
            if (topImageLp.topMargin >= 0 || !canScrollUp) {
                topImageLp.topMargin = 0;
                binding.topImage.setLayoutParams(topImageLp);
            }
            // Sends the 326 dp threshold in pixels together with scrollY, so listeners can tint
            // the top area as the list scrolls.
            EventBus.getDefault()
                    .post(new TopicColorEvent(
                            DimenUtils.dpToPx(326, requireContext()),
                            scrollY
                    ), "CHANGE_RECOMMEND_TOP_COLOR");
            // At density 3 the limit is 246 * 3 = 738 px: scrollY 800 hides the image, while
            // scrollY 400 shows it shifted up by a topMargin of -400; a scrollY of exactly 738
            // shows it with its margin unchanged.
            if (scrollY > DimenUtils.dpToPx(246, requireActivity())) {
                binding.topImage.setVisibility(View.GONE);
            } else {
                binding.topImage.setVisibility(View.VISIBLE);
                if (scrollY < DimenUtils.dpToPx(246, requireActivity())) {
                    topImageLp.topMargin = (-scrollY) < 0 ? (-scrollY) : 0;
                    binding.topImage.setLayoutParams(topImageLp);
                }
            }
        } else {
            binding.topImage.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the current time only when the stored value is -1, so the first time the float was
     * shown is kept across later calls.
     */
    public final void recordFirstShowTime() {
        long lastFirstShowTime = PrefStore.getLongWithContext(requireContext(), AppState.KEY_FIRST_SHOW_TIME);
        if (lastFirstShowTime == -1) {
            PrefStore.putLongWithContext(requireContext(), AppState.KEY_FIRST_SHOW_TIME, System.currentTimeMillis());
        }
    }

    private void jumpSmallGame(String h5url, int gameId) {
        SmallGameWebActivity.Companion.jump(requireActivity(), h5url);
        EventReporter.reportMiniGameBallClick(gameId);
    }

    /**
     * Returns when the list is moving or scrollY is at least 550; otherwise it calls the adapter's
     * scrollToTop, or logs an error when there is no adapter.
     */
    public void loadMore() {
        if (isScrolling || scrollY >= 550) return;
        if (adapter != null) {
            adapter.scrollToTop();
        } else {
            AppLogUtil.logError(TAG, "Adapter 没有初始化");
        }

    }

    /**
     * isScrollUp picks the first visible row as the focus and otherwise the last one; isUp reports
     * every data row before the focus, while the other path reports only the row just before it.
     */
    public final void loadVisibleItems(boolean isUp, boolean isScrollUp) {
        if (layoutManager == null) return;
        int focusPosition;
        if (isScrollUp) focusPosition = layoutManager.findFirstVisibleItemPosition();
        else
            focusPosition = layoutManager.findLastVisibleItemPosition();
        // forget positions that are no longer on screen
        Iterator<Map.Entry<Integer, Integer>> iterator = exposedPositions.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, Integer> entry = iterator.next();
            boolean shouldRemove = entry.getKey() > layoutManager.findLastVisibleItemPosition() ||
                    entry.getKey() < layoutManager.findFirstVisibleItemPosition();
            if(shouldRemove) {
                iterator.remove();
            }
        }

        // Returns after pruning when nothing is visible or the list has not been laid out yet, so
        // the stale entries are still removed.
        if (focusPosition < 0 || !binding.recyclerView.isLaidOut()) return;
        if (exposedPositions.containsKey(focusPosition)) return;

        int totalItems = adapter.getItemCount();

        int headerCount = adapter.getHeaderTypes().size();
        // For example, with two header types a focus at position 5 maps to data index 3.
        int dataPosition = focusPosition - headerCount;

        List<Object> items = adapter.getItems();

        if (dataPosition >= 0 && focusPosition < totalItems && dataPosition <= items.size()) {
            if (isUp) {
                for (int i = 0; i < dataPosition; i++) {
                    // The key is one past the header count plus the index, for example i = 0 with
                    // two headers gives key 3, and i is stored as its value.
                    final int position = i + headerCount + 1;
                    if (adapter.getItems().get(i) instanceof RecommendResultBean) {
                        RecommendResultBean bean = (RecommendResultBean) items.get(i);
                        EventReporter.trackCardListClick(bean, bean.getType(), bean.getTitle(), bean.getKeyId());
                        exposedPositions.put(position, i);
                    }
                    final int itemIndex = i;
                    // The subject report is queued for every index, including non-card items, and
                    // reportSubjectExposure filters them by view type and class.
                    TaskUtils.instance.submitToSingle(() -> exposeCardDelayed(position, itemIndex));
                }
            } else {
                // Reports the item one before the focus data index, for example focus 5 with two
                // headers gives data index 3 and then item 2.
                dataPosition -= 1;
                if (dataPosition >= 0) {
                    if (adapter.getItems().get(dataPosition) instanceof RecommendResultBean) {
                        RecommendResultBean bean = (RecommendResultBean) items.get(dataPosition);
                        EventReporter.trackCardListClick(bean, bean.getType(), bean.getTitle(), bean.getKeyId());
                        // Keyed by focusPosition, so the containsKey check above skips this row
                        // until it leaves the screen.
                        exposedPositions.put(focusPosition, dataPosition);
                    }
                    final int position = focusPosition;
                    final int itemIndex = dataPosition;
                    TaskUtils.instance.submitToSingle(() -> exposeCardDelayedAlt(position, itemIndex));

                }
            }

        }
    }

    /**
     * Runs on the single-task queue; the 20 ms pause comes before the subject report.
     */
    private void exposeCardDelayed(int position, int itemIndex) {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        reportSubjectExposure(position, itemIndex);
    }

    /**
     * Same steps as exposeCardDelayed, used by the single-row path of loadVisibleItems.
     */
    private void exposeCardDelayedAlt(int position, int itemIndex) {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        reportSubjectExposure(position, itemIndex);
    }

    /**
     * Only rows of view type 10 or 8 holding a RecommendResultBean are reported; a null subject
     * list, or a contentPagerIndex past its end, sends nothing.
     */
    public final void reportSubjectExposure(int keyPosition, int valPosition) {
        if (adapter.getItemViewType(keyPosition) == 10
                || adapter.getItemViewType(keyPosition) == 8) {
            Object item = adapter.getItems().get(valPosition);
            if (item instanceof RecommendResultBean) {
                RecommendResultBean bean = (RecommendResultBean) item;
                if (bean.getCardSubjectList() == null) return;
                if (contentPagerIndex < bean.getCardSubjectList().size()) {
                    RecommendResultBean.CardSubjectListBean subjectListBean =
                            bean.getCardSubjectList().get(contentPagerIndex);
                    EventReporter.reportHomeTopicExposure(
                            bean.getTitle(), bean.getKeyId(),
                            bean.getJumpurl(), subjectListBean.getTitle()
                    );
                }
            }
        }
    }

    /**
     * The page id comes from the "id" argument; the callback may be null, as loadBannerAndContent
     * passes.
     */
    public final void requestData(Function0<Unit> callback) {
        presenter.loadHomePage(requireArguments().getString("id"), callback);
    }

    /**
     * Scrolls through layoutScroller with 300 and then waits 300 ms before reloading the banner
     * and content.
     */
    private Object scheduleLoadTask() {
        scrollRecyclerTo(300);
        TaskUtils.instance.postDelayedMain(() -> this.loadBannerAndContent(), 300);
        return null;
    }

    /**
     * Returns null so it can serve as the result of the Function0 callback in loadData.
     */
    public Object runScheduledLoad() {
        scheduleLoadTask();
        return null;
    }

    /**
     * true stops the banner loop and false starts it; with no helper set, nothing happens.
     */
    public void setBannerPlaying(Boolean paused) {
        if (bannerLoopHelper == null) return;
        if (paused) {
            bannerLoopHelper.stop();
        } else {
            bannerLoopHelper.start();
        }
    }

    /**
     * Returns while the adapter says the banner is hidden; otherwise the solid background is
     * applied once scrollY passes 300 px, for example at 301, and the gradient returns at 300 or
     * below, the transparent one on the first tab and the white one elsewhere.
     */
    public final void updateTitleBackgroundState() {
        if (adapter != null && adapter.getBannerVisibleData().getValue() != null
                && !adapter.getBannerVisibleData().getValue()) {
            return;
        }
        if (scrollY > 300) {
            if (!titleBackgroundWhite) {
                binding.titleBar.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.shape_f7f7fa));
                titleBackgroundWhite = true;
            }
        } else {
            if (titleBackgroundWhite) {
                if (requireArguments().getBoolean("isFirstRecommend")) {
                    binding.titleBar.setBackground(ContextCompat.getDrawable(requireActivity(),
                            R.drawable.shape_gradient_transparent_to_f7f7fa));
                } else {
                    binding.titleBar.setBackground(ContextCompat.getDrawable(requireActivity(),
                            R.drawable.shape_gradient_white_to_f7f7fa));
                }
                titleBackgroundWhite = false;
            }
        }
    }

    /**
     * Runs only on the first recommend tab; b is true when the list cannot scroll up, which resets
     * the banner margin.
     */
    public final void updateTopBarState(int scrollY, int dy, boolean b) {
        if (!requireArguments().getBoolean("isFirstRecommend")) return;
        RelativeLayout.LayoutParams bannerLp =
                (RelativeLayout.LayoutParams) binding.bannerContainer.getLayoutParams();
        // margin before any reset below
        int topMargin = bannerLp.topMargin;
        if (topMargin >= 0 || b) {
            bannerLp.topMargin = 0;
            binding.bannerContainer.setLayoutParams(bannerLp);
        }
        EventBus.getDefault()
                .post(new TopicColorEvent(
                        DimenUtils.dpToPx(326, requireContext()),
                        scrollY
                ), "CHANGE_RECOMMEND_TOP_COLOR");
        // The banner is hidden only while scrolling down past 200 dp with a positive margin read
        // before the reset; in all other cases it is shown and, below 200 dp, moved up by scrollY.
        if (dy > 0 && scrollY > DimenUtils.dpToPx(200, requireActivity()) && topMargin > 0) {
            binding.bannerContainer.setVisibility(View.GONE);
        } else {
            binding.bannerContainer.setVisibility(View.VISIBLE);
            if (scrollY < DimenUtils.dpToPx(200, requireActivity())) {
                // For example, scrollY 150 gives a topMargin of -150, while scrollY 0 or a
                // negative value gives 0.
                bannerLp.topMargin = (-scrollY) < 0 ? (-scrollY) : 0;
                binding.bannerContainer.setLayoutParams(bannerLp);
            }
        }
    }

    /**
     * Takes the first template with homePage 1 and linkType "0"; hasTopBanner follows its
     * itemStatus on every tab, but the image is only loaded on the first recommend tab.
     */
    public final void applyTopConfig(RecomTopResult result) {
        RecomTopResult.HomeItemConfBean homeItemConfBean = null;
        if (result != null && result.getTemplateList() != null && result.getTemplateList().size() > 0) {
            for (int i = 0; i < result.getTemplateList().size(); i++) {
                RecomTopResult.TemplateListBean bean = result.getTemplateList().get(i);
                if (1 == bean.getHomePage() && "0".equals(bean.getLinkType())) {
                    homeItemConfBean = result.getTemplateList().get(i).getHomeItemConf();
                    break;
                }
            }
        }

        hasTopBanner = homeItemConfBean != null && homeItemConfBean.getItemStatus() == 1;
        if (homeItemConfBean != null
                && homeItemConfBean.getItemStatus() == 1
                && requireArguments()
                .getBoolean("isFirstRecommend")) {
            Glide.with(this).asBitmap()
                    .load(homeItemConfBean.getBannerBackgroundImg())
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull @NotNull Bitmap resource,
                                                    @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                            binding.topImage.setVisibility(View.VISIBLE);
                            // After a 200 ms delay the image is cropped; an image no taller than
                            // the cut is never applied, so topImage keeps what it showed before.
                            binding.topImage.postDelayed(() -> {
                                // drop the top part of the image
                                int cutHeight = DimenUtils.dpToPx(80, BTApp.getContext());
                                if (resource.getHeight() <= cutHeight) return;
                                // For example, a 1000 px image with an 80 dp cut of 240 px at
                                // density 3 becomes rows 240 to 999, a bitmap 760 px tall.
                                Bitmap bitmap2 = Bitmap.createBitmap(resource,
                                        0,
                                        cutHeight,
                                        resource.getWidth(),
                                        resource.getHeight() - cutHeight);
                                binding.topImage.setImageBitmap(bitmap2);
                            }, 200);
                        }

                        @Override
                        public void onLoadCleared(@Nullable @org.jetbrains.annotations.Nullable Drawable placeholder) {

                        }
                    });
        } else {
            binding.topImage.setVisibility(View.GONE);
        }
    }

    /**
     * The countdown covers a 24-hour window from the recorded first show: shown 10 hours ago
     * leaves 14 hours, no record gives the full 24, and an elapsed window starts no timer and
     * leaves the text as it was.
     */
    public final void startCountdown(TextView ballText) {
        long lastFirstShowTime = PrefStore.getLongWithContext(requireContext(), AppState.KEY_FIRST_SHOW_TIME);
        long remainTime;
        if (lastFirstShowTime != -1) {
            // 24 * 3600 * 1000 is 86 400 000 ms and fits in an int before it is widened for the
            // subtraction.
            remainTime = 24 * 3600 * 1000 - (System.currentTimeMillis() - lastFirstShowTime);
        } else {
            remainTime = 24 * 3600 * 1000;
        }
        if (remainTime <= 0) {
            return;
        }
        popTimer = new CountDownTimer(remainTime, 1000) {
            @Override
            public void onTick(long l) {
                String[] time = TimeFormatter.formatDuration(l, true);
                String hour = time[1];
                String minute = time[2];
                String seconds = time[3];
                ballText.setText(hour + ":" + minute + ":" + seconds);
            }

            @Override
            public void onFinish() {
                // When the window ends, the float view manager dismisses its float.
                FloatViewUtil.INSTANCE.getManager().dismiss();
            }
        };
        popTimer.start();
    }

    /**
     * Clears isLoading so that onScrolled can page again; this class uses status 1 while a request
     * is out, 2 once page reaches totalPages and 0 otherwise.
     */
    @Override
    public void onMoreLoaded(RecommendListResult result) {
        if (adapter != null) adapter.setRecommendList(result, false);
        isLoading = false;
        if (page >= totalPages) {
            if (adapter != null) adapter.setMoreStatus(2);
        } else {
            if (adapter != null) adapter.setMoreStatus(0);
        }
    }

    /**
     * Sets totalPages from the first page; an empty result, or a single page, marks the list with
     * status 2 before the data is applied.
     */
    @Override
    public void onFirstPageLoaded(RecommendListResult result) {
        hideLoading();
        totalPages = result.getDataPage().getTotalPages();
        if (result.getDataPage().getResult().size() == 0) {
            adapter.setMoreStatus(2);
        }
        if (page >= totalPages) {
            adapter.setMoreStatus(2);
        }
        if (adapter != null) {
            adapter.setRecommendList(result, true);
            postMoveScroll();
        }
    }

    /**
     * The 100 ms delay gives the RecyclerView time to lay out the new rows, since loadVisibleItems
     * returns early while the list is not laid out.
     */
    public final void postMoveScroll() {
        binding.recyclerView.postDelayed(() -> {
            this.preloadExposure();
        }, 100);
    }

    @Override
    public void onTopLoaded(RecomTopResult result) {
        hideLoading();
        if (result != null && adapter != null) {
            adapter.setTopResult(result);
        }
    }

    /**
     * Calls layoutScroller's ixdevia when it exists; it runs after each top or first-page result
     * and on errors.
     */
    public final void hideLoading() {
        if (layoutScroller != null) {
            layoutScroller.ixdevia();
        }
    }

    /**
     * Must run before any load, since it creates the presenter; the first recommend tab observes
     * the gift LiveData with the fragment's own lifecycle, not the view's.
     */
    @Override
    public void initData() {
        presenter = new RecommendPresenter();
        presenter.setView(this);
        if (requireArguments().getBoolean("isFirstRecommend")) {
            NewUserGiftManager.getInstance().getGift().observe(this, bean -> requestNewUserGift(bean));
        }
    }

    @Override
    public void onDataLoaded(@NonNull qsch_2 scroller) {
        this.layoutScroller = scroller;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViewProperty() {
        adapter = new RecommendListAdapter(getActivity(), bannerLoopHelper, itemListener, new RecommendGuessGameListViewHolder.ItemActionListener() {
            @Override
            public void onFeedbackClick(int position, @NonNull RecommendResultBean bean) {
                // Clears any stored result under req_key_result before listening, so a stale
                // result cannot mark this row; a true key_result sets keyId to 1 and refreshes
                // only that position.
                FeedbackDialog dialog = new FeedbackDialog();
                dialog.show(getChildFragmentManager(), null);
                getChildFragmentManager().clearFragmentResult("req_key_result");
                getChildFragmentManager().setFragmentResultListener("req_key_result", getViewLifecycleOwner(), new FragmentResultListener() {
                    @Override
                    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                        if (result.getBoolean("key_result")){
                            bean.setKeyId(1);
                            adapter.notifyItemChanged(position);
                        }
                    }
                });
            }

            @Override
            public void onGameClick(@NonNull String title,
                                    @NonNull RecommendResultBean.CardGameListBean bean,
                                    @NonNull View view) {
                String loadSource1Name = (String) ViewTagHelper.getTag(view, "load_source_1_name");
                String loadSource1Id = (String) ViewTagHelper.getTag(view, "load_source_1_id");

                // The tab title and id come from tags on the clicked view, and a game id that is
                // not numeric opens the game with id 0.
                GameInfoActivity.jump(requireContext(), gameIdNumber(bean.getGameId()), TrackData.newTracker()
                        .newBuilder()
                        .withTitle(title)
                        .withId(bean.getCardId() + "")
                        .withIndex(0)
                        .withType(bean.getCardType() + "")
                        .withTabTitle(loadSource1Name)
                        .withTabId(loadSource1Id));
            }
        });
        adapter.setHeaderView(binding.headerBinding);
        layoutManager = new LinearLayoutManager(getActivity());
        String pageId = requireArguments().getString("id");
        Objects.requireNonNull(pageId);
        // The page id must be present and numeric: requireNonNull throws for a missing id and
        // parseInt throws for a non-numeric one.
        binding.recyclerView.setId(Integer.parseInt(pageId));
        binding.recyclerView.setLayoutManager(layoutManager);
        if (binding.recyclerView.getItemAnimator() != null) {
            // Zero remove and move durations make list changes apply without animation.
            binding.recyclerView.getItemAnimator().setRemoveDuration(0);
            binding.recyclerView.getItemAnimator().setMoveDuration(0);
        }
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new RecommendDecoration());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // One third of the display height, computed once when the listener is created, for
            // example 800 for a 2400 px display.
            private final int thirdHeight;

            {
                Point point = new Point(0, 0);
                requireActivity().getWindowManager().getDefaultDisplay().getSize(point);
                thirdHeight = point.y / 3;
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
                // When scrolling stops, each attached holder is checked: videos play or pause by
                // the third line, swipe cards stop or resume, and title holders update; the
                // game-list exposure is then reported.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScrolling = false;
                    // Positions without an attached holder return null and are skipped, so only
                    // rows on screen are touched.
                    for (int i = 0; i <= adapter.getItemCount(); i++) {
                        RecyclerView.ViewHolder holder = binding.recyclerView.findViewHolderForLayoutPosition(i);
                        if (holder != null) {
                            DkPlayerView videoView = null;
                            if (holder instanceof SingleGameVideoViewHolder) {
                                videoView = (DkPlayerView) holder.itemView.findViewById(R.id.dkVideo);
                            } else if (holder instanceof NewGameVideoInfoViewHolder) {
                                videoView = (DkPlayerView) holder.itemView.findViewById(R.id.dkVideo);
                            } else if (holder instanceof HalfActiveVideoViewHolder) {
                                videoView = ((HalfActiveVideoViewHolder) holder).getPlayerView();
                            } else if (holder instanceof SwipeShellHolder) {
                                SwipeShellHolder shellHolder = (SwipeShellHolder) holder;
                                int itemViewHeight = holder.itemView.getHeight();
                                Rect rect = new Rect();
                                holder.itemView.getLocalVisibleRect(rect);
                                // A positive rect.top means the card is clipped at the top and
                                // rect.bottom below its height means it is clipped at the bottom;
                                // either case stops auto-swipe, and a fully visible card restarts
                                // it unless its animation has ended.
                                if (rect.top > 0 && rect.left == 0 && rect.bottom == itemViewHeight) {
                                    shellHolder.stopAutoSwipe(true);
                                } else if (rect.top == 0 && rect.left == 0 && rect.bottom < itemViewHeight) {
                                    shellHolder.stopAutoSwipe(true);
                                } else {
                                    ValueAnimator animator = shellHolder.createAnimator(requireActivity());
                                    if (animator != null && !shellHolder.getAnimationEnded()) {
                                        shellHolder.scheduleAutoSwipe(animator, true, false);
                                    }
                                }
                            } else if (holder instanceof RecommendGameListTitleViewHolder) {
                                ((RecommendGameListTitleViewHolder) holder).updatePlayback(thirdHeight, scrollingDown);
                            }
                            if (videoView != null) {
                                if (isInScreenThird(holder.itemView)) {
                                    Log.d(TAG, "state:" + videoView.getCurrentPlayState());
                                    // A player with orientation enabled is left as it is, while
                                    // any video off the third line is paused.
                                    if (!videoView.isOrientationEnabled()) {
                                        videoView.resumeOrStart();
                                    }
                                } else {
                                    videoView.pausePlayback();
                                }
                            }
                        }
                    }
                    postGameListCard();
                } else {
                    isScrolling = true;
                    // Only a drag sets the float event value; settling sets isScrolling but
                    // nothing else.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        ClassifyEvent.Companion.getInstance().setFloatEventValue(true);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                scrollY += dy;
                scrollingDown = dy > 0;
                // load the next page when the list nears its end
                if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 4 &&
                        dy > 0 && !isLoading) {
                    // isLoading stays set until onMoreLoaded, so further scroll events cannot
                    // request the same page again. For example, with 20 rows the request fires
                    // once row 16 is visible.
                    if (page < totalPages) {
                        page++;
                        presenter.loadHomeCards(page, requireArguments().getString("id"));
                        isLoading = true;
                        if (adapter != null) {
                            adapter.setMoreStatus(1);
                        }
                    } else {
                        if (adapter != null) {
                            adapter.setMoreStatus(2);
                        }
                    }
                }
                // Runs after the paging check; an upward or zero dy focuses exposure on the first
                // visible row and a downward one on the last.
                updateTopBar(scrollY, dy, rv);
                updateTitleBackgroundState();
                if(dy<=0){
                    loadVisibleItems(false, true);
                }else{
                    loadVisibleItems(false, false);
                }
            }

            // Tests whether the horizontal line at thirdHeight in screen coordinates crosses the
            // view, for example a view from 700 to 1000 contains 800 and returns true.
            private boolean isInScreenThird(View view) {
                boolean isInScreenThird;
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                int top = location[1];
                int bottom = location[1] + view.getHeight();
                int middleTop = thirdHeight;
                if (middleTop >= top && middleTop <= bottom) {
                    isInScreenThird = true;
                } else {
                    isInScreenThird = false;
                }
                return isInScreenThird;
            }
        });
        // Needs the adapter built above, so it is registered last.
        adapter.getBannerVisibleData().observe(getViewLifecycleOwner(), bannerVisible -> onTabBackgroundChanged(bannerVisible));
    }

    /**
     * The launch-act type opens the stored spread URL in a web page with download, or the act
     * dialog when none is stored; the discount type opens the H5 discount page; every other case
     * shows the plain launch dialog.
     */
    public final void showSpreadDialog(SingleSpreadGameBean bean) {
        Dialog dialog;
        if (InitDataManager.INSTANCE.getInitModel().hasLaunchActDialogType()) {
            String downloadUrl = PrefStore.getStringOrDefault(AppState.KEY_SPREAD_URL, null);
            if (StringUtils2.isNotEmpty(downloadUrl)) {
                TrackData newTrackData = createTrackData();
                WebActivity.jumpWithDown(getActivity(), downloadUrl, newTrackData);
            } else {
                dialog = new LaunchGameActDialog(getActivity(), bean);
                dialog.show();
                VdsAgent.showDialog(dialog);
            }
        } else if (InitDataManager.INSTANCE.getInitModel().hasDisCountGameType()) {
            TrackData newTrackData = createTrackData();
            String url = InitDataManager.INSTANCE.getInitModel().getSpreadJumpH5Url();
            WebDisCountDialog.open(getActivity(), url, newTrackData);
        } else {
            dialog = new LaunchGameDialog(getActivity(), bean);
            dialog.show();
            VdsAgent.showDialog(dialog);
        }
    }

    /**
     * Builds a tracker with defaults and the current track stack, for the web pages opened by
     * showSpreadDialog.
     */
    public final TrackData createTrackData() {
        TrackData newTrackData = TrackData.newTracker().withDefaults();
        newTrackData.setStack(TrackStackHelper.build());
        return newTrackData;
    }

    /**
     * Each call inflates a new float and replaces floatDownBinding, and the discount type hides
     * the progress bar; an existing download sets the progress, while a missing one starts
     * listening for broadcasts unless the game is H5.
     */
    public final void showFloatDownBanner(SingleSpreadGameBean bean) {
        floatDownBinding = FloatDownViewBinding.inflate(getLayoutInflater());
        if (InitDataManager.INSTANCE.getInitModel().hasDisCountGameType()) {
            floatDownBinding.iconView.setVisibility(View.VISIBLE);
            floatDownBinding.iconView.setImageResource(R.drawable.discount_game_icon);
            floatDownBinding.progressContainer.setVisibility(View.GONE);
        } else {
            Glide.with(this).load(bean.getGameIcon()).into(floatDownBinding.iconView);
            floatDownBinding.iconView.setVisibility(View.VISIBLE);
            floatDownBinding.progressContainer.setVisibility(View.VISIBLE);
        }
        DownloadEntity downloadEntity = DownloadManager2.getInstance(requireContext()).findByGameId(spreadGameId(bean));
        FloatViewUtil.INSTANCE.getManager().attach(floatDownBinding.getRoot(), requireContext());
        FloatViewUtil.INSTANCE.getManager().setOnClickListener(() -> {
            launchSpreadGame(bean, downloadEntity);
            return null;
        });
        if (downloadEntity != null) {
            int progress;
            // Status 3 or 2 counts as complete and a total of 0 as 0 %, which avoids dividing by
            // zero.
            if (downloadEntity.getStatus() == 3 || downloadEntity.getStatus() == 2) {
                progress = 100;
            } else if (downloadEntity.getTotal() == 0) {
                progress = 0;
            } else {
                // For example, an offset of 30 000 000 bytes out of 120 000 000 gives 3 000 000
                // 000 / 120 000 000 = 25 %.
                progress = (int) (downloadEntity.getOffset() * 100 / downloadEntity.getTotal());
            }
            floatDownBinding.progressBar.setProgress(progress);
        } else if (!bean.isH5Game()) {
            registerDownloadReceiver(bean, spreadGameId(bean));
        }
        recordFirstShowTime();
    }

    /**
     * Opens the spread dialog and then reports the click; the package type comes from the bean,
     * then from a stored download, is forced to 2 for H5 games, and may be set to 1 or 4 by the
     * init model's spread type, which can also set dialogType to 2.
     */
    private void launchSpreadGame(SingleSpreadGameBean bean, DownloadEntity downloadEntity) {
        showSpreadDialog(bean);
        int packageType = bean.getPackageType();
        if (downloadEntity != null) {
            packageType = downloadEntity.getPackageType();
        }
        if (bean.isH5Game()) {
            packageType = 2;
        }
        InitModel initModel = InitDataManager.INSTANCE.getInitModel();
        int dialogType = 0;
        if (initModel.getSpreadType() != null) {
            if (initModel.hasLaunchActDialogType()) {
                dialogType = 2;
            } else if (initModel.hasLaunchH5GameDialogType()) {
                packageType = 1;
            } else if (initModel.hasDisCountGameType()) {
                packageType = 4;
            }
        }
        EventReporter.trackHomeFloatClick(bean.getGameId(), bean.getGameName(), packageType, dialogType);
    }

    /** The spread game's id as a number, 0 when it is none (the Kotlin callers' toIntOrNull() ?: 0). */
    private static int spreadGameId(SingleSpreadGameBean bean) {
        return gameIdNumber(bean.getGameId());
    }

    /** A game id the beans carry as text, as a number; 0 when it is none. */
    private static int gameIdNumber(String gameId) {
        // For example, "42" gives 42, while null or "abc" makes parseInt throw
        // NumberFormatException and gives 0.
        try {
            return Integer.parseInt(gameId);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public final void registerDownloadReceiver(SingleSpreadGameBean bean, int gameId) {
        DownloadEntity entity = new DownloadEntity();
        entity.setGameId(gameId);
        entity.setUrl(bean.getDownloadUrl());
        entity.setIcon(bean.getGameIcon());
        entity.setStatus(0);
        entity.setGameName(bean.getGameName());
        entity.setMd5(bean.getMd5code());
        entity.setMd5(bean.getMd5code());
        entity.setPackageName(bean.getPackageName());
        // Each broadcast updates the float's progress bar: status 2 or 3 shows 100, a total of 0
        // ends at 0, and any other case uses offset * 100 / total.
        DownloadBroadcastReceiver receiver = new DownloadBroadcastReceiver(requireContext()) {
            @Override
            public void onReceiveDownloader(DownloadEntity entity) {
                if (null == entity) return;
                int percent;
                if (entity.getStatus() == 2 || entity.getStatus() == 3) {
                    percent = 100;
                } else {
                    if (entity.getTotal() == 0) {
                        percent = 0;
                        floatDownBinding.progressBar.setProgress(100);
                    } else {
                        percent = (int) (entity.getOffset() * 100 / entity.getTotal());
                    }
                }
                floatDownBinding.progressBar.setProgress(percent);
            }

            @Override
            public void onReceiveDeleteTask(int gameId, String packageName) {

            }
        };
        receiver.registerReceiver();
    }

    /**
     * The binding must exist before observeNavigator, since its callbacks write to topImage, and
     * the spacer takes its height from the "top" argument.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRecommendBinding.inflate(inflater, container, false);
        topHeight = requireArguments().getInt("top");
        binding.topSpacer.getLayoutParams().height = topHeight;
        observeNavigator();
        return super.createContentView(binding.getRoot());
    }

    /**
     * Each lazy load runs the full loadData sequence: the page request, the scroll and the delayed
     * second request.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        loadData();
    }

    /**
     * Cancels both countdowns so that no tick keeps updating views after the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (popTimer != null) {
            popTimer.cancel();
        }
        if (floatBallTimer != null) {
            floatBallTimer.cancel();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        String key_name = requireArguments().getString("key_name");
        String pageId = requireArguments().getString("id");
        // Tags the root view with an identity resolved from the class, key_name and page id before
        // delegating to the base class.
        ViewTagHelper.setTag(view, FragmentResolver.resolve(getClass(), key_name, pageId));
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Clears banner records and then runs loadData through the single-task queue; on the first
     * recommend tab it also clears the claimed gift.
     */
    @Override
    public void onRefresh() {
        RecommendBannerPostHelper.INSTANCE.clearRecords();
        TaskUtils.instance.submitToSingle(this::loadData);
        if (requireArguments().getBoolean("isFirstRecommend")){
            NewUserGiftManager.getInstance().clearClaimedGift();
        }
    }

    /**
     * Errors only end the loading state; the list is left as it was.
     */
    @Override
    public void showErrorMsg(String msg) {
        hideLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        if (floatDownBinding != null) {
            floatDownBinding.getRoot().setVisibility(View.VISIBLE);
        }
        // Exposure is rescheduled only when the base class reports a real resume.
        if (isRealResume()) {
            scheduleExposureReport();
        }
        setBannerPlaying(false);
        // An expired update time or a positive stored "updatetime" triggers the launch dialog
        // once; while the activity's update dialog is showing it returns before setting the flag,
        // so a later resume can try again.
        if ((UpdateTimeStore.INSTANCE.isUpdateTimeExpired() || 0 < PrefStore.getLongOrDefaultWithContext(BTApp.getContext(), "updatetime", 0)) && !singleGameDialogShown) {
            if (getActivity() instanceof MainActivity) {
                Dialog updateDialog = ((MainActivity) getActivity()).getUpdateDialog();
                if (updateDialog != null && updateDialog.isShowing()) {
                    return;
                }
            }
            singleGameDialogShown = true;
            showLaunchDialog();
        }
        setBannerPlaying(false);
    }

    /**
     * Hides the download float and stops the banner loop, which onResume reverses.
     */
    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        if (floatDownBinding != null) {
            floatDownBinding.getRoot().setVisibility(View.GONE);
        }
        setBannerPlaying(true);
    }

    /**
     * Only the first recommend tab with a launch dialog type shows anything, and only within the
     * window; the small-game path opens the H5 page automatically just once, and otherwise a
     * non-zero game id asks the presenter for the spread game, which onSingleGameLoaded handles.
     */
    public final void showLaunchDialog() {
        if (!requireArguments().getBoolean("isFirstRecommend")) return;
        InitModel initModel = InitDataManager.INSTANCE.getInitModel();
        if (initModel != null && initModel.hasLaunchDialogType()) {
            // only within one day after the float was first shown
            long lastFirstShowTime = PrefStore.getLongWithContext(requireContext(), AppState.KEY_FIRST_SHOW_TIME);
            if (lastFirstShowTime != -1) {
                long diff = System.currentTimeMillis() - lastFirstShowTime;
                if (diff > 24 * 3600 * 1000) {
                    return;
                }
            }
            if (initModel.hasSmallGameType() && StringUtils2.isNotEmpty(initModel.getSpreadJumpH5Url())) {
                showSmallGameFloat(initModel.getSpreadJumpH5Url(), initModel.getGameId());
                boolean firstAutoPopup = PrefStore.getBoolean("small_game_first_auto_open", true);
                if (firstAutoPopup) {
                    PrefStore.putBoolean("small_game_first_auto_open", false);
                    SmallGameWebActivity.Companion.jump(requireActivity(), initModel.getSpreadJumpH5Url());
                }
            } else if (initModel.getGameId() != 0) {
                presenter.loadSingleSpreadGame(initModel.getGameId());
            }
        }
    }

    /**
     * Inflates its own FloatSmallGameBinding, separate from the fragment's binding field; it
     * records the first show time before starting the countdown, so a first show gets the full 24
     * hours.
     */
    public final void showSmallGameFloat(String h5Url, int gameId) {
        FloatSmallGameBinding binding = FloatSmallGameBinding.inflate(getLayoutInflater());
        Glide.with(requireActivity()).load(R.drawable.ic_float_game).into(binding.iconView);
        FloatViewUtil.INSTANCE.getManager().attach(binding.getRoot(), requireContext());
        FloatViewUtil.INSTANCE.getManager().setOnClickListener(() -> {
            jumpSmallGame(h5Url, gameId);
            return null;
        });
        recordFirstShowTime();
        startCountdown(binding.countdownView);
    }

    /**
     * Hides both float views when there is a binding and leaves the timers alone, which is why
     * closePop cancels its own timer first.
     */
    public final void hideFloatViews() {
        if (binding != null) {

            binding.floatContainer.setVisibility(View.GONE);
            binding.bubbleView.setVisibility(View.GONE);
        }
    }

    /**
     * Caches the gift and, when the init game id is non-zero, shows the float; the first load ever
     * finds the pending flag true, flips it and sets shown, so the dialog opens, while later loads
     * set shown to false and skip it.
     */
    @Override
    public void onSingleGameLoaded(SingleSpreadGameBean result) {
        SpreadGameGiftHelper.INSTANCE.setCachedGift(result);
        if (InitDataManager.INSTANCE.getGameId() != 0) {
            showFloatDownBanner(result);
            boolean spreadPending = PrefStore.getBooleanWithContextDefault(getActivity(), AppState.KEY_SPREAD_PENDING, true);
            if (spreadPending) {
                PrefStore.putBooleanWithContext(getActivity(), AppState.KEY_SPREAD_PENDING, false);
                PrefStore.putBooleanWithContext(getActivity(), AppState.KEY_SPREAD_SHOWN, true);
            } else {
                PrefStore.putBooleanWithContext(getActivity(), AppState.KEY_SPREAD_SHOWN, false);
            }
            boolean spreadShown = PrefStore.getBooleanWithContextDefault(getActivity(), AppState.KEY_SPREAD_SHOWN, false);
            if (spreadShown) {
                showSpreadDialog(result);
            }
        }
    }


    /**
     * Writes every argument the fragment reads: the template id and name, the top spacer height
     * and the first-tab flag.
     */
    public static RecommendFragment newInstance(RecomTopResult.TemplateListBean templateListBean,
                                                int top, boolean isFirstRecommend) {
        RecommendFragment recommendFragment = new RecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", templateListBean.getId());
        bundle.putInt("top", top);
        bundle.putBoolean("isFirstRecommend", isFirstRecommend);
        bundle.putString("key_name", templateListBean.getName());
        recommendFragment.setArguments(bundle);
        return recommendFragment;
    }
}
