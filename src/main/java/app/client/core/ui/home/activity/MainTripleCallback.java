package app.client.core.ui.home.activity;

import com.dalsalor.yiyuan.main.home.activity.MainActivity;

import sydator.class_.ixdevia.for_;
import sydator.goto_.qtech_2;

import tch.sq.switch_;

public final class MainTripleCallback implements for_ {

    public final MainActivity activity;


    public MainTripleCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object visible, Object data) {
        // The arguments are cast in the order scope, visible, data. A value of any other type
        // throws ClassCastException here.
        activity.onNavigationVisibleChanged((switch_) scope,
                (Boolean) visible,
                (qtech_2) data);
        return null;
    }
}
