package app.cloud.game.config;

import android.app.Activity;

import java.util.List;

import tsch.stech.qtech.util.ActivityStack;

/** Finds an open screen by its class among the screens the app has open. */
public class ActivityStackManager {
    public static final ActivityStackManager instance = new ActivityStackManager();

    /** The most recent open screen of that class, null when none is open. */
    public Activity getActivity(Class<? extends Activity> cls) {
        List<Activity> list = ActivityStack.INSTANCE.getActivityList();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getClass() == cls) return list.get(i);
        }
        return null;
    }
}
