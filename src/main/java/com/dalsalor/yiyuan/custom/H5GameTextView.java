/*
 * Renders a rounded action button for an H5 or mini game; its text and colours come from the
 * game's status, reserve flag and reserve status. A click either launches the game or asks the
 * view model to reserve it. setReserveState must run before bindGame, which attaches the click
 * handler only once initialized is true. A reservation result updates the local flag and is
 * broadcast through the shared ClassifyEvent live data, and every attached instance re-applies
 * setReserveState when the game id matches, so buttons for the same game stay in step.
 */
package com.dalsalor.yiyuan.custom;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent;
import com.dalsalor.yiyuan.bean.game.H5SubscribeBean;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.game.viewmodel.SubscribeVM;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.yiyuan.R;

import tsch.stech.qtech.util.LoginHelper;
import tsch.stech.qtech.case_.h5.H5GameJumpUtils;
import tsch.stech.qtech.util.DownloadStatus;
import tsch.stech.qtech.util.ActivityStack;
import tsch.stech.qtech.util.AppLogUtil;
import app.ui.common.callback.SubscribeDialogListener;
import app.core.module.launch.GameLauncher;
import tsch.stech.qtech.visibility.H5GameInfo;
import tsch.stech.sq.analytics.AppState;
import tsch.stech.sq.analytics.EventReporter;

public class H5GameTextView extends AppCompatTextView {
    public SubscribeVM subscribeVM = null;
    /**
     * Defaults until setReserveState runs. A reserve value of 2 is what shows the reserve title
     * and lets a click call reserveGame.
     */
    public int status = 1;
    public int reserveStatus = 2;
    public int reserve = 2;
    public boolean initialized = false;
    public H5GameInfo gameInfo = null;
    public String url = "";
    public SubscribeDialogListener subscribeDialogListener = null;
    public TrackData trackData = null;
    public String source = "";
    /**
     * Held as one instance so the same observer can be removed on detach.
     */
    public Observer<H5SubscribeBean> reserveObserver = (this::onReserveUpdate);
    public String reserveTitle = "预约";

    private void onReserveUpdate(H5SubscribeBean bean) {
        // Ignores broadcasts for other games and any that arrive before bindGame sets gameInfo; it
        // reuses the stored trackData and source.
        if (gameInfo != null && gameInfo.getGameId() == bean.getGameId()) {
            setReserveState(bean.getStatus(), bean.getReserve(), bean.getReserveStatus(), trackData, source);
        }
    }

    public H5GameTextView(Context context) {
        super(context);
        initReserve();
    }

