/*
 * Manages cloud game sessions through the CloudSdk singleton. A launch runs checkAndStart, which
 * requires login, then fetchTokenAndStart, which asks the server for a cloud token, then
 * startGame, which checks ID verification and asks CloudLaunchHelper for a CloudBean. It ends in
 * launchCloud, which launches the SDK, caches the bean by device id and persists a CloudScreenBean
 * under that id. startOrResume later restarts the stream for a device, from the cached bean if
 * there is one or else from the persisted JSON. The exit, stream and messaging methods delegate to
 * CloudSdk or CloudLaunchHelper, and initSdk configures and initializes that SDK.
 */
package tsch.stech.qtech.case_.cloud;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.bean.cloud.CloudBean;
import com.dalsalor.yiyuan.bean.cloud.CloudGameBean;
import com.dalsalor.yiyuan.bean.cloud.CloudScreenBean;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.sdklogin.TokenBean;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.main.user.activity.VerifyIDActivity;
import com.dalsalor.yiyuan.utils.GsonUtils;
import com.dalsalor.yiyuan.utils.cloud.CloudMessageListener;
import com.sq.sdk.cloudgame.CloudType;
import com.sq.sdk.cloudgame.ICloudSdkApi;
import com.sq.sdk.cloudgame.SdkConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.sq.sdk.cloudgame.CloudSdk;
import app.goto_.game.config.GameConfig;
import core.cloud.game.sdk.SdkFileCallback;
import app.goto_.game.config.StreamProfile;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import core.common.app.callback.CloudScreenShotListener;
import app.ui.common.callback.cloud.CloudExitCallback;
import tsch.stech.qtech.util.LoginHelper;
import tsch.stech.qtech.util.PrefStore;
import tsch.stech.sq.analytics.ToastUtil;

/**
 * 云游戏管理类：统一处理云游戏启动、恢复、发消息等逻辑
 */
public class CloudGameManager {

    /**
     * Lazily created by getInstance; volatile so the double-checked locking there publishes a
     * fully built manager to other threads. release sets it back to null, so the next getInstance
     * call builds a fresh manager with empty maps.
     */
    public static volatile CloudGameManager instance;

    /**
     * Launched beans keyed by device id: filled by launchCloud, read by startOrResume and
     * resumeCloud, entries dropped by exitCloud and all cleared by release.
     */
    public final HashMap<String, CloudBean> cloudBeans = new HashMap<>();

    /**
     * Screen data keyed by device id, checked by startCloudFromStorage before it falls back to the
     * persisted JSON; exitCloud removes entries.
     */
    public final HashMap<String, CloudScreenBean> screenBeans = new HashMap<>();

    /**
     * Listeners keyed by device id; startCloudFromStorage reuses one found here, refreshing its
     * fields, instead of building a new one.
     */
    public final HashMap<String, CloudMessageListener> messageListeners = new HashMap<>();

    public static CloudGameManager getInstance() {
        // The first null check skips the lock once the instance exists; the second, under the
        // class lock, stops two threads that both saw null from each creating a manager.
        if (instance == null) {
            synchronized (CloudGameManager.class) {
                if (instance == null) {
                    instance = new CloudGameManager();
                }
            }
        }
        return instance;
    }

    /** 向sdk发送消息 **/
    public void sendToSdk(String message){
        // Passes the raw text straight to the SDK; CloudResumeNotifier sends its JSON resume
        // notice through here.
        CloudSdk.getInstance().sendMessage(message);
    }

    /**
     * Only cloudBeans is cleared here; after instance is nulled, this manager and its other maps
     * are no longer reached through getInstance.
     */
    public void release() {
        cloudBeans.clear();
        instance = null;
    }

    public void stopAll(){
        CloudSdk.getInstance().stopAll();
    }

