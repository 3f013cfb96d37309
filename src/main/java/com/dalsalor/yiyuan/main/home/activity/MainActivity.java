/*
 * Runs the app's main screen: a bottom bar of five tabs whose pages come from the shared
 * FragmentFactory and are all kept in one container, shown or hidden rather than replaced.
 * initViewProperty wires the tab clicks to selectNavigation, and initData sets up the view models
 * and starts a chain of init, then afterInit, then user data, deep links, the channel jump and the
 * bar config. The update check made in onResume leads to checkPopsView and then to the home
 * pop-ups, one after another. Remote config can restyle the bar and turn tab 4 into an activity
 * entrance or a community tab. Event-bus subscribers let other screens switch tabs, and network
 * changes pause or resume downloads.
 */
package com.dalsalor.yiyuan.main.home.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.common.utils.NetworkListener.NetWorkMonitorManager;
import com.dalsalor.common.utils.NetworkListener.NetWorkState;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BTBaseFragment;
import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.bean.advert.AdvertBean;
import com.dalsalor.yiyuan.bean.advert.AdvertGameDetail;
import com.dalsalor.yiyuan.bean.advert.AdvertListBean;
import com.dalsalor.yiyuan.bean.base.BaseDataListModel;
import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.bean.download.DownloadDefaultBean;
import com.dalsalor.yiyuan.bean.init.DiscountGameConfig;
import com.dalsalor.yiyuan.bean.init.InitModel;
import com.dalsalor.yiyuan.bean.init.MainBubbleBean;
import com.dalsalor.yiyuan.bean.init.WelfareIconBean;
import com.dalsalor.yiyuan.bean.main.CheckVerBean;
import com.dalsalor.yiyuan.bean.main.CheckVerData;
import com.dalsalor.yiyuan.bean.main.JumpHomeNavigatorBean;
import com.dalsalor.yiyuan.bean.main.PopBean;
import com.dalsalor.yiyuan.bean.main.PopReserveBean;
import com.dalsalor.yiyuan.bean.main.ReportEvent;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.databinding.ActivityMainBinding;
import com.dalsalor.yiyuan.databinding.ItemNimTabTipBinding;
import com.dalsalor.yiyuan.dialog.AccountSwitchDialog;
import com.dalsalor.yiyuan.dialog.NewFishDialog;
import com.dalsalor.yiyuan.dialog.UpdateApkDialog;
import com.dalsalor.yiyuan.flow.Flow;
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiXmlLoader;
import com.dalsalor.yiyuan.main.community.fragment.CommunityMainFragment;
import com.dalsalor.yiyuan.main.community.helper.CommunityNewTipHelper;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity;
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity;
import com.dalsalor.yiyuan.main.helper.AppointGameDownloadHelper;
import com.dalsalor.yiyuan.main.helper.SdkFloatHelper;
import com.dalsalor.yiyuan.main.home.fragment.ClassFragment;
import com.dalsalor.yiyuan.main.home.fragment.FocusActivityFragment;
import com.dalsalor.yiyuan.main.home.fragment.RecommendMainFragment;
import com.dalsalor.yiyuan.main.home.helper.GameOnlineNotifyHelper;
import com.dalsalor.yiyuan.main.home.helper.HomeCommunityToTopHelper;
import com.dalsalor.yiyuan.main.home.helper.NavigatorHelper;
import com.dalsalor.yiyuan.main.home.helper.ShareElementJumpHelper;
import com.dalsalor.yiyuan.main.home.task.UploadSpreadChannelTask;
import com.dalsalor.yiyuan.main.home.viewmodel.InitMainViewModel;
import com.dalsalor.yiyuan.main.home.viewmodel.InitViewModel;
import com.dalsalor.yiyuan.main.home.viewmodel.MainAdvertViewModel;
import com.dalsalor.yiyuan.main.home.viewmodel.PopViewModel;
import com.dalsalor.yiyuan.main.home.viewmodel.ReportDErrorViewModel;
import com.dalsalor.yiyuan.main.home.viewmodel.ReporterEventVM;
import com.dalsalor.yiyuan.main.home.viewmodel.UpdateViewModel;
import com.dalsalor.yiyuan.main.home.widget.LottieAnimationCheckView;
import com.dalsalor.yiyuan.main.web.WebActivity;
import com.dalsalor.yiyuan.manager.AppHeartBeatManager;
import com.dalsalor.yiyuan.manager.FloatNimTipsFloatManager;
import com.dalsalor.yiyuan.manager.GrowingManager;
import com.dalsalor.yiyuan.manager.HomeStyleConfigManager;
import com.dalsalor.yiyuan.manager.InitDataManager;
import com.dalsalor.yiyuan.manager.NimManager;
import com.dalsalor.yiyuan.manager.UpdateManager;
import com.dalsalor.yiyuan.manager.UserManager;
import com.dalsalor.yiyuan.nim.session.GroupSessionManager;
import com.dalsalor.yiyuan.utils.TaskUtils;
import com.dalsalor.yiyuan.utils.extension.FlowExtensionKt;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.norteria.yiyuan.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import me.jessyan.autosize.utils.ScreenUtils;

import kotlinx.coroutines.CoroutineScope;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import app.client.core.ui.home.activity.MainTripleCallback;
import app.core.common.manager.DiscountGameManager;
import tsch.stech.qtech.for_.download.DownloadManager;
import tsch.stech.qtech.for_.download.DownloadManager2;
import lib.base.core.feature.recommend.DownloadEvent;
import app.core.common.event.classify.SelectClassifyEvent;
import app.core.common.fragment.FragmentFactory;
import app.core.module.launch.GameLauncher;
import tsch.stech.qtech.util.AppLogUtil;
import tsch.stech.qtech.util.DimenUtils;
import app.core.common.util.HomeFloatHelper;
import tsch.stech.qtech.util.LoginHelper;
import tsch.stech.qtech.util.NetworkUtils;
import tsch.stech.qtech.util.PrefStore;
import tsch.stech.qtech.util.StatusBarUtil;
import app.core.common.util.ext.StringUtils2;
import tsch.stech.qtech.util.TimeFormatter;
import tsch.stech.qtech.case_.cloud.CloudGameManager;
import app.core.common.util.growing.GrowingHelper;
import tsch.stech.qtech.case_.h5.H5GameJumpUtils;
import tsch.stech.qtech.case_.settings.UpdateTimeStore;
import app.core.common.util.startup.AppInitializer;
import tsch.stech.qtech.visibility.H5GameInfo;
import tsch.stech.sq.analytics.AppState;
import tsch.stech.sq.analytics.ClickTracker;
import tsch.stech.sq.analytics.EventReporter;
import tsch.stech.sq.analytics.ToastUtil;
import tsch.stech.sq.analytics.ToastUtil2;

public class MainActivity extends BaseActivity {
    /** Takes the answer of the account-switch dialog: the link's user, token and game, the intent, and whether to switch. */
    public interface IntentDispatcher {
        void dispatch(String userId, String token, String gameId, Intent intent, Boolean switchAccount);
    }

    private static final String TAG = "MainActivity";
    /**
     * Created in initViewProperty. checkDownload reads its task list to decide whether to warn on
     * mobile data.
     */
    public DownloadManager manager;
    /**
     * Assigned on a background thread started in initViewProperty, so it can still be null for a
     * short time after that method returns.
     */
    public DownloadManager2 downloadManager;
    public MainAdvertViewModel mainAdvertViewModel;
    public ReportDErrorViewModel mReportDErrorViewModel;
    /**
     * Time in ms of the last back press that showed the exit toast; 0 means none yet.
     */
    public long exitTime = 0;
    private FragmentFactory mFragmentFactory = FragmentFactory.getInstance();
    /**
     * Currently selected tab, 0 to 4. selectNavigation sets it before its checks, so tab 4 stays
     * set even when that tab only opens another screen.
     */
    private int tagPosition = 0;
    private FragmentManager mFragmentManager;
    private Handler handler = null;
    /**
     * Delay for posting the refresh task; at 0 the task runs on the next pass of the main loop.
     */
    private Integer delayTime = 0;
    private FragmentRefreshTask run = null;
    /**
     * True while the refresh task is posted or has run since the last cancel; it keeps
     * selectNavigation and onResume from posting it twice.
     */
    private boolean isPlay = false;
    private ActivityMainBinding mBinding;
    /**
     * True only while a custom welfare icon URL has been loaded by setWelfareIcon; navCheck reads
     * it through welfareIconShowStatus.
     */
    private boolean mIsWelfareIconShow = false;
    /**
     * True when the remote bar config has its custom item style turned on; it blocks the custom
     * welfare icon and changes the flag selectGameTag passes on.
     */
    private boolean startCustomNavigation = false;
    /**
     * Last tab passed to navCheck, reused when initDefaultUI or initConfigUI restyle the bar so
     * the highlight keeps its place.
     */
    private int checkPosition = 0;
    /**
     * Text color for unselected tabs, set in onCreate and replaced by the config color in
     * initConfigUI.
     */
    private int defaultColor;

    private int selectColor;
    /**
     * Last selected tab other than 4; activeJump receives it to know which page sat under the
     * activity entrance.
     */
    private int lastTagPosition = 0;
    private boolean isFirstRecommendFragment = false;
    /**
     * Jump type of the tab 4 entrance from the bar config: 1 opens a topic, 2 a game detail, 3 a
     * web page in the tab fragment, and 23 is handled as the community tab. It stays 0 until the
     * config sets it.
     */
    private int activitiesType = 0;
    private String activitiesJumpUrl = "";
    private String activityName = "";
    /**
     * Set by initConfigUI; once true, later bar config results only update the bubble and advert
     * and no longer restyle the tabs.
     */
    private boolean isInitNavigator = false;

    private ItemNimTabTipBinding nimTabTip = null;
    /**
     * Ensures the auto-download request in getHomePopView is made at most once while this activity
     * lives.
     */
    private boolean isGetAppointGame = false;
    private InitMainViewModel mInitMainViewModel;
    private PopViewModel mPopViewModel;
    private UpdateViewModel mUpdateViewModel;
    private ReporterEventVM mUploadViewModel;
    private CheckVerData mCheckVerData;
    /**
     * True while the advert list holds items and the float has not been closed or clicked; it
     * gates showing the marquee.
     */
    private boolean canShowFloatImage = false;
    /**
     * Latest advert list, kept so the big-to-small switch can rebuild the list starting at the
     * item on screen.
     */
    private ArrayList<AdvertBean> adverArrayList = null;
    /**
     * Once true, the float stays in its small form and every later show or hide acts on the small
     * layout.
     */
    private boolean changeSmallFloatView = false;
    private AccountSwitchDialog accountSwitchDialog;

    private boolean homeIconCustom = false;
    /**
     * Default icon size in dp, taken from the dimension resource in onCreate.
     */
    private int bottomIconDefaultSize = 0;
    /**
     * Cleared when openHomeActPopup shows a dialog itself, so that case does not report the popup
     * view.
     */
    private boolean canReport = true;


