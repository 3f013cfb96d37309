/*
 * Drives a prize-claim screen through four network calls: a re-check by order id, two ways of
 * submitting chosen awards, and a detail lookup by applyResultId. Each call cancels any request
 * still running under its key in disposables, subscribes on the io scheduler, delivers on the
 * Android main thread and stores the new Disposable. Each handler sets its key back to null before
 * touching the view. Success goes to checkAgain, selectPrize or getDetail, while server messages
 * and failures both go to showErrorMessage.
 */
package app.client.core.ui.welfare.presenter;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.bean.welfare.ChoiceAwardParams;
import com.dalsalor.yiyuan.bean.welfare.JoinRebateInfoResult;
import com.dalsalor.yiyuan.utils.RxUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

import tsch.stech.qtech.visibility.ApiResponse2;
import app.client.core.ui.welfare.view.ChoiceAwardView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChoiceAwardPresenter extends BasePresenter<ChoiceAwardView> {
    /**
     * Every request casts this to BaseActivity to reach the HTTP server, so it must be set, and
     * must be an activity, before the first call.
     */
    public ChoiceAwardView                view;

    public void setView(ChoiceAwardView view) {
        this.view = view;
    }

    /**
     * 重新检测
     */
    public void requestChoiceAward(String orderId) {
        Map<String,Object> map = new HashMap<>();
        map.put("orderId",orderId);
        Disposable latest = disposables.get("activity/choiceAward");
        if (latest != null && !latest.isDisposed()) {
            latest.dispose();
        }
        Disposable disposable = ((BaseActivity)view).getApplicationContext()
                .getHttpServer()
                .applyAgain(BasePresenter.buildParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(data -> onCheckAgainResult(data), throwable -> onCheckAgainFailure(throwable));
        disposables.put("activity/choiceAward",disposable);
    }

    /**
     * 活动成功, 选择礼品
     */

    public void submitChoiceAward(List<String> itemAwardIds, int applyResultId, int welfareContentId, int connectActivityId, int activityType) {
        Map<String,Object> map = new HashMap<>();
        map.put("receiveAward",itemAwardIds);
        map.put("applyResultId",applyResultId);
        map.put("welfareContentId",welfareContentId);
        map.put("connectActivityId",connectActivityId);
        map.put("activityType",activityType);

        Disposable latest = disposables.get("activity/choiceAward");
        if (latest != null && !latest.isDisposed()) {
            latest.dispose();
        }
        Disposable disposable = ((BaseActivity)view).getApplicationContext()
                .getHttpServer()
                .choiceAward(BasePresenter.buildBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(data -> onChoiceAwardResult(data), throwable -> onChoiceAwardFailure(throwable));
        disposables.put("activity/choiceAward",disposable);

    }

    /**
     * 领奖页面的基础信息
     */
    public void requestApplyDetail(int applyResultId) {
        Map<String,Object> map = new HashMap<>();
        map.put("applyResultId",applyResultId);
        Disposable latest = disposables.get("activity/applyDetail");
        if (latest != null && !latest.isDisposed()) {
            latest.dispose();
        }
        Disposable disposable = ((BaseActivity)view).getApplicationContext()
                .getHttpServer()
                .applyDetail(BasePresenter.buildParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(data -> onApplyDetailResult(data), throwable -> onApplyDetailFailure(throwable));
        disposables.put("activity/applyDetail",disposable);
    }

    /**
     * 领取奖品v2 参数合并
     */
    public void submitChoiceAwardV2(ChoiceAwardParams params) {
        Map<String,Object> map = new HashMap<>();
        map.put("choiceAward", params.getChoiceAward());
        map.put("connectActivityId", params.getConnectActivityId());
        map.put("applyResultId", params.getApplyResultId());
        map.put("activityType", params.getActivityType());
        Disposable latest = disposables.get("activity/choiceAwardV2");
        // Replaces the inline isDisposed check used by the other requests; on the first call
        // latest is null.
        RxUtils.INSTANCE.disposeSafely(latest);
        Disposable disposable = ((BaseActivity) view).getApplicationContext()
                .getHttpServer()
                .choiceAwardV2(BasePresenter.buildBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(data -> onChoiceAwardV2Success(data), throwable -> onChoiceAwardV2Error(throwable));
        disposables.put("activity/choiceAwardV2", disposable);
    }


    private void onCheckAgainResult(ApiResponse2 result) throws Exception {
        disposables.put("activity/choiceAward",null);
        // Code 0 means success; any other code shows the server's own message rather than the
        // generic error text.
        if(result.getCode() == 0){
            view.checkAgain(result);
        }else{
            view.showErrorMessage(result.getMessage());
        }
    }

    private void onCheckAgainFailure(Throwable t) throws Exception {
        disposables.put("activity/choiceAward",null);
        view.showErrorMessage("发生错误");
    }

    private void onChoiceAwardResult(ApiResponse2 result) throws Exception {
        disposables.put("activity/choiceAward",null);
        if(result.getCode() == 0){
            view.selectPrize(result);
        }else{
            view.showErrorMessage(result.getMessage());
        }
    }

    private void onChoiceAwardFailure(Throwable t) throws Exception {
        disposables.put("activity/choiceAward",null);
        view.showErrorMessage("发生错误");
    }

    /**
     * This reply type reports success through isSuccess instead of a numeric code, and only then
     * is getData passed to the view.
     */
    private void onApplyDetailResult(BaseDataModel<JoinRebateInfoResult> result) throws Exception {
        disposables.put("activity/applyDetail",null);
        if(result.isSuccess()){
            view.getDetail(result.getData());
        }else{
            view.showErrorMessage(result.getMessage());
        }
    }

    private void onApplyDetailFailure(Throwable t) throws Exception {
        disposables.put("activity/applyDetail",null);
        view.showErrorMessage("发生错误");
    }

    /**
     * Handles the V2 reply the same way as onChoiceAwardResult, ending in selectPrize, so the view
     * cannot tell which submit path produced it.
     */
    private void onChoiceAwardV2Success(ApiResponse2 result) throws Exception {
        disposables.put("activity/choiceAwardV2", null);
        if (result.getCode() == 0) {
            view.selectPrize(result);
        } else {
            view.showErrorMessage(result.getMessage());
        }
    }

    private void onChoiceAwardV2Error(Throwable throwable) throws Exception {
        disposables.put("activity/choiceAwardV2", null);
        view.showErrorMessage("发生错误");
    }
}
