package app.client.core.ui.home.activity;

import com.dalsalor.yiyuan.main.home.activity.MainActivity;

import sydator.class_.ixdevia.sq;

public final class MainRefreshTask implements sq {

    public final MainActivity activity;


    public MainRefreshTask(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs onAppointDownloadFinished on the captured activity, then returns null.
     */
    @Override
    public final Object invoke() {
        activity.onAppointDownloadFinished();
        return null;
    }
}
