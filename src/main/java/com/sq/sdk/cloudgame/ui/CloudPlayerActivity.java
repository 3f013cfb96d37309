/*
 * Runs a cloud-streaming session inside one activity. onCreate reads the launch extras, binds the
 * views, control panel and player fragment, and after the first layout pass starts the connection
 * named by the "method" extra. CloudAppClient reports progress through cloudCallback, which closes
 * the loading UI, shows the float controls and starts idle detection; an error ends in a finish
 * dialog. A Handler built on messageCallback runs the delayed work: showing the float menu, the
 * idle-dialog countdown and closing the loading UI. Idle detection stamps the time of each key or
 * touch, and a self-repeating runnable compares that stamp with idleTimeout. The currentDialog
 * field tracks the latest ConfirmDialog, and each show method dismisses the one still showing
 * before it builds another.
 */
package com.sq.sdk.cloudgame.ui;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.launch.LaunchCost;
import com.zallevan.client.utils.Utils;
import com.zallevan.client.utils.notch.NotchScreenManager;
import com.zallevan.client.widget.BaseStartLoadingView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.nbc.acsdk.widget.PlayerFragment;
import com.sq.sdk.cloudgame.FloatUIConfig;
import com.sq.sdk.cloudgame.FrameAspectType;
import com.sq.sdk.cloudgame.ICloudSdkApi;
import com.sq.sdk.cloudgame.Log;
import com.sq.sdk.cloudgame.R;
import com.sq.sdk.cloudgame.base.BaseActivity;
import com.sq.sdk.cloudgame.ui.ctrl.AbsControlPanel;
import com.sq.sdk.cloudgame.ui.ctrl.CloudGameCtlBarMini;
import com.sq.sdk.cloudgame.ui.ctrl.TphdControlBar;
import com.sq.sdk.cloudgame.widget.CloudPlayLoadingView;
import com.sq.sdk.cloudgame.widget.LoadingView;
import com.sq.sdk.cloudgame.widget.nav.NavigatorBarWidget;
import com.sq.sdk.cloudgame.widget.nav.RotationWidget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import app.cloud.game.config.DeviceSwitcher;
import app.cloud.game.config.DeviceUtils;
import app.cloud.game.config.DisplayUtils;
import app.goto_.game.config.GameConfig;
import app.cloud.game.config.GameManager;
import app.goto_.game.config.GameSession;
import app.cloud.game.config.UiPrefs;
import app.cloud.game.config.dialog.ConfirmDialog;
import app.cloud.game.config.dialog.ResolutionDialog;
import app.cloud.game.config.dialog.SelectDialog;
import app.cloud.game.config.ui.ClickHub;
import app.cloud.game.config.ui.StateHandler;
import app.cloud.game.config.ui.loading.TransferLoading;

