/*
 * Changes the login password and reports the result through PasswordView. updatePassword builds
 * the parameters and disposes any unfinished update stored in subscriptionMap. It sends the call
 * on the io scheduler and handles the answer on the Android main thread, where the entry is
 * cleared again. Code 0 counts as success; other codes and errors go to showErrorMsg.
 */
package tsch.stech.qtech.for_.else_.presenter;

import android.text.TextUtils;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import tsch.stech.qtech.for_.else_.account_view.PasswordView;
import tsch.stech.qtech.visibility.ApiResponse2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PasswordPresenter extends BasePresenter<PasswordView> {

    public PasswordView view;

    /**
     * Example: old "a", password "b" and verification null put oldPassword, password and a null
     * verification into the map. Verification "x" puts only password and verification.
     */
    public void updatePassword(String old, String password, String verification) {
        Map<String, Object> data = new HashMap<>();
        // the old password is only sent when no verification code is given
        if (TextUtils.isEmpty(verification)) {
            data.put("oldPassword", old);
        }
        data.put("password", password);
        data.put("verification", verification);
        Disposable disposable = subscriptionMap.get("user/login/password/update");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // The view must be a BaseActivity, or this cast throws.
        disposable = ((BaseActivity) view).getApplicationContext().getHttpServer().updateLoginPassword(buildPostParams(data))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        this::onPasswordSuccess,
                        this::onPasswordError
                );
        // Kept so a second updatePassword call can dispose this one if it has not finished.
        subscriptionMap.put("user/login/password/update", disposable);
    }

    private void onPasswordSuccess(ApiResponse2 result) throws Exception {
        subscriptionMap.put("user/login/password/update", null);
        if (result.getCode() == 0) {
            view.fixPWDSucc();
        } else {
            view.showErrorMsg(result.getMessage());
        }
    }

    /**
     * Unlike the other error handlers here, this one shows the throwable's toString text, its
     * class name followed by any message.
     */
    private void onPasswordError(Throwable throwable) throws Exception {
        subscriptionMap.put("user/login/password/update", null);
        view.showErrorMsg(throwable.toString() + "");
    }

    public void setView(PasswordView view) {
        this.view = view;
    }
}
