/*
 * Sends one applyAgain request per order id and routes a successful reply to the view's
 * checkAgain, picking the overload by whether a TextView was supplied. Requests run on the io
 * scheduler and results arrive on the Android main thread. The key "activity/applyAgain" in
 * disposables tracks the request in flight, so a new call cancels the previous one, and both
 * handlers clear that key.
 */
package app.client.core.ui.welfare.presenter;

import android.content.Intent;
import android.widget.TextView;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

import tsch.stech.qtech.visibility.ApiResponse2;
import app.client.core.ui.welfare.view.ApplyAgainView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ApplyAgainPresenter extends BasePresenter<ApplyAgainView> {


    public ApplyAgainView                view;


    public void setView(ApplyAgainView view) {
        this.view = view;
    }

    /**
     * The TextView parameter shadows the view field here. setView must already have stored a
     * BaseActivity, or the cast or the call after it fails.
     */
    public void applyAgain(String orderId, Intent intent, TextView view) {
        Map<String,Object> map = new HashMap<>();
        map.put("orderId",orderId);
        Disposable latest = disposables.get("activity/applyAgain");
        if (latest != null && !latest.isDisposed()) {
            latest.dispose();
        }
        Disposable disposable = ((BaseActivity)this.view)
                .getApplicationContext()
                .getHttpServer()
                .applyAgain(BasePresenter.buildParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> onApplyAgainResult(view,intent, result), throwable -> onApplyAgainError(throwable));
        disposables.put("activity/applyAgain",disposable);
    }

    private void onApplyAgainError(Throwable throwable) throws Exception {
        disposables.put("activity/applyAgain",null);
        view.showErrMsg("发生错误");
    }

    /**
     * Only code 0 reaches the view; a null TextView selects the two-argument checkAgain.
     */
    private void onApplyAgainResult(TextView view, Intent intent, ApiResponse2 result) throws Exception {
        disposables.put("activity/applyAgain",null);
        if(result.getCode() == 0){
            if (view!=null){
                this.view.checkAgain(result,intent,view);
            }else {
                this.view.checkAgain(result,intent);
            }
        }
    }
}
