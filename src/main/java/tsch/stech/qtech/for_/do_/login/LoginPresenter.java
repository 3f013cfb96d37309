/*
 * Drives login for a LoginView: username/password login, mobile/SMS-code login, requesting the
 * login SMS, and fetching member info. Each call disposes a still-live request stored under its
 * endpoint key in the inherited requests map. It then subscribes on an IO thread, with callbacks
 * on the main thread, and stores the new Disposable; the callbacks reset the key to null. setView
 * must be called first, and the view must be a BaseActivity whose application context supplies the
 * HTTP server.
 */
package tsch.stech.qtech.for_.do_.login;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.bean.login.LoginBean;
import com.dalsalor.yiyuan.bean.userinfo.UserData;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import tsch.stech.qtech.for_.do_.login_view.LoginView;
import tsch.stech.sq.analytics.EventReporter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<LoginView> {

    public LoginView view;

    public void setView(LoginView view) {
        this.view = view;
    }

    /**
     * 用户名密码登录
     *
     * @param username 用户名
     * @param password 密码
     */
    public void loginWithPassword(String username, String password, boolean remember) {
        // remember is not sent to the server; it only feeds the analytics event.
        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);

        Disposable disposable = requests.get("user/applogin/username/new");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // The credentials go through setPostParams_encode, while the SMS and member-info calls use
        // buildPostParams.
        Disposable d = ((BaseActivity) view).getApplicationContext().getHttpServer().loginByUsername(
                setPostParams_encode(params))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Consumer<LoginBean>() {
                    @Override
                    public void accept(LoginBean bean) throws Exception {
                        requests.put("user/applogin/username/new", null);
                        // Code 0 logs in with the returned data, code 1005 hands the whole bean to
                        // the binding screen, and any other code shows the server message.
                        // Analytics records 1 for success and 3 for other codes; code 1005 and
                        // network errors record nothing.
                        if (bean.getCode() == 0) {
                            EventReporter.trackLoginSigninClick(1, remember);
                            view.loginSucc(bean.getData());
                        } else if (bean.getCode() == 1005) {
                            view.toBindAct(bean);
                        } else {
                            EventReporter.trackLoginSigninClick(3, remember);
                            view.showErrorMsg(bean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network failures show a generic message instead of the throwable.
                        requests.put("user/applogin/username/new", null);
                        view.showErrorMsg("发生错误");
                    }
                });
        requests.put("user/applogin/username/new", d);
    }

    /**
     * 手机号验证码登录（user/applogin/mobile/new）. Codes as loginWithPassword: 0 logs in, 1005 goes
     * to account binding, any other code is shown.
     */
    public void loginWithCode(String mobile, String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);

        Disposable disposable = requests.get("user/applogin/mobile/new");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Unlike password login, this path records no analytics event.
        Disposable d = ((BaseActivity) view).getApplicationContext().getHttpServer().mobileLogin(
                setPostParams_encode(params))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(bean -> {
                    requests.put("user/applogin/mobile/new", null);
                    if (bean.getCode() == 0) {
                        view.loginSucc(bean.getData());
                    } else if (bean.getCode() == 1005) {
                        view.toBindAct(bean);
                    } else {
                        view.showErrorMsg(bean.getMessage());
                    }
                }, e -> onLoginError("user/applogin/mobile/new", e));
        requests.put("user/applogin/mobile/new", d);
    }

    /**
     * 获取登录短信验证码（sms/applogin/getcode）
     */
    public void sendLoginSms(String mobile) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);

        Disposable disposable = requests.get("sms/applogin/getcode");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // On code 0 the server message is passed to sendSMSSucc instead of being shown as an
        // error.
        Disposable d = ((BaseActivity) view).getApplicationContext().getHttpServer().getLoginSmsCode(
                buildPostParams(params))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(bean -> {
                    requests.put("sms/applogin/getcode", null);
                    if (bean.getCode() == 0) view.sendSMSSucc(bean.getMessage());
                    else view.showErrorMsg(bean.getMessage());
                }, e -> onLoginError("sms/applogin/getcode", e));
        requests.put("sms/applogin/getcode", d);
    }

    /**
     * 获取会员信息
     */
    public void fetchMemberInfo() {
        // The request body is built from an empty map.
        Map<String, Object> params = new HashMap<>();

        Disposable disposable = requests.get("user/memberInfo/new");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        Disposable d = ((BaseActivity) view).getApplicationContext().getHttpServer().getMemberInfo(buildPostParams(params))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(this::onUserInfoResult, e -> onLoginError("user/memberInfo/new", e));
        requests.put("user/memberInfo/new", d);
    }
    /**
     * Shared error handler for the mobile login, SMS and member-info calls: it frees the given key
     * and shows a generic message.
     */
    private void onLoginError(String request, Throwable e) throws Exception {
        requests.put(request, null);
        view.showErrorMsg("发生错误");
    }
    /**
     * On code 0, data must be a UserData or the cast throws.
     */
    private void onUserInfoResult(BaseDataModel dataModel) throws Exception {
        requests.put("user/memberInfo/new", null);
        if (dataModel.getCode() == 0) view.getUserInfoSucc((UserData) dataModel.getData());
        else view.showErrorMsg(dataModel.getMessage());
    }
}
