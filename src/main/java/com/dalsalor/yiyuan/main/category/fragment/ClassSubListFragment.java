/*
 * Shows one category's game list as a paged RecyclerView with pull-to-refresh. For item types
 * other than HOT it also shows two tabs, and either tab restarts loading from page 1. Requests go
 * through ClassSubListViewModel, and its LiveData result arrives in onDataLoaded, which rewrites
 * or appends the gameList instance that the adapter was built with and then notifies the adapter.
 * Scroll, attach and adapter-change callbacks drive video autoplay at one third of the screen
 * height and exposure reporting through ExposureUtils. When categoryId is -1002 they also drive
 * choice reporting of ChoicenessViewHolder rows. EventBus subscriptions track the selected main
 * and class pages so that exposure is rescheduled when this list is shown again.
 */
package com.dalsalor.yiyuan.main.category.fragment;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.yiyuan.base.BaseFragment;
import com.dalsalor.yiyuan.bean.assist.ExposureBase;
import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.bean.base.PageData;
import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.yiyuan.bean.category.UserTypeBean;
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView;
import com.dalsalor.yiyuan.databinding.FSubClassLayoutBinding;
import com.dalsalor.yiyuan.main.category.adapter.ClassSubListAdapter;
import com.dalsalor.yiyuan.main.category.adapter.viewHolder.ChoicenessViewHolder;
import com.dalsalor.yiyuan.main.category.help.OnExposureGGSMScrollListener;
import com.dalsalor.yiyuan.main.category.viewmodel.ClassSubListViewModel;
import com.dalsalor.yiyuan.main.helper.GameListPostHelper;
import com.dalsalor.yiyuan.manager.UserManager;
import com.dalsalor.yiyuan.utils.TaskUtils;
import com.dalsalor.yiyuan.utils.ggsm.ExposureUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.yiyuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import tsch.stech.qtech.util.DimenUtils;
import lib.shared.base.utils.list.ListDataExtractor;
import app.core.main.ui.exposure.ExposureTracker;
import tsch.stech.sq.analytics.EventReporter;

public class ClassSubListFragment extends BaseFragment {
    private static final String TAG = "ClassSubListFragment";
    public FSubClassLayoutBinding binding;
    public ClassSubListAdapter adapter;
    public ClassSubListViewModel viewModel;
    /**
     * The adapter is constructed with this same instance, and onDataLoaded clears or appends to it
     * in place before notifying the adapter.
     */
    public List<CategoryGameBean> gameList = new ArrayList<>();
    public int categoryId;
    public String categoryName;
    /**
     * Holds the page number from the last successful response: loadNextPage asks for pageNo + 1,
     * and onDataLoaded overwrites this field with the page number the server reports.
     */
    public int pageNo = 1;
    
    // 当前选中的tab：1 或 2
    public int selectedTab = 1;
    /**
     * -1000 is also the fallback initView uses when the argument is absent; the value is compared
     * with ClassSubListAdapter.HOT and CHOICE to pick the setup path and the request type.
     */
    public int itemType = -1000;
    /**
     * While this is -1, selectFirstPage asks the ViewModel for the user type instead of reporting
     * a stored page index; the logged-out branch resets it to -1.
     */
    public int pendingIndex = -1;
    /**
     * Passed as the record map by both reportExposure and reportVisibleExposure.
     */
    public HashMap<Integer, Integer> exposureRecords = new HashMap<>();
    /**
     * Starts true and is cleared by the first reportExposure call. onExposure passes it as the
     * enabled flag, so only the first exposure report is sent enabled, and scheduleExposure does
     * nothing until it is false.
     */
    public boolean exposureEnabled = true;
    /**
     * These defaults match what scheduleExposure requires: main page 1 and class page 0.
     * isSelected changes only through setSelected.
     */
    public int selectedMainPage = 1;
    public int selectedClassPage = 0;
    public boolean isSelected = false;

