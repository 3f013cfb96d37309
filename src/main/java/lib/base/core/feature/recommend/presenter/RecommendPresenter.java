/*
 * Presenter that sends home-page requests through the app's HTTP server and routes each result to
 * the RecommendView given to setView. Each load method first cancels the request still stored
 * under its key, then subscribes a new one and stores its Disposable there. The top and card
 * handlers reset that key to null when a result or error arrives. Top and card requests run on io
 * and deliver on the main thread. Errors show a message and are passed to CrashReporter.
 */
package lib.base.core.feature.recommend.presenter;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BaseFragment;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.bean.details.RecommendListResult;
import com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean;
import com.dalsalor.yiyuan.utils.RxUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import tsch.stech.qtech.for_.recommend.card.TemplateIndexRegistry;
import lib.base.core.feature.recommend.view.RecommendView;
import tsch.stech.qtech.case_.crash.CrashReporter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the top data, paged cards and a single promoted game. It keeps at most one pending request
 * per key in subscriptionMap.
 */
public class RecommendPresenter extends BasePresenter<RecommendView> {
    /**
     * Must be set through setView before any load. loadHomePage also casts it to BaseFragment to
     * reach the app instance, so the view used there must be a fragment.
     */
    public RecommendView view;

    public void loadHomePage(final String templateId, final Function0<Unit> callback) {
        final Map map = new HashMap();
        map.put("templateId", templateId);
        map.put("templateIndex", TemplateIndexRegistry.INSTANCE.indexOfTemplate(templateId));


        // Cancelling the pending request means only the newest call's result reaches the view, so
        // rapid reloads cannot overwrite newer data with older data.
        Disposable d = this.subscriptionMap.get("home/gethomepagedata");
        if (d != null && !d.isDisposed()) {
            d.dispose();
        }

        d = ((BaseFragment) this.view).getAppInstance().getHttpServer().getHomePageData(BasePresenter.buildRequestBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> onTopSuccess(callback, result), e -> onTopError(callback, e));
        this.subscriptionMap.put("home/gethomepagedata", d);
    }


    private  void onTopSuccess(Function0<Unit> callback, RecomTopResult it) throws Exception {

        this.subscriptionMap.put("home/gethomepagedata", null);
        this.view.onTopLoaded(it);
        // The callback runs after both success and error, so the caller learns the load finished
        // whether or not it succeeded.
        if (callback != null) {
            callback.invoke();
        }

    }

    private  void onTopError(Function0<Unit> callback, Throwable t) throws Exception {

        this.subscriptionMap.put("home/gethomepagedata", null);
        this.view.showErrorMsg("发生错误");
        CrashReporter.reportThrowable(t);
        if (callback != null) {
            callback.invoke();
        }

    }
    public  void loadSingleSpreadGame(int gameId) {
        Map<String, Object> map = new HashMap<>();
        map.put("gameId", gameId);
        String url = "game/getSingleSpreadGame";

        Disposable d = this.subscriptionMap.get(url);
        // Unlike the other loads, this one cancels through RxUtils.disposeSafely, declares no
        // subscribeOn, and its handlers never reset the stored key.
        RxUtils.INSTANCE.disposeSafely(d);
        d = BTApp.getInstances().getHttpServer().getSingleSpreadGame(BasePresenter.buildQueryParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> onSingleGameResponse(data), e -> onSingleGameError(e));
        this.subscriptionMap.put(url, d);
    }

    private void onSingleGameResponse(BaseDataModel data) throws Exception {
        // A response whose isSuccess is false still reaches the view, but as its server message
        // rather than as a game.
        if (data.isSuccess()) {
            // The cast is needed because BaseDataModel is used raw here, so getData has no element
            // type.
            this.view.onSingleGameLoaded((SingleSpreadGameBean) data.getData());
            return;
        }

              view.showErrorMsg(data.getMessage());
    }

    private  void onSingleGameError(Throwable exception) throws Exception {
        this.view.showErrorMsg("系统错误");
        CrashReporter.reportThrowable(exception);
    }

    public  void loadHomeCards(final int pageIndex, String templateId) {
        Map params = new HashMap();
        params.put("pageNo", pageIndex);
        params.put("templateId", templateId);
        // Page size is fixed at 6 for every page.
        params.put("pageSize", 6);
        Disposable d = this.subscriptionMap.get("home/gethomecardpage");
        if (d != null && !d.isDisposed()) {
            d.dispose();
        }

        d = BTApp.getInstances().getHttpServer().getHomeCardPage(BasePresenter.buildRequestBody(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<RecommendListResult>() {
                               @Override
                               public void accept(RecommendListResult it) throws Exception {
                                   RecommendPresenter.this.subscriptionMap.put("home/gethomecardpage", null);
                                   // pageIndex 1 counts as the first page and goes to
                                   // onFirstPageLoaded; any other value, such as 2, goes to
                                   // onMoreLoaded.
                                   if (pageIndex == 1) {
                                       RecommendPresenter.this.view.onFirstPageLoaded(it);
                                   } else {
                                       RecommendPresenter.this.view.onMoreLoaded(it);
                                   }

                               }

                           }, new Consumer<Throwable>() {
                               @Override
                               public  void accept(Throwable t) throws Exception {
                                   RecommendPresenter.this.subscriptionMap.put("home/gethomecardpage", null);
                                   RecommendPresenter.this.view.showErrorMsg("发生错误");
                                   CrashReporter.reportThrowable(t);

                               }

                           });
        this.subscriptionMap.put("home/gethomecardpage", d);
    }

    public void setView(RecommendView view) {
        this.view = view;
    }
}
