/*
 * Sends three requests for a screen, which bind a mobile number, send an SMS code and send a voice
 * code, and reports each result through BindMobileView. Each request builds a parameter map and
 * disposes any unfinished request stored under the same subscriptionMap key. It then runs the HTTP
 * call on the io scheduler and delivers the answer on the Android main thread. Both handlers null
 * the key again, so a non-null entry marks a request that may still be running. setView must be
 * called first, with a view that is also a BaseActivity, because every request casts the view to
 * reach the HTTP server.
 */
package tsch.stech.qtech.for_.else_.presenter;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import tsch.stech.qtech.for_.do_.login_view.BindMobileView;
import tsch.stech.qtech.visibility.ApiResponse2;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class BindMobilePresenter extends BasePresenter<BindMobileView> {

    /**
     * Set by setView and read by every request and handler. If it is still null, the cast yields
     * null and the following getApplicationContext() call throws a NullPointerException.
     */
    public BindMobileView view;

    public void setView(BindMobileView view) {
        this.view = view;
    }

    public void bindMobile(String type, String mobile, String verify, String verification) {
        Map<String, Object> data = new HashMap<>();
        data.put("type", type);
        data.put("mobile", mobile);
        // The verify argument goes out under the key code.
        data.put("code", verify);
        data.put("verification", verification);
        // Disposing an earlier bind that has not finished means only the newest call reaches
        // onBindSuccess or onBindError. For example, two quick taps leave just the second
        // request's result.
        Disposable disposable = subscriptionMap.get("user/mobile/bind");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // The cast throws ClassCastException if the view is not a BaseActivity. subscribeOn puts
        // the network work on the io scheduler, while observeOn runs both handlers on the main
        // thread, where the view can be touched.
        disposable = ((BaseActivity) view).getApplicationContext().getHttpServer().bindMobile(buildPostParams(data))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        this::onBindSuccess,
                        this::onBindError
                );
        // Stored under the endpoint key so the next bindMobile call can find and dispose it.
        subscriptionMap.put("user/mobile/bind", disposable);
    }

    /**
     * The request is over, so its entry is cleared first. Code 0 counts as a successful bind and
     * is reported through fixPWDSucc; any other code shows the server's message.
     */
    private void onBindSuccess(ApiResponse2 response) throws Exception {
        subscriptionMap.put("user/mobile/bind", null);
        if (response.getCode() == 0) {
            view.fixPWDSucc();
        } else {
            view.showErrorMsg(response.getMessage());
        }
    }

    /**
     * The throwable is dropped, and the view gets a fixed generic message instead.
     */
    private void onBindError(Throwable throwable) throws Exception {
        subscriptionMap.put("user/mobile/bind", null);
        view.showErrorMsg("发生错误");
    }

    /**
     * Follows the same pattern as bindMobile under the key sms/app/getcode, but getSmsCode also
     * receives commonParams() as a separate argument.
     */
    public void sendSmsCode(String mobile, String type) {
        Map<String, Object> data = new HashMap<>();
        data.put("mobile", mobile);
        data.put("type", type);
        Disposable disposable = subscriptionMap.get("sms/app/getcode");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = ((BaseActivity) view).getApplicationContext().getHttpServer().getSmsCode(commonParams(), buildPostParams(data))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        this::onSmsSuccess,
                        this::onSmsError
                );
        subscriptionMap.put("sms/app/getcode", disposable);
    }

    /**
     * On code 0 the view gets sendSMSSucc with an empty string, not the server's message.
     */
    private void onSmsSuccess(ApiResponse2 response) throws Exception {
        subscriptionMap.put("sms/app/getcode", null);
        if (response.getCode() == 0) {
            view.sendSMSSucc("");
        } else {
            view.showErrorMsg(response.getMessage());
        }
    }

    private void onSmsError(Throwable throwable) throws Exception {
        subscriptionMap.put("sms/app/getcode", null);
        view.showErrorMsg("发生错误");
    }

    /**
     * Tracked under its own key, so an SMS request and a voice request can run at the same time
     * without disposing each other.
     */
    public void sendVoiceCode(String mobile, String type) {
        Map<String, Object> data = new HashMap<>();
        data.put("mobile", mobile);
        data.put("type", type);
        Disposable disposable = subscriptionMap.get("sms/app/sendVoiceVerifyCode");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = ((BaseActivity) view).getApplicationContext().getHttpServer()
                .sendVoiceVerifyCode(commonParams(), buildPostParams(data))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        this::onVoiceSuccess,
                        this::onVoiceError
                );
        subscriptionMap.put("sms/app/sendVoiceVerifyCode", disposable);
    }

    /**
     * Code 0 is reported through sendVoiceSucc; other codes show the server's message.
     */
    private void onVoiceSuccess(ApiResponse2 response) throws Exception {
        subscriptionMap.put("sms/app/sendVoiceVerifyCode", null);
        if (response.getCode() == 0) {
            view.sendVoiceSucc();
        } else {
            view.showErrorMsg(response.getMessage());
        }
    }

    /**
     * A fixed generic message replaces the throwable.
     */
    private void onVoiceError(Throwable throwable) throws Exception {
        subscriptionMap.put("sms/app/sendVoiceVerifyCode", null);
        view.showErrorMsg("发生错误");
    }
}
