/*
 * Submits an image captcha check for a user and reports the outcome to a VerifyImgView, keeping at
 * most one tracked request under the captcha/verify key.
 */
package tsch.stech.qtech.for_.do_.login;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.bean.login.VerifyIMGCodeBean;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

import tsch.stech.qtech.for_.do_.login_view.VerifyImgView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CaptchaPresenter extends BasePresenter<VerifyImgView> {

    public VerifyImgView view;

    public void setView(VerifyImgView view) {
        this.view = view;
    }

    /**
     * 验证验证码
     *
     * @param username   用户名
     * @param verifyCode 验证码
     * @param commitKey  验证码commitKey
     */
    public void verifyCaptcha(String username, String verifyCode, String commitKey) {
        Map<String, Object> params = new HashMap<>();
        params.put("commitKey", commitKey);
        params.put("verifyCode", verifyCode);
        params.put("username", username);

        // A check that is still running is disposed, so only the latest answer reaches the view.
        Disposable disposable = requests.get("captcha/verify");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // The view must be a BaseActivity, because its application context supplies the HTTP
        // server; commonParams are sent alongside the form body.
        Disposable d = ((BaseActivity) view).getApplicationContext().getHttpServer().verifyCaptcha(
                commonParams(), buildPostParams(params))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(bean -> onVerifyResult(username, bean),
                        e -> onCaptchaError(e));
        requests.put("captcha/verify", d);
    }
    /**
     * A null bean shows a fixed error. Code 0 passes the bean and the username to verifyImgSucc,
     * and any other code shows the server message.
     */
    private void onVerifyResult(String username, VerifyIMGCodeBean bean) throws Exception {
        requests.put("captcha/verify", null);
        if (bean == null) {
            view.showErrorMsg("VerifyIMGCodeBean is null");
            return;
        }
        if (bean.getCode() == 0) view.verifyImgSucc(bean, username);
        else view.showErrorMsg(bean.getMessage());
    }
    /**
     * The throwable's toString is appended to the message shown to the user.
     */
    private void onCaptchaError(Throwable e) throws Exception {
        requests.put("captcha/verify", null);
        view.showErrorMsg("发生错误" + e.toString());
    }
}
