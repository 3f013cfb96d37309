/*
 * A rounded button that shows a game's play or reservation status and, on click, opens an H5 or
 * mini game or requests a reservation. updateStatus stores the state, sets the label and colors
 * and marks the view initialized, and bindGame needs that flag before it installs the click
 * handler; bind and setStateAndRefresh call the two in that order. A reservation goes through
 * SubscribeVM, whose result is posted to the shared ClassifyEvent H5 subscribe LiveData. Each
 * LightGameView registered on that LiveData refreshes itself when the game id matches. Icon
 * visibility, color mode and text size and style come from the light_game_style attributes, which
 * are read before initView.
 */
package com.dalsalor.yiyuan.custom;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.bean.game.H5SubscribeBean;
import com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.game.viewmodel.SubscribeVM;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.yiyuan.R;

import kotlin.jvm.functions.Function0;

import tsch.stech.qtech.case_.h5.H5GameJumpUtils;
import app.ui.common.callback.SubscribeDialogListener;
import app.core.module.launch.GameLauncher;
import tsch.stech.qtech.util.NumberParser;
import tsch.stech.qtech.util.ActivityStack;
import tsch.stech.qtech.util.AppLogUtil;
import tsch.stech.qtech.util.DownloadStatus;
import tsch.stech.qtech.util.LoginHelper;
import tsch.stech.qtech.visibility.H5GameInfo;
import tsch.stech.sq.analytics.AppState;
import tsch.stech.sq.analytics.EventReporter;

public class LightGameView extends RelativeLayout {
    public SubscribeVM subscribeVM = null;
    /**
     * status, reserveStatus and reserveState hold the values updateStatus last received; a
     * reserveState of 2 shows the reserve title and makes a click ask SubscribeVM for a
     * reservation.
     */
    public int status = 1;
    public int reserveStatus = 2;
    public int reserveState = 2;
    /**
     * False until updateStatus runs; while it is false, bindGame only logs and the view gets no
     * click listener.
     */
    public boolean initialized = false;
    public H5GameInfo gameInfo = null;
    public String h5Url = "";
    public SubscribeDialogListener subscribeDialogListener = null;
    public TrackData trackData = null;
    public String miniGameAppId = "";
    public TextView statusText = null;
    public boolean showIcon = true;
    public int styleMode = 0;
    public float textSize = 0;
    public int textStyle = 0;
    public Function0 openGameListener = null;

    /**
     * A single observer instance is kept so the same reference can be removed on detach.
     */
    public final Observer<H5SubscribeBean> subscribeObserver = this::onH5SubscribeChanged;

    public String reserveTitle = "预约";

    /**
     * This constructor skips attribute reading, so the default icon visibility, style mode and
     * text settings apply.
     */
    public LightGameView(Context context) {
        super(context);
        initView();
    }

    public LightGameView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public LightGameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * A null or empty title falls back to 预约首发 instead of the field's initial 预约; the new title
     * shows the next time updateStatus runs.
     */
    public void setReserveTitle(String reserveTitle) {
        if (TextUtils.isEmpty(reserveTitle)) {
            this.reserveTitle = "预约首发";
            return;
        }
        this.reserveTitle = reserveTitle;
    }

    /**
     * Handles the SubscribeVM result: it stores the state, passes it to the dialog listener and,
     * once a game is bound, broadcasts the full state so this view and other views for the same
     * game update through onH5SubscribeChanged.
     */
    private void onReserveStateChanged(Integer state) {
        reserveState = state;
        if (null != subscribeDialogListener) {
            subscribeDialogListener.onValue(state);
        }
        if (null != gameInfo) {
            ClassifyEvent.Companion.getInstance()
                    .setH5SubScribeState(new H5SubscribeBean(gameInfo.getGameId(), status, state, reserveStatus));
        }
    }

    /**
     * 点击新版预约 回调监听
     */
    public void setSubscribeDialogListener(SubscribeDialogListener listener) {
        this.subscribeDialogListener = listener;
    }

    private void onH5SubscribeChanged(H5SubscribeBean bean) {
        // Events for other games are ignored; for a match the view reuses its own trackData and
        // miniGameAppId, since the event carries only state values.
        if (null != gameInfo && gameInfo.getGameId() == bean.getGameId()) {
            updateStatus(bean.getStatus(), bean.getReserve(), bean.getReserveStatus(), trackData, miniGameAppId);
        }
    }

