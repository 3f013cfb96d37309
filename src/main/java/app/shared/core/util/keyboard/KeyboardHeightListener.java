/*
 * Callback that receives a measured soft keyboard height together with the screen orientation at
 * the time of measurement.
 */
package app.shared.core.util.keyboard;

/**
 * 软键盘高度变化监听
 */
public interface KeyboardHeightListener {
    void onKeyboardHeightChanged(int height, int orientation);
}
