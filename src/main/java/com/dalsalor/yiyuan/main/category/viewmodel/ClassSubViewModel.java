/*
 * Loads one page of category games for the chosen day and publishes it through the base view
 * model's setData. loadCategoryGames builds the query map, cancels any request still held under
 * its subscription key, picks one of two server endpoints, and stores the new subscription under
 * that same key. handleResult then clears the key and either publishes the page or reports an
 * error. A failed request reports an empty error message to the callback and sends the throwable
 * to the crash reporter.
 */
package com.dalsalor.yiyuan.main.category.viewmodel;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.vm.BaseVM;
import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.bean.base.PageData;
import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.yiyuan.main.category.TimeType;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import tsch.stech.qtech.case_.crash.CrashReporter;
import tsch.stech.qtech.visibility.ErrorCallback;

public class ClassSubViewModel extends BaseVM<BaseDataModel<PageData<CategoryGameBean>>> {

    public void loadCategoryGames(int pageNo, boolean IsSpeerGame, TimeType type, ErrorCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        // Maps the day to the server's code: today 1, tomorrow 2, yesterday 3; any other value
        // sends no timeType at all.
        switch (type) {
            case yesterday:
                params.put("timeType", 3);
                break;
            case today:
                params.put("timeType", 1);
                break;
            case tomorrow:
                params.put("timeType", 2);
                break;
            default:
                break;
        }
        // pageNo goes in as an Integer while pageSize is the string "20", so every page asks for
        // twenty items.
        params.put("pageNo", Integer.valueOf(pageNo));
        params.put("pageSize", "20");

        // Only one page request runs at a time: a request still in flight under this key is
        // cancelled, so a fast second call (say page 2 after page 1) keeps only the later result.
        Disposable disposable = subscriptionMap.get("user/applogin/mobile/new");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // IsSpeerGame true queries the start-service page and false the test page; both receive
        // the same GET parameters and deliver results on the main thread.
        Disposable result = (IsSpeerGame ? BTApp.getInstances().getHttpServer().getStartServiceGamePage(setGetParams(params))
                : BTApp.getInstances().getHttpServer().getTestGamePage(setGetParams(params)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> handleResult(callback, data), throwable -> {
                    if (callback != null) {
                        callback.showErrorMsg("");
                    }
                    CrashReporter.reportException(throwable);
                });
        subscriptionMap.put("user/applogin/mobile/new", result);
    }

    private void handleResult(ErrorCallback<String> callback, BaseDataModel result) throws Exception {
        // Clearing the key first marks the request as finished, so the next call finds nothing to
        // cancel.
        subscriptionMap.put("user/applogin/mobile/new", null);
        if (result != null) {
            setData(result);
        } else {
            if (callback != null) {
                callback.showErrorMsg("");
            }
        }
    }
}
