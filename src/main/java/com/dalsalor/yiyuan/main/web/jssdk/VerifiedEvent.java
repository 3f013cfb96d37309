/*
 * Starts VerifiedActivity in a new task whatever the request contains (the content is only logged)
 * and replies with a JSON string of code 0 and success. If the start throws, the reply is skipped
 * and null is returned.
 */
package com.dalsalor.yiyuan.main.web.jssdk;

import android.content.Intent;

import org.json.JSONObject;

import tsch.stech.qtech.util.AppLogUtil;
import tsch.stech.qtech.util.LoginHelper;

public class VerifiedEvent extends Event {
    @Override
    public String execute(String data) {
        AppLogUtil.logDebug("xxx", data);
        try {
            Intent intent = new Intent();
            intent.setClassName(LoginHelper.getAppContext(), "com.dalsalor.buff.mvp.ui.activity.VerifiedActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LoginHelper.getAppContext().startActivity(intent);
            JSONObject result = new JSONObject();
            result.put("code", 0);
            result.put("msg","success");
            return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
