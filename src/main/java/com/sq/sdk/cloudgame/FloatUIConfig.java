package com.sq.sdk.cloudgame;

import android.view.View;
import android.widget.PopupWindow;

/** How the floating menu over the cloud screen looks and behaves. */
public class FloatUIConfig {
    /** PHONE shows the full control panel, GAME the small draggable bar. */
    public enum FloatStyle {
        PHONE, GAME
    }

    public interface FloatUIEventListener {
        void showPopupWindow(PopupWindow popupWindow, View view);

        void notifyMenuValueInDefault(String value);

        void clickedView(View convertView);
    }

    public FloatStyle floatStyle = FloatStyle.PHONE;
    public ICloudSdkApi.QualityLevel qualityLevel;
    /** Image of the float button: a resource id, or 0 for the default. */
    public int floatIcon;
    public int[] floatBtnNetRTTImgResId;
    public int[] floatIconLocation;
    public int floatMenuLayoutResId;
    public String[] menuNetRTTColors;
    public boolean customizeSecPopupWinLocation;
    public boolean isAutoOpenFloatWindow;
    public FloatUIEventListener floatUIEventListener;
    /** Ids of the host's menu views whose click closes the float panel. */
    public int[] panelCloseIds;
}
