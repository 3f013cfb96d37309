/*
 * A download button view that inflates a layout holding a progress bar, a status text and an
 * optional icon, and restyles them from an integer state, a progress value and a current text. The
 * constructor inflates the layout, reads XML attributes into public style fields and applies the
 * text paint; after that, callers push state, text and progress through the setters. Each repaint
 * goes through refreshView, which hands the views to an OnCustomStyleListener if one is set, or
 * otherwise to updateButton. updateButton first offers the work to a DownButtonStyle. Failing
 * that, it styles by state either through per-state style numbers (displayMode equal to
 * normalMode) or through fixed per-state drawables and colors.
 */
package com.dalsalor.common.view.download;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norteria.yiyuan.R;

import app.base.common.widget.download.state.DownloadStateView;
import app.base.core.download.style.listener.DownButtonStyle;

public class DownloadProgressButton extends RelativeLayout implements DownloadStateView {

    /**
     * Stored progress that is shown only in states 1 and 7; the progress bar's own value is
     * overwritten with a fixed 0 or 100 in most other states by updateProgressStyle and
     * updateProgressDrawable.
     */
    public int progress = 0;
    /**
     * Only stored and returned by getMaxProgress; the progress bar's range is not changed here.
     */
    public int maxProgress = 100;
    public int minProgress;

    /**
     * Current state code, read through getState and tested by isActiveState and isErrorState; each
     * switch below sends codes it does not list to its default branch.
     */
    public int state;

    public CharSequence currentText = "下载";//当前显示的文字