public class CloudPlayerActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The hash code is appended so that log lines from two instances of this activity can be told
     * apart.
     */
    public final String logTag = "CloudPlayerActivity" + hashCode();
    public static int sequence = 0;
    /**
     * Static, so it is shared by every instance. onCreate sets it once initialisation is
     * confirmed, and reset() clears it, including when the user switches device.
     */
    public static AtomicBoolean sIsServiceRunning = new AtomicBoolean(false);
    public AtomicBoolean serviceRunning = new AtomicBoolean(false);
    public AbsControlPanel controlPanel;
    public CloudGameCtlBarMini miniControlBar;
    public View spaceView;
    public PlayerFragment playerFragment;
    public BaseStartLoadingView loadingView;
    public ViewGroup rootView;
    public LinearLayout loadingTextContainer;
    public TphdControlBar tphdControlBar;
    public String userPhoneId;
    public NavigatorBarWidget navigatorBar;
    public RotationWidget rotationWidget;
    public String pkgName;
    public String connectMethod;
    /**
     * Passed to CloudAppClient.setKeepingTime on the exit, idle-exit and hold-streaming paths, but
     * only when the keeping config is enabled.
     */
    public int hangUpTime;
    /**
     * Set by the switch-device click just before finish. releaseAllResource then sees it, clears
     * it and skips its teardown once.
     */
    public boolean transferringDevice;
    public StateHandler stateHandler;
    /**
     * Idle limit in seconds. It is compared with elapsed seconds and multiplied by 1000 for
     * postDelayed. A value of 0 turns idle detection off through shouldDetectIdle.
     */
    public int idleTimeout;
    /**
     * Latch that lets handleUserIdle fire once per idle stretch. It is cleared when a later check
     * sees recent input, or when resetForegroundIdleState runs.
     */
    public boolean foregroundIdle;
    /**
     * Makes the first-start work in onStarted run only once. setupListeners sets it back to false.
     */
    public boolean initialized = false;
    /**
     * Passed to every ConfirmDialog builder as the dialog's orientation.
     */
    public int orientationType = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    public long startTime;
    public long dialogStartTime = 0;
    /**
     * True while the idle dialog is on screen. It stops a second idle dialog from opening and is
     * one of the conditions for the countdown tick to continue.
     */
    public AtomicBoolean dialogShow = new AtomicBoolean(false);
    /**
     * Seconds left on the idle-dialog countdown. It starts at 10, goes down once per tick, and is
     * set back to 10 when the dialog is dismissed.
     */
    public AtomicInteger dialogCountFlag = new AtomicInteger(10);
    public Handler handler;
    /**
     * Set by the first onStarted. Until then the countdown, the progress-bar listener and the
     * float-menu enable flag passed from onConnected all stay inactive.
     */
    public boolean isLaunched = false;
    /**
     * The launch intent's extras. They are handed unchanged to the CloudAppClient connect calls
     * and to the launch-cost trace.
     */
    public Bundle extras;
    /**
     * Read from the "cloud_type" extra. The value "cloudapp" makes adjustSysBar return without
     * doing anything.
     */
    public String cloudType = "cloudphone";
    /**
     * Wall-clock time in ms of the last key, shortcut or touch. It only changes while
     * shouldDetectIdle holds, so otherwise it keeps the time the activity was created.
     */
    public long mLastOpTime = System.currentTimeMillis();
    /**
     * The most recently shown ConfirmDialog. The countdown tick and the progress-bar listener
     * check whether it is showing.
     */
    public ConfirmDialog currentDialog;

    public static int getSequence() {
        return sequence;
    }

    /**
     * Clears the static running flag, and logs only when the flag was actually set.
     */
    public static void reset() {
        if (sIsServiceRunning.get()) {
            Log.i("CloudPlayerActivity", "=== reset === ");
            sIsServiceRunning.set(false);
        }
    }

    /**
     * These three wrappers are posted through navigatorBar.post after the bar's visibility
     * changes. adjustSysBar therefore runs on a later loop pass and reads the bar's shown state
     * and height after the change.
     */
    private void adjustSysBarAfterNavBarToggle() {
        // 导航栏状态变更后，同步更新系统状态栏
        adjustSysBar();
    }

    private void adjustSysBarAfterNavBarShow() {
        // 导航栏状态变更后，同步更新系统状态栏
        adjustSysBar();
    }

    private void adjustSysBarAfterNavBarHide() {
        // 导航栏状态变更后，同步更新系统状态栏
        adjustSysBar();
    }

    /**
     * Serves both the activity's handler and the player fragment, which bindPlayerFragment wires
     * to this same callback. It returns false in every case except an auto-exit, so the Handler's
     * own handleMessage still runs afterwards.
     */
    public Handler.Callback messageCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            Log.d(logTag, "handleMessage " + msg.what);
            switch (msg.what) {
                // Idle countdown tick, first posted 1 s after the idle dialog appears. Trace: the
                // count starts at 10. Ticks 1 to 10 take it down to 0, show each new value and
                // re-post. Tick 11 finds 0 and calls holdStreamingAndExit, about 11 s after the
                // dialog was shown. If any condition fails, nothing is re-posted and the countdown
                // stops.
                case 5242881:
                {
                    Log.d(logTag, "isLaunched = " + isLaunched);
                    if (isLaunched && currentDialog != null && currentDialog.isShowing() && dialogShow.get() && currentDialog instanceof ConfirmDialog) {
                        if (dialogCountFlag.get() <= 0) {
                            Log.i(logTag, "idle count down <=0 auto holdstreaming and exit ");
                            currentDialog.holdStreamingAndExit();
                            return true;
                        }
                        int dialogCount = dialogCountFlag.decrementAndGet();
                        currentDialog.updateCountdown(dialogCount);
                        handler.sendEmptyMessageDelayed(5242881, 1000);
                    }
                }
                break;
                // Sent by the progress-bar listener when the fragment's progress bar hides. It
                // closes both loading UIs.
                case 5242882: {
                    closeLoadingUi();
                }
                break;
                // 展示/关闭 Float panel
                case 5013: {
                    // Defaults to PHONE style when there is no game config or no float UI config.
                    FloatUIConfig.FloatStyle floatStyle = FloatUIConfig.FloatStyle.PHONE;
                    GameManager gm = GameManager.getInstance();
                    GameConfig gameConfig = gm.getGameConfig();
                    if (gameConfig != null && gameConfig.getFloatUiConfig() != null) {
                        floatStyle = gameConfig.getFloatUiConfig().floatStyle;
                    }
                    // GAME style shows the mini bar and hides the panel. Any other style hides the
                    // mini bar and shows the panel only if it is not already shown.
                    if (floatStyle == FloatUIConfig.FloatStyle.GAME) {
                        Log.d(logTag, "CLOUD_APP_MSG_SHOW_FLOAT_MENU for game ");
                        if (miniControlBar != null) {
                            miniControlBar.setVisibility(View.VISIBLE);
                        }
                        if (controlPanel != null) {
                            controlPanel.setVisibility(View.GONE);
                        }
                    } else {
                        if (miniControlBar != null) {
                            miniControlBar.setVisibility(View.GONE);
                        }
                        if (controlPanel != null && !controlPanel.isShown()) {
                            Log.d(logTag, "CLOUD_APP_MSG_SHOW_FLOAT_MENU for phone");
                            controlPanel.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
                default:
                    break;
            }
            return false;
        }
    };

    /**
     * Registered with CloudAppClient in every onResume. It drives the activity's reaction to
     * session start, reconnect and error.
     */
    public final CloudAppClient.Callback cloudCallback = new CloudAppClient.Callback() {

        @Override
        public void onStarted(int status, String message, Bundle bundle) {
            // The loading UI is closed even on a repeated start. The work below it runs only on
            // the first start after setupListeners.
            closeLoadingUi();
            if (initialized) {
                return;
            }
            initialized = true;
            isLaunched = true;
            if (handler != null) {
                // The float menu is shown 500 ms later through message 5013, not immediately.
                handler.sendEmptyMessageDelayed(5013, 500);
            }
            // Passing true turns on the in-streaming menu button for the PHONE-style panel. The
            // navigator bar and quality level are then restored from config and saved state.
            openFloatButton(true);
            refreshUiConfig();
            startForegroundIdleDetect();
        }

        @Override
        public void onConnected() {
            closeLoadingUi();
            if (handler != null) {
                // Removing the pending 5013 before posting it again means back-to-back connect
                // events end in a single float-menu update 500 ms after the last one.
                handler.removeMessages(5013);
                handler.sendEmptyMessageDelayed(5013, 500);
            }
            // Passes isLaunched, so the menu button is enabled on reconnect only if a start has
            // already happened.
            openFloatButton(isLaunched);
        }

        @Override
        public void onClosed() {
        }

        @Override
        public void onError(int code, String msg, Bundle bundle) {
            // Idle detection stops first, so the idle runnable cannot raise its dialog over the
            // finish dialog that follows.
            stopForegroundIdleDetect();
            closeLoadingUi();
            Log.i(logTag, "onError code = " + code + ", msg = " + msg);
            showFinishDialog(msg);
        }

        @Override
        public void onWarning(int code, String msg, Bundle bundle) {
        }

        @Override
        public void onReceiveMsg(String data) {
        }
    };

    /**
     * Copies the panel's visibility onto spaceView. That view's click handler hides the panel, so
     * taps outside an open panel close it.
     */
    public AbsControlPanel.ShownListener shownListener = new AbsControlPanel.ShownListener() {
        @Override
        public void onVisibilityChanged(boolean visible) {
            if (spaceView != null) {
                spaceView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        }
    };

    /**
     * Recomputes video stretch and the player view's margins so the picture sits beside the
     * navigator bar. The saved aspect index is used as a FrameAspectType ordinal, and anything out
     * of range falls back to FRAME_ASPECT_NON. The margin goes under the bar in portrait and
     * beside it in landscape. Example: a shown bar 120 px high in landscape gives rightMargin 120
     * and bottomMargin 0. When the bar is hidden, both margins are 0.
     */
    public final void adjustSysBar() {
        if ("cloudapp".equals(cloudType)) {
            return;
        }
        Fragment fragment = playerFragment;
        if (fragment == null)
            return;
        View contentView = fragment.getView();
        if (contentView == null)
            return;
        Log.i(logTag, "adjust sysbar");
        int aspectIndex = UiPrefs.getAspect(getApplicationContext(), userPhoneId);
        if (aspectIndex >= 0 && aspectIndex < FrameAspectType.values().length) {
            applyAspect(FrameAspectType.values()[aspectIndex]);
        } else {
            applyAspect(FrameAspectType.FRAME_ASPECT_NON);
        }
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            if (Configuration.ORIENTATION_PORTRAIT == getResources().getConfiguration().orientation) {
                ViewGroup.MarginLayoutParams mlp = ((ViewGroup.MarginLayoutParams) params);
                mlp.bottomMargin = navigatorBar.isShown() ? navigatorBar.getHeight() : 0;
                mlp.rightMargin = 0;
            } else {
                ViewGroup.MarginLayoutParams mlp = ((ViewGroup.MarginLayoutParams) params);
                mlp.bottomMargin = 0;
                mlp.rightMargin = navigatorBar.isShown() ? navigatorBar.getHeight() : 0;
            }
        }
        // Sets the same params object back on the view so that the changed margins take effect.
        playerFragment.getView().setLayoutParams(params);
    }

    /**
     * 16:9 always turns stretch off. Any other aspect changes stretch only for a sticky config
     * with a navigator bar: stretch is on while the bar is visible and off otherwise. A non-sticky
     * config leaves the current stretch setting alone.
     */
    public final void applyAspect(FrameAspectType aspect) {
        if (FrameAspectType.FRAME_ASPECT_16_9 == aspect) {
            Log.d(logTag, "enableStretch false");
            playerFragment.enableStretch(false);
        } else {
            GameManager gm = GameManager.getInstance();
            GameConfig gameConfig = gm.getGameConfig();
            if (gameConfig != null && gameConfig.isSticky() && navigatorBar != null) {
                if (navigatorBar.getVisibility() == View.VISIBLE) {
                    Log.d(logTag, "enableStretch true");
                    playerFragment.enableStretch(true);
                } else {
                    Log.d(logTag, "enableStretch false");
                    playerFragment.enableStretch(false);
                }
            }
        }
    }

    /**
     * The handler is detached before the view is removed, so the view no longer holds the
     * activity's handler. Nothing happens when rootView is null.
     */
    public final void releaseLoadingView() {
        if (rootView != null) {
            loadingView.setHandler(null);
            rootView.removeView(loadingView);
            loadingView = null;
        }
    }

    /**
     * This method and the three session methods below are the connect entry points. handleConnect
     * picks one of them, and each passes the same fragment and launch extras to CloudAppClient.
     */
    public final void shareDevice() {
        CloudAppClient.openSharedDevice(playerFragment, extras);
    }

    /**
     * Idle detection runs only when a non-zero idleTimeout is set and the device is a cloud phone.
     * Every idle-related method returns early through this check.
     */
    public final boolean shouldDetectIdle() {
        if (idleTimeout == 0) {
            Log.i(logTag, "mIdleForegroundTimeout = " + idleTimeout);
            return false;
        }
        if (DeviceUtils.isCloudPhone()) {
            return true;
        }
        return false;
    }

    public final void resetForegroundIdleState() {
        Log.i(logTag, "resetForegroundIdleState");
        foregroundIdle = false;
        updateUserActionIdleTime();
    }

    /**
     * The runnable is removed before it is posted, so calls from both onStarted and onResume never
     * queue two copies. The first check runs idleTimeout seconds later; for example, 300 gives
     * 300000 ms.
     */
    public final void startForegroundIdleDetect() {
        if (shouldDetectIdle()) {
            Log.i(logTag, "startForegroundIdleDetect");
            updateUserActionIdleTime();
            resetForegroundIdleState();
            handler.removeCallbacks(idleCheckRunnable);
            handler.postDelayed(idleCheckRunnable, idleTimeout * 1000);
        }
    }

    /**
     * Clears the idle latch and the input stamp before the pending check is cancelled, so a later
     * start begins from a fresh state.
     */
    public final void stopForegroundIdleDetect() {
        if (shouldDetectIdle()) {
            Log.i(logTag, "stopForegroundIdleDetect");
            resetForegroundIdleState();
            handler.removeCallbacks(idleCheckRunnable);
        }
    }

    /**
     * Re-posts itself every idleTimeout seconds whatever the result, and stops only when
     * stopForegroundIdleDetect or onDestroy removes it. Checks follow a fixed period and are not
     * anchored to the last input. With 60 s and a last touch at 10 s, the check at 60 s sees 50 s
     * of idle time and the one at 120 s sees 110 s, so it fires then. The latch then blocks
     * repeats at 180 s and later until input appears.
     */
    public Runnable idleCheckRunnable = new Runnable() {
        @Override
        public void run() {
            long timePeriod = System.currentTimeMillis() - mLastOpTime;
            int timePeriodSecond = (int) timePeriod / 1000;
            Log.i(logTag, "timePeriod = " + timePeriod + ", timePeriodSecond " + timePeriodSecond);
            if (timePeriodSecond >= idleTimeout) {
                Log.i(logTag, "isEntryForegroundIdle = " + foregroundIdle);
                if (!foregroundIdle) {
                    foregroundIdle = true;
                    handleUserIdle();
                }
            } else {
                foregroundIdle = false;
            }
            handler.postDelayed(idleCheckRunnable, idleTimeout * 1000);
        }
    };

    /**
     * The key goes to the player fragment before normal dispatch, so the remote side receives it
     * whether or not the activity consumes it.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Log.d(logTag, "dispatchKeyEvent " + event.getKeyCode());

        if (playerFragment != null) {
            playerFragment.dispatchKeyEvent(event);
        }
        updateUserActionIdleTime();

        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        updateUserActionIdleTime();
        return super.dispatchKeyShortcutEvent(event);
    }

    /**
     * Every touch dispatched to this activity's window counts as user activity for idle detection.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        updateUserActionIdleTime();
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Does nothing while idle detection is off, so the stamp is only maintained when it will be
     * read.
     */
    public void updateUserActionIdleTime() {
        if (shouldDetectIdle()) {
            mLastOpTime = System.currentTimeMillis();
        }
    }

    public final void startLoading() {
        if (loadingView != null) {
            loadingView.startLoading();
        }
    }

    /**
     * Returns early while the activity is finishing or an idle dialog is already up. Streaming is
     * paused while the dialog shows, and the dismiss listener resumes it, sets the countdown back
     * to 10 and drops the pending tick. "Continue" resets the idle state. "Back" applies the
     * keeping time if enabled and finishes. The countdown tick starts 1 s after the dialog
     * appears.
     */
    public final void showIdleDialog(String idleTip) {
        if (isFinishingOrDestroyed()) {
            return;
        }
        if (dialogShow.get()) {
            Log.d(logTag, "===== showing not handle=====");
            return;
        }

        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }

        ConfirmDialog dialog = new ConfirmDialog.Builder(this)
                .setMessage(idleTip)
                .setCancelText(getString(com.sq.sdk.cloudgame.R.string.sq_cloudplay_continue_play))
                .setCancelListener(new ConfirmDialog.ButtonListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        dialog.dismiss();
                        currentDialog = null;
                        resetForegroundIdleState();
                    }
                })
                .setConfirmText(getString(com.sq.sdk.cloudgame.R.string.sq_cloudplay_back))
                .setConfirmListener(new ConfirmDialog.ButtonListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        GameManager gm = GameManager.getInstance();
                        if (gm.getKeepingConfig().isKeepingEnabled()) {
                            CloudAppClient.setKeepingTime(hangUpTime);
                        }

                        finish();
                    }
                })
                .setOrientation(orientationType)
                .setCancelable(true)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        dialogShow.set(false);
                        if (!isFinishing() && !isDestroyed() && playerFragment != null) {
                            // The fragment is resumed only when the activity is still alive. If
                            // the user chose to leave, it stays paused.
                            playerFragment.onResume();
                        }
                        dialogCountFlag.set(10);
                        if (handler != null) {
                            handler.removeMessages(5242881);
                        }
                    }
                })
                .create();
        dialog.show();
        if (playerFragment != null) {
            playerFragment.onPause();
        }
        dialogShow.set(true);

        if (handler != null) {
            handler.sendEmptyMessageDelayed(5242881, 1000);
        }
        // Stored last; the countdown tick requires it to be this dialog and to be showing.
        currentDialog = dialog;
    }

    public final boolean isFinishingOrDestroyed() {
        return isDestroyed() || isFinishing();
    }

    /**
     * Shows the idle dialog, then, if a profile is configured, sends it {"action":"onUserIdle"}
     * through onMessage with status 200. Without a profile the event is only logged.
     */
    public final void handleUserIdle() {
        if (isFinishingOrDestroyed()) {
            return;
        }
        showIdleDialog(getString(R.string.sq_cloudplay_idle_dialog_tips));
        boolean tipsSent = false;
        GameManager gm = GameManager.getInstance();
        GameConfig startConfig = gm.getGameConfig();
        if (startConfig != null && startConfig.getProfile() != null) {
            JSONObject obj = new JSONObject();
            try {
                obj.putOpt("action", "onUserIdle");
            } catch (Exception e) {
                e.printStackTrace();
            }
            startConfig.getProfile().onMessage(200, obj.toString());
            tipsSent = true;
        }
        if (!tipsSent) {
            Log.d(logTag, " === onUserIdle startConfig is null or listener is null== ");
        }
    }

    public final void launchDirect() {
        CloudAppClient.directLaunch(playerFragment, extras);
    }

    public final void joinSession() {
        CloudAppClient.join(playerFragment, extras);
    }

    public final void startSession() {
        CloudAppClient.start(playerFragment, extras);
    }

    /**
     * Lists installed apps from loadInstalledApps in a popup. Each entry has the form
     * "package,label,sourceDir". Rows show the label. A tap reports an "INSTALL" event that maps
     * the package to its source path, closes the popup and shows a toast. Example: the entry
     * "a.b,Game,/p/base.apk" shows "Game" and reports {"a.b": "/p/base.apk"}. An empty or null
     * list only shows a toast.
     */
    public final void showInstalledAppsPopup(View view) {
        List<String> apps = loadInstalledApps();
        if (apps == null || apps.isEmpty()) {
            Toast toast = Toast.makeText(this, R.string.sq_cloudplay_not_exist_app_list, Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        FrameLayout layout = new FrameLayout(this);
        layout.setBackgroundColor(0x4FCED1CE);
        Log.d(logTag, "=======strings=======" + apps.toString());
        ListView listView = new ListView(this);
        listView.setBackgroundColor(Color.WHITE);

        // Declared final before the adapter so that the listeners created after the assignment
        // below can capture it.
        final PopupWindow pop;

        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return apps.size();
            }

            @Override
            public Object getItem(int position) {
                return apps.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new row view is inflated on every call; convertView is never reused.
                TextView v = (TextView) View.inflate(CloudPlayerActivity.this, android.R.layout.simple_list_item_1, null);
                String[] fields = apps.get(position).split(",");
                v.setText(fields[1]);
                return v;
            }
        });

        layout.addView(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Button closeButton = new Button(this);
        closeButton.setBackgroundResource(R.mipmap.sq_ic_input_close_dark);
        // The close button is a 60 dp square pinned to the bottom-right of the popup's frame.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DisplayUtils.dp2px(this, 60),
                DisplayUtils.dp2px(this, 60));
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        closeButton.setPadding(0, 0, DisplayUtils.dp2px(this, 100), DisplayUtils.dp2px(this, 100));
        closeButton.setLayoutParams(params);
        layout.addView(closeButton);
        pop = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Map<String, String> map = new HashMap<>();
                String[] fields = apps.get(position).split(",");
                map.put(fields[0], fields[2]);
                GameManager.getInstance().reportEvent("INSTALL", map);
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                }
                Toast toast = Toast.makeText(CloudPlayerActivity.this, getString(R.string.sq_cloudplay_upload_app_begin) + fields[1], Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
        // The popup is centred on the window that holds the view passed in.
        pop.showAtLocation(view, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation(pop, view, Gravity.CENTER, 0, 0);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pop != null) {
                    pop.dismiss();
                }
            }
        });

    }

    /**
     * Single click dispatcher for the control panel, the space view, navigator keys and ClickHub.
     * The panel is told about every click first. The configured profile can then consume the click
     * through onViewClick. Only clicks it does not consume reach the id checks below.
     */
    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        if (controlPanel != null) {
            controlPanel.onViewClicked(v);
        }
        GameManager gm = GameManager.getInstance();
        GameConfig gameConfig = gm.getGameConfig();
        boolean handleClickEvent = gameConfig != null && gameConfig.getProfile() != null && gameConfig.getProfile().onViewClick(this, v);

        Log.d(logTag, "======== handleClickEvent =======" + handleClickEvent);
        if (handleClickEvent) {
            return;
        }

        final int viewId = v.getId();
        // Exit applies the keeping time if enabled, closes the loading UI, stops the client and
        // finishes, all without a confirmation dialog.
        if (viewId == R.id.sq_cloudplay_ctrl_panel_btn_exit) {
            Log.d(logTag, "click exit");

            if (gm.getKeepingConfig().isKeepingEnabled()) {
                CloudAppClient.setKeepingTime(hangUpTime);
            }
            closeLoadingUi();
            CloudAppClient.stop();
            finish();


        } else if (viewId == R.id.sq_cloudplay_ctrl_panel_btn_holdstreaming) {
            Log.d(logTag, "click holdStreaming");
            showHoldStreamingDialog(getString(R.string.sq_cloudplay_holdstreaming_exit_tips));
        } else if (viewId == R.id.sq_cloudplay_ctrl_panel_btn_showrtt) {
            Log.d(logTag, "click show rtt");
        } else if (viewId == R.id.sq_cloudplay_ctrl_panel_btn_reboot) {
            Log.d(logTag, "click show rtt");
            String rebootTip = getString(R.string.sq_cloudplay_reboot);
            showRebootConfirmDialog(rebootTip);

        } else if (viewId == R.id.sq_cloudplay_ctrl_panel_btn_desktop) {
            Log.d(logTag, "click back desktop");
            CloudAppClient.sendKeyHomeEvent();
            hideFloatPanel();
            showFloatButton();
        } else if (viewId == R.id.sq_cloudplay_ctrl_switch_device_clicked) {
            Log.d(logTag, "click selected switch device ");
            // The flag is set before finish so that releaseAllResource skips its teardown for this
            // exit. reset() also clears the static running flag.
            transferringDevice = true;
            reset();
            finish();
        } else if (viewId == R.id.sq_cloudplay_ctrl_panel_btn_modifydevicename) {
            Log.d(logTag, "click modify device name");
        } else if (viewId == R.id.sq_cloudplay_ctrl_panel_btn_samescreen) {
            Log.d(logTag, "click same screen");
            TphdControlBar.showShareDialog(v.getContext());
            hideFloatPanel();
            showFloatButton();
        } else if (viewId == R.id.sq_cloudplay_ctrl_panel_btn_upload) {
            // Upload needs a game config. A debug config shows the local app picker, otherwise the
            // profile is asked through onMessage to handle "onUploadLocalApps" with the subtitle
            // as userPhoneId.
            if (gameConfig == null) return;
            Log.d(logTag, "click upload app - isEnableUploadAppTest " + gameConfig.isDebug());
            if (gameConfig.isDebug()) {
                showInstalledAppsPopup(v);
            } else {
                if (gameConfig.getProfile() != null) {
                    JSONObject obj = new JSONObject();
                    try {
                        obj.putOpt("action", "onUploadLocalApps");
                        obj.putOpt("userPhoneId", gameConfig.getSubtitle());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    gameConfig.getProfile().onMessage(200, obj.toString());
                } else {
                    Log.d(logTag, " onclick btn_upload onUploadLocalApps startConfig is null or listener is null");
                }
            }
        } else if (viewId == R.id.cloud_player_space_view) {
            Log.d(logTag, "click nothing then hide float pannel ");
            hideFloatPanel();
            showFloatButton();
        } else if (viewId == R.id.sq_cloudplay_ctrl_panel_btn_sys_nav_bar) {
            Log.d(logTag, "click btn sys_nav_bar ");
            // The rotation widget is only ever made visible here; when it is already shown, only
            // the button's selected state is cleared. The bar is passed -1, as in
            // openSysNavigatorBar's default branch.
            if (rotationWidget != null && !rotationWidget.isShown()) {
                rotationWidget.setVisibility(View.VISIBLE);
                v.setSelected(true);
            } else {
                v.setSelected(false);
            }
            if (navigatorBar != null) {
                navigatorBar.setBarVisibility(-1);
                // adjustSysBar is posted rather than called, so it reads the bar's shown state and
                // height on a later pass.
                navigatorBar.post(() -> adjustSysBarAfterNavBarToggle());

                if (navigatorBar != null)
                    UiPrefs.saveNavBarState(getApplicationContext(), userPhoneId, !navigatorBar.isShown() ? 1 : 0);
            }
            hideFloatPanel();

            showFloatButton();
        } else if (viewId == R.id.sq_cloudplay_ctrl_panel_btn_mute) {
            // The button's selected state is the current mute flag. It is inverted, sent to the
            // client and saved, so a selected button means muted.
            boolean mute = v.isSelected();
            v.setSelected(!mute);
            Log.i(logTag, "mute voice " + !mute);
            CloudAppClient.muteVoice(!mute);
            UiPrefs.saveMute(getApplicationContext(), userPhoneId, !mute);
            hideFloatPanel();
            showFloatButton();
        } else if (viewId == R.id.sq_cloudplay_ctrl_sys_nav_bar_home) {
            CloudAppClient.sendKeyHomeEvent();
        } else if (viewId == R.id.sq_cloudplay_ctrl_sys_nav_bar_back) {
            CloudAppClient.sendKeyBackEvent();
        } else if (viewId == R.id.sq_cloudplay_ctrl_sys_nav_bar_tasks) {
            CloudAppClient.sendKeyTasksEvent();
        } else if (viewId == R.id.sq_cloudplay_ctrl_panel_btn_resolution) {
            // The picker preselects 720 when the saved aspect equals the 16:9 ordinal, and full
            // screen otherwise.
            int origin = UiPrefs.getAspect(getApplicationContext(), userPhoneId);
            int selectId = R.id.sq_cloudplay_ctrl_dialog_rs_type_full;
            if (origin == FrameAspectType.FRAME_ASPECT_16_9.ordinal()) {
                selectId = R.id.sq_cloudplay_ctrl_dialog_rs_type_720;
            }

            SelectDialog.show(this, R.layout.sq_dialog_select, selectId, new ResolutionDialog.Listener() {
                @Override
                public void onSelected(int id) {
                    // 720 turns stretch off for sticky configs, asks the client for 16:9 and saves
                    // that ordinal. Full screen applies the NON aspect and saves whatever
                    // Utils.calRealSupportAspect returns. adjustSysBar later reads the saved value
                    // back as an ordinal index.
                    if (id == R.id.sq_cloudplay_ctrl_dialog_rs_type_720) {
                        if (gameConfig != null && gameConfig.isSticky() && playerFragment != null) {
                            Log.d(logTag, "enableStretch false");
                            playerFragment.enableStretch(false);
                        }
                        int aspect = FrameAspectType.FRAME_ASPECT_16_9.ordinal();
                        Log.i(logTag, " choose 720 " + (aspect));
                        CloudAppClient.setSpecifyFrameAspect(true, aspect);
                        UiPrefs.saveAspect(v.getContext(), userPhoneId, aspect);
                    } else {
                        applyAspect(FrameAspectType.FRAME_ASPECT_NON);
                        int realFull = Utils.calRealSupportAspect();
                        Log.i(logTag, " choose full " + realFull);
                        CloudAppClient.setSpecifyFrameAspect(true, realFull);
                        UiPrefs.saveAspect(v.getContext(), userPhoneId, realFull);
                    }
                }
            });
        } else {
            // Any other view id closes the panel only if it is listed in the float UI config's
            // panelCloseIds. Without a config or ids, nothing happens.
            FloatUIConfig floatUIConfig = gameConfig != null ? gameConfig.getFloatUiConfig() : null;
            int[] ids = floatUIConfig != null ? floatUIConfig.panelCloseIds : null;
            boolean found = false;
            if (ids != null && ids.length > 0) {
                for (int id : ids) {
                    if (id == viewId) {
                        found = true;
                        break;
                    }
                }
            }
            if (found) {
                hideFloatPanel();
                showFloatButton();
            }
        }
    }

    /**
     * The panel is closed by firing the float button's own click handler rather than by setting
     * visibility directly.
     */
    public final void hideFloatPanel() {
        if (controlPanel != null && controlPanel.getFloatButton() != null) {
            Log.d(logTag, " hideFloatPanel click float ball ");
            controlPanel.getFloatButton().callOnClick();
        }
    }

    /**
     * The button is made visible only if it is GONE; an INVISIBLE button is left as it is.
     */
    public final void showFloatButton() {
        if (controlPanel != null && controlPanel.getFloatButton() != null
                && controlPanel.getFloatButton().getVisibility() == View.GONE) {
            controlPanel.getFloatButton().setVisibility(View.VISIBLE);
        }
    }

    public final void showDefaultDialog(final String error) {
        showReconnectDialog(error, null, null);
    }

    /**
     * Needs bindViews to have run first, since controlPanel and spaceView are used without null
     * checks. initialized is cleared so that the next onStarted repeats its first-start work.
     */
    public final void setupListeners() {
        initialized = false;
        GameManager gm = GameManager.getInstance();
        controlPanel.bind(gm.getGameConfig(), this);
        controlPanel.setShownListener(shownListener);
        spaceView.setOnClickListener(this);
        ClickHub.getInstance().onClickedListener(this);
    }

    public final void bindPlayerFragment() {
        // The fragment must exist in activity_cloud_player under this id. Fragment messages go to
        // the same messageCallback as the activity's handler.
        playerFragment = (PlayerFragment) getFragmentManager().findFragmentById(R.id.cloud_player_fragment_player);
        playerFragment.setCallback(messageCallback);

        CloudAppClient.bindFragment(playerFragment, null);
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.show(playerFragment).commit();
        playerFragment.setProgressBar(getResources().getString(R.string.loading_text), new PlayerFragment.OnProgressBarListener() {
            @Override
            public void onProgressBarVisible(int visible) {
                // Progress-bar changes are ignored until the first onStarted.
                if (!isLaunched) {
                    Log.i(logTag, " OnProgressBarVisible has not launched return " + visible);
                    return;
                }
                Log.i(logTag, " OnProgressBarVisible " + (visible == View.VISIBLE));
                if (visible == View.VISIBLE) {
                    if (currentDialog != null && currentDialog.isShowing()) {
                        Log.i(logTag, " OnProgressBarVisible has alert dialog return ");
                        return;
                    }
                    // A close that is already queued is cancelled, so it cannot dismiss the
                    // transfer loading that is about to show.
                    if (handler != null && handler.hasMessages(5242882)) {
                        handler.removeMessages(5242882);
                    }
                    if (!TransferLoading.isShowing()) {
                        Log.i(logTag, " show loading view ");
                        TransferLoading.show(CloudPlayerActivity.this, GameManager.getInstance().getGameConfig(), true);
                    }
                } else {
                    if (handler != null) {
                        handler.removeMessages(5242882);
                        // Remove-then-send keeps at most one close message queued.
                        handler.sendEmptyMessage(5242882);
                    }
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs the scan result for request code 238. Other results are left to the base
        // class.
        if (RESULT_OK == resultCode && requestCode == 238) {
            String result = data.getStringExtra("SCAN_RESULT");
            Log.d(logTag, "result ==" + result);
        }
    }

    @Override
    public void onBackPressed() {
        Log.d(logTag, "onBackPressed ");
        // Back is ignored while the loading view is loading. When the client is not playing it
        // finishes normally. During play it is sent to the remote device as a back key.
        if (null != loadingView && loadingView.isLoading()) {
            Log.d(logTag, "in-loading wait ...");
        } else if (!CloudAppClient.isPlaying()) {
            super.onBackPressed();
        } else {
            CloudAppClient.sendKeyBackEvent();
        }
    }

    /**
     * A null or empty confirmText or cancelText falls back to the reopen or cancel string. The
     * loading UI closes before the dialog shows. Cancel finishes the activity. Reopen reconnects
     * by the same method as at launch and shows the transfer loading if it is not already up.
     */
    public final void showReconnectDialog(String error, String confirmText, String cancelText) {
        dialogStartTime = System.currentTimeMillis();
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
        closeLoadingUi();
        ConfirmDialog dialog = new ConfirmDialog.Builder(this)
                .setMessage(error)
                .setCancelText(TextUtils.isEmpty(cancelText) ? getResources().getString(R.string.cancel) : cancelText)
                .setCancelListener(new ConfirmDialog.ButtonListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        dialog.dismiss();
                        currentDialog = null;
                        finish();
                    }
                })
                .setConfirmText(TextUtils.isEmpty(confirmText) ? getString(com.sq.sdk.cloudgame.R.string.sq_cloudplay_reopen) : confirmText)
                .setConfirmListener(new ConfirmDialog.ButtonListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        Log.i(logTag, "click reopen");
                        dialog.dismiss();
                        currentDialog = null;
                        handleConnect();
                        if (!TransferLoading.isShowing()) {
                            Log.i(logTag, "alertReconnectDialog  show loadingUi  ");
                            TransferLoading.show(CloudPlayerActivity.this, GameManager.getInstance().getGameConfig(), true);
                        }
                    }
                })
                .setOrientation(orientationType)
                .create();
        dialog.show();
        currentDialog = dialog;
    }

    /**
     * The dialog's single button finishes the activity; currentDialog is left pointing at the
     * dialog.
     */
    public final void showFinishDialog(String error) {
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
        ConfirmDialog dialog = new ConfirmDialog.Builder(this)
                .setMessage(error)
                .setConfirmText(getString(com.sq.sdk.cloudgame.R.string.sq_cloudplay_ok))
                .setConfirmListener(new ConfirmDialog.ButtonListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        finish();
                    }
                })
                .setOrientation(orientationType)
                .create();
        dialog.show();
        currentDialog = dialog;
    }

    /**
     * Uses its own layout. Back dismisses and finishes. Reboot shows a toast and asks the client
     * to reboot, but leaves the dialog open.
     */
    public final void showRebootDialog(String message) {
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
        ConfirmDialog dialog = new ConfirmDialog.Builder(this)
                .setLayout(R.layout.custom_view_dialog_tip_reboot_ok_button)
                .setMessage(message)
                .setConfirmText(getString(R.string.sq_cloudplay_reboot))
                .setCancelText(getString(R.string.sq_cloudplay_back))
                .setCancelListener(new ConfirmDialog.ButtonListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setConfirmListener(new ConfirmDialog.ButtonListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        Toast toast = Toast.makeText(dialog.getContext(), "正在重启云机中，请稍等再试！", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        CloudAppClient.reboot();
                    }
                })
                .setOrientation(orientationType)
                .create();
        dialog.show();
        currentDialog = dialog;
    }

    /**
     * Confirm asks the client to reboot and leaves the dialog showing. Cancel dismisses it and
     * clears currentDialog.
     */
    public final void showRebootConfirmDialog(String message) {
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
        ConfirmDialog dialog = new ConfirmDialog.Builder(this)
                .setMessage(message)
                .setCancelText(getResources().getString(R.string.sq_cloudplay_cancel))
                .setCancelListener(new ConfirmDialog.ButtonListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        dialog.dismiss();
                        currentDialog = null;
                    }
                })
                .setConfirmText(getString(com.sq.sdk.cloudgame.R.string.sq_cloudplay_confirm))
                .setConfirmListener(new ConfirmDialog.ButtonListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        CloudAppClient.reboot();
                    }
                })
                .setOrientation(orientationType)
                .create();
        dialog.show();
        currentDialog = dialog;
    }

    /**
     * Shorthand for sendMessageWithBundle with no bundle.
     */
    public final void sendMessage(String action, int status, String message) {
        sendMessageWithBundle(action, status, message, null);
    }

    /**
     * Sends {action, status, message, bundle} to the profile as a JSON string through onMessage
     * with code 200. With org.json, a null bundle leaves the "bundle" key out. Without a config or
     * profile, nothing is sent, and any exception is only printed.
     */
    public final void sendMessageWithBundle(String action, int status, String message, Bundle bundle) {
        try {
            GameManager gm = GameManager.getInstance();
            GameConfig gameConfig = gm.getGameConfig();
            if (gameConfig != null && gameConfig.getProfile() != null) {
                JSONObject obj = new JSONObject();
                obj.put("action", action);
                obj.put("status", status);
                obj.put("message", message);
                obj.put("bundle", bundle);
                gameConfig.getProfile().onMessage(200, obj.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the loading view. A session's custom view is used as is. With a session but no custom
     * view, a CloudPlayLoadingView gets each non-zero or non-empty session setting. A config
     * without a session uses LoadingView or CloudPlayLoadingView depending on
     * DeviceUtils.isLegacyLoading, and no config at all uses CloudPlayLoadingView. handler must
     * already exist, because it is attached here.
     */
    public final void createLoadingView(ViewGroup rootContainer) {
        Log.d(logTag, "createLoadingView");
        GameManager gm = GameManager.getInstance();
        GameConfig gameConfig = gm.getGameConfig();
        if (gameConfig != null) {
            GameSession session = gameConfig.getSession();
            if (session != null) {
                if (session.customLoadingView != null) {
                    loadingView = session.customLoadingView;
                } else {
                    loadingView = new CloudPlayLoadingView(this);
                    CloudPlayLoadingView temp = (CloudPlayLoadingView) this.loadingView;
                    if (session.backgroundRes != 0) {
                        temp.setBackgroundResource(session.backgroundRes);
                    }
                    if (session.loadingGifIcon != 0) {
                        temp.setLoadingGifIcon(session.loadingGifIcon);
                    }
                    if (session.loadingPngIcon != 0) {
                        temp.setLoadingPngIcon(session.loadingPngIcon);
                    }
                    if (!TextUtils.isEmpty(session.loadingText)) {
                        temp.setLoadingText(session.loadingText);
                    }
                    if (session.progressGifThumb != 0) {
                        temp.setLoadingProgressGifThumb(session.progressGifThumb);
                    }
                    if (session.progressPngThumb != 0) {
                        temp.setLoadingProgressPngThumb(session.progressPngThumb);
                    }
                    if (session.loadingTextColor != 0) {
                        temp.setLoadingTextColor(session.loadingTextColor);
                    }
                    if (session.loadingTextSize != 0) {
                        temp.setLoadingTextSize(session.loadingTextSize);
                    }
                }
            } else {
                if (DeviceUtils.isLegacyLoading()) {
                    loadingView = new LoadingView(this);
                } else {
                    loadingView = new CloudPlayLoadingView(this);
                }
            }
        } else {
            loadingView = new CloudPlayLoadingView(this);
        }
        loadingView.setHandler(handler);
        if (rootContainer != null) {
            // addView appends the view as the last child, so the loading view sits above the
            // root's existing children at full size.
            rootContainer.addView(loadingView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Must run after setContentView, because every view is looked up in activity_cloud_player. It
     * ends by creating the loading view on top of the root.
     */
    public final void bindViews() {
        rootView = (ViewGroup) findViewById(R.id.cloud_player_root);
        spaceView = findViewById(R.id.cloud_player_space_view);
        controlPanel = (AbsControlPanel) findViewById(R.id.cloud_player_control_bar);
        miniControlBar = (CloudGameCtlBarMini) findViewById(R.id.cloud_brironor_control_bar_mini);
        loadingTextContainer = (LinearLayout) findViewById(R.id.loading_progress_text_container);
        tphdControlBar = (TphdControlBar) findViewById(R.id.cloud_player_tphd_ctrl_bar);
        navigatorBar = (NavigatorBarWidget) findViewById(R.id.cloud_player_nav_widget);
        rotationWidget = (RotationWidget) findViewById(R.id.cloud_player_rotation_widget);
        spaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the mini bar's panel is open, a touch on the empty area clicks its menu,
                // which closes the panel, and is consumed.
                if (miniControlBar.isPanelOpen()) {
                    miniControlBar.clickMenu();
                    return true;
                }
                return false;
            }
        });
        createLoadingView(rootView);
    }

    /**
     * Order matters here. The handler is built before bindViews, which attaches it to the loading
     * view. bindViews comes before setupListeners, which uses the panel. The fragment is bound
     * before the connection starts. If GameManager is not initialised, the app's launch activity
     * is started with CLEAR_TOP and this one finishes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(logTag, "[trace] ========= onCreate ========= ");
        GameManager gm = GameManager.getInstance();
        if (!gm.isInitialized()) {
            android.util.Log.e(logTag, "Has not initial, finish and restart app ");
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(CloudPlayerActivity.this.getPackageName());
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(launchIntent);
            finish();
            return;
        }
        sIsServiceRunning.set(true);

        setContentView(R.layout.activity_cloud_player);

        NotchScreenManager.getInstance().setDisplayInNotch(this);
        extras = getIntent().getExtras();
        // extras is dereferenced without a check, so the launch intent must carry extras.
        pkgName = extras.getString("pkgName");
        connectMethod = getIntent().getStringExtra("method");
        hangUpTime = extras.getInt("hangUpTime");
        userPhoneId = extras.getString("userPhoneId");
        cloudType = extras.getString("cloud_type", "cloudphone");
        // Orientation defaults to portrait. The idle timeout defaults to 0, which turns idle
        // detection off.
        int orientation = getIntent().getExtras().getInt("orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        idleTimeout = getIntent().getExtras().getInt("idleTime", 0);
        Log.d(logTag, "onCreate orientation = " + orientation);
        Utils.initBSLog();
        setRequestedOrientation(orientation);
        handler = new Handler(messageCallback);
        bindViews();
        setupListeners();
        bindPlayerFragment();
        startLoading();

        final View decorRoot = getWindow().getDecorView().getRootView();
        // The connection starts only after the first global layout. The listener removes itself at
        // once, so it connects only once per onCreate. Before that, the float controls are shown
        // with their menu disabled.
        decorRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Log.d(logTag, "[trace] onGlobalLayout entry ");
                LaunchCost.traceCostInPartKey(extras, "UI_call_activity_end");
                decorRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                openFloatButton(false);
                handleConnect();
            }
        });
        GameConfig gameConfig = gm.getGameConfig();
        if (gameConfig != null) {
            // The config's cover handler, if any, is forwarded onCreate here, and onResume,
            // onPause and onDestroy later.
            stateHandler = gameConfig.getCover();
            if (stateHandler != null) {
                stateHandler.onCreate();
            }
        }
    }

    /**
     * Config seeds the saved quality level only when no level is saved yet (-1). For example, no
     * saved level and a config level saves that level's ordinal and refreshes the panel, while a
     * saved level of 2 stays as it is.
     */
    public final void readFloatUIProfileLevelConfig() {
        GameManager gm = GameManager.getInstance();
        GameConfig gameConfig = gm.getGameConfig();
        if (gameConfig == null || gameConfig.getFloatUiConfig() == null) {
            return;
        }
        ICloudSdkApi.QualityLevel level = gameConfig.getFloatUiConfig().qualityLevel;
        Log.i(logTag, "readFloatUIProfileLevelConfig level " + level);
        int historyLevel = UiPrefs.getHistoryLevel(getApplicationContext(), gameConfig.getSubtitle());
        Log.i(logTag, "readFloatUIProfileLevelConfig historyLevel" + historyLevel);
        if (historyLevel != -1) {
            return;
        }
        if (level != null) {
            UiPrefs.saveLevel(getApplicationContext(), gameConfig.getSubtitle(), level.ordinal());
            if (controlPanel != null) {
                controlPanel.refreshLevel();
            }
        }
    }

    public final void openSysNavigatorBar() {
        GameManager gm = GameManager.getInstance();
        GameConfig gameConfig = gm.getGameConfig();
        if (gameConfig == null) {
            return;
        }
        // -1: no saved state, 0: shown, other: hidden
        int navBarState = UiPrefs.getNavBarState(getApplicationContext(), gameConfig.getSubtitle());
        int visibility = View.VISIBLE;
        // Saved state wins: 0 shows the bar and rotation widget, any other value hides both. With
        // nothing saved, a config that asks for the bar shows the widget and passes -1 to the bar;
        // otherwise nothing changes. Either branch then saves the bar's shown state straight away.
        if (navBarState != -1) {
            Log.i(logTag, "openSysNavigatorBar from local state " + navBarState);
            if (navBarState != 0) {
                visibility = View.GONE;
            }
            rotationWidget.setVisibility(visibility);
            navigatorBar.setBarVisibility(visibility);
            navigatorBar.post(() -> adjustSysBarAfterNavBarShow());
            if (navigatorBar != null) {
                UiPrefs.saveNavBarState(getApplicationContext(), userPhoneId, !navigatorBar.isShown() ? 1 : 0);
            }
        } else if (gameConfig.isShowNavigatorBar()) {
            Log.i(logTag, "openSysNavigatorBar In Default ");
            rotationWidget.setVisibility(View.VISIBLE);
            navigatorBar.setBarVisibility(-1);
            navigatorBar.post(() -> adjustSysBarAfterNavBarHide());
            if (navigatorBar != null) {
                UiPrefs.saveNavBarState(getApplicationContext(), userPhoneId, !navigatorBar.isShown() ? 1 : 0);
            }
        }
    }

    /**
     * Returns early when GameManager is not initialised, matching the early finish in onCreate.
     * The callback is registered again on every resume, and idle detection restarts with a fresh
     * input stamp.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d(logTag, "onResume");
        GameManager gm = GameManager.getInstance();
        if (!gm.isInitialized()) {
            return;
        }

        TransferLoading.applyWindow(getWindow());
        CloudAppClient.setCallBack(cloudCallback);
        startForegroundIdleDetect();
        if (controlPanel != null) {
            controlPanel.resume();
        }
        if (stateHandler != null) {
            stateHandler.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(logTag, "onPause");
        GameManager gm = GameManager.getInstance();
        if (!gm.isInitialized()) {
            return;
        }
        if (controlPanel != null) {
            controlPanel.pause();
        }

        stopForegroundIdleDetect();

        Log.i(logTag, "isFinishing " + isFinishing() + ", isShowingTransDeviceLoading " + TransferLoading.isShowing());
        // While the activity is paused without finishing, the transfer loading is shown.
        // closeLoadingUi removes it once a start, connect or progress-hide event arrives.
        if (!isFinishing() && !TransferLoading.isShowing()) {
            TransferLoading.show(this, GameManager.getInstance().getGameConfig(), true);
        }
        if (stateHandler != null) {
            stateHandler.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(logTag, "onDestroy");
        GameManager gm = GameManager.getInstance();
        // Without an initialised GameManager, onDestroy kills the whole process instead of
        // cleaning up.
        if (!gm.isInitialized()) {
            android.os.Process.killProcess(android.os.Process.myPid());
            return;
        }
        if (handler != null) {
            // All pending messages and the idle runnable are dropped. The handler is then set to
            // null so that the null-checked uses elsewhere do nothing after destruction.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (loadingView != null) {
            loadingView.onDetached();
            releaseLoadingView();
        }
        if (stateHandler != null) {
            stateHandler.onDestroy();
        }
    }

    /**
     * Passing 0 for both animations removes the window transition when the activity closes.
     */
    @Override
    public void finish() {
        super.finish();
        Log.d(logTag, "finish");
        overridePendingTransition(0, 0);
    }

    /**
     * After a device switch the only effect is clearing transferringDevice. Otherwise it closes
     * the loading UI, detaches the fragment callback, releases the panel, unregisters from
     * ClickHub and releases GameManager.
     */
    public final void releaseAllResource() {
        Log.i(logTag, "=======> releaseAllResource mIsDoingTransferDevice " + transferringDevice);
        if (transferringDevice) {
            transferringDevice = false;
            return;
        }

        closeLoadingUi();
        Log.i(logTag, " unregisterListener ");
        if (playerFragment != null) {
            playerFragment.setCallback(null);
        }
        if (controlPanel != null) {
            controlPanel.release();
        }
        ClickHub.getInstance().onClickedListener(null);
        GameManager gm = GameManager.getInstance();
        gm.release();
    }

    public final boolean isSystemApp(PackageInfo pi) {
        boolean isSysApp = (pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1;
        boolean isSysUpd = (pi.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 1;
        return isSysApp || isSysUpd;
    }

    /**
     * Cache for loadInstalledApps. A non-empty result is reused, and an empty one is rebuilt on
     * the next call.
     */
    public List<String> installedApps = new ArrayList<>();

    /**
     * Builds "package,label,sourceDir" strings and skips packages that isSystemApp reports. Any
     * Throwable ends the scan, and the entries collected before it are still returned.
     */
    public final List<String> loadInstalledApps() {
        if (installedApps != null && !installedApps.isEmpty()) {
            return installedApps;
        }
        try {
            List<PackageInfo> packages = getPackageManager().getInstalledPackages(PackageManager.GET_ACTIVITIES
                    | PackageManager.GET_SERVICES);
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo packageInfo = packages.get(i);
                String meta = String.format("%s,%s,%s", packageInfo.packageName, packageInfo.applicationInfo.loadLabel(getPackageManager()).toString(), packageInfo.applicationInfo.sourceDir);
                if (isSystemApp(packageInfo)) {
                    continue;
                }
                installedApps.add(meta);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return installedApps;
    }

    /**
     * Called once from the first onStarted. It restores the navigator bar and then seeds the
     * quality level.
     */
    public final void refreshUiConfig() {
        openSysNavigatorBar();
        readFloatUIProfileLevelConfig();
    }

    /**
     * Maps the launch method to a connect call. null counts as "start". An unknown string leaves
     * id at -1, which falls through the default label to startSession. Example: "share" gives 1
     * and calls shareDevice.
     */
    public final void handleConnect() {
        Log.d(logTag, "[trace] handleConnect method " + connectMethod);
        int id = -1;
        switch (connectMethod == null ? "start" : connectMethod) {
            case "join":
                id = 0;
                break;
            case "share":
                id = 1;
                break;
            case "direct":
                id = 2;
                break;
            case "start":
                id = 3;
                break;
        }
        switch (id) {
            default:
            case 3:
                startSession();
                break;
            case 0:
                joinSession();
                break;
            case 1:
                shareDevice();
                break;
            case 2:
                launchDirect();
                break;
        }
    }

    /**
     * Confirm applies the keeping time if enabled, stops the client and finishes. Cancel only
     * dismisses the dialog and clears currentDialog.
     */
    public final void showHoldStreamingDialog(String message) {
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
        ConfirmDialog dialog = new ConfirmDialog.Builder(this)
                .setMessage(message)
                .setCancelText(getResources().getString(R.string.sq_cloudplay_cancel))
                .setCancelListener(new ConfirmDialog.ButtonListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        dialog.dismiss();
                        currentDialog = null;
                    }
                })
                .setConfirmText(getString(com.sq.sdk.cloudgame.R.string.sq_cloudplay_confirm))
                .setConfirmListener(new ConfirmDialog.ButtonListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        GameManager gm = GameManager.getInstance();
                        if (gm.getKeepingConfig().isKeepingEnabled()) {
                            CloudAppClient.setKeepingTime(hangUpTime);
                        }
                        CloudAppClient.stop();
                        finish();
                    }
                })
                .setOrientation(orientationType)
                .create();
        dialog.show();
        currentDialog = dialog;
    }

    /**
     * Same behaviour as showHoldStreamingDialog, with a message supplied by the caller.
     */
    public final void showStopDialog(String message) {
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
        ConfirmDialog dialog = new ConfirmDialog.Builder(this)
                .setMessage(message)
                .setCancelText(getResources().getString(R.string.sq_cloudplay_cancel))
                .setCancelListener(new ConfirmDialog.ButtonListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        dialog.dismiss();
                        currentDialog = null;
                    }
                })
                .setConfirmText(getString(com.sq.sdk.cloudgame.R.string.sq_cloudplay_confirm))
                .setConfirmListener(new ConfirmDialog.ButtonListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        GameManager gm = GameManager.getInstance();
                        if (gm.getKeepingConfig().isKeepingEnabled()) {
                            CloudAppClient.setKeepingTime(hangUpTime);
                        }
                        CloudAppClient.stop();
                        finish();
                    }
                })
                .setOrientation(orientationType)
                .create();
        dialog.show();
        currentDialog = dialog;
    }

    /**
     * enable matters only for non-GAME styles, where it refreshes the panel state and enables the
     * in-streaming menu button. onCreate passes false before connecting, onStarted passes true,
     * and onConnected passes isLaunched. GAME style only brings the mini bar forward and hides the
     * panel.
     */
    public final void openFloatButton(boolean enable) {
        Log.i(logTag, " openFloatButton Begin ");
        GameManager gm = GameManager.getInstance();
        GameConfig gameConfig = gm.getGameConfig();
        FloatUIConfig.FloatStyle floatStyle = FloatUIConfig.FloatStyle.PHONE;
        if (gameConfig != null && gameConfig.getFloatUiConfig() != null) {
            floatStyle = gameConfig.getFloatUiConfig().floatStyle;
        }
        if (floatStyle == FloatUIConfig.FloatStyle.GAME) {
            if (controlPanel != null) {
                controlPanel.setVisibility(View.GONE);
            }
            if (miniControlBar != null && !miniControlBar.isShown()) {
                Log.i(logTag, " openFloatButton for GAME");
                miniControlBar.bringToFront();
                miniControlBar.setVisibility(View.VISIBLE);
            }
        } else {
            if (miniControlBar != null) {
                miniControlBar.setVisibility(View.GONE);
            }
            if (controlPanel != null) {
                if (!controlPanel.isShown()) {
                    Log.i(logTag, " openFloatButton for PHONE");
                    controlPanel.bringToFront();
                    controlPanel.setVisibility(View.VISIBLE);
                }
                controlPanel.refreshState(gameConfig, enable);
                controlPanel.setEnableInStreamingMenuButton(enable);
            }
        }
    }

    /**
     * Returns null without a config. Otherwise it appends s, p, k and t query pairs to a fixed
     * prefix: the client's share value, pkgName, the game id and the app id, inserted as they are
     * through String.format.
     */
    public final String buildShareUrl() {
        GameManager gameManager = GameManager.getInstance();
        GameConfig gameConfig = gameManager.getGameConfig();
        if (gameConfig == null) {
            return null;
        }
        String dp = "https://share.example/fastcloud_h5/game.html?sqcloudsample://open/params?";
        return String.format("%ss=%s&p=%s&k=%s&t=%s", dp, CloudAppClient.share(), pkgName, gameConfig.getGameId(), gameConfig.getAppId());
    }

    /**
     * Resets the configuration to its defaults (font scale 1), so text size
     * does not follow the system font scale.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        Log.i(logTag, " onNewIntent begin ");
        GameManager gm = GameManager.getInstance();
        if (!gm.isInitialized()) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (null != bundle) {
            Log.i(logTag, " onNewIntent begin " + bundle.toString());
            String newUserPhoneId = bundle.getString("userPhoneId");
            // getInt returns 0 when "position" is missing. Nothing happens for an empty
            // userPhoneId or the same id; only a different id switches the device.
            int position = bundle.getInt("position");
            if (TextUtils.isEmpty(newUserPhoneId)) {
                return;
            }
            if (!newUserPhoneId.equals(userPhoneId)) {
                Log.i(logTag, "********** onNewIntent need change device ************* position = " + position);
                GameConfig gameConfig = gm.getGameConfig();
                if (gameConfig != null) {
                    DeviceSwitcher.switchDevice(this, gameConfig, position, this);
                }
            }
        }
    }

    /**
     * Each step checks its state first, so calling this again when nothing is loading does nothing
     * more than log.
     */
    public final void closeLoadingUi() {
        Log.w(logTag, "----- closeLoadingUI ----- ");
        if (loadingView != null && loadingView.isLoading()) {
            loadingView.finishLoading();
        }

        if (TransferLoading.isShowing()) {
            TransferLoading.dismiss();
        }
    }

}
