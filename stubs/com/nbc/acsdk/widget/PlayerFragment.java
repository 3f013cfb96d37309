// Stand-in for the proprietary cloud-gaming SDK com.nbc.acsdk (native player, codecs, RTMP); plain behaviour, members as the callers use them.
package com.nbc.acsdk.widget;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

/** The native player view: an empty SurfaceView, which the session's video player binds. */
public class PlayerFragment extends Fragment {
    public Handler.Callback callback;
    public boolean stretch;
    public String progressText;
    public OnProgressBarListener progressBarListener;

    public interface OnProgressBarListener {
        void onProgressBarVisible(int visible);
    }

    public static boolean activityAutoRotate() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new SurfaceView(inflater.getContext());
    }

    public void setCallback(Handler.Callback callback) {
        this.callback = callback;
    }

    public void enableStretch(boolean stretch) {
        this.stretch = stretch;
    }

    public void setProgressBar(String text, OnProgressBarListener listener) {
        progressText = text;
        progressBarListener = listener;
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        return false;
    }
}
