/*
 * Drives a code check for a mobile number, plus the SMS and voice requests that deliver the code,
 * and reports through SmsView. Each of the three requests disposes any unfinished request under
 * its own subscriptionMap key. Each runs on the io scheduler, answers on the Android main thread
 * and clears its key in both handlers. resetPassword posts type, mobile and code to checkSms; on
 * code 0 it passes the CheckBean's verification string to authSucc. setView must be called first,
 * with a view that is also a BaseActivity.
 */
package tsch.stech.qtech.for_.else_.presenter;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.bean.userinfo.CheckBean;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import tsch.stech.qtech.for_.do_.login_view.SmsView;
import tsch.stech.qtech.visibility.ApiResponse2;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class PasswordSmsPresenter extends BasePresenter<SmsView> {

    /**
     * Set by setView and used by all three requests and six handlers; a null value makes the first
     * request throw.
     */
    public SmsView view;

    /**
     * Tracked under user/password/update even though the call is checkSms. Disposal works as long
     * as the request and its handlers use the same key.
     */
    public void resetPassword(String type, String mobile, String verify) {
        Map<String, Object> data = new HashMap<>();
        data.put("type", type);
        data.put("mobile", mobile);
        data.put("code", verify);
        Disposable disposable = subscriptionMap.get("user/password/update");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // The cast throws ClassCastException when the view is not a BaseActivity.
        disposable = ((BaseActivity) view).getApplicationContext().getHttpServer().checkSms(buildPostParams(data))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        this::onUpdateResult,
                        this::onUpdateError
                );
        subscriptionMap.put("user/password/update", disposable);
    }

    /**
     * The result is a CheckBean, not an ApiResponse2. On code 0, its getVerification() value goes
     * to authSucc instead of a message.
     */
    private void onUpdateResult(CheckBean result) throws Exception {
        subscriptionMap.put("user/password/update", null);
        if (result.getCode() == 0) {
            view.authSucc(result.getVerification());
        } else {
            view.showErrorMsg(result.getMessage());
        }
    }

    /**
     * The throwable is dropped and a fixed generic message is shown.
     */
    private void onUpdateError(Throwable throwable) throws Exception {
        subscriptionMap.put("user/password/update", null);
        view.showErrorMsg("发生错误");
    }

    public void setView(SmsView view) {
        this.view = view;
    }


    /**
     * Works like the SMS request in BindMobilePresenter: commonParams() goes as a separate
     * argument, and success calls sendSMSSucc with an empty string.
     */
    public void sendSmsCode(String mobile, String type) {
        Map<String, Object> data = new HashMap<>();
        data.put("type", type);
        data.put("mobile", mobile);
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
     * Code 0 gives sendSMSSucc(""); any other code shows the server's message.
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
     * Uses its own key, so a pending SMS request is not disposed when a voice code is requested.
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
     * Code 0 is reported through sendVoiceSucc; any other code shows the server's message.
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
