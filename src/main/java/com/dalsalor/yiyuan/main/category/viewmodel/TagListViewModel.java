/*
 * Fetches the full list of game tags and publishes it through setData, using the same
 * cancel-then-subscribe pattern keyed by "category/tag/list". The request carries no extra
 * parameters, runs on the io scheduler and delivers on the main thread. handleResult clears the
 * key and publishes the list or signals an empty error, and failures also go to the crash
 * reporter.
 */
package com.dalsalor.yiyuan.main.category.viewmodel;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.vm.BaseVM;
import com.dalsalor.yiyuan.bean.base.BaseDataListModel;
import com.dalsalor.yiyuan.bean.category.GameTagBean;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import tsch.stech.qtech.case_.crash.CrashReporter;
import tsch.stech.qtech.visibility.ErrorCallback;

public class TagListViewModel extends BaseVM<BaseDataListModel<GameTagBean>> {
    public void loadTags(ErrorCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();

        // A second loadTags call while one is running cancels the first, so only the newest list
        // reaches setData.
        Disposable disposable = subscriptionMap.get("category/tag/list");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        Disposable result = BTApp.getInstances().getHttpServer().getTagList(setGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(data -> handleResult(callback, data), throwable -> {
                    if (callback != null) {
                        callback.showErrorMsg("");
                    }
                    CrashReporter.reportException(throwable);
                });
        subscriptionMap.put("category/tag/list", result);
    }

    private void handleResult(ErrorCallback<String> callback, BaseDataListModel result) throws Exception {
        // Resets the stored subscription so a later call has nothing to cancel; a null result
        // reaches the callback as an empty error message instead of replacing the current data.
        subscriptionMap.put("category/tag/list", null);
        if (result != null) {
            setData(result);
        } else {
            if (callback != null) {
                callback.showErrorMsg("");
            }
        }
    }
}
