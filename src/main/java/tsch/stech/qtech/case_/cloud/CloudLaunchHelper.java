/*
 * Starts and ends cloud-game sessions through a single shared view model. requestCloudBean asks
 * the backend to start the device, and on success passes the reply through buildCloudBean to the
 * caller's callback. exitDevice asks the backend to end a device and reports the outcome twice:
 * first to the callback passed in, then to the one stored by registerExitCallback under the same
 * device id. A device's exit callback must be registered before its exit completes for it to be
 * told.
 */
package tsch.stech.qtech.case_.cloud;

import android.text.TextUtils;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.cloud.CloudBean;
import com.dalsalor.yiyuan.bean.cloud.CloudGameBean;
import com.dalsalor.yiyuan.bean.cloud.CloudStartBean;
import com.dalsalor.yiyuan.main.cloud.viewModel.CloudViewModel;
import com.dalsalor.yiyuan.utils.cloud.CloudMessageListener;

import java.util.HashMap;

import app.ui.common.callback.cloud.CloudCallback;
import app.ui.common.callback.cloud.CloudExitCallback;
import app.ui.common.callback.cloud.CloudStartCallback;
import tsch.stech.sq.analytics.ToastUtil;

/**
 * Asks the backend for a hook device's start info and turns it into the CloudBean that
 * CloudGameManager launches; ends a device and tells the callbacks registered for it.
 */
public class CloudLaunchHelper {

    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile CloudLaunchHelper instance;

    /**
     * One view model serves every start and exit request made through the singleton.
     */
    private final CloudViewModel viewModel = new CloudViewModel();

    /** Keyed by device id; told of every exit of that device, besides the exit's own callback. */
    private final HashMap<String, CloudExitCallback> exitCallbacks = new HashMap<>();

    public static CloudLaunchHelper getInstance() {
        // The outer check skips the lock once the instance exists; the inner one stops two threads
        // that both saw null from each building one.
        if (instance == null) {
            synchronized (CloudLaunchHelper.class) {
                if (instance == null) {
                    instance = new CloudLaunchHelper();
                }
            }
        }
        return instance;
    }

    /**
     * token is the cloud token from getCloudToken. The free flag of the game goes as the user
     * type. A failed request shows the server's message and calls nothing.
     */
    public void requestCloudBean(String token, String yyToken, CloudGameBean cloudGameBean, CloudCallback callback) {
        viewModel.startCloudGame(cloudGameBean.getGameId(), cloudGameBean.getDeviceId(), cloudGameBean.getPlayType(),
                cloudGameBean.getHaveFree(), new CloudStartCallback() {
                    @Override
                    public void onFail(String message) {
                        // A null or empty server message falls back to the fixed restart prompt.
                        ToastUtil.show(BTApp.getContext(), TextUtils.isEmpty(message) ? "启动失败，请重新启动~" : message);
                    }

                    @Override
                    public void onCloudStart(CloudStartBean cloudStartBean) {
                        // The success path builds the bean from the same token given to
                        // requestCloudBean.
                        callback.onCloud(buildCloudBean(token, cloudGameBean, cloudStartBean));
                    }
                });
    }

    /**
     * Device fields come from cloudGameBean and session fields from the start reply;
     * getDeviceNames must not be null, since its size becomes deviceSize.
     */
    public CloudBean buildCloudBean(String token, CloudGameBean cloudGameBean, CloudStartBean start) {
        CloudBean bean = new CloudBean();
        bean.setDeviceId(cloudGameBean.getDeviceId());
        bean.setGameId(cloudGameBean.getGameId());
        bean.setDeviceNameList(cloudGameBean.getDeviceNames());
        bean.setDeviceSize(cloudGameBean.getDeviceNames().size());
        bean.setUToken(token);
        bean.setUKey(start.getUKey());
        bean.setPkgName(start.getPkgName());
        bean.setOrientation(start.getOrientation());
        bean.setUserId(start.getUserId());
        bean.setUserPhoneId(start.getUserPhoneId());
        bean.setDevicePosition(start.getDevicePosition());
        bean.setMIdleTime(start.getIdleTime());
        bean.setScreenshotInterval(start.getScreenshotInterval());
        bean.setScreenShotUrl(start.getScreenShotUrl());
        bean.setJsonConfig(start.getJsonConfig());
        bean.setErrorCodeList(start.getErrorCodeList());
        bean.setCloudScreenShortListener(cloudGameBean.getScreenShotListener());
        bean.setCloudLifecycleListener(new CloudLifecycleListener());
        // Built last because it reads userPhoneId, deviceId, gameId and the error codes back from
        // the bean; moved earlier, it would get unset values.
        bean.setListener(new CloudMessageListener(bean.getUserPhoneId(), bean.getDeviceId(), bean.getGameId(),
                bean.getErrorCodeList(), bean.getCloudScreenShortListener()));
        return bean;
    }

    public void registerExitCallback(String key, CloudExitCallback cloudExitCallback) {
        // A second registration for the same key replaces the first, so only the latest callback
        // is told of that device's exits.
        exitCallbacks.put(key, cloudExitCallback);
    }

    /** Ends the device on the backend (suQiOnHook/endInfo). */
    public void exitDevice(String deviceId, CloudExitCallback callback) {
        viewModel.exitCloudGame(deviceId, new CloudExitCallback() {
            @Override
            public void exitSuccess() {
                // A null caller callback is allowed; the registered callback is still told.
                if (callback != null) callback.exitSuccess();
                CloudExitCallback registered = exitCallbacks.get(deviceId);
                // The identity check keeps a callback from firing twice: if the caller passes the
                // same object it registered for this device, exitSuccess runs once.
                if (registered != null && registered != callback) registered.exitSuccess();
            }

            @Override
            public void onExitError(String message) {
                if (callback != null) callback.onExitError(message);
                CloudExitCallback registered = exitCallbacks.get(deviceId);
                if (registered != null && registered != callback) registered.onExitError(message);
            }
        });
    }
}