    /**
     * When the activity argument is null, ActivityStack's top activity is used. If
     * LoginHelper.requireLogin returns false, the click stops there and only a play-state click is
     * tracked.
     */
    private void onClickAction(Activity activity, int gameSource, String source, H5GameInfo gameInfo, String h5Url,
                               int gameScreens, View view) {
        VdsAgent.lambdaOnClick(view);
        Activity topActivity = activity;
        if (activity == null)
            topActivity = ActivityStack.getTopActivity();
        if (!LoginHelper.requireLogin(topActivity)) {
            if (!isSubscribeState(status, reserveStatus)) {
                trackClick(gameSource, source);
            }
            return;
        }
        // In the playable state, gameSource 1 launches the mini game and any other value enters
        // the H5 URL with gameScreens; then the click is tracked and openGameListener runs.
        if (!isSubscribeState(status, reserveStatus)) {
            if (gameSource == 1) {
                GameLauncher.getInstance().launchMiniGame(topActivity, gameInfo.getGameId(), this.gameInfo, source);
            } else {
                H5GameJumpUtils.getInstance().enterGame(topActivity, h5Url, this.gameInfo, gameScreens);
            }
            trackClick(gameSource, source);
            if (null != openGameListener) {
                openGameListener.invoke();
            }
        } else {
            // A reservation is requested only when AppState allows it, a game is bound, a
            // SubscribeVM exists and reserveState is still 2; the outcome arrives later through
            // onReserveStateChanged.
            if (AppState.canReserve(status, reserveStatus) && null != this.gameInfo) {
                if (subscribeVM == null) {
                    return;
                }

                if (reserveState == 2) {
                    subscribeVM.reserveGame(this.gameInfo.getGameId());
                }
            }
        }
    }

    public void bindGame(Activity activity, H5GameInfo gameInfo, int gameSource, String h5Url, String miniGameAppId, int gameScreens) {
        this.gameInfo = gameInfo;
        this.h5Url = h5Url;
        if (!initialized) {
            AppLogUtil.log("自定义TextView", "请先初始化view");
            return;
        }

        // The lambda passes miniGameAppId as onClickAction's source, so the mini game launcher and
        // trackClick receive it under that name.
        setOnClickListener(v->onClickAction(activity,gameSource,miniGameAppId,gameInfo,h5Url,gameScreens,v));
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ClassifyEvent.Companion.getInstance().getH5SubscribeLiveData().removeObserver(this.subscribeObserver);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers again after a detach removed the observer; initView has already registered the
        // same observer once during construction.
        ClassifyEvent.Companion.getInstance().getH5SubscribeLiveData().observeForever(this.subscribeObserver);
    }

    public final boolean isSubscribeState(int status, int reserveStatus) {
        return AppState.isSubscribeState(status, reserveStatus);
    }

    public final void trackClick(int gameSource, String source) {
        try {
            // Nothing is reported until updateStatus has supplied trackData and a game is bound;
            // mini games report the source, H5 games the URL.
            if (null != trackData && null != gameInfo) {
                if (gameSource == 1) {
                    EventReporter.reportSmallGameStartClick(
                            gameInfo.getGameId(), gameInfo.getGameName(), miniGameAppId, source);
                } else {
                    EventReporter.reportH5StartGameClick(
                            gameInfo.getGameId(), gameInfo.getGameName(), miniGameAppId, h5Url
                    );
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the state before choosing the label, so later clicks act on these values. In the
     * subscribe state the checks run in this order: off shelf, then pending (label from
     * DownloadStatus.of(17)), then reserve value 2 with the active style, otherwise 已预约; outside
     * the subscribe state the label is 直接玩.
     */
    public void updateStatus(int status, int reserve, int reserveStatus, TrackData trackData, String miniGameAppId) {
        this.status = status;
        this.reserveState = reserve;
        this.reserveStatus = reserveStatus;
        initialized = true;
        this.trackData = trackData;
        this.miniGameAppId = miniGameAppId;
        if (isSubscribeState(status, reserveStatus)) {
            if (AppState.isOffShelf(status)) {
                if (statusText != null) {
                    statusText.setText("下架");
                }
                applyDisabledStyle();
            } else if (AppState.isPendingStatus(status, reserveStatus)) {
                if (statusText != null) {
                    statusText.setText(DownloadStatus.of(17).getDes());
                }
                applyDisabledStyle();
            } else if (reserve == 2) {
                if (statusText != null) {
                    statusText.setText(reserveTitle);
                }
                applyStyleByMode();
            } else {
                if (statusText != null) {
                    statusText.setText("已预约");
                }
                applyDisabledStyle();
            }
        } else {
            if (statusText != null) {
                statusText.setText("直接玩");
            }
            applyStyleByMode();
        }
    }

    /**
     * Grey text on a grey background, used for every state that cannot be acted on.
     */
    public final void applyDisabledStyle() {
        if (null != statusText) {
            statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFC8C8CC));
        }
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_ececf0_r100));
    }

