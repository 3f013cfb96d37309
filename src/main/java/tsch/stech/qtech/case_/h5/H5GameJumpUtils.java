/*
 * Singleton that carries one H5 game launch from request to screen. enterGame records the game,
 * sets pendingJump and, if login is satisfied, fetches user info. The loaded data goes to
 * onAuthChanged, which resumes the launch for verified users or opens ID verification. A
 * "change_realname" event handler refetches the user, tells the web game "auth" and resumes any
 * pending jump. resumeGame clears the flag, stores the URL in shared preferences when needed, and
 * starts an activity class chosen per game. The pending fields are shared state that each accepted
 * enterGame call overwrites.
 */
package tsch.stech.qtech.case_.h5;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.text.TextUtils;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.bean.game.PlayingH5GameBean;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.main.helper.WebGameEntranceFloatHelper;
import com.dalsalor.yiyuan.main.user.activity.VerifyIDActivity;
import com.dalsalor.yiyuan.manager.UserManager;
import com.norteria.webgame.AppCallBackInterface;
import com.norteria.webgame.LandWebGameActivity;
import com.norteria.webgame.WebGameActivity;
import com.norteria.webgame.activity.LandWebGameActivity1;
import com.norteria.webgame.activity.LandWebGameActivity2;
import com.norteria.webgame.activity.WebGameActivity1;
import com.norteria.webgame.activity.WebGameActivity2;
import com.norteria.webgame.util.JumpUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;

import tsch.stech.qtech.util.ActivityStack;
import tsch.stech.qtech.util.LogUtils;
import tsch.stech.qtech.util.LoginHelper;
import tsch.stech.qtech.visibility.H5GameInfo;
import tsch.stech.sq.analytics.EventReporter;

/***
 * ClassName: H5GameJumpUtils
 * Description: H5游戏跳转管理类
 */
public class H5GameJumpUtils {

    /**
     * 刷新用户信息成功回调
     * @param dataModel 用户信息
     */
    private void onUserDataLoaded(BaseDataModel<UserData> dataModel) throws Exception {
        // A null model or null data stops the chain here, so no launch happens and pendingJump
        // stays set.
        if (dataModel == null || dataModel.getData() == null) {
            return;
        }
        UserManager.Companion.getInstance().updateUserData(dataModel.getData());
        // Passes true, so the bridge's in-game flag is left as it is before the pending jump is
        // checked.
        onAuthChanged(true);
    }

    // 单例
    public static volatile H5GameJumpUtils instance = null;
    // 当前需要跳转的游戏
    public WeakReference<Activity> pendingActivity = null;
    /**
     * Pending launch data, copied from the H5GameInfo in enterGame and read again when the launch
     * resumes.
     */
    public String gameUrl = "";
    public int gameId = 0;
    public String gameTitle = "";
    public String gameCover = "";
    public H5GameInfo gameEntry = null;
    /**
     * A value of 1 selects a landscape activity class; any other value selects a portrait class.
     */
    public int gameType = 0;
    // 是否等待跳转
    public boolean pendingJump = false;

    // 保存当前游戏url
    public String prefsName = "h5_game_model";
    public String prefsUrlKey = "h5_game_url";

    //日志标识
    public String logTag = "H5GameJumpUtils_";

    /**
     * Double-checked locking: the volatile instance field lets other threads see a fully built
     * object without taking the lock each time.
     */
    public static H5GameJumpUtils getInstance() {
        if (instance == null) {
            synchronized (H5GameJumpUtils.class) {
                if (instance == null) {
                    instance = new H5GameJumpUtils();
                }
            }
        }
        return instance;
    }

    public void setPendingJump(boolean jump) {
        this.pendingJump = jump;
    }

    // 登录完成后游戏页要执行的动作（如 "moveTaskToBack"）
    public String pendingAction = "";

    public void setPendingAction(String action) {
        this.pendingAction = action;
    }
    /**
     * 根据游戏个数选择Activity类
     *
     * @param activityPos 游戏个数，超过个数用不同的activity
     * @return Class
     */
    public final Class<?> getWebGameActivityClass(int activityPos) {
        // Counts 1 and 2 get their own classes; every other count, including 0, falls back to the
        // base portrait class.
        switch (activityPos) {
            case 1:
                return WebGameActivity1.class;
            case 2:
                return WebGameActivity2.class;
            default:
                return WebGameActivity.class;
        }
    }

    /**
     * 根据游戏个数选择横屏Activity类
     *
     * @param activityPos 游戏个数，超过个数用不同的activity
     * @return Class
     */
    public final Class<?> getLandWebGameActivityClass(int activityPos) {
        // Same mapping as the portrait method, but it returns the landscape classes.
        switch (activityPos) {
            case 1:
                return LandWebGameActivity1.class;
            case 2:
                return LandWebGameActivity2.class;
            default:
                return LandWebGameActivity.class;
        }
    }