    /**
     * Becomes a pixel size once readAttributes takes it from getDimension, and resetViews sets it
     * directly on the text paint.
     */
    public float textSize = 40;//字体大小
    /**
     * Applied only in resetViews; setTextColor changes the field alone, and state styling replaces
     * the text color on each refresh.
     */
    public int textColor;//字体颜色
    public Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);//字体风格

    /**
     * Each stateNStyle value picks both the progress drawable in getStateDrawable and the text
     * color in getStateColor for state N in normal display mode; for example, state5Style 2 gives
     * bg_ffe1f7fa_r100 with appColor text, while 0 falls to both default branches,
     * bg_appcolor_r100 with white text.
     */
    public int state0Style = 0, state2Style = 0;
    public int state3Style = 0, state8Style = 0;
    public int state13Style = 0;
    public int state1Style = 1, state7Style = 1;
    public int state14Style = 1, defaultStyle = 6;
    public int state10Style = 6;
    public int reserveStyle1 = 6;
    public int reserveStyle2 = 6;
    public int reserveStyle3 = 6;
    public int reserveStyle4 = 6;
    public int state5Style = 2, state6Style = 2;
    public int state9Style = 4;

    /**
     * Compared with normalMode in updateButton: with the default 0 against 1, the button takes the
     * fixed-resource path of updateProgressDrawable and updateTextColor and hides the icon.
     */
    public int displayMode = 0;//显示样式
    public int normalMode = 1;
    public boolean showIcon = false;//是否显示下载开始暂停图标

    public TextView statusText;

    public ImageView iconView;

    public ProgressBar progressBar;

    public View rootView;

    /**
     * When set, takes over all styling in refreshView, so neither updateButton nor downButtonStyle
     * is reached from there.
     */
    public OnCustomStyleListener customStyle;

    public DownloadProgressButton(Context context) {
        this(context, null);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //加载布局并找到进度条控件
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_download_button, this, true);
        // With attachToRoot true the inflated children are added to this layout, so these lookups
        // search them and rootView is this view itself.
        progressBar = findViewById(R.id.download_progress_bar);
        statusText = findViewById(R.id.download_status_text);
        iconView = findViewById(R.id.iv_download_icon);

        // Runs after the lookups so the fake-bold branch of setTextStyle finds statusText
        // non-null; resetViews then pushes the read values to the TextView.
        readAttributes(context, attrs);
        resetViews();
    }

    /**
     * Each value is read by its index in the DownloadProgressButton styleable array, not by
     * attribute id.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, com.dalsalor.yiyuan.R.styleable.DownloadProgressButton);
        // The default 1 maps to bold in setTextStyle, the same as the initial typeface.
        int textStyle = 1;
        try {
            textSize = a.getDimension(R.styleable.DownloadProgressButton_dpb_10_textSize, textSize);
            textStyle = a.getInt(R.styleable.DownloadProgressButton_dpb_11_textStyle, textStyle);
            // Unlike the other reads, the fallback is white rather than the field's current value.
            textColor = a.getColor(R.styleable.DownloadProgressButton_dpb_07_textColor, Color.WHITE);
            displayMode = a.getInt(R.styleable.DownloadProgressButton_dpb_12_displayMode, displayMode);
            showIcon = a.getBoolean(R.styleable.DownloadProgressButton_dpb_29_showIcon, showIcon);
            state0Style = a.getInt(R.styleable.DownloadProgressButton_dpb_20_state0Style, state0Style);
            state1Style = a.getInt(R.styleable.DownloadProgressButton_dpb_14_state1Style, state1Style);
            state2Style = a.getInt(R.styleable.DownloadProgressButton_dpb_16_state2Style, state2Style);
            state3Style = a.getInt(R.styleable.DownloadProgressButton_dpb_17_state3Style, state3Style);
            defaultStyle = a.getInt(R.styleable.DownloadProgressButton_dpb_13_defaultStyle, defaultStyle);
            state5Style = a.getInt(R.styleable.DownloadProgressButton_dpb_15_state5Style, state5Style);
            state6Style = a.getInt(R.styleable.DownloadProgressButton_dpb_28_state6Style, state6Style);
            state7Style = a.getInt(R.styleable.DownloadProgressButton_dpb_23_state7Style, state7Style);
            state8Style = a.getInt(R.styleable.DownloadProgressButton_dpb_24_state8Style, state8Style);
            state9Style = a.getInt(R.styleable.DownloadProgressButton_dpb_21_state9Style, state9Style);
            state10Style = a.getInt(R.styleable.DownloadProgressButton_dpb_22_state10Style, state10Style);
            reserveStyle1 = a.getInt(R.styleable.DownloadProgressButton_dpb_26_reserveStyle1, reserveStyle1);
            reserveStyle2 = a.getInt(R.styleable.DownloadProgressButton_dpb_19_reserveStyle2, reserveStyle2);
            state13Style = a.getInt(R.styleable.DownloadProgressButton_dpb_25_state13Style, state13Style);
            state14Style = a.getInt(R.styleable.DownloadProgressButton_dpb_18_state14Style, state14Style);
            reserveStyle3 = a.getInt(R.styleable.DownloadProgressButton_dpb_27_reserveStyle3, reserveStyle3);
            reserveStyle4 = a.getInt(R.styleable.DownloadProgressButton_dpb_00_reserveStyle4, reserveStyle4);
        } finally {
            // Released in finally so the TypedArray is recycled even if a read throws.
            a.recycle();
        }
        setTextStyle(textStyle);
    }

    public final void resetViews() {
        // Applies the textColor, textSize and typeface read from attributes; state returns to 0
        // without updateButton, so the views are styled for state 0 on the next refreshView, such
        // as the one onDraw runs.
        statusText.setTextColor(textColor);
        statusText.getPaint().setTextSize(textSize);
        statusText.setTypeface(typeface);
        state = 0;
        invalidate();
    }

    public final void setTextStyle(int textStyle) {
        // Values 0 to 4 map to default typefaces and any other value leaves typeface unchanged;
        // only 4 touches the paint directly by turning on fake bold, which nothing in this class
        // turns off again.
        if (textStyle == 0) {
            typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        } else if (textStyle == 1) {
            typeface = Typeface.defaultFromStyle(Typeface.BOLD);
        } else if (textStyle == 2) {
            typeface = Typeface.defaultFromStyle(Typeface.ITALIC);
        } else if (textStyle == 3) {
            typeface = Typeface.defaultFromStyle(Typeface.BOLD_ITALIC);
        } else if (textStyle == 4) {
            typeface = Typeface.defaultFromStyle(Typeface.BOLD);
            if (statusText != null) {
                statusText.getPaint().setFakeBoldText(true);
            }
        }

    }

    public void setStateAndRefresh(int downloadState) {
        // Always goes through updateButton, unlike refreshView, so an OnCustomStyleListener is
        // skipped here while a DownButtonStyle still gets the first chance.
        this.state = downloadState;
        updateButton();
        invalidate();
    }


    public final void updateButton() {
        DownButtonStyle buttonStyle = this.downButtonStyle;
        //如果设置了自定义样式 则优先处理
        if (buttonStyle != null && buttonStyle.updateProgress(state, progressBar, progress, statusText, currentText)) {
            return;
        }
        if (displayMode == normalMode) {
            // The icon is updated before the text because updateText reads iconView visibility for
            // states 1 and 7 to choose a prefixed label.
            updateIcon();
            updateProgressStyle();
            updateText();
        } else {
            updateProgressDrawable();//更新真实下载进度
            updateTextColor();//更新文字颜色
            if (iconView != null) {
                iconView.setVisibility(GONE);
            }
        }
    }

    public final void updateIcon() {
        // Shows the icon only when showIcon is set and the state is 1, 7 or 0, with one drawable
        // for 1 and another shared by 0 and 7; every other case hides it.
        if (iconView == null) {
            return;
        }
        if (showIcon) {
            switch (state) {
                case 1:
                    iconView.setImageResource(R.drawable.download_start_stop_icon);
                    iconView.setVisibility(VISIBLE);
                    break;
                case 7:
                case 0:
                    iconView.setImageResource(R.drawable.bt_download_icon);
                    iconView.setVisibility(VISIBLE);
                    break;
                default:
                    iconView.setVisibility(GONE);
                    break;
            }
        } else {
            iconView.setVisibility(GONE);
        }
    }

    /**
     * 更新进度条样式
     */
    public final void updateProgressStyle() {
        // Sets the bar to a fixed 0 or 100 for most states and to progress for states 1 and 7;
        // states without a case, 4 and 10 among them, get 100 with style 6, which is the
        // bg_ececf0_r100 drawable.
        switch (state) {
            case 0:
                setProgressWithDrawable(0, state0Style);
                break;
            case 1:
                setProgressWithDrawable(progress, state1Style);
                break;
            case 2:
                setProgressWithDrawable(100, state2Style);
                break;
            case 3:
                setProgressWithDrawable(100, state3Style);
                break;
            case 5:
                setProgressWithDrawable(0, state5Style);
                break;
            case 6:
                setProgressWithDrawable(0, state6Style);
                break;
            case 7:
                setProgressWithDrawable(progress, state7Style);
                break;
            case 8:
                setProgressWithDrawable(0, state8Style);
                break;
            case 9:
                setProgressWithDrawable(0, state9Style);
                break;
            case 13:
                setProgressWithDrawable(0, state13Style);
                break;
            case 14:
                setProgressWithDrawable(0, state14Style);
                break;
            default:
                setProgressWithDrawable(100, 6);
                break;
        }
    }

    public final void setProgressWithDrawable(int progress, int progressDrawableStyle) {
        // For example, setProgressWithDrawable(42, 1) shows new_download_backgorond at 42 on the
        // bar's own scale.
        progressBar.setProgressDrawable(getStateDrawable(progressDrawableStyle));
        progressBar.setProgress(progress);
    }

    /**
     * 按样式编号取进度条背景，未知编号使用主题色背景
     */
    public final Drawable getStateDrawable(int progressDrawableStyle) {
        Drawable stateDrawable;
        // Styles 1 to 6 each select their own drawable; 0, the initial value of several state
        // fields, shares the default branch with every unknown number.
        switch (progressDrawableStyle) {
            case 1:
                stateDrawable = getResources().getDrawable(R.drawable.new_download_backgorond);
                break;
            case 2:
                stateDrawable = getResources().getDrawable(R.drawable.bg_ffe1f7fa_r100);
                break;
            case 3:
                stateDrawable = getResources().getDrawable(R.drawable.bg_stroke_29bccc_r100);
                break;
            case 4:
                stateDrawable = getResources().getDrawable(R.drawable.bg_faeadc_r100);
                break;
            case 5:
                stateDrawable = getResources().getDrawable(R.drawable.bg_e9e9ed_r100);
                break;
            case 6:
                stateDrawable = getResources().getDrawable(R.drawable.bg_ececf0_r100);
                break;
            default:
                stateDrawable = getResources().getDrawable(R.drawable.bg_appcolor_r100);
                break;
        }
        return stateDrawable;
    }

    public final void setStatusText(CharSequence text, int textColorStyle) {
        statusText.setText(text);
        // The color comes from the same style number as the drawable, so a single stateNStyle
        // value styles both the text and the bar.
        statusText.setTextColor(getStateColor(textColorStyle));
    }

    public final int getStateColor(int textColorStyle) {
        int color;
        // Styles 2 and 3 share appColor; 0, 1 and any number outside 2 to 6 give white, so style 1
        // pairs new_download_backgorond with white text.
        switch (textColorStyle) {
            case 2:
            case 3:
                color = ContextCompat.getColor(getContext(), R.color.appColor);
                break;
            case 4:
                color = ContextCompat.getColor(getContext(), R.color.color_FFF57D05);
                break;
            case 5:
                color = ContextCompat.getColor(getContext(), R.color.color_FF8A8A99);
                break;
            case 6:
                color = ContextCompat.getColor(getContext(), R.color.color_FFC8C8CC);
                break;
            default:
                color = ContextCompat.getColor(getContext(), R.color.white);
                break;
        }
        return color;
    }

    public final void updateText() {
        // Mirrors the cases of updateProgressStyle, except that state 10 has its own case here
        // while state 14 falls to the default style 6.
        switch (state) {
            case 0:
                setStatusText(currentText, state0Style);
                break;
            case 1:
                // Visibility was just set by updateIcon; when the icon shows, the prefix literal
                // is placed before currentText.
                if (showIcon && iconView != null && iconView.getVisibility() == VISIBLE) {
                    setStatusText("暂停 " + currentText, state1Style);
                } else {
                    setStatusText(currentText, state1Style);
                }
                break;
            case 2:
                setStatusText(currentText, state2Style);
                break;
            case 3:
                setStatusText(currentText, state3Style);
                break;
            case 5:
                setStatusText(currentText, state5Style);
                break;
            case 6:
                setStatusText(currentText, state6Style);
                break;
            case 7:
                if (showIcon && iconView != null && iconView.getVisibility() == VISIBLE) {
                    // Reads the bar's value, which updateProgressStyle has just set to progress
                    // for state 7, so a progress of 42 gives the label "继续 42%".
                    String progress = progressBar != null ? progressBar.getProgress() + "%" : "";
                    setStatusText("继续 " + progress, state7Style);
                } else {
                    setStatusText(currentText, state7Style);
                }
                break;
            case 8:
                setStatusText(currentText, state8Style);
                break;
            case 9:
                setStatusText(currentText, state9Style);
                break;
            case 10:
                setStatusText(currentText, state10Style);
                break;
            case 13:
                setStatusText(currentText, state13Style);
                break;
            default:
                setStatusText(currentText, 6);
                break;
        }
    }

    public final void updateProgressDrawable() {
        // Fixed-resource path used when displayMode differs from normalMode; states without a
        // case, 4 among them, leave the drawable and the progress as they were.
        switch (state) {
            case 0:
            case 9:
            case 14:
                progressBar.setProgressDrawable(this.getResources().getDrawable(R.drawable.download_backgorond));
                progressBar.setProgress(0);
                break;
            case 1:
            case 7:
                progressBar.setProgressDrawable(this.getResources().getDrawable(R.drawable.download_backgorond));
                progressBar.setProgress(progress);
                break;
            case 2:
                progressBar.setProgressDrawable(this.getResources().getDrawable(R.drawable.shape_app_gradient_r4));
                progressBar.setProgress(100);
                break;
            case 3:
                progressBar.setProgressDrawable(this.getResources().getDrawable(R.drawable.shape_app_gradient_r4));
                progressBar.setProgress(100);
                break;
            case 5:
                progressBar.setProgressDrawable(this.getResources().getDrawable(R.drawable.bg_round_2_red11));
                progressBar.setProgress(0);
                break;
            case 6:
            case 13:
                progressBar.setProgress(0);
                progressBar.setProgressDrawable(this.getResources().getDrawable(R.drawable.bg_round_2_red111));
                break;
            case 8:
                progressBar.setProgressDrawable(this.getResources().getDrawable(R.drawable.download_finish_backgorond3));
                progressBar.setProgress(0);
                break;
            case 10:
                progressBar.setProgressDrawable(this.getResources().getDrawable(R.drawable.download_ordered_backgorond));
                progressBar.setProgress(100);
                break;
            default:
                break;
        }
    }

    public final void updateTextColor() {
        // Each listed case sets currentText and changes only the color; unlisted states leave text
        // and color untouched, so the label from the previous refresh stays.
        switch (state) {
            case 0:
            case 9:
                statusText.setText(currentText);
                statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_black1));
                break;
            case 1:
            case 7:
            case 10:
                statusText.setText(currentText);
                statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.c333333));
                break;
            case 2:
                statusText.setText(currentText);
                statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                break;
            case 3:
            case 8:
                statusText.setText(currentText);
                statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                break;
            case 5:
                statusText.setText(currentText);
                statusText.setTextColor(0xFFFF5F1C);
                statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.red_EE5251));
                break;
            case 6:
            case 13:
                statusText.setText(currentText);
                statusText.setTextColor(ContextCompat.getColor(getContext(), com.mobile.auth.R.color.colorPrimary));
                break;
            default:
                break;
        }

    }

    /**
     * 设置button状态
     *
     * @param state 按钮状态
     */
    @Override
    public void setState(int state) {
        // Refreshes only on a real change, so repeating the same state does not restyle;
        // setStateAndText and setCurrentText refresh unconditionally.
        if (this.state != state) {
            this.state = state;
            refreshView();
        }
    }

    /**
     * 同时设置button文字和状态并刷新
     */
    public void setStateAndText(int state, CharSequence text) {
        // The text is stored before refreshView so the new label is used in the same pass.
        this.currentText = text;
        this.state = state;
        refreshView();
    }

    /**
     * 设置progress
     */
    @Override
    public void setProgress(float progress) {
        // Truncates toward zero, so 42.9 becomes 42, and does not refresh; the value shows on the
        // next refreshView or setStateAndRefresh.
        this.progress = (int) progress;
    }

    /**
     * 设置最大值
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setMinProgress(int min) {
        this.minProgress = min;
    }

    /**
     * 设置button中间文字
     */
    @Override
    public void setCurrentText(CharSequence currentText) {
        this.currentText = currentText;
        refreshView();
    }

    /**
     * 获取显示文字的控件
     */
    public TextView getTV() {
        return statusText;
    }

    /**
     * 获取Button当前状态
     *
     * @return 当前Button状态
     */

    public int getState() {
        return state;
    }

    /**
     * 获取当前进度
     *
     * @return progress
     */
    public int getProgress() {
        return progress;
    }

    /**
     * 获取最小进度
     */
    public int getMinProgress() {
        return minProgress;
    }


    /**
     * 获取最大进度
     */
    public int getMaxProgress() {
        return maxProgress;
    }

    /**
     * 获取字体颜色
     */
    public int getTextColor() {
        return textColor;
    }

    /**
     * 设置字体颜色
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setStyleResources(final int id, final int textColor) {
        // Here textColor is a color resource id resolved through ContextCompat, not a color value;
        // both overrides last only until the next refreshView, which onDraw runs on each draw.
        progressBar.setProgressDrawable(getResources().getDrawable(id));
        statusText.setTextColor(ContextCompat.getColor(getContext(), textColor));
        invalidate();
    }

    public void setStyleResourcesWithColor(final int id, final String color) {
        progressBar.setProgressDrawable(getResources().getDrawable(id));
        // parseColor takes forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for a string it cannot parse.
        statusText.setTextColor(android.graphics.Color.parseColor(color));
        invalidate();
    }

    public void setDisplayText(CharSequence text) {
        // Unlike setCurrentText, stores the text without refreshing.
        this.currentText = text;
    }

    /**
     * button是否在执行行为
     *
     * @return true 执行
     */
    public boolean isActiveState() {
        // States 2, 3 and 8 count as active; every other code, 0 and 1 included, gives false.
        return state == 2 || state == 8 || state == 3;
    }

    public boolean isErrorState() {
        // Exactly four codes count as error states: 5, 6, 13 and 14.
        return state == 5 || state == 13 ||
                state == 6 || state == 14;
    }

    public void setOnCustomStyle(OnCustomStyleListener listener) {
        this.customStyle = listener;
    }

    public final void refreshView() {
        // Either the listener or updateButton styles the views, never both, and invalidate follows
        // either way.
        if (customStyle == null) {
            updateButton();
        } else {
            customStyle.apply(state, progress, progressBar, statusText, currentText);
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each draw pass re-applies the current state styling, replacing any color or drawable set
        // directly on statusText or progressBar since the last pass.
        refreshView();
    }

    /**
     * 样式自定义回调接口
     */
    public interface OnCustomStyleListener {
        /**
         * @param state       按钮状态
         * @param progress    当前进度
         * @param progressBar progressbar 供设置背景等
         * @param statusText  下载文案 供设置字体颜色颜色等
         * @param curText     当前文案 默认文案 可自定义
         */
        void apply(int state, int progress, ProgressBar progressBar, TextView statusText, CharSequence curText);
    }

    public void setOnDownButtonStyle(DownButtonStyle downButtonStyle) {
        // Consulted first in updateButton; passing null returns to the built-in styling.
        this.downButtonStyle = downButtonStyle;
    }

    public DownButtonStyle downButtonStyle;

}
