package com.dalsalor.yiyuan.main.web.jssdk;

import android.content.Context;

/**
 * One action a web page asks for through the JS bridge: the bridge sets the action name and the
 * page's context, then execute gets the request's JSON and returns the JSON answer (or null).
 */
public abstract class Event {
    private String action;
    private Context context;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public abstract String execute(String data);
}
