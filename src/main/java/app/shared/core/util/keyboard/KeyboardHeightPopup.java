/*
 * Measures the soft keyboard's height with an invisible popup that has zero width and full height
 * and resizes when the input method opens. Each global layout of the popup content recomputes the
 * height and passes it to the listener. The owner creates it with an Activity and calls showPopup
 * once the content view is attached. It calls release to drop the listener and dismiss the window.
 * Heights of 200 or more are also kept for the orientation in which they were measured.
 */
package app.shared.core.util.keyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.yiyuan.R;

import tsch.stech.qtech.case_.a0.NavBarUtil;
import tsch.stech.qtech.util.BrandChecker;

/**
 * 监听软键盘高度的弹窗
 */
public class KeyboardHeightPopup extends PopupWindow {

    public Activity activity;
    public View contentView;
    /**
     * Last height of 200 or more measured in portrait; it is 0 until such a measurement happens.
     */
    public int portraitKeyboardHeight ;
    public int landscapeKeyboardHeight;
    public View anchorView;

    public KeyboardHeightListener listener;

    @SuppressLint("InflateParams")
    public KeyboardHeightPopup(Activity activity) {
        super(activity);
        this.activity = activity;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popupwindow, null, false);
        setContentView(contentView);
        // ADJUST_RESIZE makes the popup window shrink when the keyboard opens, and that shrink is
        // what the visible-frame measurement detects.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(INPUT_METHOD_NEEDED);

        anchorView = activity.findViewById(android.R.id.content);

        // Zero width keeps the popup out of sight, while full height lets its visible frame follow
        // the keyboard.
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this::onGlobalLayout);
    }

    private void onGlobalLayout() {
        if (contentView !=null) {
            updateKeyboardHeight();
        }
    }

    public void showPopup() {
        // Without a window token the anchor is not attached yet, so nothing is shown and the call
        // has to be repeated later.
        if (!isShowing() && anchorView.getWindowToken() != null) {
            setBackgroundDrawable(new ColorDrawable(0));
            showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
            VdsAgent.showAtLocation(this,anchorView, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    public void setListener(KeyboardHeightListener listener) {
        this.listener = listener;
    }

    public final void updateKeyboardHeight() {
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);

        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);

        int orientation = getOrientation();
        // Display height minus the bottom of the visible frame: a 2340 px display with a visible
        // bottom of 1440 gives 900. With the keyboard closed the value is near 0 and may be
        // negative, as the next check allows for.
        int keyboardHeight = point.y - rect.bottom;

        boolean hasNavBar = NavBarUtil.Instance.hasNavigationBar(activity);

        // On Huawei devices without a navigation bar, a negative height is dropped without
        // notifying the listener.
        if (BrandChecker.Companion.isHuawei() && keyboardHeight < 0 && !hasNavBar) {
            // 华为手机
            return;
        }
        // Small values, such as a closed keyboard, are passed on but not stored. Larger ones are
        // also saved for the current orientation.
        if (keyboardHeight < 200) {
            notifyListener(keyboardHeight, orientation);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            portraitKeyboardHeight = keyboardHeight;
            notifyListener(keyboardHeight, orientation);
        } else {
            landscapeKeyboardHeight = keyboardHeight;
            notifyListener(keyboardHeight, orientation);
        }
    }

    public void release() {
        listener = null;
        dismiss();
    }

    public final void notifyListener(int kbHeight, int orientation) {
        if (listener != null) {
            listener.onKeyboardHeightChanged(kbHeight, orientation);
        }
    }

    public final int getOrientation() {
        return activity.getResources().getConfiguration().orientation;
    }
}
