/*
 * Bottom-anchored dialog, 80 percent of the screen high, that shows web content in one of two
 * modes chosen by the static openType. Mode "3" (modal) hides the tab bar, loads the URL with
 * modalwebview=1 added and binds JsApi with image upload and stay-time tracking. Any other value
 * (tab mode) resolves the URL through WebManager, which gets the webViewClient, the toolbar and
 * the tab handling. showWithListener keeps one shared instance: a live dialog reloads in place
 * through reloadWith, otherwise a new one is built and shown. dismiss releases whatever the active
 * mode set up and clears the shared instance, and a KeyboardHeightPopup resizes the content frame
 * as the keyboard height changes.
 */
package com.dalsalor.yiyuan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.dalsalor.yiyuan.databinding.DialogWebBinding;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.personal.viewmodel.UriIdentifyVM;
import com.dalsalor.yiyuan.main.personal.viewmodel.WikiCollectVM;
import com.dalsalor.yiyuan.main.web.JsApi;
import com.dalsalor.yiyuan.manager.NimManager;
import com.dalsalor.yiyuan.utils.GsonUtils;
import com.dalsalor.yiyuan.utils.TaskUtils;
import com.norteria.yiyuan.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.shared.core.util.keyboard.KeyboardHeightPopup;
import tsch.stech.qtech.util.WebCacheManager;
import app.core.common.util.ext.StringUtils2;
import tsch.stech.qtech.util.ActivityStack;
import tsch.stech.qtech.util.AppLogUtil;
import tsch.stech.qtech.util.DimenUtils;
import tsch.stech.qtech.visibility.WebManager;
import lib.common.core.web.upload.UploadHelper;
import tsch.stech.sq.analytics.AppState;
import tsch.stech.sq.analytics.ToastUtil2;

/**
 * 用webView展示的窗口.
 */
public class WebDialog extends Dialog {

    /**
     * Used both for the window height and for the cap in setupPopup; for example, a 2000 px screen
     * gives 1600 px.
     */
    public static final Float heightRatio = 0.8f;
    public final Activity activity;
    public String url;
    /**
     * Stays "0" with the modal constructor; tab mode compares it against WebManager page types and
     * isTabPage.
     */
    public String pageType = "0";
    public String jsonData = "";
    public TrackData trackData = null;
    /**
     * Static, so it is shared by every instance. The last constructor or home click decides the
     * branch that loadInitialUrl takes; "3" is the modal page.
     */
    public static String openType = "3";
    public DialogWebBinding binding;
    /**
     * Each reloadWith call appends one JSON string holding key, jsonData, track and url.
     */
    public final ArrayList<String> history = new ArrayList<String>();
    public JsApi jsApi;//js交互
    public WebManager webManager = null;
    public KeyboardHeightPopup anchorPopup;
    /**
     * Written inside the posted task and, if posting throws, on the calling thread; dismiss sets
     * it back to null.
     */
    public static volatile WebDialog instance = null;
    public WikiCollectVM viewModel = null;
    public WebCacheManager cacheManager = null;//停留时长统计
    /**
     * Key captured when stay-time tracking starts, so recordLeave and getStayTime use the same URL
     * even after url changes through reloadWith or the home button.
     */
    private String trackedUrl = null;

    /**
     * 构造函数1 以模态网页方式展示
     *
     * @param activity 上下文
     * @param url      网址或tab名称
     */
    public WebDialog(@NonNull Activity activity, String url) {
        super(activity, R.style.dialog_comment);
        this.activity = activity;
        this.url = url;
        openType = "3";
    }

    /**
     * 构造函数2 专用于展示tab
     *
     * @param activity 上下文
     * @param url      网址或tab名称
     * @param pageType tab类型
     * @param jsonData tab的json数据
     */
    public WebDialog(@NonNull Activity activity, String url, String pageType, String jsonData, TrackData trackData) {
        super(activity, R.style.dialog_comment);
        this.activity = activity;
        this.url = url;
        this.pageType = pageType;
        this.jsonData = jsonData;
        this.trackData = trackData;
        // Here pageType becomes the mode, so passing "3" through this constructor still selects
        // modal mode.
        openType = pageType;
    }