    @SuppressLint("ResourceAsColor")
    public void navCheck(int selectPosition, int tabDefaultColor, int tabSelectColor) {
        checkPosition = selectPosition;
        mBinding.ivHome.setChecked(selectPosition == 0);
        mBinding.tvHome.setTextColor(selectPosition == 0 ? tabSelectColor : tabDefaultColor);
        mBinding.ivClassify.setChecked(selectPosition == 1);
        mBinding.tvClassify.setTextColor(selectPosition == 1 ? tabSelectColor : tabDefaultColor);
        // The custom welfare icon is hidden while tab 2 is selected and shown on every other tab,
        // but only if one was loaded.
        if (welfareIconShowStatus()) {
            mBinding.setShowWelfareIcon(selectPosition != 2);
        }
        mBinding.ivWelfare.setChecked(selectPosition == 2);
        mBinding.tvWelfare.setTextColor(selectPosition == 2 ? tabSelectColor : tabDefaultColor);
        mBinding.ivMine.setChecked(selectPosition == 3);
        mBinding.tvMine.setTextColor(selectPosition == 3 ? tabSelectColor : tabDefaultColor);
        mBinding.ivActivity.setChecked(selectPosition == 4 ? true : false);
        // Tab 4 uses the app color when selected unless its label is the community text set by
        // setCommunityDefaultStyle; then it uses the normal select color.
        int color = !"社区".equals(mBinding.tvActivity.getText()) ? ContextCompat.getColor(this, R.color.appColor) : tabSelectColor;
        mBinding.tvActivity.setTextColor(selectPosition == 4 ? color : tabDefaultColor);
        mBinding.setSelectPosition(selectPosition);
    }

    public boolean welfareIconShowStatus() {
        return mIsWelfareIconShow;
    }


    @Override
    public boolean setStatusBarWite() {
        return false;
    }

    @Override
    public void initData() {
        initUnread();
        initTaskFlow();

        //上报view model
        mUploadViewModel = new ViewModelProvider(this).get(ReporterEventVM.class);
        mUploadViewModel.getData().observe(this, data -> {

        });

        mUpdateViewModel = new ViewModelProvider(this).get(UpdateViewModel.class);
        // Any update result sets the update flag. With shouldPassCheckTime the update flow runs at
        // once; otherwise it runs only if the stored update time has expired, and the pop-up chain
        // runs instead when it has not or when the result has no data.
        mUpdateViewModel.getData().observe(this, checkVerBean -> {
                UpdateTimeStore.INSTANCE.setUpdateFlag(true);

                if (checkVerBean != null && checkVerBean.getData() != null) {
                    AppLogUtil.i("UpdateManager_", " checkVer... isShouldPassCheckTime: " + checkVerBean.getData().isShouldPassCheckTime());
                    if (checkVerBean.getData().isShouldPassCheckTime()) {
                        updateDownloadApk(checkVerBean);
                    } else {
                        AppLogUtil.i("UpdateManager_", " checkVer... hasRequestUpdate: " + UpdateTimeStore.INSTANCE.isUpdateTimeExpired());
                        if (UpdateTimeStore.INSTANCE.isUpdateTimeExpired()) {
                            updateDownloadApk(checkVerBean);
                        } else {
                             checkPopsView();
                        }
                    }
                } else {
                    checkPopsView();
                }
        });
        LoginHelper.hasBackupFile();
        mReportDErrorViewModel = new ViewModelProvider(this).get(ReportDErrorViewModel.class);
        mPopViewModel = new ViewModelProvider(this).get(PopViewModel.class);
        // Pop opportunity 1 goes to showPop1 and 2 to showPop2; any other value is dropped.
        mPopViewModel.getData().observe(this, popBean -> {
            if (popBean.getPopOpportunity() == 1) {
                showPop1(popBean);
            } else if (popBean.getPopOpportunity() == 2) {
                showPop2(popBean);
            }
        });
        // A pop of type 3 or 4 (showPopDelayed) opens the full-screen ad out of the tabs' area.
        ShareElementJumpHelper.getInstance().getPopBeanLiveData().observe(this, popBean ->
                ShareElementJumpHelper.getInstance().jumpToAdvertising(mBinding.flFragment, popBean));
        // When app init has not succeeded yet, init runs again and afterInit follows its result;
        // otherwise afterInit runs now.
        if (!BTApp.isIsInitSucc()) {
            final InitViewModel model = new ViewModelProvider(this).get(InitViewModel.class);
                model.getData().observe(this, model1 -> {
                    setIsInitSucc(model1);
                });
            model.init(true);
        } else {
            afterInit();
        }
        initHeart();
        // Defaults to true when the key was never stored; checkPopsView uses it to hold back the
        // home pops on a first open.
        mFirstOpen = PrefStore.getBooleanWithContextDefault(this, AppState.firstOpenKey, true);
        initAdvert();
    }

    /**
     * True when either the storage or the phone-state permission is missing.
     */
    private boolean isNotAuthStatus() {
        return !LoginHelper.hasStoragePermissions(this) || !LoginHelper.hasPhoneStatePermissions(this);
    }

    /**
     * Second stage of startup, run once init has an answer, whether or not it succeeded.
     */
    private void afterInit() {
        mReportDErrorViewModel.getData();
        if (LoginHelper.checkLoginValid()) {
            // One-shot observer: it ignores null values and removes itself at the first user, then
            // sets the analytics user id and starts the reserve popup and cloud checks.
            UserManager.Companion.getInstance().getUserLiveData().observe(this, new Observer<UserData>() {
                @Override
                public void onChanged(UserData userData) {
                    if (userData == null) {
                        return;
                    }
                    UserManager.Companion.getInstance().getUserLiveData().removeObserver(this);

                    AbstractGrowingIO.getInstance().setUserId(userData.getId());

                    EventReporter.reportUserProfile();
                    getPopupGameReserve();

                    getMainViewModel().checkCloudOnHookShow();
                }
            });
            UserManager.Companion.getInstance().requestUserData();
        }
        // 处理渠道信息 跳转游戏
        jumpByChannelInfo();
        // 深度链接拉起处理
        deepLinkJump(getIntent());

        // The IM login is put off by 300 ms on the main thread.
        TaskUtils.instance.postDelayedMain(() -> {
            initSdkLogin();
        }, 300);

        initEmoji();
        initMainData();
        updateNavigationBarByFunctionSwitch();
        observerNavigationVisible();
    }

    /**
     * Stores the init model only when its code is 0, yet afterInit runs in every case, also for a
     * null model.
     */
    private void setIsInitSucc(InitModel model) {
        if (model != null && model.getCode() == 0) {
            InitDataManager.INSTANCE.setInitModel(model);
        }
        afterInit();
    }

    /**
     * Creates the view model at first use and attaches its observers then, so they are added once
     * however many callers use this getter.
     */
    private InitMainViewModel getMainViewModel() {
        if (mInitMainViewModel == null) {
            mInitMainViewModel = new ViewModelProvider(this).get(InitMainViewModel.class);
            // This source can only turn the mine red point on; getRedPointState below also turns
            // it off.
            mInitMainViewModel.getMineRedPointData().observe(this, showRedPoint -> {
                if (showRedPoint) {
                    mBinding.setShowMineRedPoint(true);
                }
            });
            mInitMainViewModel.getWelfareIconData().observe(this, this::getWelfareIcon);
            mInitMainViewModel.getBubbleData().observe(this, this::getBubbleResult);
            mInitMainViewModel.getAppointGameData().observe(this, this::getAppointDownGame);
            mInitMainViewModel.getReserveGameData().observe(this, this::getReserveGamePopup);
            // State type 0 clears both marks, 1 and 2 show the dot, and 3 shows the text tag with
            // no dot; other types change nothing.
            mInitMainViewModel.getRedPointState().observe(this, state -> {
                int type = state.getType();
                if (type == 0) {
                    mBinding.setShowMineRedPoint(false);
                    mBinding.setMineTagText(null);
                } else if (type == 1 || type == 2) {
                    mBinding.setShowMineRedPoint(true);
                    mBinding.setMineTagText(null);
                } else if (type == 3) {
                    mBinding.setShowMineRedPoint(false);
                    mBinding.setMineTagText(state.getText());
                }
            });
        }
        return mInitMainViewModel;
    }

    /**
     * Loads the reserve popup 2000 ms later, and only for a logged-in user.
     */
    private void getPopupGameReserve() {
        if (LoginHelper.checkLoginValid()) {
            TaskUtils.instance.postDelayedMain(() -> {
                getMainViewModel().loadPopupGameReserve();
            }, 2000);
        }
    }