    public H5GameTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initReserve();
    }

    public H5GameTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initReserve();
    }

    public final void setPrimaryStyle() {
        setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_appcolor_r100));
    }

    public final void setInactiveStyle() {
        setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFC8C8CC));
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_ececf0_r100));
    }

    /**
     * 设置预约文字
     */
    public void setReserveTitle(String reserveTitle) {
        // A null or empty title falls back to 预约首发.
        if (TextUtils.isEmpty(reserveTitle)) {
            this.reserveTitle = "预约首发";
        } else {
            this.reserveTitle = reserveTitle;
        }
    }

    /**
     * 预约弹出框状态监听
     *
     * @param subscribeDialogListener 预约弹出框状态监听
     */
    public void setSubscribeDialogListener(SubscribeDialogListener subscribeDialogListener) {
        this.subscribeDialogListener = subscribeDialogListener;
    }

    /**
     * 绑定游戏状态
     *
     * @param gameStatus     游戏状态
     * @param gameStatusInfo 其他游戏状态信息
     * @param trackData      打点数据（需要打点的话）
     */
    public void setReserveState(int gameStatus, int nReserve, int gameStatusInfo, TrackData trackData, String source) {
        this.status = gameStatus;
        this.reserve = nReserve;
        this.reserveStatus = gameStatusInfo;
        this.initialized = true;
        this.trackData = trackData;
        this.source = source;
        // Reservable games show, in priority order: off shelf, then the DownloadStatus code 17
        // text when not released, then the reserve title while reserve is 2, otherwise already
        // reserved. Only the reserve title uses primary style. Non-reservable games show 直接玩 in
        // primary style.
        if (isReservable(gameStatus, gameStatusInfo)) {
            if (AppState.isOffShelf(this.status)) {
                this.setText("下架");
                setInactiveStyle();
            } else {
                if (AppState.isNotReleased(status, reserveStatus)) {
                    this.setText(DownloadStatus.fromCode(17).getDes());
                    setInactiveStyle();
                } else {
                    if (this.reserve == 2) {
                        this.setText(this.reserveTitle);
                        setPrimaryStyle();
                    } else {
                        this.setText("已预约");
                        setInactiveStyle();
                    }
                }
            }
        } else {
            this.setText("直接玩");
            setPrimaryStyle();
        }
    }

    /**
     * 绑定游戏点击
     */
    public void bindGame(Activity activity, H5GameInfo h5GameInfo, int from, String webUrl, String childPosition, int gameType) {
        // gameInfo and url are stored even when the call returns early, so broadcasts and
        // reporting can still match this game.
        this.gameInfo = h5GameInfo;
        this.url = webUrl;
        if (!this.initialized) {
            AppLogUtil.log("自定义TextView", "请先初始化view");
            return;
        }
        this.setOnClickListener(l -> onGameClick(activity, from, childPosition, h5GameInfo, webUrl, gameType, l));
    }

    public final boolean isReservable(int status, int reserveStatus) {
        return AppState.isReservable(status, reserveStatus);
    }

    private void onGameClick(Activity activity, int from, String position, H5GameInfo currentGame, String webUrl, int gameType, View view) {
        VdsAgent.lambdaOnClick(view);
        if (null == activity) {
            // A null activity falls back to the top of the activity stack.
            activity = ActivityStack.getTopActivity();
        }
        // When requireLogin returns false the click stops here, and only a non-reservable game
        // reports it.
        if (!LoginHelper.requireLogin(activity)) {
            if (!isReservable(status, reserveStatus)) {
                reportGameClick(from, position);
            }
            return;
        }
        if (!isReservable(this.status, this.reserveStatus)) {//不可预约，则直接玩
            // A from value of 1 launches a mini game by id; any other value opens the H5 game from
            // webUrl with gameType. Both paths then report the click.
            if (from == 1) {
                //开始游戏
                GameLauncher.getInstance().launchMiniGame(activity, currentGame.getGameId(), this.gameInfo, position);
            } else {
                H5GameJumpUtils.getInstance().enterGame(activity, webUrl, this.gameInfo, gameType);
            }
            reportGameClick(from, position);
        } else {
            if (!AppState.canReserve(this.status, this.reserveStatus)) {
                //不满足预约条件
                return;
            }
            //预约
            if (gameInfo != null && subscribeVM != null) {
                // Only reserve 2 sends a request. The result arrives later through
                // onReserveResult.
                if (this.reserve == 2) {
                    this.subscribeVM.reserveGame(gameInfo.getGameId());
                }
            }
        }
    }

    private void onReserveResult(Integer nReserve) {
        // Stores the view model's result, notifies the dialog listener, then broadcasts the new
        // state with the current status and reserve status. Matching views, this one included
        // while attached, refresh their text from that broadcast.
        this.reserve = nReserve;
        if (subscribeDialogListener != null) {
            subscribeDialogListener.onValue(nReserve);
        }
        if (this.gameInfo != null) {
            ClassifyEvent.Companion.getInstance().setH5SubScribeState(new H5SubscribeBean(this.gameInfo.getGameId(), this.status, nReserve, this.reserveStatus));
        }
    }

    public final void initReserve() {
        this.initialized = false;
        this.subscribeVM = new SubscribeVM();
        // Both observers use observeForever and are not tied to a lifecycle. The shared one is
        // also re-added on attach and removed on detach.
        this.subscribeVM.getReserveGameLiveData().observeForever(this::onReserveResult);
        ClassifyEvent.Companion.getInstance().getH5SubscribeLiveData().observeForever(reserveObserver);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ClassifyEvent.Companion.getInstance().getH5SubscribeLiveData().observeForever(reserveObserver);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ClassifyEvent.Companion.getInstance().getH5SubscribeLiveData().removeObserver(reserveObserver);
    }

    /**
     * 上报游戏点击
     */
    public final void reportGameClick(int from, String position) {
        try {
            if (trackData != null && gameInfo != null) {
                // Reports only when trackData and gameInfo are set: from 1 reports a game launch
                // with the position, otherwise a web game launch with the stored url. Exceptions
                // are printed and swallowed.
                if (from == 1 ) {
                    EventReporter.trackGameLaunch(gameInfo.getGameId(), gameInfo.getGameName(), source, position);
                } else
                    EventReporter.trackWebGameLaunch(gameInfo.getGameId(), gameInfo.getGameName(), source, url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