    public static void show(@NonNull Activity activity, String url, String pageType, String jsonData, TrackData trackData) {
        showWithListener(activity, url, pageType, jsonData, trackData, null);
    }

    /**
     * Runs on the main thread. If a dialog exists, its own activity is neither finishing nor
     * destroyed and the given activity is not finishing, the dialog reloads in place and the new
     * listener is not attached. If posting throws, a dialog is built
     * directly on the calling thread.
     */
    public static void showWithListener(@NonNull Activity activity, String url, String pageType, String jsonData, TrackData trackData, DialogInterface.OnDismissListener listener) {
        try {
            TaskUtils.instance.postToMain(() -> {
                // A dialog whose activity is finishing or destroyed is replaced by a new one bound
                // to the given activity.
                if(instance == null || instance.activity.isFinishing() || instance.activity.isDestroyed()) {
                    instance = new WebDialog(activity, url, pageType, jsonData, trackData);
                }else if(instance != null && !activity.isFinishing()) {
                    instance.reloadWith(url, pageType, jsonData, trackData);
                    return;
                }
                instance.setOnDismissListener(listener);
                instance.show();
            });
        } catch (Exception e) {
            e.printStackTrace();
            instance = new WebDialog(activity, url, pageType, jsonData, trackData);
            instance.setOnDismissListener(listener);
            instance.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Layout is inflated before super.onCreate, and setupPopup and loadInitialUrl both need
        // binding to exist.
        binding = DialogWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        super.onCreate(savedInstanceState);
        setupWindow();
        setupPopup();
        loadInitialUrl();
    }

    public final TrackData createTrackData(String fuc) {
        return TrackData.create(WebDialog.class.getSimpleName(), fuc);
    }

    public final void setupWindow() {
        Window window = getWindow();

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);

        window.setWindowAnimations(R.style.topicBottomDialogAnim);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // ADJUST_NOTHING stops the window from resizing for the keyboard; the popup listener
        // resizes contentFrame instead.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        int screenHeight = DimenUtils.getScreenHeight(getContext());
        layoutParams.height = (int) (screenHeight * heightRatio);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(layoutParams);
    }

    public final void setupPopup() {
        int statusBarHeight = DimenUtils.getStatusBarHeight(getContext());
        int screenHeight = DimenUtils.getScreenHeight(getContext());
        final int maxHeight = (int) (screenHeight * heightRatio);

        anchorPopup = new KeyboardHeightPopup(activity);
        // 根据弹出高度调整网页区域高度
        anchorPopup.setListener((keyboardHeightOrPopupHeight, contentOffsetY) -> {
            // Example: screen 2000, status bar 80, maxHeight 1600, keyboard 800 gives 1600 + 800 -
            // 2000 + 80 = 480, and min(480, 800) keeps 480, so the frame never exceeds the
            // keyboard height.
            int targetHeight = maxHeight + keyboardHeightOrPopupHeight - screenHeight + statusBarHeight;
            int adjustedHeight = Math.min(targetHeight, keyboardHeightOrPopupHeight);

            ViewGroup.LayoutParams params = binding.contentFrame.getLayoutParams();
            params.height = adjustedHeight;
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT.
            params.width = -1;

            binding.contentFrame.setLayoutParams(params);
        });
        anchorPopup.showPopup();
    }

    /** 加载初始页面 **/
    public void loadInitialUrl(){
        String url = this.url;
        if ("3".equals(openType)) {
            AppState.openState = 1;
            binding.loadingView.setVisibility(View.GONE);
            binding.tabBar.setVisibility(View.GONE);
            url = getModalUrl();
            setupJsApi();
        } else {
            webManager = new WebManager();
            // In tab mode the resolved URL is the one loaded, while the url field keeps the value
            // the caller passed.
            url = webManager.resolveUrl(url);
            initUrl(url);
        }
        // Logs the field, which in both modes differs from the local url loaded on the next line.
        AppLogUtil.logDebug("---WebDialog---", "url = " + this.url);
        binding.webView.loadUrl(url);
    }