    /**
     * 保存本次游戏url
     *
     * @param activity Activity
     * @param gameUrl 游戏地址
     */
    public final void saveGameUrl(Activity activity, String gameUrl) {
        SharedPreferences prefs = activity.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // commit writes synchronously, so the URL is stored before resumeGame goes on to
        // launchGame.
        prefs.edit().putString(prefsUrlKey, gameUrl).commit();
    }

    /**
     * 记录待跳转的游戏信息，已登录时刷新用户信息后跳转游戏
     */
    public void enterGame(Activity activity, String gameUrl, H5GameInfo gameInfo, int gameScreenType) {
        // If the float helper refuses the game id, nothing is recorded and any earlier pending
        // state stays as it was.
        if (!WebGameEntranceFloatHelper.getInstance().tryAddGame(gameInfo.getGameId())) {
            return;
        }
        // The activity is held weakly, so a pending jump does not keep a closed activity alive.
        this.pendingActivity = new WeakReference<>(activity);
        this.gameUrl = gameUrl;
        this.gameType = gameScreenType;
        this.pendingJump = true;
        this.gameEntry = gameInfo;
        this.gameId = gameInfo.getGameId();
        this.gameTitle = gameInfo.getGameName();
        this.gameCover = gameInfo.getGameIcon();

        // Marks the bridge as not in game. onAuthChanged sets it back to true when it is called
        // with false, and resumeGame reads the flag to decide whether to save the URL.
        H5GameBridge.getInstance().setInGame(false);
        // 检查登录状态
        if (!LoginHelper.requireLogin(activity)) {
            // When requireLogin returns false, the jump stays pending; it can continue later
            // through resumeIfPending or onAuthChanged.
            return;
        }
        // 请求用户信息
        refreshUserInfo();
    }

    /***
     * 登录token
     */
    public final String getToken() {
        LoginData loginData = UserManager.Companion.getInstance().getLoginData();
        if (loginData != null) {
            return loginData.getToken();
        }
        // Returns an empty string rather than null when there is no login data.
        return "";
    }

    /**
     * 检查 Activity 和参数是否就绪。
     */
    public final boolean checkActivityAvailable() {
        // resolveActivity may replace the weak reference with the top activity from ActivityStack
        // before the checks below run.
        Activity activity = resolveActivity();
        // Ready only when there is a live activity and a non-empty URL.
        if (activity != null && !activity.isFinishing() && !TextUtils.isEmpty(gameUrl)) {
            return true;
        }
        // Evaluated as (live activity) OR (top activity missing, finishing or destroyed), any of
        // which means not ready. Otherwise the top activity is stored and true is returned.
        Activity top = ActivityStack.getTopActivity();
        if (activity != null && !activity.isFinishing() || top == null || top.isFinishing() || top.isDestroyed()) {
            return false;
        }
        this.pendingActivity = new WeakReference<>(top);
        return true;
    }

    /**
     * 启动游戏界面。
     */
    public final void launchGame() {
        // The number of games the float helper already tracks; it picks which numbered activity
        // class is used.
        int activityPos = WebGameEntranceFloatHelper.getInstance().getGameCount();
        PlayingH5GameBean gameBean = PlayingH5GameBean.createH5GameBean(gameEntry, gameUrl, gameType);
        // A class the helper already has for this game is reused. Only when it returns null is a
        // class chosen by screen type and count.
        Class activityClazz = WebGameEntranceFloatHelper.getInstance().getGameActivityClass(gameBean);
        if (activityClazz == null) {
            if (gameType == 1) {
                activityClazz = getLandWebGameActivityClass(activityPos);
            } else {
                activityClazz = getWebGameActivityClass(activityPos);
            }
        }
        jumpToGame(gameUrl, gameType, gameId, gameTitle, gameCover, activityClazz);
        WebGameEntranceFloatHelper.getInstance().addGameWithActivity(gameBean, activityClazz);
    }

    // 解析最新的 Activity（优先用弱引用，fallback 到 ActivityStack）。
    public final Activity resolveActivity() {
        // Requires enterGame to have set pendingActivity first, because the field starts as null.
        Activity activity = pendingActivity.get();
        if (activity == null || activity.isDestroyed()) {
            activity = ActivityStack.getTopActivity();
            // The reference is replaced only with a live top activity, but the top activity is
            // returned even if it is null or destroyed.
            if (activity != null && !activity.isDestroyed()) {
                pendingActivity = new WeakReference<>(activity);
            }
        }
        return activity;
    }

