/*
 * Loads one page of a rebate list filtered by status, ten items per page, and hands it to the view
 * as either a first page or an additional page. The request runs on the io scheduler and results
 * arrive on the main thread. The "activity/userApplyPage" key in disposables holds the request in
 * flight, so a new page request cancels one still pending, and both handlers reset the key to
 * null.
 */
package app.client.core.ui.welfare.presenter;

import com.dalsalor.yiyuan.base.BaseFragment;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.bean.welfare.RebateListResult;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

import app.core.mvp.user.apply.view.UserApplyPageView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserApplyPagePresenter extends BasePresenter<UserApplyPageView> {
    public UserApplyPageView               view;

    public void setView(UserApplyPageView view) {
        this.view = view;
    }

    public void loadRebateList(int status, int pageNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("status", status);
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);  //默认pagesize是10

        Disposable latest = disposables.get("activity/userApplyPage");
        if (null != latest && !latest.isDisposed()) {
            latest.dispose();
        }

        // Unlike the activity-based presenters, this one needs the view to be a BaseFragment,
        // because getApp supplies the HTTP server.
        Disposable disposable = ((BaseFragment) view).getApp().getHttpServer()
                .userApplyPage(BasePresenter.buildParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> onUserApplyPageResult(pageNo, result),
                        e -> onUserApplyPageError(e));

        disposables.put("activity/userApplyPage", disposable);
    }

    private void onUserApplyPageError(Throwable e) throws Exception {
        disposables.put("activity/userApplyPage", null);

        view.showErrorMessage("发生错误");
    }

    private void onUserApplyPageResult(int pageNo, RebateListResult result) throws Exception {
        disposables.put("activity/userApplyPage", null);

        if (result.getCode() == 0) {
            // pageNo is the value captured when the request was made: 2 or more goes to
            // onMoreDataLoaded, while 1, 0 or a negative number goes to onDataLoaded.
            if (pageNo > 1) {
                view.onMoreDataLoaded(result);
            } else {
                view.onDataLoaded(result);
            }
        } else {
            view.showErrorMessage(result.getMessage());
        }
    }


}
