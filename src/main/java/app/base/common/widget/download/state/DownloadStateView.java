package app.base.common.widget.download.state;

/**
 * A view that shows one download's state: its status code, its progress and its label.
 */
public interface DownloadStateView {
    void setState(int state);

    void setProgress(float progress);

    void setCurrentText(CharSequence currentText);
}
