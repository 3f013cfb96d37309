/*
 * Runs the app's splash screen: it records any deep link from the launch intent, asks the
 * presenter for the protocol version and waits for the user to agree in the privacy dialog.
 * Agreement leads through a channel request or device registration into startInitFlow, which sets
 * up the SDKs and an InitViewModel whose result reaches setIsInitSucc and then afterInit.
 * afterInit either goes straight to MainActivity or requests a splash ad, which comes back to
 * getAD and is shown as an image with a countdown or as a video. Clicks, shakes or upward swipes
 * on the ad go to onAdClicked, which opens the ad's target screen. The shared fields adData,
 * deepLinkUri and jumpDisabled decide whether and where later jumps go.
 */
package com.dalsalor.yiyuan.main.splash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiBean;
import com.dalsalor.yiyuan.bean.init.AppDeviceInitBean;
import com.dalsalor.yiyuan.bean.init.InitModel;
import com.dalsalor.yiyuan.bean.protcol.ProtocolBean;
import com.dalsalor.yiyuan.bean.splash.ADData;
import com.dalsalor.yiyuan.custom.dkplayer.banner.BannerCardVideoView;
import com.dalsalor.yiyuan.custom.dkplayer.base.VideoEnableSensorView;
import com.dalsalor.yiyuan.databinding.ActivitySplashBinding;
import com.dalsalor.yiyuan.dialog.SplashTipDialog;
import com.dalsalor.yiyuan.help.EmojiTagManager;
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackStackHelper;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.home.viewmodel.InitViewModel;
import com.dalsalor.yiyuan.manager.ChannelManager;
import com.dalsalor.yiyuan.manager.GlobalDataManager;
import com.dalsalor.yiyuan.manager.GrowingManager;
import com.dalsalor.yiyuan.manager.InitDataManager;
import com.dalsalor.yiyuan.manager.NimManager;
import com.dalsalor.yiyuan.manager.UUIDManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.Unicorn;
import com.norteria.yiyuan.R;

import java.util.HashMap;
import java.util.Map;

import core.support.helper.ActivityHelper;
import tsch.stech.qtech.case_.cloud.CloudGameManager;
import app.shared.core.util.codec.Base64Utils;
import core.common.app.module.download.track.helper.DownloadTrackHelper;
import app.core.module.download.emoji.EmojiPackDownloader;
import core.common.app.module.download.DownloadHelper;
import app.core.main.mvp.splash.presenter.SplashPresenter;
import tsch.stech.qtech.for_.case_.qsch.SplashView;
import app.core.module.download.emoji.EmojiDownloadListener;
import core.common.app.net.HttpDnsHelper;
import tsch.stech.qtech.util.AppLogUtil;
import tsch.stech.qtech.util.DimenUtils;
import tsch.stech.qtech.util.DownloadManagerHolder;
import tsch.stech.qtech.util.LoginHelper;
import tsch.stech.qtech.util.PrefStore;
import app.core.common.util.ext.StringUtils2;
import core.common.data.analytics.AppInitHelper;
import tsch.stech.sq.analytics.AppState;
import io.reactivex.disposables.Disposable;

/**
 * 开屏广告的类
 */
public class SplashActivity extends BaseActivity implements SplashView, SensorEventListener  {
    /**
     * Created in onCreate and created again by startInitFlow if missing; it answers through this
     * activity's SplashView methods such as getAD, getADError, getProtocolVersion and
     * updateChannel.
     */
    public SplashPresenter presenter;
    /**
     * Main-thread handler used here to hide the hint text after a delay.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public String uuid = "";
    public ActivitySplashBinding binding;

    /**
     * Y of the last ACTION_DOWN; it goes back to 0 after a swipe fires and on ACTION_UP.
     */
    public float touchStartY = 0;

