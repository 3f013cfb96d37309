package app.base.core.download.style.listener;

import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A custom look for a download button. updateProgress draws the given state and returns true
 * when it has handled it, so the button's own styling is skipped.
 */
public interface DownButtonStyle {
    boolean updateProgress(int state, ProgressBar progressBar, int progress, TextView statusText, CharSequence currentText);
}
