/*
 * Default loading screen that finds its icon, progress bar and text in findViews, using the layout
 * given by getLayoutResId. It then moves the bar on the progress notices: 0 at start, 100 at the
 * end, and the value times 100 in between. The icon, bar and text setters all touch views found in
 * findViews, so they need it to have run first.
 */
package com.sq.sdk.cloudgame.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sq.sdk.cloudgame.R;
import com.zallevan.client.widget.BaseStartLoadingView;

/** The default start screen: an icon, a progress bar and a text, each settable by the session. */
public class CloudPlayLoadingView extends BaseStartLoadingView {
    public ImageView icon;
    public SeekBar progress;
    public TextView text;

    public CloudPlayLoadingView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cloud_view_play_loading;
    }

    @Override
    public void findViews(View view) {
        icon = view.findViewById(R.id.cloud_loading_icon);
        progress = view.findViewById(R.id.cloud_loading_progress);
        text = view.findViewById(R.id.cloud_loading_text);
    }

    public void setLoadingGifIcon(int res) {
        icon.setImageResource(res);
    }

    public void setLoadingPngIcon(int res) {
        icon.setImageResource(res);
    }

    public void setLoadingProgressGifThumb(int res) {
        // getDrawable with a null theme resolves the resource without theme attributes.
        progress.setThumb(getResources().getDrawable(res, null));
    }

    public void setLoadingProgressPngThumb(int res) {
        // Same as the Gif variant; both replace the bar's thumb drawable.
        setLoadingProgressGifThumb(res);
    }

    public void setLoadingText(String s) {
        text.setText(s);
    }

    public void setLoadingTextColor(int color) {
        text.setTextColor(color);
    }

    public void setLoadingTextSize(int sp) {
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    @Override
    public void notifyLoadingProgress(float value, int progressText) {
        // Treats value as a fraction, so 0.257 gives round(25.7) = 26 on the bar.
        progress.setProgress(Math.round(value * 100));
        // progressText is a string resource id, and 0 means the current text is kept.
        if (progressText != 0) {
            text.setText(progressText);
        }
    }

    /**
     * Nothing is reset on stop, so the bar keeps its last position.
     */
    @Override
    public void notifyStopLoading() {
    }

    @Override
    public void notifyStartLoading() {
        progress.setProgress(0);
    }

    @Override
    public void notifyEndLoading() {
        progress.setProgress(100);
    }
}
