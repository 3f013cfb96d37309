package com.sq.sdk.cloudgame.ui.ctrl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.sq.sdk.cloudgame.R;

import app.cloud.game.config.UiPrefs;
import app.goto_.game.config.GameConfig;

/**
 * The float button and the control panel it opens (desktop, exit, keep streaming, mute, reboot,
 * resolution, share, RTT, navigation bar, upload, switch device). Panel button clicks go to the
 * host; the float button toggles the panel and tells the ShownListener.
 */
public class AbsControlPanel extends FrameLayout {
    public interface ShownListener {
        void onVisibilityChanged(boolean visible);
    }

    public static final int[] PANEL_BUTTONS = {
            R.id.sq_cloudplay_ctrl_panel_btn_desktop, R.id.sq_cloudplay_ctrl_panel_btn_exit,
            R.id.sq_cloudplay_ctrl_panel_btn_holdstreaming, R.id.sq_cloudplay_ctrl_panel_btn_modifydevicename,
            R.id.sq_cloudplay_ctrl_panel_btn_mute, R.id.sq_cloudplay_ctrl_panel_btn_reboot,
            R.id.sq_cloudplay_ctrl_panel_btn_resolution, R.id.sq_cloudplay_ctrl_panel_btn_samescreen,
            R.id.sq_cloudplay_ctrl_panel_btn_showrtt, R.id.sq_cloudplay_ctrl_panel_btn_sys_nav_bar,
            R.id.sq_cloudplay_ctrl_panel_btn_upload, R.id.sq_cloudplay_ctrl_switch_device_clicked};

    public final View floatButton;
    public final View panel;
    public ShownListener shownListener;
    public GameConfig config;
    public boolean paused;
    public int level = -1;

    public AbsControlPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.cloud_view_ctrl_panel, this);
        floatButton = findViewById(R.id.sq_cloudplay_ctrl_panel_float);
        panel = findViewById(R.id.sq_cloudplay_ctrl_panel_menu);
        floatButton.setOnClickListener(v -> showPanel(panel.getVisibility() != VISIBLE));
    }

    public void bind(GameConfig config, View.OnClickListener host) {
        this.config = config;
        for (int id : PANEL_BUTTONS) {
            findViewById(id).setOnClickListener(host);
        }
    }

    public void showPanel(boolean show) {
        panel.setVisibility(show ? VISIBLE : GONE);
        if (shownListener != null) {
            shownListener.onVisibilityChanged(show);
        }
    }

    public View getFloatButton() {
        return floatButton;
    }

    public void setShownListener(ShownListener l) {
        shownListener = l;
    }

    /** Sees each click of the screen first; the panel is closed by the host through its float button. */
    public void onViewClicked(View v) {
    }

    /** The float button works only once the session runs. */
    public void setEnableInStreamingMenuButton(boolean enable) {
        floatButton.setEnabled(enable);
    }

    public void refreshState(GameConfig config, boolean enable) {
        this.config = config;
        setEnableInStreamingMenuButton(enable);
    }

    /** Reads the saved quality level of this game. */
    public void refreshLevel() {
        if (config != null) {
            level = UiPrefs.getHistoryLevel(getContext(), config.getSubtitle());
        }
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void release() {
        shownListener = null;
        config = null;
    }
}
