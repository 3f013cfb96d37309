/*
 * Hosts an H5 page in a WebView and bridges it to the app. The static jump helpers check
 * connectivity and put the URL, display flags, an optional PopBean and a TrackData into the
 * intent. initViewProperty reads those extras, sets up the title and status bar from the URL
 * query, and installs a chrome client for progress, video fullscreen, titles and file picking, a
 * WebViewClient that intercepts some links, and a JsApi bridge whose callbacks change this
 * screen's state. The back button, back key and JS close paths share one order: report browse
 * time, step back in WebView history if possible, otherwise consume a pending listener or JsApi
 * flag, otherwise finish. The upload callbacks and h5OpenPagerListener are static, so they are
 * shared by every instance of this activity.
 */
package com.dalsalor.yiyuan.main.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.bean.main.PopBean;
import com.dalsalor.yiyuan.bean.web.WebRightButtonEvent;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.dalsalor.yiyuan.databinding.ActivityWebBinding;
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackStackHelper;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.web.callback.FullScreenCallBack;
import com.dalsalor.yiyuan.utils.FlavorsUtil;
import com.dalsalor.yiyuan.utils.ShareUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.norteria.yiyuan.R;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import app.ui.common.callback.ActionCallback;
import app.core.module.launch.PendingAppLauncher;
import tsch.stech.qtech.util.AppLogUtil;
import tsch.stech.qtech.util.LoginHelper;
import tsch.stech.qtech.util.PictureEngineFactory;
import tsch.stech.qtech.util.StatusBarUtil;
import app.core.common.util.ext.StringUtils2;
import tsch.stech.qtech.util.WebCacheManager;
import tsch.stech.qtech.case_.z.ImageLoader2;
import tsch.stech.qtech.case_.h5.UrlChecker;
import app.core.module.visibility.web.WebViewConfigurator;
import tsch.stech.sq.analytics.AppState;
import tsch.stech.sq.analytics.ClickTracker;
import tsch.stech.sq.analytics.EventReporter;
import tsch.stech.sq.analytics.GlideImageEngine;
import tsch.stech.sq.analytics.ToastUtil2;
import core.shared.common.helper.token.TokenFetcher;

public class WebActivity extends BaseActivity {

    public ActivityWebBinding mBinding;
    private WebChromeClient.CustomViewCallback mCallback;

    /**
     * Intent extra key for the TrackData. setIntentTrack writes it and onCreate reads it.
     */
    static final String KEY_DOWNLOAD_TRACK = "key_download_track";
    private static final String TAG = "WebActivity";

    /**
     * Display mode from the URL's fullscreen or screenFullStyle query value. setTitleStatusByUrl
     * sets it, and onReceivedTitle and initListenWebScroll read it. It stays 0 when the URL has
     * neither key.
     */
    private int fullscreenInt;

    private boolean mNotitle;
    
    /**
     * True only between onResume and onPause. onRightButton checks it so that only the resumed
     * page applies right-button events.
     */
    private boolean resumeStatus = false;

    /**
     * Set only by jumpByChannel extras. reportGGSM uses these with channelType 1.
     */
    private String channelConfigTitle = "";
    private int channelType = -1;
    private int channelGameId = 0;


    private final int TYPE_IMG = 1;
    private final int TYPE_VIDEO = 2;
    private final int TYPE_FILE = 3;
    /**
     * Last picker kind used by onShowFileChooser and the one-argument openFileChooser. It keeps
     * its previous value when a request gives no accept type.
     */
    private int type = TYPE_IMG;

    /**
     * Pending file-chooser callbacks from the WebView. At most one is answered per pick, and each
     * is nulled once it has been answered.
     */
    public static ValueCallback<Uri> UploadMsg;
    public static ValueCallback<Uri[]> UploadMsgs;

    /**
     * One-shot back handler set only by h5Jump and cleared by every other jump helper. When
     * present, the back paths call it and then clear it instead of closing the page.
     */
    private static ActionCallback h5OpenPagerListener;
    private boolean webFullScreen = false;
    /**
     * Lets reportGGSM run its check only once per activity.
     */
    private boolean isFirst = true;
    /**
     * Pick limit and count already uploaded, both pushed by the page through JsApi. showSelectFile
     * allows the difference. For example, a limit of 9 with 3 already uploaded allows 6 more.
     */
    private int successUploadImgSize = 0;

    private TrackData downloadTrack;

