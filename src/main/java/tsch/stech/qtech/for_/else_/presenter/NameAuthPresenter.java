/*
 * Submits either a real-name verification or a name change, each carrying a card number and a real
 * name, and reports the outcome through NameAuthView. Both requests follow one pattern. Each
 * disposes any unfinished request under its subscriptionMap key, runs the HTTP call on the io
 * scheduler and handles the answer on the Android main thread, where the key is nulled. A response
 * code of 0 means success, and any other code shows the server's message. setView must come before
 * either request, because each one casts the view to BaseActivity to reach the HTTP server.
 */
package tsch.stech.qtech.for_.else_.presenter;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import tsch.stech.qtech.for_.else_.account_view.NameAuthView;
import tsch.stech.qtech.visibility.ApiResponse2;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class NameAuthPresenter extends BasePresenter<NameAuthView> {

    /**
     * Public and mutable; both requests and all four handlers go through it.
     */
    public NameAuthView view;

    /**
     * Sends the same parameter names as verifyRealName but uses the separate key
     * user/change/nameauth, so a change and a verification never dispose each other.
     */
    public void changeName(String cardNo, String realName) {
        Map<String, Object> data = new HashMap<>();
        data.put("cardNo", cardNo);
        data.put("realName", realName);
        Disposable disposable = subscriptionMap.get("user/change/nameauth");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Throws ClassCastException when the view is not a BaseActivity, and NullPointerException
        // if setView has not run.
        disposable = ((BaseActivity) view).getApplicationContext().getHttpServer().changeNameAuth(buildPostParams(data))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        this::onNameChangeSuccess,
                        this::onNameChangeError
                );
        subscriptionMap.put("user/change/nameauth", disposable);
    }

    /**
     * Code 0 is reported through setNewSucc; any other code shows the server's message.
     */
    private void onNameChangeSuccess(ApiResponse2 response) throws Exception {
        subscriptionMap.put("user/change/nameauth", null);
        if (response.getCode() == 0) {
            view.setNewSucc();
        } else {
            view.showErrorMsg(response.getMessage());
        }
    }

    /**
     * The throwable is dropped and a fixed generic message is shown.
     */
    private void onNameChangeError(Throwable throwable) throws Exception {
        subscriptionMap.put("user/change/nameauth", null);
        view.showErrorMsg("发生错误");
    }

    public void setView(NameAuthView view) {
        this.view = view;
    }

    /**
     * Calling this again before the answer arrives disposes the first request, so only the latest
     * card number and name produce a callback.
     */
    public void verifyRealName(String cardNo, String realName) {
        Map<String, Object> data = new HashMap<>();
        data.put("cardNo", cardNo);
        data.put("realName", realName);
        Disposable disposable = subscriptionMap.get("user/realnameauth");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = ((BaseActivity) view).getApplicationContext().getHttpServer().realNameAuth(buildPostParams(data))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        this::onRealNameSuccess,
                        this::onRealNameError
                );
        subscriptionMap.put("user/realnameauth", disposable);
    }

    /**
     * Code 0 is reported through verifySucc; any other code shows the server's message.
     */
    private void onRealNameSuccess(ApiResponse2 response) throws Exception {
        subscriptionMap.put("user/realnameauth", null);
        if (response.getCode() == 0) {
            view.verifySucc();
        } else {
            view.showErrorMsg(response.getMessage());
        }
    }

    /**
     * Errors are reduced to the same fixed message as in onNameChangeError.
     */
    private void onRealNameError(Throwable throwable) throws Exception {
        subscriptionMap.put("user/realnameauth", null);
        view.showErrorMsg("发生错误");
    }

}