    // 依次弹出预约游戏上线提醒
    private void getReserveGamePopup(BaseDataListModel<PopReserveBean> model) {
        // A one-item array so the anonymous callback can advance the index. With three games, item
        // 0 shows first, each close calls showNext, which shows items 1 and 2, and at index 3 it
        // stops.
        int[] index = {0};
        if (model.isSuccess()) {
            List<PopReserveBean> list = model.getDataList();
            if (list.size() == 0) {
                return;
            }
            Function0<Unit> showNext = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    index[0]++;
                    if (index[0] >= list.size()) {
                        return null;
                    }
                    // Later items pass true and hand the same callback on, so the chain goes on
                    // until the list ends.
                    GameOnlineNotifyHelper.getInstance().showFloatOnlineGame(MainActivity.this, list.get(index[0]), true, this);
                    return null;
                }
            };
            GameOnlineNotifyHelper.getInstance().showFloatOnlineGame(this, list.get(index[0]), false, showNext);
        }
    }

    /**
     * Reloads the icon only when the URL differs from the stored one, then stores it;
     * initWelfareNavImg loads the stored one at start.
     */
    private void getWelfareIcon(WelfareIconBean bean) {
        if (!PrefStore.getStringOrDefault("welfare_center_activity_icon", "").equals(bean.getIcon())) {
            setWelfareIcon(bean.getIcon());
        }
        PrefStore.putString("welfare_center_activity_icon", bean.getIcon());
    }

    /**
     * 深度链接拉起
     */

    private void deepLinkJump(Intent intent) {
        // Only links with a non-empty path are handled. If the SDK user, token and game are all
        // given and nobody is logged in, or another user is, the switch dialog asks first;
        // otherwise the link is handled at once.
        Uri uri = intent.getData();
        if (uri != null && !StringUtils2.isEmpty(uri.getPath())) {

            String gameId = uri.getQueryParameter("sdkgameid");
            String tokenId = uri.getQueryParameter("sdktoken");
            String userId = uri.getQueryParameter("sdkuserid");
            AppLogUtil.d("deepLinkJump", "deepLinkJump sdkgameid " + gameId + " userId " + userId);
            if (!StringUtils2.isEmpty(userId) && !StringUtils2.isEmpty(tokenId)
                    && !StringUtils2.isEmpty(gameId) && (!LoginHelper.checkLoginValid() || !LoginHelper.getUserId().equals(userId))) {
                showSwitchDialog(userId, tokenId, gameId, intent);
            } else {
                handDeepLinkJump(intent);
            }

        }
    }

    /**
     * The uri is not null here because each caller gets this intent only after deepLinkJump found
     * a data uri on it.
     */
    private void handDeepLinkJump(Intent intent) {
        Uri uri = intent.getData();
        // The SDK float shows only when the link has an sdkfrom value and a game id; the generic
        // scheme handling always runs.
        boolean isFromSdkGame = !StringUtils2.isEmpty(uri.getQueryParameter("sdkfrom"));
        String gameId = uri.getQueryParameter("sdkgameid");
        ClickTracker.handleSchemeIntent(MainActivity.this, intent);
        if (isFromSdkGame && !StringUtils2.isEmpty(gameId)) {

            SdkFloatHelper sdkFloatHelper = new SdkFloatHelper();
            TaskUtils.instance.postToMain(() -> {
                sdkFloatHelper.showFloat(MainActivity.this, gameId);
            });

        }
    }

    /**
     * 显示切换账号弹框
     */

    private void showSwitchDialog(String userId, String token, String gameId, Intent intent) {
        // Looks up the SDK user. On failure the link is still followed after a toast; on success
        // the switch dialog opens.
        LiveData<BaseDataModel<UserData>> userInfo = getMainViewModel().getUserInfoBySdk(gameId, userId, token);
        userInfo.observe(this, new Observer<BaseDataModel<UserData>>() {
            @Override
            public void onChanged(BaseDataModel<UserData> model) {
                // One-shot: removed at the first value, so a later emit cannot open a second
                // dialog.
                userInfo.removeObserver(this);
                if (model.isFail()) {
                    showToast_(model.getMessage());
                    handDeepLinkJump(intent);
                } else {
                    accountSwitchDialog = new AccountSwitchDialog(MainActivity.this, model.getData(), new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean switchConfirmed) {
                            if (switchConfirmed) {
                                //重新登录获取最新token
                                boolean isLogin = LoginHelper.checkLoginValid();
                                LoginHelper.logout(MainActivity.this);
                                switchAccount(userId, token, gameId, intent, isLogin);

                            } else { //不切换账号去游戏
                                // Declining keeps the current account, follows the link and closes
                                // the dialog; confirming leaves the dialog open until
                                // switchAccount succeeds.
                                handDeepLinkJump(intent);
                                accountSwitchDialog.dismiss();
                            }
                            EventReporter.reportSwitchAccountClick(gameId, switchConfirmed);
                            return null;
                        }
                    });
                    accountSwitchDialog.show();
                    EventReporter.reportSwitchAccountWindowShow(gameId);
                }

            }
        });
    }

    /**
     * Exchanges the SDK token for an app login. On success it shows the switched toast when a user
     * was logged in before and the login toast otherwise, completes the login, follows the link
     * and closes the dialog. On failure it only shows a toast.
     */
    private void switchAccount(String userId, String token, String gameId, Intent intent, boolean isLoginSucc) {
        LiveData<BaseDataModel<UserData>> userInfo = getMainViewModel().getAppTokenBySdk(gameId, userId, token);
        userInfo.observe(this, new Observer<BaseDataModel<UserData>>() {
            @Override
            public void onChanged(BaseDataModel<UserData> model) {
                userInfo.removeObserver(this);
                if (model.isFail()) {
                    showToast_(model.getMessage());
                } else {
                    if (isLoginSucc) {
                        showToast("已切换");
                    } else {
                        showToast("登录成功");
                    }
                    LoginHelper.onLoginSuccess(MainActivity.this, model.getData());
                    handDeepLinkJump(intent);
                    if (accountSwitchDialog != null && accountSwitchDialog.isShowing()) {
                        accountSwitchDialog.dismiss();
                    }
                }
            }
        });
    }

    private void initEmoji() {
        // Loads the emoji definitions from the path given under the app assets.
        EmojiXmlLoader.Companion.getInstance().loadEmojiXml(this, "emoji/emoji.xml");
    }

    private void initHeart() {
        AppHeartBeatManager.INSTANCE.startHeartBeat();
    }

    /**
     * Loads the red points, the welfare icon, the bubble and the community new-post tip.
     */
    private void initMainData() {
        initMyRedPoint();
        getMainViewModel().loadWelfareIcon();
        getMainViewModel().loadBubble();

        CommunityNewTipHelper.INSTANCE.getNewTipLiveData().observe(this, this::getFollowTip);
        CommunityNewTipHelper.INSTANCE.observeNewTip(this);
    }

    /**
     * Runs UploadSpreadChannelTask inside the lifecycle coroutine scope, which ends when the
     * activity is destroyed.
     */
    private void initTaskFlow() {
        List list = new ArrayList<>();
        list.add(new UploadSpreadChannelTask(this));
        new Flow(LifecycleKt.getCoroutineScope(getLifecycle()), list).start();
    }

    private void initUnread() {
        // Each change of the group unread count reloads the user-centre red point, for logged-in
        // users only.
        GroupSessionManager.Companion.getInstance().getUnreadCount().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer unreadCount) {
                if (LoginHelper.checkLoginValid()) {
                    getMainViewModel().loadUserCenterRedPoint();
                }
            }
        });
    }

    private void getBubbleResult(MainBubbleBean bubbleResult) {
        // An empty bubble text hides the bubble; a text shows it and reports its exposure.
        if (TextUtils.isEmpty(bubbleResult.getBubbleDesc())) {
            mBinding.tvWelfareBubble.setVisibility(View.GONE);
        } else {
            mBinding.tvWelfareBubble.setVisibility(View.VISIBLE);
            mBinding.tvWelfareBubble.setText(bubbleResult.getBubbleDesc());
            EventReporter.trackWelfareBubbleExposure(bubbleResult.getBubbleDesc());
        }
    }

    private void getFollowTip(Boolean showTips) {
        // Only shows the tip; dealWithCommunityLauncher hides it when tab 4 is opened.
        if (showTips) {
            mBinding.communityTipView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both paths end in checkHomePop; on success it runs only after the download helper calls
     * back.
     */
    private void getAppointDownGame(BaseDataModel<DownloadDefaultBean> result) {
        if (result.isSuccess()) {
            AppointGameDownloadHelper.INSTANCE.downAppointGame(this, result.getData(), () -> {
                checkHomePop();
                return null;
            });
        } else {
            checkHomePop();
        }
    }

    @Override
    public void initViewProperty() {
        // The handler is only used to post the refresh task; the task holds the activity weakly.
        handler = new ActivityHandler(this);
        run = new FragmentRefreshTask(new WeakReference<>(this));
        manager = DownloadManager.getInstance(this);
        // DownloadManager2 is built off the main thread, and the reporter is linked to manager on
        // that same thread once it exists.
        new Thread(()->{
            downloadManager = DownloadManager2.getInstance(this);
            manager.setReporter(downloadManager);
        }).start();
        mBinding.rlHome.setOnClickListener(v -> {
            EventReporter.trackAndLog("home_pageview_count", "首页浏览量");
            selectNavigation(0);
        });
        mBinding.rlClassify.setOnClickListener(v -> {
            EventBus.getDefault().post("底部栏", "category_page_jump_source");
            selectNavigation(1);
        });
        mBinding.rlWelfare.setOnClickListener(v -> {
            mBinding.tvWelfareBubble.setVisibility(View.GONE);
            selectNavigation(2);
        });
        mBinding.rlMine.setOnClickListener(v -> {
            selectNavigation(3);
        });

        mBinding.rlActivity.setOnClickListener(v -> {
            selectNavigation(4);
        });

        // Drops every fragment the manager already holds, so only the factory's instances sit in
        // the container; then tab 1 is added early.
        removeFragments();
        initFragment(1);
        // Posted so tab 0 is selected after this setup has finished.
        TaskUtils.instance.postToMain(() -> selectNavigation(0));

        initWelfareNavImg();
        initNavigatorConfig();
        initHomeStyle();
    }

    private void initHomeStyle() {
        // One-shot: at the first value it removes itself, and true applies grayscale to the bar
        // items and the activity bubble.
        InitDataManager.INSTANCE.getHomeStyleLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                InitDataManager.INSTANCE.getHomeStyleLiveData().removeObserver(this);
                if (b) {
                    HomeStyleConfigManager.Companion.getInstance().applyGrayscale(mBinding.rlHome,
                            mBinding.rlClassify, mBinding.rlWelfare, mBinding.rlMine, mBinding.ivActivityBubble, mBinding.rlActivity
                    );
                }
            }
        });
    }

    private void initWelfareNavImg() {
        // The welfare red point shows once per day. A stored time of 0 or one not from today is
        // replaced by now and the point shows; a time from today hides it.
        long lastTime = PrefStore.getLongOrDefaultWithContext(this, "welfare_center_red_point_status", 0L);
        if (lastTime == 0L || !TimeFormatter.isToday(lastTime)) {
            PrefStore.putLong("welfare_center_red_point_status", System.currentTimeMillis());
            mBinding.setShowWelfareRedPoint(true);
        } else {
            mBinding.setShowWelfareRedPoint(false);
        }
        String icon = PrefStore.getStringOrDefault("welfare_center_activity_icon", "");
        if (!TextUtils.isEmpty(icon)) {
            setWelfareIcon(icon);
        }
    }

    /**
     * Switches to tab 0 if needed and returns its fragment.
     */
    private BTBaseFragment selectHomePageFragment() {
        if (tagPosition != 0) {
            selectNavigation(0);
        }
        return mFragmentFactory.getFragment(0);
    }

    private void initNavigatorConfig() {
        // When the discount config is already known the choice is made now; otherwise it is made
        // from the live config as each value arrives.
        if (DiscountGameManager.INSTANCE.hasConfig()) {
            if (DiscountGameManager.INSTANCE.isEntranceDismissed()) {
                initDiscountNavigator();
            } else {
                initNavigator();
            }
        } else {
            DiscountGameManager.INSTANCE.liveConfig().observe(this, new Observer<DiscountGameConfig>() {
                @Override
                public void onChanged(DiscountGameConfig config) {
                    if (config.dismissEntrance()) {
                        initDiscountNavigator();
                    } else {
                        initNavigator();
                    }
                }
            });
        }
    }

    /**
     * Discount mode uses the fixed selector drawables, and the discount activity icon for both the
     * checked and unchecked states of tab 4.
     */
    private void initDiscountNavigator() {
        mBinding.ivHome.setBackground(ContextCompat.getDrawable(this, R.drawable.img_recommend_selector));
        mBinding.ivMine.setBackground(ContextCompat.getDrawable(this, R.drawable.img_user_selector));
        mBinding.ivClassify.setBackground(ContextCompat.getDrawable(this, R.drawable.img_sort_selector));
        mBinding.ivWelfare.setBackground(ContextCompat.getDrawable(this, R.drawable.img_welfare_selector));
        mBinding.ivActivity.setAnimationSource(DiscountGameManager.INSTANCE.activityIcon(), DiscountGameManager.INSTANCE.activityIcon());
    }

    private void initNavigator() {
        // Stops here once a custom config has been applied.
        if (isInitNavigator) {
            return;
        }
        NavigatorHelper.getInstance().getNavigatorData().observe(this, result -> {
            setConfigNavigation(result);
            if (mBinding.ivActivityBubble.getVisibility() == View.VISIBLE) {
                // When the activity bubble is visible it is hidden 5 s later and the advert is
                // then requested; post waits until the tab has been laid out.
                mBinding.rlActivity.post(() -> {
                    TaskUtils.instance.postDelayedMain(() -> {
                        mBinding.ivActivityBubble.setVisibility(View.GONE);
                        mainAdvertViewModel.getAdvert(this, true);
                    }, 5000);
                });
            }
        });

        // Switches the tab 4 icon between its community and to-top looks.
        HomeCommunityToTopHelper.INSTANCE.getPointVisibleLiveData().observe(this, this::setCommunityDefaultStyle);

    }

    private void initMyRedPoint() {
        // Only for logged-in users; the advert is fetched only once initAdvert has made its view
        // model.
        if (LoginHelper.checkLoginValid()) {
            getMainViewModel().loadUserCenterRedPoint();
            if (mainAdvertViewModel != null) {
                mainAdvertViewModel.getAdvert(this, false);
            }
        }
    }

    /**
     * Takes the config of the first template with homePage 1 and linkType "0". With no bubble, or
     * no config, the advert is requested at once; with a bubble it is requested 5 s later by
     * initNavigator.
     */
    private void setConfigNavigation(RecomTopResult result) {
        startCustomNavigation = false;
        RecomTopResult.HomeItemConfBean itemConfBean = null;
        if (result != null) {
            List<RecomTopResult.TemplateListBean> list = result.getTemplateList();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    RecomTopResult.TemplateListBean bean = list.get(i);
                    //首页
                    if (1 == bean.getHomePage() && "0".equals(bean.getLinkType())) {
                        itemConfBean = list.get(i).getHomeItemConf();
                        break;
                    }
                }
            }
        }
        if (itemConfBean != null) {
            if (TextUtils.isEmpty(itemConfBean.getBubbleUrl())) {
                mBinding.ivActivityBubble.setVisibility(View.GONE);
                mainAdvertViewModel.getAdvert(this, true);
            } else {
                mBinding.ivActivityBubble.setVisibility(View.VISIBLE);
                Glide.with(this).load(itemConfBean.getBubbleUrl()).error(R.drawable.ic_loading).into(mBinding.ivActivityBubble);
                EventReporter.reportKeyActivityBubbleView(itemConfBean.getActivityName(), itemConfBean.getActivityType(), itemConfBean.getBubbleType());
            }
        } else {
            mainAdvertViewModel.getAdvert(this, true);
        }
        // Everything below restyles the bar and is skipped once a custom config has been applied.
        if (isInitNavigator) {
            return;
        }
        if (itemConfBean != null) {
            //更新底部活动入口
            if (itemConfBean.getActivityStatus() == 1) {
                activitiesType = itemConfBean.getActivityJumpType();
                activitiesJumpUrl = itemConfBean.getActivityJumpUrl();
                activityName = itemConfBean.getActivityName();

                if(activitiesType != 23) {
                    mBinding.ivActivity.setAnimationSource(itemConfBean.getActivityIconClick(), itemConfBean.getActivityIcon());
                }

                if (activitiesType == 23) {
                    setCommunityDefaultStyle(false);
                }
                mFragmentFactory.setActivityType(activitiesType);
            }
            // Item status 1 applies the custom look. Background type 1 loads an image; any other
            // type parses a color, with or without a leading "#", so "FF0000" becomes "#FF0000".
            if (itemConfBean.getItemStatus() == 1) {
                startCustomNavigation = true;
                initConfigUI(itemConfBean);
                if (itemConfBean.getItemBackgroundType() == 1) {
                    Glide.with(this).load(itemConfBean.getItemBackgroundParam()).error(R.drawable.ic_loading_placeholder).into(mBinding.ivNavBackground);
                } else {
                    int backgroundColor;
                    if (itemConfBean.getItemBackgroundParam().startsWith("#")) {
                        backgroundColor = Color.parseColor(itemConfBean.getItemBackgroundParam());
                    } else {
                        backgroundColor = Color.parseColor(String.format("#%s", itemConfBean.getItemBackgroundParam()));
                    }
                    mBinding.ivNavBackground.setBackgroundColor(backgroundColor);
                }
            } else {
                mBinding.ivNavBackground.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                initDefaultUI();
            }
        } else {
            mBinding.ivNavBackground.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            initDefaultUI();
        }
    }

    /**
     * Default look: selector drawables at the default size with a 1 dp bottom margin. The home and
     * classify icons use margin params and welfare and mine use frame params.
     */
    private void initDefaultUI() {
        homeIconCustom = false;
        setViewLayoutParams(mBinding.ivHome, 0, bottomIconDefaultSize, 1);
        mBinding.ivHome.setBackground(ContextCompat.getDrawable(this, R.drawable.img_recommend_selector));
        setViewLayoutParams(mBinding.ivClassify, 0, bottomIconDefaultSize, 1);
        mBinding.ivClassify.setBackground(ContextCompat.getDrawable(this, R.drawable.img_sort_selector));
        setViewLayoutParams(mBinding.ivWelfare, 1, bottomIconDefaultSize, 1);
        mBinding.ivWelfare.setBackground(ContextCompat.getDrawable(this, R.drawable.img_welfare_selector));
        setViewLayoutParams(mBinding.ivMine, 1, bottomIconDefaultSize, 1);
        setWelfareTipsParams();
        mBinding.ivMine.setBackground(ContextCompat.getDrawable(this, R.drawable.img_user_selector));
        navCheck(checkPosition, defaultColor, selectColor);
    }

    /**
     * Custom look: config colors, 36 dp icons with a 7 dp bottom margin and cleared backgrounds so
     * the config animations show. Passing an empty link to setWelfareIcon hides the custom welfare
     * icon.
     */
    private void initConfigUI(@NonNull RecomTopResult.HomeItemConfBean itemConfBean) {
        isInitNavigator = true;
        homeIconCustom = true;
        if (itemConfBean.getItemNameColor() != null && itemConfBean.getItemNameColor().startsWith("#")) {
            defaultColor = Color.parseColor(itemConfBean.getItemNameColor());
        } else {
            defaultColor = Color.parseColor(String.format("#%s", itemConfBean.getItemNameColor()));
        }
        if (itemConfBean.getItemNameSelectColor() != null && itemConfBean.getItemNameSelectColor().startsWith("#")) {
            selectColor = Color.parseColor(itemConfBean.getItemNameSelectColor());
        } else {
            selectColor = Color.parseColor(String.format("#%s", itemConfBean.getItemNameSelectColor()));
        }
        setViewLayoutParams(mBinding.ivHome, 0, 36, 7);
        cleanViewBackground(mBinding.ivHome);
        mBinding.ivHome.setAnimationSource(itemConfBean.getHomeIconClick(), itemConfBean.getHomeIcon());
        setViewLayoutParams(mBinding.ivClassify, 0, 36, 7);
        cleanViewBackground(mBinding.ivClassify);
        mBinding.ivClassify.setAnimationSource(itemConfBean.getClassifyIconClick(), itemConfBean.getClassifyIcon());
        setViewLayoutParams(mBinding.ivWelfare, 1, 36, 7);
        cleanViewBackground(mBinding.ivWelfare);
        mBinding.ivWelfare.setAnimationSource(itemConfBean.getWelfareIconClick(), itemConfBean.getWelfareIcon());
        setViewLayoutParams(mBinding.ivMine, 1, 36, 7);
        cleanViewBackground(mBinding.ivMine);
        mBinding.ivMine.setAnimationSource(itemConfBean.getMyIconClick(), itemConfBean.getMyIcon());
        setWelfareIcon("");
        setWelfareTipsParams();
        navCheck(checkPosition, defaultColor, selectColor);
    }

    private void cleanViewBackground(View view) {
        view.setBackground(null);
    }

    /**
     * parentType 0 treats the params as MarginLayoutParams and 1 as FrameLayout params; size and
     * bottomMargin are in dp, converted to px.
     */
    private void setViewLayoutParams(View view, int parentType, int size, int bottomMargin) {
        if (parentType == 0) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            marginLayoutParams.width = DimenUtils.dpToPx(size, this);
            marginLayoutParams.height = DimenUtils.dpToPx(size, this);
            marginLayoutParams.bottomMargin = DimenUtils.dpToPx(bottomMargin, this);
            view.setLayoutParams(marginLayoutParams);
        } else {
            FrameLayout.LayoutParams marginLayoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            marginLayoutParams.width = DimenUtils.dpToPx(size, this);
            marginLayoutParams.height = DimenUtils.dpToPx(size, this);
            marginLayoutParams.bottomMargin = DimenUtils.dpToPx(bottomMargin, this);
            view.setLayoutParams(marginLayoutParams);
        }
    }

    /**
     * Sets width and height to size dp and clears the bottom margin, but only when the view has
     * margin params.
     */
    private void setImageViewSize(LottieAnimationCheckView view, int size) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.width = marginLayoutParams.height = DimenUtils.dip2px(this, size);
            marginLayoutParams.bottomMargin = 0;
            view.setLayoutParams(marginLayoutParams);
        }
    }

    /*
        设置福利中心图标
     */
    private void setWelfareIcon(String link) {
        // An empty link, or any active custom bar config, hides the custom welfare icon; otherwise
        // it loads with a placeholder and a fallback drawable.
        if (TextUtils.isEmpty(link) || startCustomNavigation) {
            mIsWelfareIconShow = false;
            mBinding.setShowWelfareIcon(false);
        } else {
            mIsWelfareIconShow = true;
            mBinding.setShowWelfareIcon(true);
            Glide.with(this)
                    .load(link)
                    .placeholder(R.drawable.icon_welfare_center_default)
                    .error(R.drawable.img_welfare_selector)
                    .into(mBinding.ivWelfareIcon);
        }
    }

    private void setWelfareTipsParams() {
        // Posted so the welfare tab has been measured. The bubble starts at half its width, so a
        // 120 px tab gives a 60 px start margin.
        mBinding.rlWelfare.post(new Runnable() {
            @Override
            public void run() {
                int constraintLayoutWidth = mBinding.rlWelfare.getWidth();
                ((ConstraintLayout.LayoutParams) mBinding.tvWelfareBubble.getLayoutParams()).setMarginStart(constraintLayoutWidth / 2);
            }
        });
    }

    /**
     * Adds the fragment at position to the container if it is not there yet. It returns early when
     * the fragment manager is destroyed.
     */
    private void initFragment(int position) {
        FragmentManager fm = getSupportFragmentManager();
        mFragmentManager = fm;

        if(fm.isDestroyed()) {
            return;
        }
        // Pending transactions run first so isAdded reflects commits that are still queued.
        mFragmentManager.executePendingTransactions();

        if (mFragmentFactory != null) {
            Fragment fragment = mFragmentFactory.getFragment(position);
            if (!fragment.isAdded()) {
                fm.beginTransaction().remove(fragment);
                FragmentTransaction fta = fm.beginTransaction();
                fta.add(R.id.fl_fragment, fragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Event-bus entry: opens the classify tab and forwards the page index with an empty extra.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "home_to_new_class")
    public void jumpClassSubPage(int position) {
        selectNavigation(1);
        ((ClassFragment) (mFragmentFactory.getFragment(1))).selectPageWithDelay(position,"");
    }
    /**
     * Only for a type 23 community tab. initSelect is true when tab 4 was tapped while already
     * selected; leaving tab 4 pauses the community page and resets its scroll and look.
     */
    private void dealWithCommunityLauncher(boolean initSelect) {
        if(activitiesType != 23) {
            return;
        }
        CommunityMainFragment.Companion.setPaused(tagPosition != 4);
        if (tagPosition != 4) {
            setCommunityDefaultStyle(false);
            HomeCommunityToTopHelper.INSTANCE.resetToTop(this);
        } else {
            // A repeat tap notifies the point position; a first selection restores the saved
            // position. The new-post tip is hidden either way.
            if(initSelect) {
                HomeCommunityToTopHelper.INSTANCE.notifyPointPosition();
            } else {
                HomeCommunityToTopHelper.INSTANCE.restoreToPosition(HomeCommunityToTopHelper.INSTANCE.getCurrentPosition(), this);
            }

            mBinding.communityTipView.setVisibility(View.GONE);
        }
    }

    /**
     * true gives the to-top icon, the app color and the to-top label; false gives the community
     * selector, the select color and the community label. The image is cleared so the background
     * shows, and the icon returns to the default size.
     */
    private void setCommunityDefaultStyle(Boolean isToTop) {
        LottieAnimationCheckView activityIcon = mBinding.ivActivity;
        activityIcon.setImageDrawable(null);
        int color = selectColor;
        String text = "社区";
        if (isToTop) {
            activityIcon.setBackground(ContextCompat.getDrawable(this, R.drawable.icon_scroll_2_top));
            color = ContextCompat.getColor(this, R.color.appColor);
            text = "返回顶部";
        } else {
            activityIcon.setBackground(ContextCompat.getDrawable(this, R.drawable.img_community_selector));
        }
        mBinding.tvActivity.setText(text);
        mBinding.tvActivity.setTextColor(color);
        setImageViewSize(activityIcon, bottomIconDefaultSize);
    }

    /**
     * Event-bus entry: opens the classify tab and selects the tag by id and name, if tab 1 is a
     * ClassFragment.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "home_to_new_class_to_tag")
    public void jumpClassTagPage(Pair<Integer, String> param) {
        selectNavigation(1);
        BTBaseFragment fragment = mFragmentFactory.getFragment(1);
        if (fragment instanceof ClassFragment) {
            ((ClassFragment) fragment).selectTagWithDelay(param.getFirst(), param.getSecond());
        }

    }

    /**
     * Runs the install-channel jump at most once; jumpFlagKey is stored only when a jump actually
     * starts.
     */
    public void jumpByChannelInfo() {
        boolean isSpreadChannelInfoChecked = PrefStore.getBooleanWithContext(this, AppState.jumpFlagKey);
        if (isSpreadChannelInfoChecked) {
            return;
        }

        InitModel initModel = InitDataManager.INSTANCE.getInitModel();

        if (initModel != null) {
            // Jump type 1 opens the game detail, and 3 opens the H5 page with a delivery count
            // reported 500 ms later. With a game id of 0, or an empty URL, it returns without
            // setting the flag, so the check runs again next time.
            if (initModel.getJumpType()
                    == 1) {
                if (initModel.getGameId() == 0) {
                    return;
                }
                PrefStore.putBooleanWithContext(this, AppState.jumpFlagKey, true);
                TrackData trackData = createDownloadTrack();
                GameInfoActivity.jump(this, initModel.getGameId(), false, trackData);
                return;
            } else if (initModel.getJumpType()
                    == 3) {
                if (StringUtils2.isNotEmpty(initModel.getSpreadJumpH5Url())) {
                    PrefStore.putBooleanWithContext(this, AppState.jumpFlagKey, true);
                    TrackData trackData = createDownloadTrack();
                    WebActivity.jumpByChannel(this, initModel.getSpreadJumpH5Url(), initModel.getSpreadJumpH5Name(), initModel.getGameId(), 1, trackData);
                    TaskUtils.instance.postDelayedMain(() -> {
                        EventReporter.trackDeliveryH5OpenCount(initModel.getGameId(), initModel.getSpreadJumpH5Name(), 1);
                    }, 500);
                }
                return;
            }
        }

        // Fallback for other init jump types or no init model: the channel JSON must give jumpType
        // 1 and a non-zero gameId, as optInt yields 0 for missing keys.
        JSONObject jsonObject = LoginHelper.parseChannelJson();
        if (jsonObject != null) {
            int gameId = jsonObject.optInt("gameId");
            int jumpType = jsonObject.optInt("jumpType");
            if (gameId == 0) {
                return;
            }
            if (jumpType != 1) {
                return;
            }
            PrefStore.putBooleanWithContext(this, AppState.jumpFlagKey, true);
            GameInfoActivity.jump(this, gameId, false, createDownloadTrack());
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "home_bottom_tap_item")
    public void setBottomItem(int position) {
        // Ignores positions not below the number of fragments in the factory.
        if(mFragmentFactory != null && position < mFragmentFactory.getFragmentMap().size()) {
            selectNavigation(position);
        }
    }

    /**
     * Event-bus entry that opens the welfare tab; the parameter is not used.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "tab_welfare_center")
    public void onWelfareCenter(String param) {
        selectNavigation(2);
    }

    /**
     * Core tab switch. It updates the home float, makes sure the target fragment is added, shows
     * it and hides the rest in one transaction, then updates the highlight and the community
     * state.
     */
    private void selectNavigation(int position) {
        // True when the tab that was already selected is tapped again; it is passed to
        // dealWithCommunityLauncher.
        boolean showPosition = this.tagPosition == position;
        tagPosition = position;
        AppState.isHomeTabSelected = tagPosition == 0;

        // Tab 0 shows the home float and its data only if a float advert is available; with none,
        // only the helper is shown. Other tabs hide both.
        if(position == 0 && AppState.homeFloatAvailable) {
            HomeFloatHelper.getInstance().show();
            ClassifyEvent.Companion.getInstance().setShowHomePagerFloatData(true);
            AppState.homeTabActive = true;
        } else if(position != 0) {
            HomeFloatHelper.getInstance().hide();
            ClassifyEvent.Companion.getInstance().setShowHomePagerFloatData(false);
            AppState.homeTabActive = false;
        } else {
            HomeFloatHelper.getInstance().show();
            AppState.homeTabActive = true;
        }

        FragmentManager fm = getSupportFragmentManager();
        mFragmentManager = fm;
        if(fm.isDestroyed()) {
            return;
        }
        mFragmentManager.executePendingTransactions();

        if(mFragmentFactory != null) {
            if(!mFragmentFactory.getFragment(tagPosition).isAdded()) {
                fm.beginTransaction().remove(mFragmentFactory.getFragment(tagPosition));
                FragmentTransaction fta = fm.beginTransaction();
                fta.add(R.id.fl_fragment, mFragmentFactory.getFragment(tagPosition)).commitAllowingStateLoss();
            }
        }

        FragmentTransaction fta = fm.beginTransaction();

        switch (tagPosition) {
            case 0:
                // Tab 0 posts the recommend refresh once; tabs 1 and 3 cancel it, and tab 2 leaves
                // it as it is.
                if (handler != null && !isPlay) {
                    isPlay = true;
                    handler.postDelayed(run, delayTime);
                }

                fta.show(mFragmentFactory.getFragment(0));
                fta.hide(mFragmentFactory.getFragment(1));
                fta.hide(mFragmentFactory.getFragment(2));
                fta.hide(mFragmentFactory.getFragment(3));
                fta.hide(mFragmentFactory.getFragment(4));
                StatusBarUtil.setLightMode(this, true);
                EventBus.getDefault().post(true, "set_float_down_visible");
                EventBus.getDefault().post(0, "main_navigation_pager_select_index");
                break;
            case 1:
                if (handler != null && isPlay) {
                    handler.removeCallbacks(run);
                    isPlay = false;
                }
                fta.hide(mFragmentFactory.getFragment(0));
                fta.show(mFragmentFactory.getFragment(1));
                fta.hide(mFragmentFactory.getFragment(2));
                fta.hide(mFragmentFactory.getFragment(3));
                fta.hide(mFragmentFactory.getFragment(4));
                StatusBarUtil.setLightMode(this, true);
                EventBus.getDefault().post("", "slect_class");
                EventBus.getDefault().post(false, "set_float_down_visible");
                EventBus.getDefault().post(1, "main_navigation_pager_select_index");
                break;
            case 2:
                fta.hide(mFragmentFactory.getFragment(0));
                fta.hide(mFragmentFactory.getFragment(1));
                fta.show(mFragmentFactory.getFragment(2));
                fta.hide(mFragmentFactory.getFragment(3));
                fta.hide(mFragmentFactory.getFragment(4));
                StatusBarUtil.setLightMode(this, true);
                mBinding.setShowWelfareRedPoint(false);
                EventReporter.reportWelfareCenterClick();
                EventBus.getDefault().post("", "select_home_tab_welfare");
                break;
            case 3:
                // Reports the mine page view with the current mark: none, red point for types 1
                // and 2, or text tag for type 3.
                InitMainViewModel.RedPointState state = getMainViewModel().getRedPointState().getValue();
                if(state != null) {
                    String red = "无";
                    switch (state.getType()) {
                        case 0:
                            break;
                        case 1:
                        case 2:
                            red = "红点";
                            break;
                        case 3:
                            red = "文字标签";
                            break;
                    }
                    EventReporter.reportPersonalPageView(red);
                }

                if (handler != null && isPlay) {
                    handler.removeCallbacks(run);
                    isPlay = false;
                }
                fta.hide(mFragmentFactory.getFragment(0));
                fta.hide(mFragmentFactory.getFragment(1));
                fta.hide(mFragmentFactory.getFragment(2));
                fta.show(mFragmentFactory.getFragment(3));
                fta.hide(mFragmentFactory.getFragment(4));
                StatusBarUtil.setLightMode(this, true);
                getMainViewModel().clearUserCenterRedPoint(false);
                EventBus.getDefault().post(false, "set_float_down_visible");
                EventReporter.reportPersonalCenterClick();
                break;
            case 4:
                // In discount mode tab 4 opens the discount game detail instead of a page.
                if (DiscountGameManager.INSTANCE.isEntranceDismissed()) {
                    int id = DiscountGameManager.INSTANCE.getGameId();
                    GameInfoActivity.jump(this, id, createDownloadTrackBottomTab());
                    EventReporter.reportKeyActivityClick("", id + "");

                } else {
                    activeJump(fta, lastTagPosition);
                }
                break;
        }

        // Tab 4 never becomes lastTagPosition, so activeJump always gets a real page tab.
        if(tagPosition != 4) {
            lastTagPosition = tagPosition;
        }

        fta.commitAllowingStateLoss();

        getMainViewModel().setPageVisible(tagPosition == 0);

        // When tab 4 only opens another screen (types 1 and 2, or discount mode), navCheck and the
        // community handling are skipped, so the bar keeps the previous highlight.
        if (tagPosition == 4 && (activitiesType == 1
                || activitiesType == 2)) {
            return;
        }

        if (DiscountGameManager.INSTANCE.isEntranceDismissed() && tagPosition == 4) {
            return;
        }

        navCheck(tagPosition, defaultColor, selectColor);

        dealWithCommunityLauncher(showPosition);
    }

    /**
     * Here tagPosition is the previous page tab passed in, not the field. Types 1 and 2 start
     * another activity and leave the transaction empty, while 3 and 23 put the URL into tab 4 and
     * show it.
     */
    private void activeJump(FragmentTransaction fta, int tagPosition) {
        String id = "";
        TrackData trackData = createDownloadTrackBottomTab();
        if (activitiesType == 1) {
            GameTopicActivity.Companion.start(this, activitiesJumpUrl, trackData);
        } else if (activitiesType == 2) {
            id = activitiesJumpUrl;
            // activitiesJumpUrl must hold a numeric game id for type 2.
            GameInfoActivity.jump(this, Integer.valueOf(id), trackData);
            if (canShowFloatImage && tagPosition == 0 && isFirstRecommendFragment) {
                ClassifyEvent.Companion.getInstance().setShowHomePagerFloatData(true);
            }
        } else if (activitiesType == 3
                || activitiesType == 23) {
            // Type 3 with no URL shows a toast and returns before the click report; type 23 shows
            // the tab even with an empty URL.
            if (activitiesJumpUrl.isEmpty() && activitiesType == 3) {
                ToastUtil.showShort(MainActivity.this, "打开页面失败,请重新打开app尝试~");
                return;
            }
            Fragment fragment = mFragmentFactory.getFragment(4);
            if (fragment instanceof FocusActivityFragment) {
                ((FocusActivityFragment) fragment).setUrl(activitiesJumpUrl);
            }

            fta.hide(mFragmentFactory.getFragment(0));
            fta.hide(mFragmentFactory.getFragment(1));
            fta.hide(mFragmentFactory.getFragment(2));
            fta.hide(mFragmentFactory.getFragment(3));
            fta.show(mFragmentFactory.getFragment(4));
            StatusBarUtil.setLightMode(MainActivity.this, true);
        }
        // The id is filled in only for type 2; other types report an empty id.
        EventReporter.reportKeyActivityClick(activityName, id);
    }

    private void initAdvert() {
        // The float is shown only when adverts exist, the first recommend page is visible and the
        // user is logged in; otherwise the current big or small form stops and hides.
        ClassifyEvent.Companion.getInstance().howHomePagerEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isVisible) {
                isFirstRecommendFragment = isVisible;
                if (canShowFloatImage && isFirstRecommendFragment && LoginHelper.checkLoginValid()) {
                    resetImageMarqueeData();
                    if (changeSmallFloatView) {
                        mBinding.smallMarqueeView.startFlipWithDefaultAnim();
                        mBinding.smallFloatLayout.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.bigMarqueeView.startFlipWithDefaultAnim();
                        mBinding.bigFloatLayout.setVisibility(View.VISIBLE);
                    }
                    // homeFloatAvailable is only set to true here; selectNavigation reads it for
                    // tab 0.
                    AppState.homeFloatAvailable = true;
                } else {
                    if (changeSmallFloatView) {
                        mBinding.smallMarqueeView.stopFlipping();
                        mBinding.smallFloatLayout.setVisibility(View.GONE);
                    } else {
                        mBinding.bigMarqueeView.stopFlipping();
                        mBinding.bigFloatLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
        mainAdvertViewModel = new ViewModelProvider(this).get(MainAdvertViewModel.class);
        mainAdvertViewModel.getAdvertList().observe(this, new Observer<AdvertListBean>() {
            @Override
            public void onChanged(AdvertListBean advertListBean) {
                // A non-empty list enables the float and feeds the big marquee; an empty or
                // missing list disables and hides both forms.
                if (advertListBean != null && advertListBean.getResult() != null && advertListBean.getResult().size() > 0) {
                    canShowFloatImage = true;
                    ClassifyEvent.Companion.getInstance().setShowHomePagerFloatData(advertListBean.getCanShowFloat());
                    adverArrayList = advertListBean.getResult();
                    mBinding.bigMarqueeView.setData(advertListBean.getResult(), false);
                    mBinding.bigMarqueeView.setOnItemClickListener(item -> {
                        advertFloatViewJump(item, false);
                    });
                    mBinding.smallMarqueeView.setOnItemClickListener(item -> {
                        advertFloatViewJump(item, true);
                    });
                    mBinding.bigMarqueeView.setReportListener((isGame, advertId) -> {
                        if (!isGame) {
                            // Only the big marquee's non-game adverts report that they were seen.
                            mainAdvertViewModel.reportAdvertLooked(advertId);
                        }
                    });
                    mBinding.smallMarqueeView.setReportListener((isGame, advertId) -> {
                    });
                } else {
                    canShowFloatImage = false;
                    mBinding.bigFloatLayout.setVisibility(View.GONE);
                    mBinding.smallFloatLayout.setVisibility(View.GONE);
                }
            }
        });
        mBinding.ivCloseBigFloat.setOnClickListener(v -> {
            closeFloatView(false);
        });
        mBinding.ivCloseSmallFloat.setOnClickListener(v -> {
            closeFloatView(true);
        });

        // Switches a visible big float to the small one once, for logged-in users. The list is
        // rotated to start at the item on screen: with 5 items and head 2 the order is 2, 3, 4, 0,
        // 1. A head past the end keeps the list as it is.
        ClassifyEvent.Companion.getInstance().getMainFloatEvent().observe(this, changeToSmall -> {
            if (changeToSmall && !changeSmallFloatView && LoginHelper.checkLoginValid() && mBinding.bigFloatLayout.getVisibility() == View.VISIBLE) {
                changeSmallFloatView = true;
                mBinding.bigMarqueeView.stopFlipping();
                int headPosition = mBinding.bigMarqueeView.getItemPosition();
                ArrayList<AdvertBean> rotatedList = new ArrayList<>();
                if (headPosition < adverArrayList.size()) {
                    int insertPosition = 0;
                    for (int i = headPosition; i < adverArrayList.size(); i++) {
                        rotatedList.add(insertPosition, adverArrayList.get(i));
                        insertPosition++;
                    }
                    for (int i = 0; i < headPosition; i++) {
                        rotatedList.add(insertPosition, adverArrayList.get(i));
                        insertPosition++;
                    }
                } else {
                    rotatedList = adverArrayList;
                }
                mBinding.smallMarqueeView.setData(rotatedList, true);
                // The big view shrinks to 0.1 by 0.5 around a pivot at 85% of its height while the
                // small one fades in.
                BigFloatToSmallFloat(mBinding.bigFloatLayout, mBinding.smallFloatLayout, 0.1f, 0.5f, 0.85f);
            }
        });
    }

    /**
     * Greenrobot event: opens the classify tab. If its view does not exist yet, the same event is
     * posted again after the view is created; that second pass finds the view and stops.
     */
    @Subscribe
    public void onEvent(SelectClassifyEvent event) {
        selectNavigation(1);
        Fragment fragment = mFragmentFactory.getFragment(1);
        if (fragment.getView() == null) {
            doUntilFragmentViewCreate(fragment, new Runnable() {
                @Override
                public void run() {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new SelectClassifyEvent());
                }
            });
        }
    }

    /**
     * Waits for the fragment's first view lifecycle owner, then for that owner's ON_CREATE, and
     * runs the runnable once. Both observers remove themselves.
     */
    private void doUntilFragmentViewCreate(Fragment fragment, Runnable runnable) {
        fragment.getViewLifecycleOwnerLiveData().observe(this, new Observer<LifecycleOwner>() {
            @Override
            public void onChanged(LifecycleOwner lifecycleOwner) {
                fragment.getViewLifecycleOwnerLiveData().removeObserver(this);
                lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_CREATE) {
                            lifecycleOwner.getLifecycle().removeObserver(this);
                            runnable.run();
                        }
                    }
                });
            }
        });
    }

    /**
     * Event-bus entry: opens the classify tab and selects the first tag with this name, if tab 1
     * is a ClassFragment.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "home_to_new_class_to_first_tag")
    public void selectClassifyFirstTag(String gameTagName) {
        selectNavigation(1);
        BTBaseFragment fragment = mFragmentFactory.getFragment(1);
        if (fragment instanceof ClassFragment) {
            ((ClassFragment) fragment).jumpClassifyFirstTag(gameTagName);
        }

    }

    /**
     * Forwards each non-null event with its page, time and duration to the reporter view model.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "reportevent")
    private void onReportEvent(ReportEvent bean) {
        if (bean != null) {
            mUploadViewModel.reportEvent(bean.getEventId(),
                    bean.getHappenPage(), bean.getPageId(),
                    bean.getHappenTime(), bean.getContinuedTimes());
        }
    }


    /**
     * Switches to tab 0 and opens its first recommend tab; the cast expects tab 0 to be a
     * RecommendMainFragment.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "goto_homepage_first_recommend")
    private void goFirstRecommend(String from) {
        BTBaseFragment fragment = selectHomePageFragment();
        if(fragment != null) {
            ((RecommendMainFragment)fragment).selectFirstRecommendTab();
        }
    }

    /**
     * Both branches cast to RecommendMainFragment; the flag is true only while the custom bar
     * config is active.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "rank_tag_title")
    public void selectGameTag(String gameTagName) {
        BTBaseFragment fragment = selectHomePageFragment();
        if (fragment != null) {
            if (fragment instanceof RecommendMainFragment && startCustomNavigation) {
                ((RecommendMainFragment)fragment).selectGameTag(gameTagName, true);
            } else {
                ((RecommendMainFragment)fragment).selectGameTag(gameTagName, false);
            }
        }
    }

    /**
     * Finds the tab whose fragment class equals the target, selects it, and for a type 23
     * community tab posts the sub event once that fragment's view is created. An empty factory or
     * no match selects nothing.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "select_home_bottom_tab")
    public void selectHomeBottomTab(JumpHomeNavigatorBean jumpBean) {
        Map<Integer, BTBaseFragment> tabs = FragmentFactory.getInstance().getFragmentMap();
        if(tabs.isEmpty()) {
            return;
        }
        boolean hasFragment = false;
        Class<?> target = jumpBean.getTargetFragment();
        for(Map.Entry<Integer, BTBaseFragment> entry : tabs.entrySet()) {
            if(entry.getValue().getClass() == target) {
                hasFragment = true;
            }
        }
        // For activity type 23, when tab 4 holds no CommunityMainFragment, a request for the
        // community fragment is redirected to the FocusActivityFragment tab.
        if(!hasFragment) {
            if(activitiesType == 23) {
                Class<?> newFragment = jumpBean.getTargetFragment();
                if(CommunityMainFragment.class == newFragment) {
                    target = FocusActivityFragment.class;
                }
            }
        }

        int selectTabIndex = -1;
        for(Map.Entry<Integer, BTBaseFragment> entry : tabs.entrySet()) {
            if(entry.getValue().getClass() == target) {
                selectTabIndex = entry.getKey();
                selectNavigation(selectTabIndex);
                break;
            }
        }

        final Object subData = jumpBean.getSelectEventSub();
        if(activitiesType == 23 && subData != null && selectTabIndex != -1) {
            Fragment fragment = tabs.get(selectTabIndex);
            doUntilFragmentViewCreate(fragment, new Runnable() {
                @Override
                public void run() {
                    org.greenrobot.eventbus.EventBus.getDefault().post(subData);
                }
            });
        }
    }

    /**
     * Deep links that reach the running activity go through the same path as the launch intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        deepLinkJump(intent);
    }

    /**
     * Collects the view model's bar-visibility flow while the activity is at least STARTED, using
     * a MainTripleCallback built with this activity.
     */
    private void observerNavigationVisible() {
        FlowExtensionKt.collectAtStarted(getMainViewModel().getNavFlowReadOnly(), this, Lifecycle.State.STARTED, new MainTripleCallback(this));
    }

    /**
     * Visible plays the motion layout to its start state and hidden to its end state; it returns
     * null with no suspension.
     */
    public Object onNavigationVisibleChanged(CoroutineScope scope, Boolean isVisible, Continuation<? super Unit> continuation) {
        if (isVisible) {
            mBinding.motionLayout.transitionToStart();
        } else {
            mBinding.motionLayout.transitionToEnd();
        }
        return null;
    }

    /**
     * Posts the refresh task again if it is not pending, and runs the update check on every
     * resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        mStateSaved = false;
        if (!isPlay) {
            isPlay = true;
            handler.postDelayed(run, delayTime);
        }

        if (mUpdateViewModel != null) {
            mUpdateViewModel.check(this);
        }
    }

    /**
     * Cancels the refresh task, and calls resetReported on both marquees while float adverts are
     * available.
     */
    @Override
    public void onPause() {
        super.onPause();
        isPlay = false;
        handler.removeCallbacks(run);
        resetImageMarqueeData();

    }

    /**
     * Skipped once state is saved, because the default back handling could then run fragment
     * transactions after the state was saved.
     */
    @Override
    public void onBackPressed() {
        if (!mStateSaved) {
            super.onBackPressed();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mStateSaved = true;
    }

    /**
     * True from onSaveInstanceState or onStop until onStart, onResume or onCreate clears it; back
     * and key handling check it.
     */
    private boolean mStateSaved;

    @Override
    public void onStop() {
        super.onStop();
        mStateSaved = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        mStateSaved = false;
        NetWorkMonitorManager.getInstance().register(this);
    }

    /**
     * The binding is inflated and set before super.onCreate, so it already exists for anything
     * that call runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {


        mBinding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mStateSaved = false;
        changeSmallFloatView = false;
        super.onCreate(savedInstanceState);

        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // Default tab colors; initConfigUI can replace both later.
        defaultColor = ContextCompat.getColor(this, R.color.color_FF17171A);
        selectColor = Color.parseColor("#353534");

        // The icon size resource is read in px and stored in dp, because setViewLayoutParams and
        // setImageViewSize convert from dp.
        bottomIconDefaultSize = DimenUtils.pxToDp(this,getResources().getDimensionPixelSize(R.dimen.home_bottom_nav_icon_size));
        AppInitializer.ensureInitialized();
        FloatNimTipsFloatManager.Companion.getInstance().refresh();

        initPostGrowing();
        saveCacheSize();
    }

    /**
     * Starts analytics after the splash and passes whether both permissions are granted.
     */
    private void initPostGrowing() {
        GrowingManager.schedulePostSplash();
        GrowingHelper.INSTANCE.init();
        GrowingHelper.INSTANCE.setAuthStatus(!isNotAuthStatus());
        GrowingManager.INSTANCE.postSplash(this);
    }

    /**
     * Event-bus entry: refreshes the user data when the user is logged in.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "change_userinfo")
    private void change_userinfo(String string) {
        if (LoginHelper.checkLoginValid()) {
            UserManager.Companion.getInstance().requestUserData();
        }
    }

    /**
     * After login it reloads the red points, the cloud check and the profile report, and resets
     * the community scroll 100 ms later.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login_result_data")
    private void loginSuccess(UserData userData) {
        initMyRedPoint();
        getMainViewModel().checkCloudOnHookShow();
        EventReporter.reportUserProfile();
        mBinding.getRoot().postDelayed(() -> {
            HomeCommunityToTopHelper.INSTANCE.resetToTop(this);
        }, 100);
    }

    /**
     * Logout clears the user-centre red point and resets the community tab to the top.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login_out")
    private void logoutSuccess(String string) {
        getMainViewModel().clearUserCenterRedPoint(true);
        HomeCommunityToTopHelper.INSTANCE.resetToTop(this);
    }

    private boolean mFirstOpen;

    /**
     * "changeFirstState" only clears the first-open flag; any other value starts the home pop-up
     * chain again.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "resume_main_pop_view")
    private void resumeMainPopView(String form) {

        if ("changeFirstState".equals(form)) {
            mFirstOpen = false;
        } else {
            getHomePopView();
        }
    }

    /**
     * Unregisters from the event bus first. If any later teardown step throws, the process is
     * killed.
     */
    @Override
    public void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        try {
            CloudGameManager.getInstance().stopAll();
            destroyDialog();
            mFragmentFactory.clearFragments();
            mFragmentFactory.release();
            mFragmentFactory = null;

            NetWorkMonitorManager.getInstance().unregister(this);
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }

    }

    /**
     * WIFI and GPRS resume waiting downloads, and GPRS also warns when tasks exist. NONE pauses
     * all, and each paused task with status 14 gets a network-error broadcast. Any other state
     * counts as connected.
     */
    public void onNetWorkStateChange(NetWorkState netWorkState) {
        AppLogUtil.d(TAG, "nnnnnnn---" + netWorkState.name());

        if ("WIFI".equals(netWorkState.name()) || "GPRS".equals(netWorkState.name())) {
            BTApp.isConnect = true;
            DownloadManager2.getInstance(this).resumeWaitingTasks();
            if ("GPRS".equals(netWorkState.name()) ) {
                checkDownload();
            }
        } else if ("NONE".equals(netWorkState.name())) {
            BTApp.isConnect = false;
            DownloadManager2.getInstance(this).pauseAll();
            for (DownloadEntity entity : DownloadManager2.getInstance(this).getTasks()) {
                if (entity.getStatus() == 14) {
                    sendBroadCastNetError(entity);
                }
            }
        } else {
            BTApp.isConnect = true;
        }
    }

    /**
     * Warns only when the older download manager holds at least one task.
     */
    private void checkDownload() {
        if (manager != null && manager.getTasks().size() > 0) {
            ToastUtil2.show("当前为非WIFI环境");
        }
    }

    /**
     * 描述:  检查弹框播放
     */
    public void checkPopsView() {
        if (isFinishing()) {
            return;
        }

        InitModel initModel = InitDataManager.INSTANCE.getInitModel();
        if (initModel != null) {
            if (initModel.hasLaunchDialogType()) {
                EventBus.getDefault().post("", "single_game_dialog");
                if (!initModel.hasSmallGameType() && mFirstOpen) {
                    return;
                }
            }
        }

        getHomePopView();
    }

    /**
     * Loads the "home" pops 100 ms later; the result reaches the pop observer in initData.
     */
    public void checkHomePop() {
        TaskUtils.instance.postDelayedMain(() -> {
            mPopViewModel.loadPop(MainActivity.this, "home");
        }, 100);
    }

    /**
     * The first call while logged in may auto-download the reserved game (the pref defaults to
     * true), and that path also ends in checkHomePop through getAppointDownGame; every later call
     * goes straight to checkHomePop.
     */
    private void getHomePopView() {
        if (!isGetAppointGame && LoginHelper.checkLoginValid()) {
            isGetAppointGame = true;
            boolean isAutoDownloadReserveGame = PrefStore.getBooleanOrDefault("reserve_auto_download", true);
            if (isAutoDownloadReserveGame) {
                getMainViewModel().loadAutoDownloadGame();
            } else {
                checkHomePop();
            }

        } else {
            checkHomePop();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the second floor first. Otherwise two presses within 2000 ms exit: a press
        // at 10000 shows the toast, and one at 11500 gives 1500, which is not above 2000, so the
        // app finishes and kills its process.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (considerExitSecondFloor()) {
                return true;
            }
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                showToast_("再按一次退出程序");
                exitTime = System.currentTimeMillis();

            } else {
                finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }

            return true;
        }

        // Other keys are swallowed once state has been saved.
        if (!mStateSaved) {
            return super.onKeyDown(keyCode, event);
        } else {
            return true;
        }

    }

    /**
     * Only for a RecommendMainFragment on the current tab with its second floor open; it then
     * refreshes that floor and consumes the key.
     */
    private boolean considerExitSecondFloor() {
        BTBaseFragment fragment = mFragmentFactory.getFragment(tagPosition);
        if(fragment instanceof RecommendMainFragment) {
            RecommendMainFragment mainFragment = (RecommendMainFragment)fragment;
            if(mainFragment.isSecondFloorShowing()) {
                mainFragment.refreshSecondFloor();
                return true;
            }
        }

        return false;
    }

    /**
     * 跳转主页
     *
     * @param activity 响应的Activity
     */
    public static void jump(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    /**
     * A non-null uri becomes the intent data, which deepLinkJump reads on launch or in
     * onNewIntent.
     */
    public static void jump(Activity activity, Uri uri) {
        Intent intent = new Intent(activity, MainActivity.class);
        if(uri != null) {
            intent.setData(uri);
        }

        activity.startActivity(intent);
    }

    /**
     * Passes the download event to the error view model once it exists.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "shagnbaoxiazaiyichang")
    public void sbxzyc(DownloadEvent sq1) {
        if (mReportDErrorViewModel != null) {
            mReportDErrorViewModel.reportDownloadError(sq1);
        }
    }

    private UpdateApkDialog installApkDialog;

    /**
     * Returns the update dialog, or null if none has been shown yet.
     */
    public Dialog getUpdateDialog() {
        return installApkDialog;
    }
    /**
     * Must 1 marks a forced update, which never downloads silently. An already downloaded file
     * opens the dialog in installed mode. Otherwise, on Wi-Fi, the pop chain goes on while the
     * file downloads and the dialog follows without a close callback; in all other cases the
     * dialog opens at once with one.
     */
    public void updateDownloadApk(CheckVerBean checkVerBean) {
        AppLogUtil.i("UpdateManager_", " updateDownloadApk... checkVerBean: " + checkVerBean.toString());

        final boolean shouldDownloadApk = checkVerBean.getData().getMust() != 1;

        long downloadedFileVersionCode = UpdateManager.Companion.getInstance().getDownloadedVersionCode(checkVerBean.getData(), true);//获取已经下载完毕文件的信息
        if (downloadedFileVersionCode > 0) {//有下载完毕文件
            CheckVerData checkVerData = UpdateManager.Companion.getInstance().getCachedVersionInfo(downloadedFileVersionCode, checkVerBean.getData().getMust());
            checkVerData.setMust(checkVerBean.getData().getMust());
            showUpdateDialog(checkVerData, true, true);
            return;
        }

        if (shouldDownloadApk) {
            if (NetworkUtils.isWifiConnected(this)) {
                checkPopsView();
                UpdateManager.Companion.getInstance().downloadSilently(checkVerBean.getData(), () -> {
                    showUpdateDialog(checkVerBean.getData(), true, false);
                    return null;
                });
            } else {
                showUpdateDialog(checkVerBean.getData(), false, true);
            }
        } else {
            showUpdateDialog(checkVerBean.getData(), false, true);
        }
    }

    /**
     * Does nothing while an update dialog is showing or the activity is finishing or destroyed.
     * Only a cancellable dialog gets a close callback, which continues the pop chain.
     */
    private void showUpdateDialog(CheckVerData checkVerData, boolean isDownloaded, boolean canCancel) {
        if ((installApkDialog != null && installApkDialog.isShowing())) {
            return;
        }
        if (isFinishing() || isDestroyed())
            return;
        Function1<Object, Unit> updateDialogCloseCall = canCancel ? o -> {
            checkPopsView();
            return null;
        } : null;
        installApkDialog = new UpdateApkDialog(this, checkVerData, isDownloaded, updateDialogCloseCall);
        installApkDialog.show();
    }

    /**
     * The big view scales from 1 to the given factors around 95% of its width and pivotY of its
     * height over 700 ms, fades out over 800 ms and is hidden when done; the small view fades in
     * over 900 ms.
     */
    private void BigFloatToSmallFloat(View bigView, View smallView, Float startScaleX, Float startScaleY, Float pivotY) {
        AnimationSet animationSet = new AnimationSet(true);
        //scaleAnimation属性为（动画起始时X坐标上的伸缩尺寸，动画结束时X坐标上的伸缩尺寸，动画起始时Y坐标上的伸缩尺寸，动画结束时Y坐标上的伸缩尺寸，确定缩放中心，X坐标，确定缩放中心，Y坐标）
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, startScaleX, 1, startScaleY, Animation.RELATIVE_TO_SELF, 0.95f, Animation.RELATIVE_TO_SELF, pivotY);
        scaleAnimation.setDuration(700);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(800);

        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        bigView.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mBinding.smallMarqueeView.startFlipWithDefaultAnim();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bigView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        smallView.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation1 = new AlphaAnimation(0, 1);
        alphaAnimation1.setDuration(900);
        smallView.startAnimation(alphaAnimation1);

    }

    /**
     * IM login needs a logged-in user with both the accid and the IM token set.
     */
    private void initSdkLogin() {
        if (LoginHelper.checkLoginValid()) {
            UserData userData = LoginHelper.getUserData();
            if (userData == null) return;
            if (TextUtils.isEmpty(userData.getAccid()) || TextUtils.isEmpty(userData.getImToken()))
                return;
            NimManager.Companion.getInstance().login(userData.getAccid(), userData.getImToken());
        }
    }


    /**
     * Holds the activity weakly, so a pending post stops referring to a closed activity; when run
     * it refreshes each visible RecommendMainFragment tab.
     */
    public static class FragmentRefreshTask implements Runnable {
        public WeakReference<MainActivity> activityRef;

        public FragmentRefreshTask(WeakReference<MainActivity> weakReference) {
            this.activityRef = weakReference;
        }

        @Override
        public void run() {
            if (activityRef.get() != null) {
                Map<Integer, BTBaseFragment> tabs = FragmentFactory.getInstance().getFragmentMap();
                if (!tabs.isEmpty()) {
                    for(Integer key : tabs.keySet()) {
                        Fragment fragment = tabs.get(key);
                        if (fragment.isVisible() && fragment instanceof RecommendMainFragment) {
                            ((RecommendMainFragment)fragment).refreshRecommendFragments();
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends an action type 3 broadcast with the platform and game ids, limited to this app's
     * package.
     */
    private void sendBroadCastNetError(DownloadEntity entity) {
        Intent intent = new Intent("com.dalsalor.buff.download.Boast.Action");
        intent.setPackage(getPackageName());
        Bundle bundle = new Bundle();
        bundle.putInt("platformid", entity.getPlatformId());
        bundle.putInt("pfgameid", entity.getGameId());
        bundle.putInt("actionType", 3);
        intent.putExtras(bundle);
        sendBroadcast(intent);
    }

    /**
     * Stores the screen width and height in AppState.
     */
    private void saveCacheSize() {
        AppState.screenWidth = ScreenUtils.getScreenSize(this)[0];
        AppState.screenHeight = ScreenUtils.getScreenSize(this)[1];
    }

    /**
     * Missing data or a non-home page asks for the next pop with opportunity 2. Popup 1 opens it,
     * popup 2 asks for the next pop and posts this one as a float ball, and any other value does
     * nothing.
     */
    private void showPop1(PopBean popBean) {
        if (popBean == null || popBean.getData() == null) {
            mPopViewModel.loadNextPop(this, "home", 2);
            return;
        }
        PopBean.DataListBean dataListBean = popBean.getData();
        if (dataListBean.getPopPage().contains("home")) {
            if (dataListBean.getShowPopupOrFloatBall() == 1) {
                openHomeActPopup(popBean, 1);
            } else {
                //转浮标
                if (dataListBean.getShowPopupOrFloatBall() == 2) {
                    mPopViewModel.loadNextPop(this, "home", 2);
                    EventBus.getDefault().post(popBean, "main_pop");
                }
            }
        } else {
            mPopViewModel.loadNextPop(this, "home", 2);
        }
    }

    /**
     * Second-chance pops are shown only as home popups; anything else is dropped.
     */
    private void showPop2(PopBean popBean) {
        if (popBean != null && popBean.getData() != null) {
            PopBean.DataListBean dataListBean = popBean.getData();
            if (dataListBean.getPopPage().contains("home") && dataListBean.getShowPopupOrFloatBall() == 1) {
                openHomeActPopup(popBean, 2);
            }
        }
    }

    private NewFishDialog newFishDialog1;
    private NewFishDialog newFishDialog2;

    /**
     * Dismisses both pop dialogs, if set, and drops them.
     */
    private void destroyDialog() {
        if (newFishDialog1 != null) newFishDialog1.dismiss();
        if (newFishDialog2 != null) newFishDialog2.dismiss();
        newFishDialog1 = newFishDialog2 = null;
    }


    /**
     * A URL ending in popup=0 opens the web page. Pop types 3 and 4 go to the delayed
     * shared-element advert, and all others open a dialog, type 1 with the bean and type 2
     * without. The view is reported only when no dialog was opened here.
     */
    private void openHomeActPopup(PopBean popBean, int type) {
        canReport = true;
        PopBean.DataListBean dataListBean = popBean.getData();
        String jumpUrl = dataListBean.getPopUrl();
        TrackData trackData = createDownloadTrackHomePopup(dataListBean);
        if (jumpUrl.endsWith("popup=0")) {
            WebActivity.jump(this, jumpUrl, trackData);
        } else {
            if (dataListBean.getPopType() == 3 || dataListBean.getPopType() == 4) {
                ShareElementJumpHelper.getInstance().showPopDelayed(popBean);
            } else {
                if (type == 1) {
                    canReport = false;
                    newFishDialog1 = NewFishDialog.showDialog(this, jumpUrl, popBean, true, trackData);
                } else if (type == 2) {
                    canReport = false;
                    newFishDialog2 = NewFishDialog.showDialog(this, jumpUrl, null, true, trackData);
                }

            }
        }

        if (canReport) {
            EventReporter.trackVoucherPopupView(popBean);
        }
    }

    /**
     * Handles no messages; it only posts the refresh task.
     */
    public static class ActivityHandler extends Handler {
        public WeakReference<MainActivity> activityRef;

        public ActivityHandler(MainActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

        }
    }

    /**
     * Removes every fragment the manager holds in one transaction.
     */
    private void removeFragments() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            transaction.remove(fragment);
        }
        transaction.commit();
    }


    /**
     * For each switch, a value of 0 shows the tab and any other value hides it.
     */
    private void updateNavigationBarByFunctionSwitch() {
        boolean isHideClass = InitDataManager.INSTANCE.getFunctionSwitch().getClassification() == 0;
        mBinding.rlClassify.setVisibility(isHideClass ? View.VISIBLE : View.GONE);

        boolean isHideCommunity= InitDataManager.INSTANCE.getFunctionSwitch().getCommunity() == 0;
        mBinding.rlActivity.setVisibility(isHideCommunity ? View.VISIBLE : View.GONE);

        final boolean isOpenWelfareCentre = InitDataManager.INSTANCE.getFunctionSwitch().getWelfareCentre() == 0;
        mBinding.rlWelfare.setVisibility(isOpenWelfareCentre ? View.VISIBLE : View.GONE);
    }

    /**
     * Disables and hides both forms, then reports the close for the item on screen: a non-game
     * item as a rail close, and a game item with details as a pendant close (small) or H5 float
     * close (big).
     */
    private void closeFloatView(boolean smallFloat) {
        canShowFloatImage = false;
        mBinding.bigFloatLayout.setVisibility(View.GONE);
        mBinding.bigMarqueeView.stopFlipping();
        mBinding.smallFloatLayout.setVisibility(View.GONE);
        mBinding.smallMarqueeView.stopFlipping();
        AdvertBean item = null;
        if (smallFloat) {
            item = mBinding.smallMarqueeView.getItemBean();
        } else {
            item = mBinding.bigMarqueeView.getItemBean();
        }
        if (item != null && item.getAdvertGame() != 1) {
            EventReporter.reportFloatRailCloseClick(item.getId(), item.getAdvertTitle());
        }
        if (item != null && item.getAdvertGame() == 1 && item.getAdvertGameDetail() != null) {
            if (smallFloat) {
                EventReporter.reportPendantCloseClick(item.getAdvertGameDetail().getGameId(), item.getAdvertGameDetail().getGameNamePrefix());
            } else {
                EventReporter.reportHomeH5FloatCloseClick(item.getAdvertGameDetail().getGameId(), item.getAdvertGameDetail().getGameNamePrefix());
            }

        }

    }

    /**
     * Game adverts launch the mini game when miniGame is 1 and otherwise the H5 game; other
     * adverts follow their link with a click report. Either way the float is then disabled and
     * hidden.
     */
    private void advertFloatViewJump(AdvertBean item, boolean smallFloat) {
        TrackData tackData = createDownloadTrackBottomAD(item);

        if (item.getAdvertGame() == 1) {
            if (item.getAdvertGameDetail() != null) {
                AdvertGameDetail advertGameDetail = item.getAdvertGameDetail();
                H5GameInfo h5GameInfo = new H5GameInfo(advertGameDetail.getGameId(),
                        advertGameDetail.getGameName(),
                        advertGameDetail.getGameIcon());
                if(advertGameDetail.getMiniGame()==1){//小游戏
                    GameLauncher.getInstance().launchMiniGame(this,advertGameDetail.getGameId(),h5GameInfo,advertGameDetail.getMiniGameAppid());
                } else {//h5

                    H5GameJumpUtils.getInstance().enterGame(this, advertGameDetail.getH5url(), h5GameInfo, advertGameDetail.getGameScreens());

                }
            }
        } else {
            ClickTracker.jumpByLink(this, item.getLinkType(), item.getLinkUrl(), 0, tackData);
            if (smallFloat) {
                EventReporter.reportHomeFloatRailClick2(item.getId(), item.getAdvertTitle());
            } else {
                EventReporter.reportHomeFloatRailClick(item.getId(), item.getAdvertTitle());
            }
        }
        canShowFloatImage = false;
        mBinding.bigFloatLayout.setVisibility(View.GONE);
        mBinding.smallFloatLayout.setVisibility(View.GONE);

    }

    private TrackData createDownloadTrack() {
        // A download started by the launch channel jump.
        return TrackData.create("启动", "渠道");
    }

    /**
     * Tracks a download from the bottom advert, with its title and id.
     */
    private TrackData createDownloadTrackBottomAD(AdvertBean item) {
        return TrackData.newHomeTracker().bottomAd().withName(item.getAdvertTitle()).withId(item.getId() + "");
    }

    /**
     * Tracks a download from the bottom tab entrance.
     */
    private TrackData createDownloadTrackBottomTab() {
        return TrackData.newHomeTracker().bottomTab();
    }

    /**
     * Tracks a download from the home popup, with its title and id.
     */
    private TrackData createDownloadTrackHomePopup(PopBean.DataListBean item) {
        return TrackData.newHomeTracker().homePopup().withName(item.getTitle()).withId(item.getId());
    }

    /**
     * Calls resetReported on both marquees, only while float adverts are available.
     */
    private void resetImageMarqueeData() {
        if (canShowFloatImage) {
            mBinding.bigMarqueeView.resetReported();
            mBinding.smallMarqueeView.resetReported();
        }
    }
}
