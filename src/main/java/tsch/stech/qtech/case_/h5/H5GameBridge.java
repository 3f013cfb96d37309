/*
 * Connects the web game service to native screens and keeps the H5 session state in one lazily
 * created singleton. The ServiceListener returned by getServiceListener answers the web game's
 * login, auth, device and user queries and its exit calls. It routes page-jump requests through
 * jumpAppPager into redirectToApp. redirectToApp stores the request parameters in h5Config and
 * opens the matching native page. For several pages it passes pendingJump, which later reads
 * h5Config again to reopen the H5 game. reportType and reportSource go out with the back-to-app
 * and finish event reports.
 */
package tsch.stech.qtech.case_.h5;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.gift.activity.GiftMainActivity;
import com.dalsalor.yiyuan.main.gift.activity.MyGiftListActivity;
import com.dalsalor.yiyuan.main.helper.WebGameEntranceFloatHelper;
import com.dalsalor.yiyuan.main.home.fragment.MyFragment;
import com.dalsalor.yiyuan.main.login.activity.PhoneAuthActivity;
import com.dalsalor.yiyuan.main.search.activity.SearchActivity;
import com.dalsalor.yiyuan.main.user.activity.MyVoucherActivity;
import com.dalsalor.yiyuan.main.user.activity.RechargedListActivity;
import com.dalsalor.yiyuan.main.user.activity.VerifyIDActivity;
import com.dalsalor.yiyuan.main.user.activity.VoucherListActivity;
import com.dalsalor.yiyuan.main.user.activity.YYRechargeActivity;
import com.dalsalor.yiyuan.main.web.WebActivity;
import com.dalsalor.yiyuan.main.welfare.activity.ApplyWelfareListActivity;
import com.dalsalor.yiyuan.main.welfare.activity.WelfareDetailActivity;
import com.dalsalor.yiyuan.main.welfare.activity.WelfareListActivity;
import com.dalsalor.yiyuan.utils.TaskUtils;
import com.norteria.webgame.domin.ServiceListener;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.ui.common.callback.ActionCallback;
import app.core.module.launch.PendingAppLauncher;
import tsch.stech.qtech.visibility.H5GameInfo;
import tsch.stech.qtech.util.ActivityStack;
import tsch.stech.qtech.util.AppLogUtil;
import tsch.stech.qtech.util.JsonParamUtils;
import tsch.stech.qtech.util.LoginHelper;
import tsch.stech.sq.analytics.EventReporter;
import tsch.stech.sq.analytics.ToastUtil2;
import core.common.lib.tools.support.CustomerServiceHelper;

/**
 * H5游戏桥接类：处理H5游戏相关的跳转、登录、生命周期回调
 */
public class H5GameBridge {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built bridge to
     * other threads.
     */
    public static volatile H5GameBridge instance;

    /**
     * Read and written only through isInGame and setInGame here.
     */
    public boolean inGame = false;

    /**
     * reportType and reportSource are sent with each back-to-app and finish-activity event report.
     */
    public int reportType = 0;

    public String reportSource = "";

    /**
     * Raw JSON text of the last redirect's params, set by redirectToApp and read by launchH5Game.
     * It is null until the first redirect, and launchH5Game does nothing while it is null or
     * empty.
     */
    public String h5Config = null;

    public static H5GameBridge getInstance() {
        if (instance == null) {
            synchronized (H5GameBridge.class) {
                if (instance == null) {
                    instance = new H5GameBridge();
                }
            }
        }
        return instance;
    }