    public String url = "";
    public PopBean popBean;
    public Intent intent;
    private String account = "";
    private int MAX_UPLOAD_IMG_SIZE = 1;
    private JsApi mJsApi;
    private WebRightButtonEvent rightButtonEvent;
    private boolean showOnlyClose = false;
    /**
     * Tracks page entry and leave for browse-time reporting. It stays null until initViewProperty
     * runs, which is why its users check for null.
     */
    private WebCacheManager communityPagerTimeUtils = null;

    /**
     * Builds a fresh TrackData for a download link found in the page, with the link as its H5 URL.
     */
    private TrackData createDownloadTrack(String h5Webpage) {
        return TrackData.newTracker()
                .withDefaults()
                .withH5Url(h5Webpage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initViewProperty reads both mBinding and downloadTrack, so both are assigned before the
        // base onCreate runs.
        mBinding = ActivityWebBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        downloadTrack = getIntent().getParcelableExtra(KEY_DOWNLOAD_TRACK);
        super.onCreate(savedInstanceState);
        // Moves AppState.pageState to 2 unless it is already 3.
        if (AppState.pageState != 3) {
            AppState.pageState = 2;
        }
    }

    /**
     * Like the flag-taking jump, but it stores h5OpenPagerListener after the activity is started.
     * The first back press with no web history then runs that listener instead of closing the
     * page.
     */
    public static void h5Jump(Context context, String url, TrackData trackData, ActionCallback h5OpenPagerListener) {
        if (!LoginHelper.isConnected(context)) {
            ToastUtil2.showToast(context, "请检查网络状态");
            return;
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("notitle", false);
        intent.putExtra("showOnlyClose", false);
        intent.putExtra("fullScreen", false);
        setIntentTrack(intent, trackData, url);
        context.startActivity(intent);

        WebActivity.h5OpenPagerListener = h5OpenPagerListener;
    }

    /**
     * Each overload in this chain ends up in the seven-argument jump, and each clears
     * h5OpenPagerListener again.
     */
    public static void jump(Context context, String url) {
        jump(context, url, null);
        h5OpenPagerListener = null;
    }

    public static void jump(Context context, String url, TrackData trackData) {
        jump(context, url, null, trackData);
        h5OpenPagerListener = null;
    }

    /**
     * Launches with a title bar and channel extras for the reportGGSM check. It writes no
     * showOnlyClose or fullScreen extra, so those read as false.
     */
    public static void jumpByChannel(Context context, String url, String configTitle,int gameId, int channelType, TrackData trackData) {
        if (!LoginHelper.isConnected(context)) {
            ToastUtil2.showToast(context, "请检查网络状态");
            return;
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("notitle", false);
        intent.putExtra("configTitle", configTitle);
        intent.putExtra("channelType", channelType);
        intent.putExtra("channelGameId", gameId);
        setIntentTrack(intent, trackData, url);
        context.startActivity(intent);
        h5OpenPagerListener = null;
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so it can start from a context that is not an activity. It
     * writes only the URL and track extras, so every display flag reads as its default.
     */
    public static void jumpPush(Context context, String url, TrackData trackData) {
        if (!LoginHelper.isConnected(context)) {
            ToastUtil2.showToast(context, "请检查网络状态");
            return;
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        setIntentTrack(intent, trackData, url);
        context.startActivity(intent);
        h5OpenPagerListener = null;
    }

    public static void jump(Context context, String url, PopBean popBean, TrackData trackData) {
        jump(context, url, popBean, false, false, false, trackData);
        h5OpenPagerListener = null;
    }

    public static void jumpShowClose(Context context, String url, boolean showOnlyClose, TrackData trackData) {
        jump(context, url, null, true, showOnlyClose, false, trackData);
        h5OpenPagerListener = null;
    }

    /**
     * Main launcher that all flag-based overloads delegate to. With no network it shows a toast
     * and starts nothing. The PopBean extra is written only when one is given.
     */
    public static void jump(Context context, String url, PopBean popBean, boolean notitle, boolean showOnlyClose, boolean fullScreen, TrackData trackData) {
        if (!LoginHelper.isConnected(context)) {
            ToastUtil2.showToast(context, "请检查网络状态");
            return;
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("notitle", notitle);
        intent.putExtra("showOnlyClose", showOnlyClose);
        intent.putExtra("fullScreen", fullScreen);

        if (popBean != null) {
            intent.putExtra("pop", popBean);
        }
        setIntentTrack(intent, trackData, url);
        context.startActivity(intent);
        h5OpenPagerListener = null;
    }

    public static void jumpWithDown(Context context, String url, TrackData trackData) {
        jump(context, url, null, false, false, true, trackData);
        h5OpenPagerListener = null;
    }

    /**
     * Reads the intent extras and configures every part of the WebView before loadUrl runs at the
     * end, so the clients and the JS bridge are in place for the first page.
     */
    @Override
    public void initViewProperty() {
        intent = getIntent();
        mNotitle = intent.getBooleanExtra("notitle", false);
        channelType = intent.getIntExtra("channelType", -1);
        // This is null when the extra is absent, for example for launches that did not go through
        // jumpByChannel.
        channelConfigTitle = intent.getStringExtra("configTitle");
        channelGameId = intent.getIntExtra("channelGameId", 0);
        showOnlyClose = intent.getBooleanExtra("showOnlyClose", false);
        webFullScreen = intent.getBooleanExtra("fullScreen", false);
        //判断显示顶部条
        if (mNotitle) {
            mBinding.titleLayout.setVisibility(View.GONE);
        }
        // The fullScreen extra only changes status-bar colour and icon tint. The title bar is
        // hidden by notitle or by the URL query.
        if (webFullScreen){
            StatusBarUtil.setStatusBarColor(this, 0);
            StatusBarUtil.setLightStatusBar(this, false);
        }

        //url
        url = intent.getStringExtra("url");

        Serializable serializable = intent.getSerializableExtra("pop");
        if (serializable != null && serializable instanceof PopBean) {
            popBean = (PopBean) serializable;
        }
        account = intent.getStringExtra("account");

        // This must run before initListenWebScroll, because that method checks the fullscreenInt
        // set here.
        setTitleStatusByUrl(url);
        AppLogUtil.logInfo("WebActivity", "WebActivity url : " + url);
        mBinding.titleLayout.setTitleText("");
        mBinding.titleLayout.setOnTitleListener(new TitleLayout.OnTitleListener() {
            @Override
            public void onClickBack() {
                listClickBack();
            }

            @Override
            public void onClickRight1() {
                // The right button forwards the page-supplied call name to JsApi only after a
                // web_right_button event has set rightButtonEvent with a non-empty name.
                if (mJsApi != null && rightButtonEvent != null && !TextUtils.isEmpty(rightButtonEvent.getCalll())) {
                    mJsApi.onCall(rightButtonEvent.getCalll());
                }
            }

            @Override
            public void onClickRight2() {
            }
        });
        mBinding.webView.setWebViewClient(webViewClient);

        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mBinding.progressbar == null) {
                    return;
                }
                // Progress 100 hides the bar. Any lower value shows it and sets its level.
                if (newProgress == 100) {
                    mBinding.progressbar.setVisibility(View.GONE);
                } else {
                    mBinding.progressbar.setVisibility(View.VISIBLE);
                    mBinding.progressbar.setProgress(newProgress);
                }
            }

            @Override
            public void onHideCustomView() {
                // The callback saved in onShowCustomView is told the view is gone before the
                // layout is restored.
                if (mCallback != null) {
                    mCallback.onCustomViewHidden();
                }
                showVideoFullScreen(false, null);
                super.onHideCustomView();
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                mCallback = callback;
                showVideoFullScreen(true, view);
                super.onShowCustomView(view, callback);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Ignores empty titles and the literal text null. Under mode 4 any accepted title
                // is also copied to the full-screen title, and under mode 5 it is copied when it
                // has text.
                if (mBinding.titleLayout != null && !TextUtils.isEmpty(title) && !TextUtils.equals("null", title)) {
                    mBinding.titleLayout.setTitleText(title);
                    if (fullscreenInt == 4 || fullscreenInt == 5 && StringUtils2.hasText(title)){
                        mBinding.fullTvTitle.setText(title);
                    }
                }
            }

            /**
             * 文件选择回调
             */
            @SuppressLint("NewApi")
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Only the first accept type picks the mode. If there is none, the last stored
                // type is reused. Returning true means this code must always answer
                // filePathCallback, either through showSelectFile's result or with null.
                if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                    String acceptType = fileChooserParams.getAcceptTypes()[0];
                    AppLogUtil.logLong(TAG, " onShowFileChooser_ acceptType:" + acceptType);
                    type = WebViewConfigurator.mapAcceptTypeToCode(acceptType);
                }
                UploadMsgs = filePathCallback;
                showSelectFile(type);
                return true;
            }

            // One-argument form with no accept type, so it reuses the stored type.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                UploadMsg = uploadMsg;
                showSelectFile(type);
            }

            /**
             * 打开文件管理器方法
             */
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                UploadMsg = uploadMsg;
                showSelectFile(WebViewConfigurator.mapAcceptTypeToCode(acceptType));
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                AppLogUtil.logLong(TAG, " openFileChooser_ acceptType:" + acceptType);
                UploadMsg = uploadFile;
                showSelectFile(WebViewConfigurator.mapAcceptTypeToCode(acceptType));
            }
        });
        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        mBinding.webView.getSettings().setUseWideViewPort(true);
        mBinding.webView.getSettings().setLoadWithOverviewMode(true);

        // JsApi gets this activity and the launch TrackData. It is unregistered in onDestroy.
        mJsApi = JsApi.addJavascriptObject(mBinding.webView, this, downloadTrack);
        // A close from JS reports browse time first, so the stay time is recorded before finish.
        mJsApi.setCloseWeb(() -> {
            reportCommunityBrowseData();
            finish();
        });
        mJsApi.setTitleStyleListen(style -> {
            if (mBinding.titleLayout != null) {
                mBinding.titleLayout.setTittleStyle(style);
            }
        });
        mJsApi.setUploadImgListen(new JsApi.UploadImgListen() {

            @Override
            public void setMaxLoadImgSize(int size) {
                MAX_UPLOAD_IMG_SIZE = size;
            }

            @Override
            public void uploadImgSuccessSize(int success) {
                successUploadImgSize = success;
            }
        });
        // true re-posts the launch PopBean as main_pop, and only when one was passed in. false
        // posts an empty closepop event.
        mJsApi.setNewGiftPopListen(status -> {
            if (status) {
                if (popBean != null) {
                    EventBus.getDefault().post(popBean, "main_pop");
                }
            } else {
                EventBus.getDefault().post("", "closepop");
            }
        });
        // Runs after mJsApi exists, because it registers a scroll callback on it.
        initListenWebScroll();

        //  这句话用于设置是否使用内置的缩放机制，这个算法接受一个布尔类型的参数用来启用或者禁用webview中内置的缩放机制。
        //  如果设置为false，那么WebView就不会响应双击或者捏住改变缩放大小的行为。 默认值是false。
        mBinding.webView.getSettings().setBuiltInZoomControls(true);
        // 设置webview文本大小，默认是100%
        mBinding.webView.getSettings().setTextZoom(100);

        mBinding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); //支持内容重新布局
        mBinding.webView.getSettings().setSavePassword(true);
        mBinding.webView.getSettings().setSaveFormData(true);
        mBinding.webView.getSettings().setGeolocationEnabled(true);
        mBinding.webView.getSettings().setDomStorageEnabled(true);
        // Requests focus so the page can take keyboard input.
        mBinding.webView.requestFocus();

        //支持通过JS打开新窗口
        mBinding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        mBinding.webView.loadUrl(url);

        // The tracker starts after the first load is requested. The initial URL is recorded with a
        // first argument of true, and later in-page navigations use false.
        communityPagerTimeUtils = new WebCacheManager();
        communityPagerTimeUtils.track(true, true, url);
    }

    /**
     * Only mode 4 gets scroll-driven fading and a page-styled nav icon. Its back icon uses the
     * same path as the title bar's back button.
     */
    private void initListenWebScroll() {
        if (fullscreenInt == 4) {
            mJsApi.setWebTotalScrollYCallBack(new FullScreenCallBack() {
                @Override
                public void scrollY(int scrollY) {
                    // Fades the custom bar in over the first 300 px of scroll. For example,
                    // scrollY 150 gives alpha 0.5.
                    mBinding.fullBgView.setAlpha(scrollY / 300f);
                }

                @Override
                public void setStyle(String bgColor, String icon) {
                    // Color.parseColor throws on a malformed string. The catch then leaves the
                    // background and icon as they were.
                    try {
                        if (StringUtils2.hasText(bgColor)) {
                            int color = Color.parseColor(bgColor);
                            mBinding.fullBgView.setBackgroundColor(color);
                        }

                        if (StringUtils2.hasText(icon)) {
                            ImageLoader2.loadImage(mBinding.fullIvNav, icon, false);
                            mBinding.fullIvNav.setOnClickListener(v -> {
                                mJsApi.fullScreenStyleCallBack();
                            });
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            mBinding.fullIvBackicon.setOnClickListener(v -> {
                listClickBack();
            });
        }
    }


    /**
     * Swaps the WebView and title bar for the video container in both directions. A show request
     * with a null view falls through to the restore branch.
     */
    private void showVideoFullScreen(boolean show, View view) {
        if (show && view != null) {
            mBinding.webView.setVisibility(View.GONE);
            mBinding.flVideo.setVisibility(View.VISIBLE);
            mBinding.flVideo.addView(view);
            mBinding.titleLayout.setVisibility(View.GONE);
        } else {
            mBinding.titleLayout.setVisibility(View.VISIBLE);
            mBinding.webView.setVisibility(View.VISIBLE);
            mBinding.flVideo.setVisibility(View.GONE);
            mBinding.flVideo.removeAllViews();
        }
    }

    /**
     * Title-bar and full-screen back button. It goes back in history first, then gives a pending
     * h5 listener or the JsApi prevent flag one chance to consume the press, and finishes only
     * when neither is set.
     */
    private void listClickBack() {
        reportCommunityBrowseData();
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
        } else {
            if (h5OpenPagerListener != null) {
                h5OpenPagerListener.onAction();
                h5OpenPagerListener = null;
                return;
            }
            if (mJsApi.isPrevent()) {
                mJsApi.setIsPrevent(false);
                return;
            }
            PendingAppLauncher.INSTANCE.sendPendingAppId();
            finish();
        }
    }

    /**
     * Opens the PictureSelector gallery without a camera. Type 2 maps to video, type 3 to all
     * media, and anything else to images. If the storage check fails, the pending WebView callback
     * is answered with null so the page is not left waiting.
     */
    private void showSelectFile(int type) {
        if (FlavorsUtil.INSTANCE.checkStorageOrPrompt(this, true)) {
            int option = SelectMimeType.ofImage();
            if (type == TYPE_VIDEO) {
                option = SelectMimeType.ofVideo();
            } else if (type == TYPE_FILE) {
                option = SelectMimeType.ofAll();
            }
            PictureSelector.create(WebActivity.this)
                    .openGallery(option)
                    .isDisplayCamera(false)
                    .setImageEngine(GlideImageEngine.getInstance())
                    .setMaxSelectNum(MAX_UPLOAD_IMG_SIZE - successUploadImgSize)
                    .setPermissionsInterceptListener(PictureEngineFactory.INSTANCE.createPermissionInterceptor())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            // Empty or null results, and results where every path is remote,
                            // release the WebView callback with null instead of leaving it
                            // pending.
                            if (result == null || result.size() == 0) {
                                setDefaultValueCallBack();
                                return;
                            }
                            ArrayList<String> imgSelectList = new ArrayList<>();
                            for (int i = 0; i < result.size(); i++) {
                                String imgUrl = result.get(i).getRealPath();
                                // Keeps only paths that isRemoteUrl rejects, so only local files
                                // are turned into URIs.
                                if (!StringUtils2.isRemoteUrl(imgUrl)) {
                                    imgSelectList.add(imgUrl);
                                }
                            }
                            if (imgSelectList.size() == 0) {
                                setDefaultValueCallBack();
                                return;
                            }

                            Uri[] uris = new Uri[imgSelectList.size()];

                            for (int i = 0; i < imgSelectList.size(); i++) {
                                if (UploadMsgs != null) {
                                    uris[i] = Uri.fromFile(new File(imgSelectList.get(i)));
                                } else if (UploadMsg != null) {
                                    uris[i] = Uri.parse("file:///" + imgSelectList.get(i));
                                }
                            }

                            // Each callback is cleared right after delivery, so a later pick or
                            // cancel cannot answer it twice.
                            if (UploadMsgs != null) {
                                UploadMsgs.onReceiveValue(uris);
                                UploadMsgs = null;
                            } else if (UploadMsg != null) {
                                UploadMsg.onReceiveValue(uris[0]);
                                UploadMsg = null;
                            }
                        }

                        @Override
                        public void onCancel() {
                            setDefaultValueCallBack();
                        }
                    });
        } else {
            setDefaultValueCallBack();
        }
    }

    /**
     * Answers whichever callback is pending with null, preferring the array form. If both are set,
     * only UploadMsgs is answered here.
     */
    private void setDefaultValueCallBack() {
        if (UploadMsgs != null) {
            UploadMsgs.onReceiveValue(null);
            UploadMsgs = null;
        } else if (UploadMsg != null) {
            UploadMsg.onReceiveValue(null);
            UploadMsg = null;
        }
    }


    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (mBinding.progressbar != null) {
                mBinding.progressbar.setVisibility(View.VISIBLE);
            }
        }

        @SuppressLint("WebViewClientOnReceivedSslError")
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels the load, so pages with certificate problems never render.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true consumes the navigation. The super call at the end returns false, so
            // the WebView loads the URL itself.
            AppLogUtil.logInfo("WebActivity", "shouldOverrideUrlLoading url : " + url);
            // 客服链接：仅客服或接口域名的链接，登录后附带平台和 token 重新加载
            if (url.contains("dalsalor_kefu_action") && url.contains("?") && url.substring(url.indexOf("?") + 1).contains("dalsalor_kefu_action")) {
                // Service links that are not http(s) or not on a host that isTokenHost accepts are
                // dropped without loading.
                if (!UrlChecker.INSTANCE.isHttpUrl(url) || !UrlChecker.INSTANCE.isTokenHost(url)) {
                    return true;
                }
                if (LoginHelper.checkLoginValid()) {
                    // The token arrives through a callback, so the original URL is blocked now and
                    // reloaded with the extra parameters later. The parameters start with an
                    // ampersand because a question mark is already known to be present.
                    TokenFetcher.fetchToken(token -> {
                        String urlWithToken = url + "&platformId=" + AppState.platformId + "&token=" + token;
                        AppLogUtil.logInfo("WebActivity", "拦截跳转 url : " + url);
                        mBinding.webView.loadUrl(urlWithToken);
                    });

                } else {
                    ToastUtil2.showToast(WebActivity.this, getString(R.string.qiyu_string));
                }
                return true;
            }

            // This one exact address is always blocked.
            if (url.equals("http://www.google.com/")) {
                return true;
            }
            try {
                // These app and contact schemes go to an ACTION_VIEW intent. If no app handles it,
                // startActivity throws, the catch returns false, and the WebView tries the URL
                // itself.
                if (url.startsWith("weixin://") //微信
                        || url.startsWith("alipays://") //支付宝
                        || url.startsWith("mailto://") //邮件
                        || url.startsWith("tel://")//电话
                        || url.startsWith("mqqwpa://")//QQ
                ) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    startActivity(intent);
                    return true;
                }

                if (UrlChecker.INSTANCE.isHttpUrl(url)) {
                    // 带 type 参数的下载地址交给下载逻辑处理
                    int typeIndex = url.lastIndexOf("/type=");
                    if (typeIndex != -1) {
                        String typePart = url.substring(typeIndex + 1);
                        if (!TextUtils.isEmpty(typePart)) {
                            TrackData trackData = createDownloadTrack(url);
                            if (ClickTracker.handleDownload(typePart, WebActivity.this, false, trackData)) {
                                return true;
                            }
                        }
                    }
                }

                // Only navigations that reach this point are recorded in the browse-time tracker.
                // Intercepted links and external schemes are not.
                if (communityPagerTimeUtils != null) {
                    communityPagerTimeUtils.track(false, true, url);
                }

            } catch (Exception e) {
                return false;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (mBinding.progressbar != null) {
                mBinding.progressbar.setVisibility(View.GONE);
            }

            // The close-only button is shown, and its listener set again, after every page finish
            // when the showOnlyClose extra is true.
            if (showOnlyClose) {
                mBinding.tvOnlyClose.setVisibility(View.VISIBLE);
                mBinding.tvOnlyClose.setOnClickListener(v -> {
                    finish();
                });
            }
            reportGGSM(url);
        }
    };

    /**
     * Sends one success report for channel launches with channelType 1, and only when the first
     * finished page is the launch URL. isFirst is cleared before that comparison, so if the first
     * finished URL differs, for example after a redirect, nothing is ever reported.
     */
    private void reportGGSM(String url) {
        if (isFirst && channelType == 1) {
            isFirst = false;
            if (StringUtils2.hasText(this.url) && this.url.equals(url)) {
                String title = mBinding.titleLayout.getTitleText();
                EventReporter.reportHomeDeliveryH5Success(channelGameId, channelConfigTitle, title, 1);
            }
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result for request 100014 makes open community detail pages refresh through an
        // EventBus post.
        if (requestCode == 100014){
            if (resultCode == RESULT_OK){
                EventBus.getDefault().post("","refresh_community_detail_page");
            }
        }
    }

    /**
     * This path does not check WebView history. It only gives h5OpenPagerListener a chance before
     * the normal back handling.
     */
    @Override
    public void onBackPressed() {
        if (h5OpenPagerListener != null) {
            h5OpenPagerListener.onAction();
            h5OpenPagerListener = null;
            return;
        }
        PendingAppLauncher.INSTANCE.sendPendingAppId();
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // Every finish path sends the pending app id here as well as at its own call sites.
        PendingAppLauncher.INSTANCE.sendPendingAppId();
        super.finish();
    }

    @Override
    public void onDestroy() {
        // The WebView is detached from its parent before destroy. Its history is cleared and the
        // JsApi bridge is unregistered so the page cannot call back into this activity.
        super.onDestroy();
        if (mJsApi != null) {
            mJsApi.unregister();
        }
        ShareUtil.Companion.getLazyInstance().release();
        if (mBinding.webView != null) {
            if (mBinding.webView.getParent() != null) {
                ((ViewGroup) mBinding.webView.getParent()).removeView(mBinding.webView);
            }
            mBinding.titleLayout.setRightTitleBgColor(ContextCompat.getColor(this, R.color.transparent));
            mBinding.webView.setFocusable(true);
            mBinding.webView.removeAllViews();
            mBinding.webView.clearHistory();
            mBinding.webView.destroy();
        }
        PendingAppLauncher.INSTANCE.sendPendingAppId();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key order: report browse time, then go back in history, then let the image mask or
        // prevent flag absorb one press, and finish only when none apply.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            reportCommunityBrowseData();
            if (mBinding.webView.canGoBack()) {
                mBinding.webView.goBack();
                return true;
            }
            if (mJsApi != null) {
                // Returns false without finishing, so one press only closes the page's image mask
                // or clears the prevent flag.
                if (mJsApi.isOpenImgMask()) {
                    mJsApi.setOpenImgMask(false);
                    return false;
                } else if (mJsApi.isPrevent()) {
                    mJsApi.setIsPrevent(false);
                    return false;
                }
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        resumeStatus = false;
        // Pauses WebView timers and media along with the activity. onResume reverses this.
        mBinding.webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeStatus = true;
        mBinding.webView.onResume();


    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "web_right_button")
    private void onRightButton(WebRightButtonEvent rightButtonEvent) {
        if (!resumeStatus) {
            return;
        }
        this.rightButtonEvent = rightButtonEvent;
        if (rightButtonEvent.isManager()) {
            // 客服三个点图标
            mBinding.titleLayout.setRightButton(R.drawable.ic_nim_more, "");
        } else {
            //分享
            if (rightButtonEvent.getIconType() == 1) {
                mBinding.titleLayout.setRightButton(R.drawable.icon_black_share, "");
            } else {
                // The image case returns early, so text colour and background are not touched.
                if (rightButtonEvent.getType() == 2 && StringUtils2.hasText(rightButtonEvent.getIconUrl())) {
                    mBinding.titleLayout.setRight1ImageStyle(rightButtonEvent.getIconUrl());
                    return;
                }
                //文字按钮
                mBinding.titleLayout.setRightButton(0, rightButtonEvent.getName());
                int textColor;
                try {
                    if (!TextUtils.isEmpty(rightButtonEvent.getTextColor())) {
                        textColor = Color.parseColor(rightButtonEvent.getTextColor());
                    } else {
                        textColor = ContextCompat.getColor(this, R.color.black);
                    }
                } catch (Exception e) {
                    textColor = ContextCompat.getColor(this, R.color.black);
                }
                mBinding.titleLayout.setRightTextColor(textColor);
                int color;
                // The background is reset to transparent before the type check, so only type 1
                // text buttons keep a coloured background, taken from the event or appColor.
                mBinding.titleLayout.setRightTitleBgColor(ContextCompat.getColor(this, R.color.transparent));
                if (rightButtonEvent.getType() == 1) {

                    try {
                        if (!TextUtils.isEmpty(rightButtonEvent.getBgColor())) {
                            color = Color.parseColor(rightButtonEvent.getBgColor());
                        } else {
                            color = ContextCompat.getColor(this, R.color.appColor);
                        }
                    } catch (Exception e) {
                        color = ContextCompat.getColor(this, R.color.appColor);
                    }

                    mBinding.titleLayout.setRightTitleBgColor(color);
                }
            }
        }
    }

    /**
     * Marks the current URL as left before reading its stay time. The time is sent through JsApi
     * only for URLs that AppState treats as community pages.
     */
    private void reportCommunityBrowseData() {
        if (communityPagerTimeUtils != null) {
            communityPagerTimeUtils.recordLeave(url);
            long stayTime = communityPagerTimeUtils.getStayTime(url);
            if (mJsApi != null && AppState.isCommunityUrl(url)) {
                mJsApi.reportCommunityStatTime(stayTime, true);
            }
        }
    }

    /**
     * Changes the caller's TrackData: it sets the current call stack and fills the H5 URL only if
     * it is empty. A null trackData adds no extra, so downloadTrack is null in the launched
     * activity.
     */
    private static void setIntentTrack(Intent intent, TrackData trackData, String url) {
        if (trackData != null) {
            String stack = TrackStackHelper.buildTrace();
            trackData.setStack(stack);
            if (TextUtils.isEmpty(trackData.getH5Url())) {
                trackData.setH5Url(url);
            }
            intent.putExtra(KEY_DOWNLOAD_TRACK, trackData);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "web_dark_style")
    public void setDarkStyle(String style) {
        try {
            int color = Color.parseColor(style);
            mBinding.titleLayout.getLayoutTitleBinding().backicon.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_white));
            mBinding.titleLayout.getLayoutTitleBinding().titleTitleTv.setTextColor(Color.WHITE);
            mBinding.titleLayout.getLayoutTitleBinding().getRoot().setBackgroundColor(color);
            StatusBarUtil.setStatusBarColor(this, color);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "web_light_style")
    public void setLightStyle(String style) {
        try {
            int color = Color.parseColor(style);
            mBinding.titleLayout.getLayoutTitleBinding().backicon.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_back));
            mBinding.titleLayout.getLayoutTitleBinding().titleTitleTv.setTextColor(Color.BLACK);
            mBinding.titleLayout.getLayoutTitleBinding().getRoot().setBackgroundColor(color);
            StatusBarUtil.setStatusBarColor(this, color);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * fullscreen takes priority over screenFullStyle. Under fullscreen, any value except -1 hides
     * the title bar; 1 also makes the status bar transparent with light icons, and 2 switches to
     * full screen. Under screenFullStyle, only 4 and 5 change the layout.
     */
    private void setTitleStatusByUrl(String url){
        Map<String, String> params = StringUtils2.parseQuery(url);
        if (params.containsKey("fullscreen")) {
            fullscreenInt = StringUtils2.parseInt(params.get("fullscreen"));
            if (fullscreenInt == -1) {
                return;
            }
            //全屏的时候隐藏标题栏
            mBinding.titleLayout.setVisibility(View.GONE);
            if (fullscreenInt == 1) { //半屏
                StatusBarUtil.setStatusBarColor(this, 0);
                StatusBarUtil.setLightStatusBar(this, false);
            } else if (fullscreenInt == 2) { //全屏
                StatusBarUtil.setFullScreen(this);
            }
        } else if (params.containsKey("screenFullStyle")) {
            fullscreenInt = StringUtils2.parseInt(params.get("screenFullStyle"));
            if (fullscreenInt == 4 || fullscreenInt == 5){
                mBinding.titleLayout.setVisibility(View.GONE);
                StatusBarUtil.setStatusBarColor(this, 0);
                if (fullscreenInt == 4){
                    mBinding.fullTvTitle.setTextColor(ContextCompat.getColor(this,R.color.white));
                    StatusBarUtil.setLightStatusBar(this, false);
                }else {
                    //浅色
                    StatusBarUtil.setLightStatusBar(this, true);
                    mBinding.fullIvNav.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_back));
                }
                // Shows the custom header and sizes its spacer to the status-bar height so the
                // header sits below it. It starts fully transparent, and only mode 4's scroll
                // callback fades it in.
                mBinding.fullLlGroup.setVisibility(View.VISIBLE);
                mBinding.fullSStatusBar.getLayoutParams().height = BTApp.getStatusBarHeight(this);
                mBinding.fullBgView.setAlpha(0f);
            }
        }
    }
}