    public final void initUrl(String redirectedUrl) {
        // Runs after webManager is assigned, so a tab pageType makes the tab bar visible.
        updateLoadingVisibility();

        //按钮事件
        binding.btnHome.setOnClickListener(this::onHomeClick);
        binding.btnClose.setOnClickListener(this::onCloseClick);
        viewModel = new WikiCollectVM();
        //打开tab网页
        if (redirectedUrl.isEmpty()) {
            ToastUtil2.show(activity, "跳转链接错误");
        } else {
            // 绑定通用js交互
            setupJsBridge();
            if (webManager != null) {
                // 设置链接识别的ViewModel
                UriIdentifyVM viewModel = new UriIdentifyVM();
                webManager.setUriViewModel(viewModel);
                webManager.initPage(redirectedUrl, pageType, jsonData);
                webManager.switchTab(1, pageType);
            }
            if (pageType.equals(WebManager.PAGE_COMMUNITY) || pageType.equals(WebManager.PAGE_WIKI)) {
                if (webManager != null) {
                    webManager.refresh(); //切换到攻略或社区时需要刷新
                }
            }
        }
    }

    private void onHomeClick(View view) {
        binding.tabBar.setVisibility(View.GONE);
        // The loading view stays visible until onPageFinished hides it.
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.webView.loadUrl(getHomeUrl());
        url = getHomeUrl();
        // Changing the static openType away from "3" also changes the branch loadInitialUrl takes
        // for later instances until a constructor resets it.
        openType = pageType = WebManager.PAGE_HOME;
        jsonData = "";
        // Replaces the caller's track data with one tagged "jumpHomePage".
        trackData = createTrackData("jumpHomePage");
        if (webManager != null) {
            webManager.switchTab(2, WebManager.PAGE_WIKI); //切换到攻略
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void dismissOnClose() {
        // Posting runs the dismiss on the main thread whichever thread the JsApi close callback
        // comes from.
        TaskUtils.instance.postToMain(this::dismiss);
    }

    private void dismissDelayed() {
        TaskUtils.instance.postToMain(this::dismiss);
    }

    public final void setupJsApi() {
        // The upload listener below forwards the page's maximum image count and the number of
        // finished uploads to this helper.
        UploadHelper uploadHelper = new UploadHelper();
        uploadHelper.init(binding.webView, activity);

        //加入js交互
        jsApi = JsApi.addJavascriptObject(binding.webView, this.activity, createRoomTrackData());
        jsApi.setFullWebView(false);

        jsApi.setCloseWeb(this::dismissDelayed);
        jsApi.setUploadImgListen(new JsApi.UploadImgListen() {
            @Override
            public void setMaxLoadImgSize(int size) {
                uploadHelper.setMaxSize(size);
            }

            @Override
            public void uploadImgSuccessSize(int success) {
                uploadHelper.onUploaded(success);
            }
        });

        cacheManager = new WebCacheManager();
        trackedUrl = url;
        // Tracking uses the url field without the modalwebview parameter that getModalUrl adds to
        // the loaded page.
        cacheManager.track(true, true, trackedUrl);
    }

    /**
     * Room name and id are read from NimManager's instance when this is called.
     */
    public final TrackData createRoomTrackData() {
        return TrackData.newTracker()
                .withDefaults()
                .withRoomName(NimManager.Companion.getInstance().getRoomName())
                .withId(NimManager.Companion.getInstance().getRoomId());
    }

    //webDialog释放资源
    @Override
    public void dismiss() {
        // Modal mode has no webManager, so it reports stay time and destroys the WebView itself.
        // Tab mode hands JsApi and the WebView to WebManager.release, which happens only if
        // setupJsBridge created jsApi.
        if (webManager == null && binding != null) {
            releaseWebView();
        } else if (webManager != null && jsApi != null) {
            webManager.release(jsApi, binding.webView);
        }
        if(anchorPopup != null) {
            anchorPopup.release();
        }
        // Clearing the shared instance makes the next showWithListener build a fresh dialog.
        instance = null;
        super.dismiss();
    }

    //在当前窗口加载新页面
    public final void reloadWith(String url, String pageType, String jsonData, TrackData trackData){
        try {
            JSONObject item = new JSONObject();
            item.put("key", pageType);
            item.put("jsonData", jsonData);
            item.put("track", GsonUtils.Companion.toJson(trackData));
            item.put("url", url);
            history.add(item.toString());
            binding.webView.loadUrl(url);
            this.url = url;
            this.pageType = pageType;
            this.jsonData = jsonData;
            this.trackData = trackData;
            // In tab mode it stays visible until onPageFinished hides it.
            binding.loadingView.setVisibility(webManager != null ? View.VISIBLE : View.GONE);
            // Shows the tab bar again only when the new pageType is a tab page in tab mode.
            updateLoadingVisibility();
        } catch (JSONException e) {
            // JSONException is rethrown unchecked, so the caller's posted task fails instead of
            // ignoring the error.
            throw new RuntimeException(e);
        }
    }

    public final WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 用于拦截页面重定向的网址
            AppLogUtil.logInfo("WebActivity", "shouldOverrideUrlLoading url : " + url);
            // 拦截的重定向
            if (webManager != null && webManager.redirectUrls != null) {
                for (String redirectUrl : webManager.redirectUrls) {
                    // A URL starting with any prefix in redirectUrls is swallowed: returning true
                    // stops the WebView from loading it.
                    if (url.startsWith(redirectUrl)) {
                        AppLogUtil.logDebug("---WebDialog---", "拦截的重定向url = " + url);
                        return true;
                    }
                }
            }

            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            AppLogUtil.logDebug("---WebDialog---", "onPageStarted");
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            binding.loadingView.setVisibility(View.GONE);
            // After each page load in tab mode, the wiki detail is looked up whenever WebManager
            // knows a wiki URL.
            if (webManager != null && webManager.isTabPage(pageType) && viewModel != null && webManager.wikiUrl != null) {
                viewModel.lookWikiDetail(webManager.wikiUrl);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Every SSL error cancels the load instead of proceeding.
            handler.cancel();
        }
    };

    //绑定tab的js交互
    public final void setupJsBridge() {
        if (webManager != null) {
            webManager.attachWebView(binding.webView, webViewClient, null, binding.toolbar, 1, this.activity);
        }

        //加入js交互
        jsApi = JsApi.addJavascriptObject(this.binding.webView, this.activity, this.trackData);
        jsApi.setFullWebView(false);

        jsApi.setCloseWeb(this::dismissOnClose);
    }

    //根据不同类型的页面，刷新
    public final void updateLoadingVisibility() {
        if (binding != null) {
            if (webManager != null && webManager.isTabPage(pageType)) {
                binding.tabBar.setVisibility(View.VISIBLE);
            } else {
                binding.tabBar.setVisibility(View.GONE);
            }
        }
    }

    public final void releaseWebView() {
        // Stay time is reported first because the report goes through jsApi, which is unregistered
        // next.
        reportStayTime();
        if (jsApi != null) {
            jsApi.unregister();
        }

        if (binding.webView != null) {
            // The WebView is detached from its parent before it is cleared and destroyed.
            if (binding.webView.getParent() != null) {
                ((ViewGroup) binding.webView.getParent()).removeView(binding.webView);
            }

            binding.webView.setFocusable(true);
            binding.webView.removeAllViews();
            binding.webView.clearHistory();
            binding.webView.destroy();
        }
    }

    public final String getHomeUrl() {
        // Home is the ActivityStack home URL with openType=1 appended as its only query string.
        return ActivityStack.homeUrl() + "?openType=1";
    }

    public final String getModalUrl(){
        // A blank url gives an empty string, which loadInitialUrl then loads as is.
        if(StringUtils2.isBlank(url)){
            return  "";
        }else{
            // A URL ending in ?a=1 ends in ?a=1&modalwebview=1 afterwards; an existing
            // modalwebview parameter gets a second copy, not a replacement.
            Uri uri = Uri.parse(url);

            Uri newUri = uri.buildUpon()
                    .appendQueryParameter("modalwebview", "1")
                    .build();

            return  newUri.toString();
        }
    }

    public final void reportStayTime(){
        // cacheManager exists only in modal mode, so tab mode reports nothing here.
        if(cacheManager != null){
            cacheManager.recordLeave(trackedUrl);
            // Read after recordLeave so the elapsed time includes the stay up to this moment.
            long elapsed = cacheManager.getStayTime(trackedUrl);
            if(jsApi != null) {
                jsApi.reportCommunityStatTime(elapsed,true);
            }
        }
    }
}