    public ServiceListener serviceListener = new ServiceListener() {
        @Override
        @SuppressLint("CheckResult")
        public boolean login() {
            // Returns true at once, before the user-info request answers, and the answer is
            // handled on the main thread. With no user data, a pending moveTaskToBack action and a
            // pending jump are recorded on H5GameJumpUtils before the phone login page opens on
            // the top activity. Request errors are ignored.
            BTApp.getInstances().getHttpServer().getUserInfo(BasePresenter.buildParams(new HashMap<>())).observeOn(AndroidSchedulers.mainThread()).subscribe(userData -> {
                if (userData != null && userData.getData() != null) {
                    ToastUtil2.show("已登录");
                } else {
                    H5GameJumpUtils.getInstance().setPendingAction("moveTaskToBack");
                    H5GameJumpUtils.getInstance().setPendingJump(true);
                    Activity stack = ActivityStack.getTopActivity();
                    if(stack != null){
                        PhoneAuthActivity.jump(stack);
                    }
                }
            }, throwable -> {
            });
            return true;
        }

        @Override
        public boolean auth() {
            // Opens VerifyIDActivity with 2 when the user is already authenticated and 1
            // otherwise; with no top activity nothing opens, yet true is still returned.
            boolean authenticated = LoginHelper.isAuthenticated();
            Activity activity = ActivityStack.getTopActivity();
            if(activity != null){
                VerifyIDActivity.jump(activity, authenticated ? 2 : 1);
            }
            return true;
        }

        @Override
        public void backToApp() {
            // The activity stack is cleared first. Showing the float is posted to the main thread,
            // and the return is reported with the current report type and source.
            closeStack();

            TaskUtils.instance.postToMain(() -> {
                WebGameEntranceFloatHelper.getInstance().showFloat();
            });
            EventReporter.reportBackToApp(reportType, reportSource);
        }

        @Override
        public void finishAct(@NonNull String actName) {

            // Same order as backToApp, but the named activity's game is removed from the float
            // entrance instead of the float being shown.
            closeStack();
            TaskUtils.instance.postToMain(() -> {
                WebGameEntranceFloatHelper.getInstance().removeGameByActivityName(actName);
            });

            EventReporter.reportFinishAct(reportType, reportSource);
        }

        @Override
        @NonNull
        public String getDevice() {
            // Both device and user answers are JSON text built by GuestParams.
            return GuestParams.buildGuestParams().toString();
        }

        @Override
        @NonNull
        public String getUser() {
            return GuestParams.buildUserParams().toString();
        }

        @Override
        public void logout() {
        }

        @Override
        public boolean jumpAppPager(@NonNull String actionUrl) {
            try {
                // actionUrl is JSON text, for example
                // {"name":"myvoucher","params":"{\"gameId\":7}"}: name picks the page and params,
                // read as a string, becomes h5Config. Malformed text is printed and skipped, and
                // true is returned either way.
                JSONObject BodyJsonObject = new JSONObject(actionUrl);
                String name = BodyJsonObject.optString("name");

                String bodyString = BodyJsonObject.optString("params");

                AppLogUtil.log("H5GameRedirectPage", "name=" + name + ", bodyString = " + bodyString.toString());

                // Redirects from the web game always pass true for isLoginRequired, so the pages
                // that take a callback get pendingJump.
                redirectToApp(name, bodyString, true);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return true;
        }

        @Override
        public void killProcess() {
        }
    };

    /**
     * Bound to this bridge's launchH5Game, so running it later reopens the game with whatever
     * h5Config holds at that moment.
     */
    public ActionCallback pendingJump = this::launchH5Game;

    private void launchH5Game() {
        Activity activity = ActivityStack.getTopActivity();
        // Needs both a top activity and a non-empty h5Config, or nothing opens.
        if (activity == null || TextUtils.isEmpty(h5Config)) {
            return;
        }

        try {
            // Missing fields fall back to org.json defaults: for h5Config
            // {"h5JumpUrl":"u","gameId":7} the game opens with id 7, empty name and icon, and
            // gameScreen 0. Unparseable text is printed and nothing opens.
            JSONObject jsonObject = new JSONObject(h5Config);
            String h5JumpUrl = jsonObject.optString("h5JumpUrl");
            int gameId = jsonObject.optInt("gameId", 0);
            String gameName = jsonObject.optString("gameName");
            String gameIcon = jsonObject.optString("gameIcon");
            int gameScreen = jsonObject.optInt("gameScreen");

            H5GameJumpUtils.getInstance().enterGame(activity, h5JumpUrl, new H5GameInfo(gameId, gameName, gameIcon), gameScreen);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    public void redirectToApp(String name, String bodyString, boolean isLoginRequired) {
        JsonParamUtils jsonParamUtils = JsonParamUtils.INSTANCE;

        // h5Config is overwritten before the activity check, so even a redirect that opens nothing
        // changes what a later pendingJump launches.
        h5Config = bodyString;

        Activity activity = ActivityStack.getTopActivity();

        String sourceId =  jsonParamUtils.getStringParam(h5Config, "miniAppId");

        AppLogUtil.log("H5GameRedirectPage", "jumpToApp,topActivity=" + activity);

        ActionCallback action = null;
        // action stays null when login is not required, so the pages get no callback that reopens
        // the game.
        if (isLoginRequired) {
            action = pendingJump;
        }

        // With no top activity, no page opens and the pending app id below is not set.
        if (activity == null) {
            return;
        }

        switch (name) {
            case "jump_moneycard":
                MyFragment.Companion.openMoneyCard(activity);
                break;
            case "game_gift_page":
                WebActivity.jump(activity, "https://share.example/game/my/gift/" + jsonParamUtils.getIntParam(h5Config, "gameId"));
                break;
            case "welfare_page":
                WelfareListActivity.h5Jump(activity,
                        jsonParamUtils.getIntParam(h5Config, "gameId"),
                        jsonParamUtils.getStringParam(h5Config, "gameName"),
                        action
                );
                break;
            case "myvoucher":
                MyVoucherActivity.h5GameJump(activity, action);
                break;
            case "applywelfarelist":
                ApplyWelfareListActivity.h5Jump(activity, action);
                break;
            case "jumpToH5Activity":
                try {
                    JSONObject jsonObject = new JSONObject(h5Config);
                    String url = jsonObject.optString("url");
                    // download_track, when present, supplies the tracking fields, and without it
                    // buildTrackData falls back to the openWebView sources. The callback is
                    // adapted to a reference to action.onAction, or null when there is no action.
                    WebActivity.h5Jump(activity, url, buildTrackData(jsonObject.optJSONObject("download_track"), "openWebView", "openWebView", url), action == null ? null : action::onAction);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case "voucher_page":
                VoucherListActivity.h5Jump(activity,
                        jsonParamUtils.getIntParam(h5Config, "gameId"),
                        action
                );
                break;
            case "mygiftlist":
                MyGiftListActivity.h5Jump(activity, action);
                break;
            case "rechargeact":
                YYRechargeActivity.Companion.start(activity);
                break;
            case "searchgame":
                SearchActivity.Companion.start(activity);
                break;
            case "rechargedlist":
                RechargedListActivity.Companion.start(activity);
                break;
            case "jumpqiyu":
                // The whole params text is handed on unparsed.
                CustomerServiceHelper.open(activity, h5Config);
                break;
            case "jumpToGiftDetail":
                try {
                    JSONObject jsonObject = new JSONObject(h5Config);

                    int giftId  = jsonObject.optInt("gift_id");

                    // A missing gift_id gives 0.
                    GiftMainActivity.Launcher.startGift(activity, giftId);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case "welfare_detail":
                try {
                    JSONObject jsonObject = new JSONObject(h5Config);
                    int welfareId  = jsonObject.optInt("welfareId");
                    int gameId  = jsonObject.optInt("gameId");
                    String  gameName  = jsonObject.optString("gameName");

                    WelfareDetailActivity.jump(activity,welfareId,gameName,gameId);
                }catch (JSONException e){
                    e.printStackTrace();
                }

                break;


            // Unknown names open nothing, but the pending app id is still set below.
            default:
                break;
        }
        // Reached after every name, handled or unknown, whenever a top activity existed; it
        // records the miniAppId read from the params.
        PendingAppLauncher.INSTANCE.setPendingAppId(sourceId);

    }

    public final void closeStack() {
        ActivityStack.clear();
    }


    public ServiceListener getServiceListener() {
        return serviceListener;
    }

    public boolean isInGame() {
        return inGame;
    }

    public void setInGame(boolean inGame) {
        this.inGame = inGame;
    }

    public final TrackData buildTrackData(JSONObject jsonObject, String load_source_1,String load_source_2,String h5Url) {

        // Without a download_track object, the fixed H5页面 label and the two given sources are
        // used.
        if (null == jsonObject) {
            return TrackData.create("H5页面", load_source_1)
                    .withName(load_source_2)
                    .withH5Url(h5Url);
        }

        // Missing strings become empty, load_source_3 becomes 0 and automatic_download_or_not
        // becomes false. In this branch the two given source arguments are ignored and only h5Url
        // is used. For {"load_source_1":"a"} the result has first source a, an empty second source
        // and index 0.
        String load_source_1_sdk = jsonObject.optString("load_source_1");
        String load_source_2_sdk = jsonObject.optString("load_source_2");
        String load_source_2_name_sdk = jsonObject.optString("load_source_2_name");
        String load_source_2_id_sdk = jsonObject.optString("load_source_2_id");
        int load_source_3_sdk = jsonObject.optInt("load_source_3");
        boolean automatic_download_or_not = jsonObject.optBoolean("automatic_download_or_not");
        String automatic_download_source = jsonObject.optString("automatic_download_source");

        TrackData trackData = TrackData.create(load_source_1_sdk, load_source_2_sdk)
                .withName(load_source_2_name_sdk)
                .withId(load_source_2_id_sdk)
                .withIndex(load_source_3_sdk)
                .withAutomaticOrNot(automatic_download_or_not)
                .withAutomaticSource(automatic_download_source)
                .withH5Url(h5Url);

        return trackData;
    }
}
