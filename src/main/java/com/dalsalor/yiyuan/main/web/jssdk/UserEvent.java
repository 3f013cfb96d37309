/*
 * Only logs the request content and starts UserActivity in a new task; the method returns null in
 * every case, whether the start succeeds or throws.
 */
package com.dalsalor.yiyuan.main.web.jssdk;

import android.content.Intent;

import tsch.stech.qtech.util.AppLogUtil;
import tsch.stech.qtech.util.LoginHelper;

public class UserEvent extends Event {

    @Override
    public String execute(String data) {
        AppLogUtil.logDebug("xxx", data);
        try {
            Intent intent = new Intent();
            intent.setClassName(LoginHelper.getAppContext(), "com.dalsalor.buff.mvp.ui.activity.UserActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LoginHelper.getAppContext().startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
