/*
 * Handles the password-reset flow for a BindMobileView: sending an SMS or voice verification code,
 * and submitting the new password with that code. Each request disposes a live predecessor stored
 * under its endpoint key in the inherited requests map. It subscribes on an IO thread with
 * callbacks on the main thread, and both callbacks reset the key to null. All three calls send
 * commonParams with the form body, cast the view to BaseActivity to reach the HTTP server, and
 * treat code 0 as success; otherwise they show the server message.
 */
package tsch.stech.qtech.for_.do_.login;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import tsch.stech.qtech.visibility.ApiResponse2;
import tsch.stech.qtech.for_.do_.login_view.BindMobileView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PasswordPresenter extends BasePresenter<BindMobileView> {

    public BindMobileView view;

    public void setView(BindMobileView view) {
        this.view = view;
    }

    /**
     * The key is freed before the view is told, so a repeated updatePassword finds nothing to
     * dispose.
     */
    private void onPasswordUpdated(ApiResponse2 data) throws Exception {
        requests.put("user/password/update", null);
        if(data.getCode() == 0) view.fixPWDSucc();
        else view.showErrorMsg(data.getMessage());
    }
    private void onPasswordUpdateError(Throwable e) throws Exception {
        requests.put("user/password/update", null);
        view.showErrorMsg("发生错误");
    }

    /**
     * 发送短信验证码
     *
     * @param mobile 手机号
     */
    public void sendSmsCode(String mobile) {
        Map<String, Object> params = new HashMap<>();
        // type is the integer 8 here but the string "8" in sendVoiceCode; both go through
        // buildPostParams.
        params.put("type", 8);
        params.put("mobile", mobile);
        
        Disposable disposable = requests.get("sms/app/getcode");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        Disposable d = ((BaseActivity) view).getApplicationContext().getHttpServer().getSmsCode(commonParams(), buildPostParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ApiResponse2>() {
                    @Override
                    public void accept(ApiResponse2 data) throws Exception {
                        requests.put("sms/app/getcode", null);
                        // Success passes an empty string to sendSMSSucc; the reply's message is
                        // not used.
                        if(data.getCode() == 0)view.sendSMSSucc("");
                        else view.showErrorMsg(data.getMessage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        requests.put("sms/app/getcode", null);
                        // Failures show a generic message; the throwable is not forwarded.
                        view.showErrorMsg("发生错误");
                    }
                });
        requests.put("sms/app/getcode", d);
    }

    /**
     * 修改密码
     *
     * @param mobile   手机号
     * @param username 用户名
     * @param password 新密码
     * @param sms      短信验证码
     */
    public void updatePassword(String mobile, String username, String password, String sms) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("username", username);
        params.put("password", password);
        // The SMS code is sent under the key code, next to mobile, username and the new password.
        params.put("code", sms);

        // A pending update is disposed, so repeated submits leave only one live request.
        Disposable disposable = requests.get("user/password/update");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        Disposable d = ((BaseActivity) view).getApplicationContext().getHttpServer().updatePassword(
                commonParams(), buildPostParams(params))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(this::onPasswordUpdated, this::onPasswordUpdateError);
        requests.put("user/password/update", d);
    }

    /**
     * 发送语音验证码
     *
     * @param mobile 手机号
     */
    public void sendVoiceCode(String mobile) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("type", "8");
        
        Disposable disposable = requests.get("sms/app/sendVoiceVerifyCode");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        Disposable d = ((BaseActivity) view).getApplicationContext().getHttpServer().sendVoiceVerifyCode(commonParams(), buildPostParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onVoiceCodeSent, this::onVoiceCodeError);
        requests.put("sms/app/sendVoiceVerifyCode", d);
    }
    /**
     * On code 0 the view only learns that the call was placed; nothing from the reply is passed
     * on.
     */
    private void onVoiceCodeSent(ApiResponse2 data) throws Exception {
        requests.put("sms/app/sendVoiceVerifyCode", null);
        if(data.getCode() == 0)view.sendVoiceSucc();
        else view.showErrorMsg(data.getMessage());
    }
    private void onVoiceCodeError(Throwable e) throws Exception {
        // Frees the key so the next sendVoiceCode starts without a stale entry, then shows a
        // generic message.
        requests.put("sms/app/sendVoiceVerifyCode", null);
        view.showErrorMsg("发生错误");
    }

}