    /**
     * 刷新用户信息
     */
    @SuppressLint("CheckResult")
    public final void refreshUserInfo() {
        // The result is handled on the main thread by onUserDataLoaded. A failed request is
        // ignored, and the jump stays pending.
        BTApp.getInstances().getHttpServer().fetchUserInfo(BasePresenter.buildParams(new HashMap<>()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUserDataLoaded, throwable -> {});
    }

    //获取保存的游戏url
    public final String getSavedGameUrl(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // Returns an empty string when no URL has been saved yet.
        return prefs.getString(prefsUrlKey, "");
    }

    /**
     * 执行游戏内方法
     *
     * @param method 方法名
     */
    public void notifyWebFunction(String method) {
        // Without a callback from JumpUtils there is no game to notify, so the call does nothing.
        AppCallBackInterface webCallback = JumpUtils.getInstance().getCallBack();
        if (webCallback != null) {
            try {
                // excuteFun is a remote call; a RemoteException is printed and otherwise ignored.
                webCallback.excuteFun(method);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("CheckResult")
    @Subscriber(tag = "change_realname", mode = ThreadMode.MAIN)
    private void authResult(String data) {
        // Same request as refreshUserInfo, but the result goes to onAuthUserLoaded, which notifies
        // the game instead of checking verification status.
        BTApp.getInstances().getHttpServer().fetchUserInfo(BasePresenter.buildParams(new HashMap<>()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAuthUserLoaded, throwable -> {});
    }



    /**
     * 刷新用户信息成功回调
     * @param dataModel 用户信息
     */
    private void onAuthUserLoaded(BaseDataModel<UserData> dataModel) throws Exception {
        // Tells the web game "auth" and continues the pending jump only if one is waiting.
        if (dataModel == null || dataModel.getData() == null) {
            return;
        }
        UserManager.Companion.getInstance().updateUserData(dataModel.getData());
        notifyWebFunction("auth");
        resumeIfPending();
    }

    /**
     * 启动跳转
     *
     * @param gameUrl 游戏地址
     * @param gameType 0 1
     * @param gameId 游戏id
     * @param gameTitle 游戏标题
     * @param gameCover 游戏封面
     * @param activityClazz 目标Activity类
     */
    public void jumpToGame(String gameUrl, int gameType, int gameId, String gameTitle, String gameCover, Class<?> activityClazz) {
        LogUtils.logLong(logTag, " jumpToWebGameActivity activityClazz:" + activityClazz.getSimpleName());
        // The activity is resolved again at this point, and getToken supplies an empty token when
        // no one is logged in.
        JumpUtils.getInstance().jumpToWebGameActivity(resolveActivity(), gameUrl,
                gameType, getToken(), gameId, gameTitle, gameCover, activityClazz,
                H5GameBridge.getInstance().getServiceListener());
    }

    /**
     * 满足条件时继续跳转。
     */
    public void resumeIfPending() {
        // Needs both a pending jump and a ready activity; otherwise the state is kept for a later
        // call.
        if (!pendingJump || !checkActivityAvailable()) {
            return;
        }
        resumeGame();
    }

    /**
     * 保存游戏url并启动游戏
     */
    public final void resumeGame() {
        // Cleared before launching, so later calls to resumeIfPending or onAuthChanged return
        // early.
        pendingJump = false;
        // The URL is written while in game, or when it differs from the saved one. For example, a
        // saved "a" with a pending "b" stores "b".
        if (H5GameBridge.getInstance().isInGame() ||
                !gameUrl.equals(getSavedGameUrl(resolveActivity()))) {
            saveGameUrl(resolveActivity(), gameUrl);
        }
        launchGame();
        if (gameEntry != null) {
            // The start event is reported only when a game entry was recorded.
            EventReporter.reportH5StartGameView(gameEntry.getGameId(), gameEntry.getGameName(), gameType);
        }
    }

    public void onAuthChanged(boolean inGame) {
        // A false argument marks the bridge as in game; true leaves the flag untouched.
        if (!inGame) {
            H5GameBridge.getInstance().setInGame(true);
        }
        if (!pendingJump || !checkActivityAvailable()) {
            return;
        }
        UserData userData = LoginHelper.getUserData();
        // Without user data, the flow ends and the jump stays pending.
        if (userData == null) {
            return;
        }

        if (userData.isAuth()) {
            resumeGame();
        } else {
            // Unverified users are sent to ID verification while the jump stays pending. A later
            // "change_realname" event can then resume it through onAuthUserLoaded.
            VerifyIDActivity.jump(resolveActivity(), 1);
        }
    }
}
