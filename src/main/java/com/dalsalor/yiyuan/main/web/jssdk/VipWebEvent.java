/*
 * Starts VipWebActivity in a new task, forwarding an optional url from the JSON request. It
 * replies with code 0 and success, or with null if parsing or the start fails.
 */
package com.dalsalor.yiyuan.main.web.jssdk;

import android.content.Intent;

import org.json.JSONObject;

import tsch.stech.qtech.util.AppLogUtil;
import tsch.stech.qtech.util.LoginHelper;
import app.core.common.util.ext.StringUtils2;

public class VipWebEvent extends Event {
    @Override
    public String execute(String data) {
        AppLogUtil.logDebug("xxx", data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            String url = jsonObject.optString("url");
            Intent intent = new Intent();
            intent.setClassName(LoginHelper.getAppContext(), "com.dalsalor.buff.mvp.ui.activity.VipWebActivity");

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A missing or empty url adds no extra, so the activity finds no url key rather than
            // an empty string.
            if (!StringUtils2.isEmpty(url)) {
                intent.putExtra("url", url);
            }

            LoginHelper.getAppContext().startActivity(intent);
            JSONObject result = new JSONObject();
            result.put("code", 0);
            result.put("msg", "success");
            return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