    /**
     * styleMode 2 gives app-colored text on a light background; any other mode gives white text on
     * the app-color background.
     */
    public final void applyStyleByMode() {
        if (styleMode == 2) {
            if (null != statusText) {
                statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.appColor));
            }
            setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_ffe1f7fa_r100));
        } else {
            if (null != statusText) {
                statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }
            setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_appcolor_r100));
        }
    }

    /**
     * Runs once per constructor, after the attributes are read, because it uses textSize,
     * textStyle and showIcon. A positive textSize, in pixels from getDimension, is set on the
     * paint. It also resets initialized and creates a SubscribeVM whose reserve results are
     * observed forever.
     */
    public final void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_new_light_game_playing, this, true);
        statusText = view.findViewById(R.id.tv_playing_game);
        if (textSize > 0) {
            statusText.getPaint().setTextSize(textSize);
        }
        if (textStyle == 1) {
            statusText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            if (textStyle == 2) {
                statusText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                statusText.getPaint().setFakeBoldText(true);
            }
            statusText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        initialized = false;
        subscribeVM = new SubscribeVM();
        subscribeVM.getReserveGameLiveData().observeForever(state -> onReserveStateChanged(state));
        ClassifyEvent.Companion.getInstance().getH5SubscribeLiveData().observeForever(subscribeObserver);
        ImageView iconView = view.findViewById(R.id.iv_play_game_icon);
        if (showIcon) {
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
        }
    }

    /**
     * Attribute indices: 1 is icon visibility (shown by default), 0 the style mode, 2 the text
     * size and 3 the text style. initView runs in finally, so the layout is built even if reading
     * fails.
     */
    public final void initAttributes(Context context, AttributeSet attr) {
        TypedArray typedArray = context.obtainStyledAttributes(attr, com.dalsalor.yiyuan.R.styleable.light_game_style);
        try {
            showIcon = typedArray.getBoolean(1, true);
            styleMode = typedArray.getInt(0, styleMode);
            textSize = typedArray.getDimension(2, textSize);
            textStyle = typedArray.getInt(3, 0);
        } finally {
            typedArray.recycle();
            initView();
        }
    }

    /**
     * A null bean leaves the view unchanged. A miniGame value of 1 selects mini game launching and
     * anything else H5; gameScreens is parsed with NumberParser.toIntSafe.
     */
    public void bind(Activity activity, GameInfoResult.DataBean dataBean, TrackData trackData,
                     String miniGameAppId) {
        if (null == dataBean) {
            return;
        }
        updateStatus(dataBean.getStatus(), dataBean.getReserve(), dataBean.getReserveStatus(), trackData, miniGameAppId);
        bindGame(activity, new H5GameInfo(dataBean.getGameId(), dataBean.getGameName(), dataBean.getGameIcon()),
                dataBean.getMiniGame() == 1 ? 1 : 0, dataBean.getH5url(), dataBean.getMiniGameAppid(),
                NumberParser.toIntSafe(dataBean.getGameScreens()));
    }

    /**
     * The H5 entry of a launch dialog's spread game: the view keeps its reserve state, and a click
     * enters the game at the bean's address with [source] tracked.
     */
    public void setStateAndRefresh(Activity activity, SingleSpreadGameBean bean, TrackData trackData, String source) {
        if (null == bean) {
            return;
        }
        // Passing the current fields back through updateStatus keeps the shown state while setting
        // trackData, storing source as miniGameAppId and marking the view initialized, so bindGame
        // can install the click handler.
        updateStatus(status, reserveState, reserveStatus, trackData, source);
        bindGame(activity, new H5GameInfo(NumberParser.toIntSafe(bean.getGameId()), bean.getGameName(), bean.getGameIcon()),
                0, bean.getH5url(), source, 0);
    }

    /**
     * Invoked after a play click that gets past the login check, never after a reservation
     * request.
     */
    public void setClickOpenGameListen(Function0 openGameListener) {
        this.openGameListener = openGameListener;
    }
}