    /**
     * The arguments go into a Bundle so initView can read them back from getArguments() each time
     * the view is rebuilt.
     */
    public static ClassSubListFragment newInstance(int categoryId, String categoryName, int itemType) {
        ClassSubListFragment fragment = new ClassSubListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("categoryId", categoryId);
        bundle.putString("categoryName", categoryName);
        bundle.putInt("itemType", itemType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FSubClassLayoutBinding.inflate(inflater, container, false);
        return super.initRootView(binding.getRoot());
    }

    @Override
    public void initViewProperty() {
        // Resets the flag that adapterDataObserver checks before posting a report. Then it shows
        // the loading view, which stays until onDataLoaded or showErrorMsg hides it, and builds
        // the list.
        isDestroyed = false;
        showLoading();
        initView();
        binding.emptyView.setBackground(null);
    }

    @Override
    public void lazyLoad() {
        // Scroll listeners and user-type page reporting are set up here, separately from initView.
        super.lazyLoad();
        lazyLoadInit();
    }

    @Override
    public void initData() {
    }

    public final void initView() {
        categoryId = getArguments().getInt("categoryId");
        categoryName = getArguments().getString("categoryName");
        itemType = getArguments().getInt("itemType", -1000);

        // The ViewModel is created once; its data observer is registered for each new view.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(ClassSubListViewModel.class);
        }
        viewModel.getData().observe(getViewLifecycleOwner(), this::onDataLoaded);

        //初始化列表
        adapter = new ClassSubListAdapter(getActivity(), gameList, itemType, categoryName, categoryId + "");
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setMode(1);

        // Sets vertical spacing by adapter position: 12dp above the first item, 20dp above every
        // other item, and an extra 12dp below the last. With 3 items, positions 0, 1 and 2 get
        // tops of 12, 20 and 20 dp, and only position 2 gets the bottom gap. With 1 item the
        // position-0 branch is checked first, so that item gets 12dp on top and no bottom gap.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                RecyclerView.Adapter adapter = parent.getAdapter();
                if (adapter == null) return;
                if (adapter.getItemCount() == 0) return;
                int itemPosition = parent.getChildAdapterPosition(view);
                // A view with no adapter position gets no offsets set here.
                if (itemPosition == RecyclerView.NO_POSITION) return;
                if (itemPosition < adapter.getItemCount()){
                    if (itemPosition == 0){
                        outRect.set(0, DimenUtils.dpToPx(12),0,0);
                    } else if (itemPosition == adapter.getItemCount() - 1) {
                        outRect.set(0, DimenUtils.dpToPx(20),0, DimenUtils.dpToPx(12));
                    }else {
                        outRect.set(0, DimenUtils.dpToPx(20),0,0);
                    }
                }
            }
        });
        // The recycler view's load callback requests the next page, while pull-to-refresh resets
        // to page 1.
        binding.recyclerView.setOnLoadListener(this::loadNextPage);
        // The observer is registered on this adapter instance and unregistered in onDestroy; each
        // notifyDataSetChanged then leads to a delayed choice report.
        adapter.registerAdapterDataObserver(adapterDataObserver);

        // 初始化下拉刷新
        binding.swipeRefresh.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        binding.swipeRefresh.setColorSchemeResources(R.color.appColor);
        binding.swipeRefresh.setOnRefreshListener(refreshListener);
        // HOT lists load straight away. Other types wire up both tabs and let selectTab(true)
        // trigger the first refresh.
        if (itemType == ClassSubListAdapter.HOT) {
            refreshListener.onRefresh();
        } else {
            binding.tabOneButton.setOnClickListener(this::onTabOneClick);
            binding.tabTwoButton.setOnClickListener(this::onTabTwoClick);
            selectTab(true);
        }
    }

    public static boolean getExposureEnabled(ClassSubListFragment fragment) {
        return fragment.exposureEnabled;
    }

    public static String getLogTag(ClassSubListFragment fragment) {
        return fragment.TAG;
    }
    /**
     * Both the swipe gesture and selectTab use this listener, so both restart at page 1.
     */
    public SwipeRefreshLayout.OnRefreshListener refreshListener = this::refreshData;

    private void refreshData() {
        pageNo = 1;
        // Clears the shared ExposureTracker state before page 1 is loaded again.
        ExposureTracker.INSTANCE.clear();
        loadData();
    }
    private void loadNextPage() {
        // The next page is requested; pageNo advances only when its response arrives.
        viewModel.loadPage(categoryId, getListType(), pageNo + 1, this);
    }

    public void loadData() {
        viewModel.loadPage(categoryId, getListType(), pageNo, this);
    }

    // 按 itemType 决定列表请求类型
    public final int getListType() {
        // HOT maps to 0, CHOICE maps to 3, and any other value, including the default -1000, maps
        // to 1.
        if (itemType == ClassSubListAdapter.HOT) {
            return 0;
        } else if (itemType == ClassSubListAdapter.CHOICE) {
            return 3;
        } else {
            return 1;
        }
    }

    public void onDataLoaded(BaseDataModel<PageData<CategoryGameBean>> model){
        // The loading, load-more and refresh indicators are cleared before any check, so they stop
        // even when the response is null or empty.
        hideLoading();
        binding.recyclerView.finishLoading();
        binding.swipeRefresh.setRefreshing(false);
        if (model == null || model.getData() == null || model.getData().getResult() == null) {
            return;
        }
        List<CategoryGameBean> result = model.getData().getResult();
        // The server's page number replaces the local one. A reply to a page-3 request sets pageNo
        // to 3, so the next loadNextPage asks for 4.
        int pageNo = model.getData().getPageNo();
        this.pageNo = pageNo;
        // An empty first page clears the old rows and shows the empty view. Because hideLoading
        // ran above, the empty view stays hidden in every other case.
        if (pageNo == 1 && result.size() == 0) {
            gameList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            Drawable emptyDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.empty_view);
            binding.emptyView.showEmpty("暂无数据", emptyDrawable);
            binding.emptyView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.emptyView, View.VISIBLE);
            return;
        }
        // An empty later page leaves the list as it is, although pageNo has already taken that
        // page's number.
        if (result.size() == 0) {
            return;
        }
        // Page 1 replaces the list and later pages append to it: 20 rows plus a page-2 result of
        // 10 gives 30.
        if (pageNo == 1) {
            gameList.clear();
        }
        gameList.addAll(result);

        if (adapter != null) {
            // notifyDataSetChanged also reaches adapterDataObserver.onChanged, which posts the
            // delayed choice report.
            adapter.notifyDataSetChanged();
        }
    }

    public final void setupScrollListeners() {
        binding.recyclerView.addOnScrollListener(new OnExposureGGSMScrollListener() {
            // Holds one third of the display height in pixels, measured once when the listener is
            // created; a 1920-pixel-tall display gives 640.
            public final int thirdHeight;

            {
                Point point = new Point(0, 0);
                requireActivity().getWindowManager().getDefaultDisplay().getSize(point);
                thirdHeight = point.y / 3;

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 如果正在刷新，不执行暂停视频的操作
                    if (binding.swipeRefresh.isRefreshing()) {
                        return;
                    }

                    // Walks the adapter positions and skips any position that has no holder at
                    // that layout position or whose item has no dkVideo view.
                    for (int i = 0; i <= binding.recyclerView.getAdapter().getItemCount(); i++) {
                        RecyclerView.ViewHolder viewHolder = binding.recyclerView.findViewHolderForLayoutPosition(i);
                        if (viewHolder == null) {
                            continue;
                        }
                        DkPlayerView dkPlayerView = viewHolder.itemView.findViewById(R.id.dkVideo);
                        if (dkPlayerView == null) {
                            continue;
                        }
                        // Rows that cross the one-third line play and all others pause. Playback
                        // is not resumed while the player reports orientation as enabled.
                        if (isViewVisible(viewHolder.itemView)) {
                            //开始播放
                            Log.d(getLogTag(ClassSubListFragment.this), "state:" + dkPlayerView.getCurrentPlayState());
                            if (!dkPlayerView.isOrientationEnabled()){
                                dkPlayerView.resumeOrStart();
                            }
                        } else {
                            //暂停播放
                            dkPlayerView.pausePlayback();
                        }
                    }
                    // The choice report runs again after every idle scroll state that is not
                    // during a refresh.
                    triggerChoiceReport(ClassSubListFragment.this);
                }
            }

            @Override
            public void onExposure(int dy) {
                if (dy > 0) {
                    reportExposure(getExposureEnabled(ClassSubListFragment.this), false);
                } else {
                    reportExposure(getExposureEnabled(ClassSubListFragment.this), !getExposureEnabled(ClassSubListFragment.this));
                }
            }

            // 屏幕上三分之一处的水平线是否穿过该 view
            public final boolean isViewVisible(View view) {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                int top = location[1];
                int bottom = top + view.getHeight();

                // The bounds are inclusive: a row at top 500 with height 300 spans 500 to 800 and
                // contains a line at 640, but a row starting at 641 does not.
                return thirdHeight >= top && thirdHeight <= bottom;
            }
        });
        // Only when categoryId is -1002: each child attach triggers a choice report. The listener
        // removes itself at the first detach, after which reports come only from the scroll and
        // adapter callbacks.
        if (categoryId == -1002) {
            binding.recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {
                    triggerChoiceReport(ClassSubListFragment.this);
                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                    binding.recyclerView.removeOnChildAttachStateChangeListener(this);
                }
            });
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "class_select_page_view")
    private void selectFirstPage(String str) {
        // This runs only for the CHOICE type. A logged-in user with no pending index gets a
        // user-type request, whose result reaches onUserTypeChanged. Logged-out users always
        // report page view 1.
        if (itemType == ClassSubListAdapter.CHOICE ) {
            if (UserManager.Companion.getInstance().hasLoginToken()) {
                if (pendingIndex == -1) {
                    viewModel.loadUserType(this);
                } else {
                    EventReporter.reportChoicePageView(pendingIndex);
                }
            } else {
                pendingIndex = -1;
                EventReporter.reportChoicePageView(1);
            }
        }
    }

    /**
     * Only onChanged is overridden, which matches the notifyDataSetChanged calls made in this
     * class. The report is posted on the main thread 200 ms later.
     */
    public final RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            if (!isDestroyed) {
                TaskUtils.INSTANCE.postDelayedMain(() -> triggerReport(), 200L);
            }
        }

        private void triggerReport() {
            triggerChoiceReport(ClassSubListFragment.this);
        }
    };
    /**
     * Set false in initViewProperty and true in onDestroy. adapterDataObserver reads it before
     * posting a report.
     */
    public boolean isDestroyed = false;

    /**
     * Static pass-through to reportChoiceGames, called from the scroll, attach and adapter
     * callbacks.
     */
    public static void triggerChoiceReport(ClassSubListFragment fragment) {
        fragment.reportChoiceGames();
    }

    public static boolean isFragmentDestroyed(ClassSubListFragment fragment) {
        return fragment.isDestroyed;
    }

    @Override
    public void onDestroy() {
        // The fragment is marked destroyed first so that a change notification during teardown
        // posts nothing; then the observer is detached from the adapter.
        isDestroyed = true;
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(adapterDataObserver);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Each resume may post the visible exposure record again if the page conditions in
        // scheduleExposure hold.
        scheduleExposure();
        super.onResume();
    }

    public static void reportExposureFor(ClassSubListFragment fragment, boolean enabled, boolean reset) {
        fragment.reportExposure(enabled, reset);
    }

    /**
     * Clears exposureEnabled before reporting, so every later onExposure call passes
     * enabled=false. The key is built from the adapter's current beans, categoryId as a string and
     * categoryName, and exposureRecords is passed as the record map.
     */
    public final void reportExposure(boolean enabled, boolean reset) {
        exposureEnabled = false;
        ExposureUtils.INSTANCE.getTracker()
                .exposeView(binding.recyclerView, exposureRecords, new ExposureBase(
                        enabled,
                        reset,
                        1,
                        ExposureUtils.INSTANCE.getTracker().buildKey(adapter.getBeans(), categoryId + "", categoryName)));

    }

    /**
     * Uses the same record map, type 1 and key shape as reportExposure, but goes through
     * setRecord; it is skipped when the adapter has not been created yet.
     */
    private void reportVisibleExposure() {
        if (adapter != null) {
            ExposureUtils.INSTANCE.getTracker().setRecord(
                    exposureRecords,
                    1,
                    ExposureUtils.INSTANCE.getTracker().buildKey(adapter.getBeans(), categoryId + "", categoryName));
        }
    }

    public final void scheduleExposure() {
        // Posts only when the main page is 1, the fragment is selected, exposureEnabled is already
        // false and the class page is 0. For example, after a scroll report, switching from main
        // page 2 back to 1 with isSelected true posts the record. Before any scroll report,
        // nothing is posted.
        if (selectedMainPage != 1 || !isSelected || exposureEnabled) {
            return;
        }
        if (selectedClassPage != 0) {
            return;
        }
        TaskUtils.INSTANCE.postDelayedMain(this::reportVisibleExposure, 200L);
    }


    public final void reportChoiceGames() {
        // Runs only for category -1002, so the other categories send no choice tracking.
        if (categoryId != -1002) {
            return;
        }
        List holderTypes = new ArrayList<>();
        holderTypes.add(ChoicenessViewHolder.class);
        // Passes the recycler view, the adapter's beans and ChoicenessViewHolder as the only
        // holder type to the extractor, and gets the matching CategoryGameBean list back.
        List<CategoryGameBean> gameBeans = ListDataExtractor.Companion.extract(binding.recyclerView, adapter.getBeans(), CategoryGameBean.class, holderTypes, null);
        if (gameBeans != null) {
            // Game ids go into a set as strings, so a game that appears twice is tracked once.
            HashSet<String> set = new HashSet<>();
            for (CategoryGameBean gameBean : gameBeans) {
                set.add(String.valueOf(gameBean.getGameId()));
            }
            ExposureTracker.INSTANCE.trackExposure(categoryId, GameListPostHelper.GameListType.CLASSIFY_CHOICE, 2, set);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "main_navigation_pager_select_index")
    private void getMainPagerSelectIndex(int index) {
        // Only a real change of index updates the field and runs scheduleExposure again; repeated
        // events with the same index do nothing.
        if (this.selectedMainPage != index) {
            this.selectedMainPage = index;
            scheduleExposure();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "class_navigation_pager_select_index")
    private void getClassPagerSelectIndex(int index) {
        // Same rule as for the main pager: an unchanged class page index is ignored.
        if (this.selectedClassPage != index) {
            this.selectedClassPage = index;
            scheduleExposure();
        }
    }


    public void onUserTypeChanged(UserTypeBean bean) {
        // User type 1 reports choice page view 2, and any other type reports 1.
        EventReporter.reportChoicePageView(bean.getUserType() == 1 ? 2 : 1);
    }

    // 注册滚动监听；精选页同时按用户类型上报页面
    public final void lazyLoadInit() {
        setupScrollListeners();

        if(itemType == ClassSubListAdapter.CHOICE){
            // The user-type observer is bound to the view lifecycle, so results from loadUserType
            // reach onUserTypeChanged only while the view exists.
            viewModel.getUserTypeLiveData().observe(getViewLifecycleOwner(), this::onUserTypeChanged);
            if (UserManager.Companion.getInstance().hasLoginToken()) {
                viewModel.loadUserType(this);
            } else {
                EventReporter.reportChoicePageView(1);
            }
        }
    }

    /**
     * Both helpers hide the empty view and tell VdsAgent about each visibility change of the empty
     * view; they differ only in the loading view's visibility and animation.
     */
    public final void hideLoading() {
        binding.emptyView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(binding.emptyView, View.GONE);
        binding.loadingView.setVisibility(View.GONE);
        binding.loadingView.stopLoading();
    }
    public final void showLoading() {
        binding.emptyView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(binding.emptyView, View.GONE);
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingView.startLoading();
    }

    /**
     * Stores 1 or 2 in selectedTab, marks exactly one button as selected with the darker text
     * color, and then restarts loading from page 1.
     */
    public void selectTab(boolean first) {
        if (first){
            selectedTab = 1;
        }else {
            selectedTab = 2;
        }
        binding.tabOneButton.setSelected(first);
        binding.tabTwoButton.setSelected(!first);
        // 更新文字颜色
        binding.tabOneButton.setTextColor(first ? Color.parseColor("#35280B") : Color.parseColor("#8A8A8F"));
        binding.tabTwoButton.setTextColor(!first ? Color.parseColor("#35280B") : Color.parseColor("#8A8A8F"));
        // 刷新对应类型的数据
        refreshListener.onRefresh();
    }
    private void onTabOneClick(View v) {
        // VdsAgent receives the click before the tab switches.
        VdsAgent.lambdaOnClick(v);
        selectTab(true);
    }

    private void onTabTwoClick(View v) {
        VdsAgent.lambdaOnClick(v);
        selectTab(false);
    }

    @Override
    public void showErrorMsg(String msg) {
        // Clears the same indicators as onDataLoaded and then shows the message. gameList and
        // pageNo stay unchanged, so a later load-more asks for the same next page.
        hideLoading();
        binding.recyclerView.finishLoading();
        binding.swipeRefresh.setRefreshing(false);
        showToast_(msg);
    }
    /**
     * Only stores the flag. It takes effect the next time scheduleExposure runs, from onResume or
     * from a pager-index event.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