    /**
     * Posted by showSplashLogo for custom scheme links, so the hint text shows for two seconds and
     * then hides.
     */
    public Runnable hideSkipTextRunnable = () -> binding.countdownText.setVisibility(View.GONE);
    public ActivityHelper helper;
    public SensorManager sensorManager;
    public Vibrator vibrator;
    /**
     * Latches after the first strong shake, so later accelerometer events don't open the ad again
     * while the listener is still registered.
     */
    public boolean shakeTriggered;
    public Disposable disposable = null;
    /**
     * Created by showImageAd; it is cancelled on skip and in onDestroy, so no later tick calls
     * jumpMain after the user has left.
     */
    public CountDownTimer countDownTimer;
    /**
     * Set once onAdClicked has started an ad's target screen; jumpMain then returns at once, so
     * the countdown, the end of a video or a skip can't start a second MainActivity.
     */
    public boolean jumpDisabled = false;
    /**
     * Holds the ad only once handleAd has decided to display it; it stays null when there is no ad
     * or the ad has link type 0, and onAdClicked then just reports and goes to the main page.
     */
    public ADData adData;
    /**
     * Filled by deepLinkJump from the intent data; read by isCustomSchemeLink, handleAd and
     * setIsInitSucc, and passed on to MainActivity.
     */
    public Uri deepLinkUri;

    /**
     * Moving a finger up lowers Y, so start minus current is positive: down at 500 and a move at
     * 470 give 30, which is more than 20 and opens the ad. Resetting the start to 0 makes further
     * moves in the same gesture negative for any positive Y, so one swipe fires once. Every event
     * is consumed.
     */
    private boolean handleTouch(View finalAdImage, MotionEvent event) {
        // 检查触摸事件是否可用
        if (event != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 记录触摸开始位置
                    touchStartY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 计算触摸移动的距离
                    float distance = touchStartY - event.getY();
                    if (distance > 20) {
                        touchStartY = 0;
                        // 向上滑动
                        onAdClicked();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // 重置触摸开始位置
                    touchStartY = 0;
                    break;
            }
        }
        return true;
    }

    // 绑定触摸监听器的通用方法
    @SuppressLint("ClickableViewAccessibility")
    public final void bindTouchListener(View targetView) {
        // Only showInteractionHint binds this, and only for ads of interaction type 3.
        targetView.setOnTouchListener((finalAdImage, event) -> handleTouch(finalAdImage, event));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewProperty() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setForbidStartActivityAnimation(true);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        presenter = new SplashPresenter();
        presenter.setView(this);
        // The answer comes back in getProtocolVersion, which shows the privacy dialog; the rest of
        // startup waits for that dialog.
        presenter.requestVersion();

        helper = new ActivityHelper(this);
        // When launched on top of an existing task, the activity stays only if the intent carries
        // a deep link and otherwise finishes at once. As task root it records any link but
        // continues either way.
        if (!isTaskRoot()) {
            if (!deepLinkJump(this)) {
                finish();
                return;
            }
        } else {
            deepLinkJump(this);
        }
        // Must run after deepLinkJump, because isCustomSchemeLink reads deepLinkUri.
        showSplashLogo();

        // 隐藏状态栏
        View decorView = getWindow().getDecorView();
        if (decorView != null) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }

        bindClickListeners();
    }

    public final void showSplashLogo() {
        // A custom scheme link gets a different image plus a hint text that hides itself after
        // 2000 ms; everything else gets the normal logo with the hint hidden.
        if (isCustomSchemeLink()) {
            // 自定义 Scheme 跳转
            binding.arrowImage.setImageResource(R.mipmap.sdk_jump_to_app_splash);
            // 显示提示文字，2000ms 后隐藏
            binding.countdownText.setVisibility(View.VISIBLE);
            mainHandler.postDelayed(hideSkipTextRunnable, 2000);
        } else {
            binding.arrowImage.setImageResource(R.mipmap.ic_splash);
            binding.countdownText.setVisibility(View.GONE);
        }
    }

    public final boolean isCustomSchemeLink() {
        if (deepLinkUri != null) {
            String host = deepLinkUri.getHost();
            String scheme = deepLinkUri.getScheme();
            if (StringUtils2.isNotEmpty(host) && StringUtils2.isNotEmpty(scheme)) {
                // Only the scheme "yiyuan" with the host "norteria" counts, and both parts must be
                // non-empty.
                return "norteria".equals(host) && "yiyuan".equals(scheme);
            }
        }
        return false;
    }

    /**
     * Any intent data counts as a deep link, whatever its scheme. When there is none, deepLinkUri
     * keeps its old value and the result is false.
     */
    public boolean deepLinkJump(Activity activity) {
        if (activity == null) return false;
        Intent intent = activity.getIntent();
        if (intent == null) return false;
        Uri uri = intent.getData();
        boolean isDeepLink = false;
        if (uri != null) {
            deepLinkUri = uri;
            isDeepLink = true;
        }
        return isDeepLink;
    }

    public final void bindClickListeners() {

        // A tap on the divider acts as an ad click; a tap on the bottom layout acts as skip.
        binding.divider.setOnClickListener(this::onAdImageClick);
        binding.bottomLayout.setOnClickListener(this::onSkipClick);
    }

    /**
     * 点击广告
     */
    private void onAdImageClick(View v) {
        onAdClicked();
    }

    /**
     * 按链接类型跳转广告内容
     */
    public final void onAdClicked() {
        // With no displayed ad, a click only reports the impression event with null data and opens
        // the main page.
        if (adData == null) {
            reportSplashEvent(null);
            jumpMain();
            return;
        }
        String jumpUrl = adData.getJumpurl();
        int linkType = adData.getLinkType();

        if (linkType != 0) {
            // Event code 2 is the click report for a linked ad.
            GrowingManager.dispatchEvent(GrowingManager.INSTANCE, new GrowingManager.SplashPostBean(2, adData));
        }

        TrackData trackData = buildTrackData(adData);

        // Each branch first sets jumpDisabled, then starts MainActivity beneath the target screen
        // and finishes this one. For type 2, a jumpUrl that isn't a whole number makes parseInt
        // throw NumberFormatException before anything starts. Any other link type does nothing
        // here.
        switch (linkType) {
            case 1:
                jumpDisabled = true;
                // 游戏专题
                jumpMainActivity();
                startScreen("com.dalsalor.yiyuan.main.game.activity.GameTopicActivity", trackData, "id", jumpUrl);
                finish();
                break;
            case 2:
                jumpDisabled = true;
                // 游戏
                jumpMainActivity();
                startScreen("com.dalsalor.yiyuan.main.game.activity.GameInfoActivity", trackData, "gameId", Integer.parseInt(jumpUrl));
                finish();
                break;
            case 3:
                jumpDisabled = true;
                // URL
                jumpMainActivity();
                startScreen("com.dalsalor.yiyuan.main.web.WebActivity", trackData, "url", jumpUrl);
                finish();
                break;
        }
    }

    public final TrackData buildTrackData(ADData adData) {
        // A null ad gives null, and startScreen then adds no tracking extra.
        if (adData == null) return null;
        return TrackData.newTracker()
                .withH5Url(adData.getJumpurl())
                .withTitle(adData.getTitle())
                .withId(String.valueOf(adData.getId()))
                .withType(String.valueOf(adData.getInteractionType()));
    }

    /**
     * 点击跳过
     */
    private void onSkipClick(View v) {
        // The timer is cancelled before jumping so that a pending tick can't call jumpMain again;
        // the skip event (code 4) carries adData, which may still be null.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        jumpMain();
        // 点击跳过埋点
        GrowingManager.dispatchEvent(GrowingManager.INSTANCE, new GrowingManager.SplashPostBean(4, adData));
    }

    public final void hideSkipView() {
        // Initialises the download helper with this activity; initSdks calls this first.
        DownloadHelper.init(this);
    }

    @Override
    public void getAD(ADData adData) {
        if (adData != null) {
            // The ad's screen template is pushed to TrackStackHelper before the ad is handled.
            if (adData.getScreenTemplate() != null) TrackStackHelper.addScreenTemplate(adData.getScreenTemplate());
            handleAd(adData);
        } else {
            // 无广告，直接到主页
            reportSplashEvent(null);
            jumpMain();
        }
    }

    @Override
    public void getADError(String msg) {
        // A failed ad request is handled like having no ad: report with null data and go to the
        // main page.
        reportSplashEvent(null);
        jumpMain();
    }

    @Override
    public void getProtocolVersion(ProtocolBean bean) {
        // onAgreeClick is passed as the dialog's agree callback.
        showPrivacyDialog(bean);
    }

    /**
     * 初始化各类 SDK
     */
    public final void initSdks() {
        // Runs from startInitFlow, so only after the privacy agreement path; AppState.initialized
        // is set only after the SDK setup and screen receiver registration above it.
        hideSkipView();
        //初始化nim
        NimManager.Companion.getInstance().initNim();
        // 初始化七鱼
        Unicorn.initSdk();
        LoginHelper.writeBackupFile(this);
        initPush();
        ((BTApp) BTApp.getContext()).initBugConfig();
        ((BTApp) BTApp.getContext()).initGrowIo();

        BTApp.getInstances().registerScreenReceiver();

        AppState.initialized = true;

        CloudGameManager.getInstance().initSdk(BTApp.getContext());
    }

    /**
     * 初始化Push
     */
    public final void initPush() {
        // Collection authorisation is granted before the push service is initialised.
        JCollectionAuth.setAuth(this, true);
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this); // 初始化 JPush
    }


    /**
     * 点击同意
     */
    private void onAgreeClick(View v) {
        ((BTApp) BTApp.getContext()).getOAID();

        // The Android ID is refreshed after agreement, right before the init checks begin.
        GlobalDataManager.getInstance().refreshAndroidId();
        onProtocolAgreed();
    }

    public void onProtocolAgreed() {
        // Ignores an agree callback that arrives after the activity has started finishing.
        if (isFinishing()) return;
        checkPrivacyAndInit();
    }

    /**
     * 检查是否同意了政策，已同意则初始化业务，否则请求渠道
     */
    public final void checkPrivacyAndInit() {
        // Stored agreement goes straight to device init; otherwise the channel request runs first,
        // and its callback updateChannel may store the agreement.
        boolean isAlreadyAgree = PrefStore.getBooleanWithContextDefault(this, AppState.KEY_AGREED, false);//是否同意了政策
        if (isAlreadyAgree) {
            requestDeviceInit();
        } else {
            presenter.requestChannel();
        }
    }

    /**
     * 推广渠道接口的回调
     *
     * @param channel
     * @param isFirst
     */
    @Override
    public void updateChannel(String channel, int isFirst) {
        // An empty channel leaves the stored channel unchanged. Only isFirst 0 stores the
        // agreement flag. Device init follows in every case.
        if (!StringUtils2.isEmpty(channel)) {
            PrefStore.putString(AppState.KEY_CHANNEL, channel);
            ChannelManager.Companion.getInstance().setChannel(channel);
        }
        if (isFirst == 0) {
            PrefStore.putBoolean(AppState.KEY_AGREED, true);
        }
        requestDeviceInit();
    }

    /**
     * 请求设备是否初始化
     */
    public final void requestDeviceInit() {
        // A stored UUID skips the device-init request and starts the init flow directly.
        if (UUIDManager.getInstance().hasUuid()) {
            startInitFlow();
            return;
        }
        LiveData<BaseDataModel<AppDeviceInitBean>> liveData = presenter.initDevice();
        Observer<BaseDataModel<AppDeviceInitBean>> observer = new Observer<BaseDataModel<AppDeviceInitBean>>() {
            @Override
            public void onChanged(BaseDataModel<AppDeviceInitBean> model) {
                // The observer removes itself on the first value, so the init flow runs once even
                // if the LiveData emits again.
                liveData.removeObserver(this);
                // A guest id in a successful response becomes the UUID and enables splash
                // tracking; a failed response or an empty id disables it. The init flow and the
                // app id upload still run either way.
                if (model.isSuccess() && model.getData() != null) {
                    if (StringUtils2.isNotEmpty(model.getData().getGuestid())) {
                        UUIDManager.getInstance().setUuid(model.getData().getGuestid());
                        GrowingManager.enableSplash(true);
                    } else {
                        GrowingManager.enableSplash(false);
                    }
                } else {
                    GrowingManager.enableSplash(false);
                }

                resumeInitFlow(SplashActivity.this);
                postAppIdFor(SplashActivity.this);
            }
        };
        liveData.observe(this, observer);
    }

    /**
     * 提交应用id
     */
    @SuppressLint("CheckResult")
    public final void postAppId() {
        // Builds signed parameters through BasePresenter.buildParams and ignores both the result
        // and any error; the subscription isn't kept.
        Map<String, String> map = new HashMap<>();
        map.put("appId", "");
        BTApp.getInstances().getHttpServer().uploadAppId(BasePresenter.buildParams(map)).subscribe(httpResult -> {
        }, throwable -> {
        });
    }

    // 晃动检测阈值
    private static final float SHAKE_THRESHOLD = 15;

    /**
     * 晃动超过阈值后跳转广告内容
     *
     * @param event
     */

    @Override
    public void onSensorChanged(SensorEvent event) {

        // Accelerometer values are in m/s², and gravity alone gives about 9.8 on one axis, so a
        // phone at rest stays under the threshold of 15, while a reading of 16.2 on x counts as a
        // shake.
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        if (Math.abs(x) > SHAKE_THRESHOLD || Math.abs(y) > SHAKE_THRESHOLD || Math.abs(z) > SHAKE_THRESHOLD) {
            if (!shakeTriggered) {
                shakeTriggered = true;
                // A 500 ms vibration confirms the shake before the ad opens.
                vibrator.vibrate(500);
                onAdClicked();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }


    /**
     * 注册晃动
     */
    public final void registerShakeSensor() {
        //获取管理器
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        //获取震动服务
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        //注册监听器
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * Starts MainActivity by class name, with the deep link as its data when there is one.
     */
    public final void jumpMainActivity() {
        // The class is named by string; the deep link, if any, is forwarded as the intent data so
        // MainActivity can act on it.
        Intent intent = new Intent().setClassName(this, "com.dalsalor.yiyuan.main.home.activity.MainActivity");
        if (deepLinkUri != null) intent.setData(deepLinkUri);
        startActivity(intent);
    }

    /**
     * Starts an ad's target screen by class name with its one key extra and the track data.
     */
    public final void startScreen(String className, TrackData trackData, String key, Object value) {
        // Integer values become an int extra, and every other value is cast to String, so a value
        // of any other type throws ClassCastException.
        Intent intent = new Intent().setClassName(this, className);
        if (value instanceof Integer) intent.putExtra(key, (int) (Integer) value);
        else intent.putExtra(key, (String) value);
        if (trackData != null) intent.putExtra("key_download_track", trackData);
        startActivity(intent);
    }

    /**
     * 进入主页
     */
    public void jumpMain() {
        // After an ad's target screen has been opened, every further jump request is dropped.
        if (jumpDisabled) return;
        jumpMainActivity();
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Static wrapper used by the device-init observer to continue the flow on this activity.
     */
    public static void resumeInitFlow(SplashActivity activity) {
        activity.startInitFlow();
    }

    public static void postAppIdFor(SplashActivity activity) {
        activity.postAppId();
    }

    /**
     * 初始化各类信息
     */
    public final void startInitFlow() {
        // Read here because device init may have just stored a new UUID.
        uuid = UUIDManager.getInstance().getUuid();
        initSdks();

        HttpDnsHelper.getInstance().init();
        AppInitHelper.init(this.getApplication(), true);

        if (presenter == null) {
            presenter = new SplashPresenter();
            presenter.setView(this);
        }

        // Observers are bound to this activity's lifecycle and are attached before init and
        // downloadEmoji start, so the init result reaches setIsInitSucc and the emoji result
        // reaches handleEmojiData.
        InitViewModel viewModel = new ViewModelProvider(this).get(InitViewModel.class);
        viewModel.getData().observe(this, this::setIsInitSucc);
        viewModel.init(false);
        viewModel.getOnLineEmojiData().observe(this, this::handleEmojiData);
        viewModel.downloadEmoji();
        viewModel.loadData();
        viewModel.getUserDiscountGameShow();
    }

    @Override
    public void onDestroy() {
        // The subscription and the timer are stopped before super.onDestroy, so no callback
        // touches the binding after teardown.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The shake listener is removed on stop; it is only registered for shake-type ads.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    /**
     * 显示弹窗
     *
     * @param protocolBean 服务协议
     */
    public final void showPrivacyDialog(ProtocolBean protocolBean) {
        SplashTipDialog.showIfNeeded(protocolBean, this, this::onAgreeClick);
    }

    /**
     * 上报开屏事件
     */
    public final void reportSplashEvent(ADData data) {
        // Event code 3 is the splash impression, sent with null data when no ad is shown.
        GrowingManager.dispatchEvent(GrowingManager.INSTANCE, new GrowingManager.SplashPostBean(3, data));
    }

    /**
     * 显示交互提示动画
     */
    public final void showInteractionHint(ADData adData) {
        // Type 1 adds the shake sensor, type 3 adds the swipe listener, and types 2, 4 and 5 only
        // show a tap hint; any other type shows no hint.
        switch (adData.getInteractionType()) {
            case 1://摇一摇
                registerShakeSensor();
                Glide.with(this).asGif().load(R.drawable.icon_shark).into(binding.iconImage);
                break;
            case 3:// 上滑
                bindTouchListener(binding.adImage);
                Glide.with(this).asGif().load(R.drawable.icon_move_up).into(binding.logoImage);
                break;
            case 2://点击
            case 4:
            case 5:
                Glide.with(this).asGif().load(R.drawable.icon_click_tip).into(binding.skipImage);
                break;
        }
    }

    public final void handleAd(ADData adData) {
        // Link type 0 or a custom scheme link skips the ad entirely, so adData stays null and
        // later clicks go to the main page.
        if (adData.getLinkType() == 0 || isCustomSchemeLink()) {
            jumpMain();
            reportSplashEvent(adData);
            return;
        }

        // 绑定数据
        binding.setAdData(adData);
        // Must be set before bindFullClick and any click handling, since both read the field.
        this.adData = adData;
        // The ad is recorded for download tracking as soon as it is shown.
        reportAdLink(adData);

        showInteractionHint(adData);

        // Type 4 plays a video and gets no full-screen click binding; every other type shows the
        // image and may get one.
        if (adData.getInteractionType() == 4) {
            showVideoAd(adData);
        } else {
            showImageAd(adData);
            bindFullClick();
        }
    }

    /**
     * 埋点
     */
    public final void reportAdLink(ADData adData) {
        String gameId = null;
        // Only game ads (link type 2) carry a game id, which is their jumpurl.
        if (adData.getLinkType() == 2) {
            gameId = adData.getJumpurl();
        }
        DownloadTrackHelper.record(buildTrackData(adData), gameId, null, adData.getGameOs());
    }

    public final void bindFullClick() {
        // Full-click ads make the whole splash tappable; for other ads the binding's click handler
        // is cleared.
        if (adData.isFullClickType()) {
            binding.setFullClick(this::onSplashFullClick);
        } else {
            binding.setFullClick(null);
        }
    }

    private void onSplashFullClick(View unused) {
        onAdClicked();
    }

    public final void showImageAd(ADData adData) {
        reportSplashEvent(adData);
        // The impression is reported before checking the image, so it is sent even when the page
        // jumps straight to main.
        String imageUrl = adData.getImage();
        // With an empty image URL, nothing is shown and the main page opens at once.
        if (!TextUtils.isEmpty(imageUrl)) {
            // 展示静态的图片
            loadSplashImage(imageUrl);

            binding.adImage.setVisibility(View.VISIBLE);
            // 跳过按钮
            binding.bottomLayout.setVisibility(View.VISIBLE);

            // 开始倒计时
            countDownTimer = new CountDownTimer(5000, 1000) {
                // Each tick lowers this by one, so the text reads 3, 2, 1, 0, and the fourth tick,
                // about three seconds in, opens the main page before onFinish.
                private int duration = 4;

                @SuppressLint("SetTextI18n")
                @Override
                public void onTick(long millisUntilFinished) {
                    duration--;
                    // 同步修改倒计时时间
                    binding.titleText.setText(duration + "");
                    // The jump happens here rather than in onFinish, which is left empty.
                    if (duration == 0) {
                        jumpMain();
                    }
                }

                @Override
                public void onFinish() {
                }
            }.start();
        } else {
            jumpMain();
        }
    }

    public final void loadSplashImage(String imageUrl) {
        // Memory cache is skipped so the splash image is fetched fresh each time; the bitmap is
        // set directly on adImage.
        Glide.with(this).asBitmap().load(imageUrl)
                .skipMemoryCache(true)
                .into(new BitmapImageViewTarget(binding.adImage) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        binding.adImage.setImageBitmap(resource);
                    }
                });
    }

    public final void showVideoAd(ADData adData) {
        reportSplashEvent(adData);

        // The skip button shows at once, and the link text loses its end margin for the video
        // layout.
        binding.bottomLayout.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = binding.linkText.getLayoutParams();
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) layoutParams;
            linearLayoutParams.setMarginEnd(0);
            binding.linkText.setLayoutParams(linearLayoutParams);
        }

        BannerCardVideoView bannerCardVideoView = new BannerCardVideoView(this);
        // 将播放器添加到容器中
        binding.adContainer.removeAllViews();
        binding.adContainer.addView(bannerCardVideoView);

        // 设置视频拉伸模式
        bannerCardVideoView.setScaleType(5);
        // Playback starts before the thumbnail is set.
        bannerCardVideoView.play(adData.getVideoUrl());
        bannerCardVideoView.setThumb(adData.getImage());

        bannerCardVideoView.setStateChangeListener(new VideoEnableSensorView.StateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            @Override
            public void onPlayStateChanged(int playState) {
                // 播放出错或播放完成
                if (playState == -1 || playState == 5) {
                    // Either of the two states checked above ends the splash by going to the main
                    // page.
                    jumpMain();
                }
            }
        });
    }

    public final void handleJumpType() {
        InitModel initModel = InitDataManager.INSTANCE.getInitModel();
        // With no init model stored yet, nothing is changed and the version check is left for a
        // later run.
        if (initModel == null) {
            return;
        }
        // Defaults to -1 when nothing has been stored yet.
        int lastAppVersion = PrefStore.getIntWithContext(this, "last_app_version", -1);
        // The rest runs only when the stored value is not yet 171, so it runs once per version,
        // including when nothing has been stored yet.
        if (lastAppVersion == 171) {
            return;
        }
        // The version is stored before the switch, so even an unknown jump type uses up this one
        // run.
        PrefStore.putIntWithContext(this, "last_app_version", 171);

        int type = initModel.getJumpType();
        // Types 1 and 3 clear the pending flag; type 2 stores the current time, turns the jump on
        // and marks it as not shown; other types change nothing.
        switch (type) {
            case 1:
                PrefStore.putBooleanWithContext(this, AppState.KEY_JUMP_PENDING, false);
                break;
            case 2:
                PrefStore.putLongWithContext(this, AppState.KEY_JUMP_TIME, System.currentTimeMillis());
                PrefStore.putBooleanWithContext(this, AppState.KEY_JUMP_ENABLED, true);
                PrefStore.putBooleanWithContext(this, AppState.KEY_JUMP_SHOWN, false);
                break;
            case 3:
                PrefStore.putBooleanWithContext(this, AppState.KEY_JUMP_PENDING, false);
                break;
        }
    }

    public final void setIsInitSucc(InitModel initModel) {
        if (initModel != null) {
            // Code 0 stores the parsed lawSelected value and the model in InitDataManager; a null
            // model or any other code sets isInitSucc to false. afterInit runs in every case, so
            // startup continues even when init fails.
            if (initModel.getCode() == 0) {  // 初始化成功
                InitDataManager initDataManager = InitDataManager.INSTANCE;
                String rtaContent = initModel.getLawSelected();
                initDataManager.setLawSelected(StringUtils2.parseIntSafe((CharSequence) rtaContent));
                // 存放init 数据到 InitDataManager
                initDataManager.setInitModel(initModel);
                BTApp.isInitSucc = true;
            } else {// 初始化不成功
                BTApp.isInitSucc = false;
            }
        } else {// 初始化不成功
            BTApp.isInitSucc = false;
        }

        // A deep link with a non-empty path marks the app as started by an SDK.
        if (deepLinkUri != null && StringUtils2.isNotEmpty(deepLinkUri.getPath())) {
            BTApp.getInstances().setStartBySdk(true);
        }

        afterInit();
    }

    /**
     * 初始化完成之后
     */
    public final void afterInit() {
        presenter.reportSdkEvent();
        GrowingManager.dispatchEvent(GrowingManager.INSTANCE, new GrowingManager.SplashPostBean(1, null));
        handleJumpType();
        // When the presenter's check returns true, a splash ad is requested for this screen's
        // shape and the answer arrives in getAD or getADError; otherwise the app goes straight to
        // MainActivity with no ad.
        if (presenter.checkFirstStart()) {
            presenter.requestScreen(getScreenRatioTier());
            InitDataManager.INSTANCE.getHomeStyleConfig();
        } else {
            jumpMainActivity();
            finish();
        }
    }

    public final String getScreenRatioTier() {
        String screenRatioTier = "1";
        // Height is cast to double before dividing, so 1920/1080 gives 1.777, which is tier "1",
        // 2160/1080 = 2.0 gives "2", and 2340/1080 ≈ 2.17 gives "3".
        double ratio = (double) DimenUtils.getScreenHeight(this) / DimenUtils.getScreenWidth(this);
        if (ratio <= 1.78) {
            screenRatioTier = "1";
        } else if (ratio > 1.78 && ratio <= 2.0) {
            screenRatioTier = "2";
        } else if (ratio > 2.0) {
            screenRatioTier = "3";
        }
        return screenRatioTier;
    }

    public final void handleEmojiData(BaseDataModel<OnLineEmojiBean> model) {
        /* ------------------ 下载表情包 ------------------ */
        if (model.isSuccess()) {
            // The pack URL arrives Base64-encoded; the decoded form is the download address, while
            // the encoded form is also handed to the downloader.
            if (DownloadManagerHolder.getInstance().needDownload(model.getData())) {
                byte[] data = Base64Utils.base64Decode(model.getData().getPackUrl());
                // Decoded with the platform's default charset.
                String url = new String(data);
                EmojiDownloadListener downloadListener = new EmojiDownloadListener();
                EmojiPackDownloader downloadManager =
                        new EmojiPackDownloader(url, model.getData().getPackName(),
                                model.getData().getPackUrl(), downloadListener);
                downloadManager.execute();
            } else {
                AppLogUtil.log("downloadEmoji", "无需下载表情包资源");
            }
        }

        /* ------------------ 缓存数据内容信息 ------------------ */
        if (model.getData() != null) {
            // The tag list is saved whenever data is present, even when the response isn't marked
            // as a success.
            EmojiTagManager.getInstance().saveEmojiTagList(model.getData().getDataList());
        }
    }
}
