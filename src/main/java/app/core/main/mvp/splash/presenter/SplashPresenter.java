/*
 * Runs the splash screen's startup network work and passes the results to a SplashView: protocol
 * version, splash ad, install channel, device registration and an SDK event report. The version,
 * screen and SDK-event requests keep their Disposable in the inherited requests map under the
 * endpoint path. Each one clears any previous subscription before subscribing again, and its
 * success callback sets that entry back to null. setView must be called before any request,
 * because the callbacks and checkFirstStart read the view field directly. Device registration
 * works differently: it returns LiveData that is filled from the response instead of calling the
 * view.
 */
package app.core.main.mvp.splash.presenter;

import android.annotation.SuppressLint;
import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.bean.init.AppDeviceInitBean;
import com.dalsalor.yiyuan.bean.protcol.ProtocolBean;
import com.dalsalor.yiyuan.bean.splash.ADData;
import com.dalsalor.yiyuan.manager.GlobalDataManager;
import com.dalsalor.yiyuan.manager.UUIDManager;
import com.dalsalor.yiyuan.utils.GsonUtils;
import com.dalsalor.yiyuan.utils.RxUtils;
import com.bytedance.hume.readapk.HumeSDK;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import io.reactivex.disposables.Disposable;

import tsch.stech.qtech.visibility.ApiResponse2;
import tsch.stech.qtech.for_.case_.qsch.SplashView;
import tsch.stech.qtech.util.AppLogUtil;
import tsch.stech.qtech.util.DeviceCapacity;
import tsch.stech.qtech.util.DisplayUtil;
import tsch.stech.qtech.util.LoginHelper;
import tsch.stech.qtech.util.PrefStore;
import app.core.common.util.ext.StringUtils2;
import tsch.stech.qtech.case_.crash.CrashReporter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SplashPresenter extends BasePresenter<SplashView> {

    /**
     * Read by every callback. checkFirstStart also casts it to BaseActivity, so the view passed to
     * setView must be an activity of that type.
     */
    public SplashView view;

    /**
     * Clears the tracked entry before handing the bean over, so a later requestVersion finds
     * nothing left to dispose.
     */
    private void onProtocolSuccess(ProtocolBean bean) throws Exception {
        requests.put("version/ysversion", null);
        view.getProtocolVersion(bean);
    }
    
    /**
     * A null bean tells the view that the version lookup failed; the throwable itself goes only to
     * CrashReporter.
     */
    private void onProtocolError(Throwable e) throws Exception {
        view.getProtocolVersion(null);
        CrashReporter.report(e);
    }
    
    private void onScreenSuccess(ADData adData) throws Exception {
        requests.put("screen/getscreen", null);
        view.getAD(adData);
    }
    
    /**
     * The view gets a fixed message, not the throwable's text.
     */
    private void onScreenError(Throwable e) throws Exception {
        view.getADError("search err");
    }
    
    /**
     * Empty data falls back to JSON built from the local channel; for example, channel "abc" gives
     * {"spreadChannel":"abc"}. Otherwise the server's data string is forwarded. Both branches pass
     * the server code, and data must be a String or the cast throws.
     */
    private void onChannelResult(String spreadChannel, BaseDataModel dataModel) throws Exception {
        if(StringUtils2.isEmpty((String) dataModel.getData())) {
            if(view != null) {
                String json = buildSpreadChannelJson(spreadChannel);
                view.updateChannel(json, dataModel.getCode());
            }
        } else {
            if(view != null) {
                String json = dataModel.getData() != null ? (String) dataModel.getData() : "";
                view.updateChannel(json, dataModel.getCode());
            }
        }
    }
    
    /**
     * After the retries are used up, the view still gets the local channel JSON, with code -1
     * marking the failure.
     */
    private void onChannelError(String spreadChannel, Throwable e) throws Exception {
        if(view != null) {
            String json = buildSpreadChannelJson(spreadChannel);
            view.updateChannel(json, -1);
        }
        CrashReporter.report(e);
    }
    
    /**
     * Only clears the tracked entry; the response content is not inspected.
     */
    private void onSdkEventReported(ApiResponse2 resp) throws Exception {
        requests.put("spread/reportsdkevent", null);
    }
    
    public void requestVersion() {
        Map<String, Object> params = new HashMap<>();
        params.put("versionName", BTApp.version);
        params.put("version", BTApp.versionCode);
        params.put("packageName", "com.example.app");

        // Any earlier version request is handed to disposeSafely before the new subscription
        // replaces it in the map.
        Disposable oldDisabled = requests.get("version/ysversion");
        RxUtils.INSTANCE.disposeSafely(oldDisabled);

        RequestBody requestBody = toRequestBody(params);
        // observeOn moves both callbacks onto the main thread, because they touch the view.
        Disposable disposable = BTApp.getInstances().getHttpServer().getProtocolVersion(requestBody)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onProtocolSuccess, this::onProtocolError);
        requests.put("version/ysversion", disposable);
    }

   
    public void requestScreen(final String ts) {
        Map<String, Object> params = new HashMap<>();
        // The ad query sends the caller's type together with the display size measured for the
        // application context.
        String screensize = DisplayUtil.getDisplaySize(BTApp.getContext());
        params.put("type", ts);
        params.put("screentools", screensize);
        params.put("interaction", 1);

        // A still-running ad request is disposed, so only the latest reply reaches the view.
        Disposable disposable = requests.get("screen/getscreen");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        // After dataModelTransformer the stream delivers the ADData that onScreenSuccess takes.
        Disposable d = BTApp.getInstances().getHttpServer()
                .getScreen(buildQueryParams(params))
                .compose(RxUtils.INSTANCE.dataModelTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(adData -> onScreenSuccess(adData), e -> onScreenError(e));
        requests.put("screen/getscreen", d);
    }
   
    @SuppressLint("CheckResult")
    public void requestChannel() {
        // The channel comes from HumeSDK. When it is empty, no request is made and the view gets
        // an empty string with code 0.
        String spreadChannel = HumeSDK.getChannel(BTApp.getContext());
        HumeSDK.getVersion();
        if (StringUtils2.isEmpty(spreadChannel)) {
            view.updateChannel("", 0);
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("spreadChannel", spreadChannel);
            // retry(3) resubscribes after each of up to three failures, so the lookup is tried at
            // most four times before onChannelError runs. This subscription is not stored in
            // requests.
            BTApp.getInstances().getHttpServer().getSpreadChannel(buildQueryParams(params))
                    .retry(3)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(dataModel -> onChannelResult(spreadChannel, dataModel), e -> onChannelError(spreadChannel, e));
        }
    }
   
    /**
     * Returns null if building the JSON throws, after logging and reporting the exception; both
     * channel callbacks pass that null on to the view.
     */
    public final String buildSpreadChannelJson(String spreadChannel) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("spreadChannel", spreadChannel);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.reportException(e);
        }
        return null;
    }

    
    @SuppressLint("CheckResult")
    public LiveData<BaseDataModel<AppDeviceInitBean>> initDevice() {
        // The LiveData is returned at once and filled later. postValue is used because no
        // observeOn is applied, so the result may arrive off the main thread.
        MutableLiveData<BaseDataModel<AppDeviceInitBean>> liveData = new MutableLiveData<>();
        Map<String, Object> params = buildDeviceParams();
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(JSON, GsonUtils.Companion.toJson(params));
        // The full device parameter JSON is logged under the tag UUID, and only when logging is
        // enabled.
        if (AppLogUtil.isEnabled()) {
            AppLogUtil.log("UUID", GsonUtils.Companion.toJson(params));
        }
        // Once the retries are used up, a failure becomes BaseDataModel.onFail with the
        // throwable's message, so observers receive a value on failure too.
        BTApp.getInstances().getHttpServer()
                .appDeviceInit(body)
                .retry(3)
                .subscribe(liveData::postValue, e -> {
                    liveData.postValue(BaseDataModel.onFail(e.getMessage()));
                    CrashReporter.report(e);
                });
        return liveData;
    }
    
    public final Map<String, Object> buildDeviceParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("ramSize", DeviceCapacity.getTotalMemory());
        params.put("displaySize", DisplayUtil.getDisplaySize(BTApp.getContext()));
        params.put("diskSize", DeviceCapacity.getTotalStorage());
        params.put("model", Build.MODEL);
        params.put("androidId", GlobalDataManager.getInstance().getCachedAndroidId());
        params.put("oaid", GlobalDataManager.getInstance().getOaid());
        // imei is always an empty string, and isEmulator is sent as 1 or 0.
        params.put("imei", "");
        params.put("systemVersion", Build.VERSION.RELEASE);
        params.put("isEmulator", LoginHelper.isRunningOnEmulator(BTApp.getContext()) ? 1 : 0);
        String accessKey = UUIDManager.getInstance().getUuid();
        // guestid is added only when UUIDManager holds a non-empty uuid, so the key may be absent
        // from the map.
        if (StringUtils2.isNotEmpty(accessKey)) params.put("guestid", accessKey);
        return params;
    }

    /**
     * Returns false only once. That happens when the channel JSON has non-zero gameId and jumpType
     * and the not_first_start_app flag is unset: the flag is then set. For example, gameId 12 and
     * jumpType 1 on a fresh install give false, and the next call gives true. Missing JSON or a
     * zero value gives true without touching the flag.
     */
    public boolean checkFirstStart() {
        JSONObject launchConfig = LoginHelper.parseChannelJson();
        if (launchConfig == null) return true;
        int gameId = launchConfig.optInt("gameId");
        int jumpType = launchConfig.optInt("jumpType");
        if (gameId == 0 || jumpType == 0) return true;
        // The cast supplies the Context that PrefStore reads and writes through, so the view must
        // be a BaseActivity.
        boolean notFirst = PrefStore.getBooleanWithContext((BaseActivity) view, "not_first_start_app");
        if (!notFirst) {
            PrefStore.putBooleanWithContext((BaseActivity) view, "not_first_start_app", true);
            return false;
        }
        return true;
    }

    public void setView(SplashView view) {
        this.view = view;
    }

    public void reportSdkEvent() {
        // Runs only when BTApp.reportType is 2; any other value returns without sending a request.
        if (BTApp.reportType != 2) return;
        Map<String, Object> params = new HashMap<>();
        params.put("eventType", 1);
        params.put("sdkType", "toutiao");

        Disposable disposable = requests.get("spread/reportsdkevent");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // subscribeOn places the subscription on an IO thread and observeOn brings the callback
        // back to the main thread. Failures go to CrashReporter without touching the view.
        Disposable d = BTApp.getInstances().getHttpServer()
                .reportSdkEvent(buildPostParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onSdkEventReported, CrashReporter::report);
        requests.put("spread/reportsdkevent", d);
    }
}