    /** 初始化云sdk **/
    public void initSdk(Context context) {

        // Any exception from building the config or from init is printed and swallowed, so the
        // caller gets no signal that setup failed.
        try {
            SdkConfig sdkConfig = new SdkConfig.ixdevia_2(SdkConfig.CloudEnv.SQC)
                    .qech(true)
                    .stech(true)
                    .ixdevia(true)
                    .ste(false)
                    .qtech(CloudType.CLOUD_TYPE_APP)
                    .sqch(new SdkFileCallback() {
                        // accept returns false for every group index and file name, and onResult
                        // below is empty.
                        @Override
                        public boolean accept(int groupIndex, String fileName) {

                            return false;
                        }

                        @Override
                        public void onResult(int groupIndex, String fileName) {

                        }
                    })
                    .sq();

            CloudSdk.getInstance().init(context, sdkConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used as the CloudLaunchHelper callback in startGame; the activity becomes the launch
     * context.
     */
    private void startCloudBean(Activity activity, CloudBean cloudBean){
        launchCloud(activity, cloudBean);
    }

    public void attachContext(Context context) {
        CloudSdk.getInstance().attach(context);
    }

    public final void launchCloud(Context context, CloudBean cloudBean) {
        // Caching first lets startOrResume later take the in-memory resumeCloud path for this
        // device; a second launch with the same device id replaces the entry.
        cloudBeans.put(cloudBean.getDeviceId(), cloudBean);
        // Each builder option is fed from one CloudBean getter, except withVisible, which is fixed
        // to false.
        GameConfig.Builder builder = new GameConfig.Builder(
                cloudBean.getUToken(), cloudBean.getUKey(), cloudBean.getPkgName())
                .withVisible(false)
                .withBitrate(cloudBean.getOrientation())
                .withSubtitle(cloudBean.getUserId())
                .withTitle(cloudBean.getUserPhoneId())
                .withProfile(cloudBean.getDeviceNameList())
                .withTags(cloudBean.getDeviceSize())
                .withRetries(cloudBean.getDevicePosition())
                .withHidden(cloudBean.getDoubleClickOpenFloatMenu())
                .withScreen(cloudBean.getScreenShotUrl())
                .withStreamProfile(cloudBean.getListener())
                .withFloatUiConfig(cloudBean.getFloatUIConfig())
                .withLoadingUiConfig(cloudBean.getLoadingUIConfig())
                .withWidth(cloudBean.getSwitchCloudPhone())
                .withLoop(cloudBean.getMIdleTime())
                .withDebug(cloudBean.getScreenshotInterval())
                .withOpenSysBarDefault(cloudBean.getEnableOpenSysBarDefault())
                .withFloatButtonRttMs(cloudBean.getEnableFloatButtonRTTMs())
                .withCover(cloudBean.getCloudLifecycleListener())
                .withTag(cloudBean.getJsonConfig());

        GameConfig config = builder.build();

        CloudSdk.getInstance().launch(context, config);
        // The SDK receives a one-element list holding just this bean's user phone id.
        ArrayList<String> deviceIds = new ArrayList<>();
        deviceIds.add(cloudBean.getUserPhoneId());
        CloudSdk.getInstance().setUserPhoneIds(deviceIds);

        // The screen bean keeps only what startCloudFromStorage needs to restart the stream:
        // device id, token, user id, user phone id, game id and error codes.
        CloudScreenBean screen = new CloudScreenBean(cloudBean.getDeviceId(), cloudBean.getUToken(),
                cloudBean.getUserId(), cloudBean.getUserPhoneId(), cloudBean.getGameId(), cloudBean.getErrorCodeList());

        // Persisting under the device id lets startCloudFromStorage restart this device after the
        // in-memory maps are lost, for example after release.
        saveStartInfo(screen);
    }

    public void startOrResume(String key, CloudScreenShotListener cloudLifecycleObserver){
        // Example: after launchCloud for device d1, startOrResume("d1", l) finds the cached bean
        // and resumes with that bean's own listener and screenshot listener, so l goes unused; for
        // a key not cached, l is the observer given to the listener built from storage.
        CloudBean cloudBean = cloudBeans.get(key);
        if(cloudBean != null){
            resumeCloud(key);
        }else{
            startCloudFromStorage(key, cloudLifecycleObserver);
        }
    }

    public void resumeCloud(String key) {
        CloudBean cloudBean = cloudBeans.get(key);
        if(cloudBean == null){
            return;
        }

        // The bean's listener is cast to CloudMessageListener; if present it is refreshed with the
        // bean's current ids and error codes, otherwise a new listener is built from the same
        // values.
        CloudMessageListener messageListener = (CloudMessageListener) cloudBean.getListener();
        if(messageListener == null){
            messageListener =  new CloudMessageListener(cloudBean.getUserPhoneId(), cloudBean.getDeviceId(),
                    cloudBean.getGameId(), cloudBean.getErrorCodeList(), cloudBean.getCloudScreenShortListener());
        }else{
            messageListener.setUserPhoneId(cloudBean.getUserPhoneId());
            messageListener.setDeviceId(cloudBean.getDeviceId());
            messageListener.setIndex(cloudBean.getGameId());
            messageListener.setCloudErrorCodesList(cloudBean.getErrorCodeList());
            messageListener.setScreenshotListener(cloudBean.getCloudScreenShortListener());
        }

        // Restarts the stream with the token, user id and phone id the bean was launched with.
        startCloudSdk(cloudBean.getUToken(), cloudBean.getUserId(),
                cloudBean.getUserPhoneId(), messageListener);
    }

    public void startCloudFromStorage(String key, CloudScreenShotListener cloudLifecycleObserver){

        try {
            // The in-memory screen bean wins; the persisted JSON is read only when it is absent.
            CloudScreenBean screenBean = screenBeans.get(key);
            CloudMessageListener messageListener;

            if(screenBean == null){
                // Stored text that cannot be parsed, or a missing entry for this key (getString
                // throws), raises JSONException into the catch below, and no stream is started.
                String saveCloudStartInfo = PrefStore.getStringOrDefault("saveCloudStartInfo", "");
                JSONObject jsonObject = new JSONObject(saveCloudStartInfo);
                String screenBeanStr = jsonObject.getString(key);
                screenBean = GsonUtils.Companion.fromJson(screenBeanStr, CloudScreenBean.class);
            }

            // Unlike resumeCloud, the listener comes from messageListeners, and both branches give
            // it the observer passed in as its screenshot listener.
            messageListener = messageListeners.get(key);
            if(messageListener == null){
                messageListener =  new CloudMessageListener(screenBean.getUserPhoneId(), screenBean.getDeviceId(),
                        screenBean.getGameId(), screenBean.getErrorCodeList(), cloudLifecycleObserver);
            }else{
                messageListener.setUserPhoneId(screenBean.getUserPhoneId());
                messageListener.setDeviceId(screenBean.getDeviceId());
                messageListener.setIndex(screenBean.getGameId());
                messageListener.setCloudErrorCodesList(screenBean.getErrorCodeList());
                messageListener.setScreenshotListener(cloudLifecycleObserver);
            }

            startCloudSdk(screenBean.getUToken(), screenBean.getUserId(),
                    screenBean.getUserPhoneId(), messageListener);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both start paths end here. Besides the credentials, the bundle always sets a screenshot
     * interval of 60, the ordinal of ScreenshotChannel.SDK as the channel, and compression off.
     */
    public final void startCloudSdk(String token, String userId, String userPhoneId, StreamProfile listener){
        Bundle options = new Bundle();
        options.putString("accessToken", token);
        options.putString("secretKey", "");
        options.putString("userId", userId);
        options.putString("userPhoneId", userPhoneId);
        options.putInt("screenshotInterval", 60);
        options.putInt("screenshotChannel", ICloudSdkApi.ScreenshotChannel.SDK.ordinal());
        options.putBoolean("compress", false);
        CloudSdk.getInstance().start(options, listener);
    }

    @SuppressLint("CheckResult")
    public final void fetchTokenAndStart(Activity activity, CloudGameBean cloudGameBean) {

        // Without login data the method returns silently, with no toast.
        LoginData loginData = LoginHelper.getLoginData();
        if(loginData == null){
            return;
        }
        String yyToken = loginData.getYyToken();

        // The request carries the game id plus both the app token and the yyToken from the login
        // data.
        Map<String, Object> params = new HashMap<>();
        params.put("gameid", cloudGameBean.getGameId());
        params.put("appToken", loginData.getToken());
        params.put("yyToken", yyToken);

        // subscribeOn runs the request on the io scheduler and observeOn delivers the result on
        // the main thread, where handleTokenResponse opens activities and shows toasts. An
        // exception thrown by handleTokenResponse is routed by RxJava to the error consumer, which
        // shows the same failure toast.
        BTApp.getInstances().getHttpServer().getCloudToken(BasePresenter.commonParams(),BasePresenter.buildParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(tokenBean -> {
                    handleTokenResponse(activity, yyToken, cloudGameBean, tokenBean);
                }, throwable -> {
                    ToastUtil.show(activity,"启动失败，请重新启动~");
                });
    }

    private void handleTokenResponse(Activity activity, String yyToken, CloudGameBean cloudGameBean, TokenBean data) throws Exception {
        // Only code 0 counts as success; a null response or any other code shows the failure
        // toast. The server-issued token is passed on as the cloud token, alongside the yyToken.
        if (data != null && data.getCode() == 0) {
            startGame(activity, data.getData().getToken(), yyToken, cloudGameBean);
        } else {
            ToastUtil.show(activity, "启动失败，请重新启动~");
        }
    }

    public void checkAndStart(Activity activity, CloudGameBean cloudGameBean) {
        // Entry point for a launch; when requireLogin returns false, no token request is made.
        if(LoginHelper.requireLogin(activity)){
            fetchTokenAndStart(activity, cloudGameBean);
        }
    }

    /** 统一启动云游戏实例**/
    public final void startGame(Activity activity, String token, String yyToken, CloudGameBean cloudGameBean) {

        // Missing user data ends the launch without feedback; an unverified user is sent to
        // VerifyIDActivity with argument 1 and the launch is dropped, so it has to be started
        // again afterwards.
        UserData userData = LoginHelper.getUserData();
        if(userData == null){
            return;
        }

        //未认证直接跳认证
        if (!userData.isAuth()) {
            VerifyIDActivity.jump(activity, 1);
            return;
        }

        // CloudLaunchHelper builds the CloudBean from both tokens and the game bean; its callback
        // continues into launchCloud through startCloudBean.
        CloudLaunchHelper.getInstance().requestCloudBean(token, yyToken, cloudGameBean,
                cloudBean -> startCloudBean(activity, cloudBean));

    }

    /**
     * 注册云游戏退出回调
     */
    public void registerExitCallback(String key,CloudExitCallback cloudExitCallback) {
        CloudLaunchHelper.getInstance().registerExitCallback(key, cloudExitCallback);
    }

    /** 退出云机：结束云设备，结果交给回调（也交给为该设备注册的退出回调） */
    public void exitDevice(String deviceId, CloudExitCallback cloudExitCallback) {
        CloudLaunchHelper.getInstance().exitDevice(deviceId, cloudExitCallback);
    }

    /** 退出云挂机：结束云设备，并丢掉该设备的内存数据 */
    public void exitCloud(String deviceId, CloudExitCallback cloudExitCallback) {
        // The cached data is dropped before the exit request, but the persisted JSON entry stays,
        // so a later startOrResume for this id goes through startCloudFromStorage.
        cloudBeans.remove(deviceId);
        screenBeans.remove(deviceId);
        messageListeners.remove(deviceId);
        exitDevice(deviceId, cloudExitCallback);
    }

    /** 关闭视频流（云设备继续运行） */
    public void closeStream(Context context) {
        CloudSdk.getInstance().stop(context);
    }

    /** 最小化：关闭视频流并回到应用，云设备继续挂机 */
    public void backToApp(Context context) {
        // finish runs only when the context is an Activity; any other context just has its stream
        // closed.
        closeStream(context);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * 保存启动数据
     */
    public final void saveStartInfo(CloudScreenBean cloudScreenBean){
        // A null bean is ignored and nothing is written.
        if (cloudScreenBean == null) {
            return;
        }

        try {
            String savedInfo = PrefStore.getStringOrDefault("saveCloudStartInfo", "");
            // Nothing stored yet starts a fresh object; stored text that fails to parse throws
            // into the catch, and nothing is written.
            JSONObject saveJson = savedInfo.isEmpty() ? new JSONObject() : new JSONObject(savedInfo);

            String cloudBeanString = GsonUtils.Companion.toJson(cloudScreenBean);

            // The saved object keeps entries saved earlier under other device ids; only this
            // id's entry is replaced.
            saveJson.put(cloudScreenBean.getDeviceId(), cloudBeanString);

            // The whole map is rewritten as one string under the same key that
            // startCloudFromStorage reads.
            PrefStore.putStringWithContext(BTApp.getContext(), "saveCloudStartInfo", saveJson.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
