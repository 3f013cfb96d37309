/*
 * Checks a share request of url, title, content, icon and type, and reports the outcome as a JSON
 * string of code and msg; this method does not send the share itself.
 */
package com.dalsalor.yiyuan.main.web.jssdk;

import android.text.TextUtils;

import org.json.JSONObject;

import tsch.stech.qtech.util.AppLogUtil;

public class ShareEvent extends Event {
    @Override
    public String execute(String data) {
        AppLogUtil.logDebug("xxxx", data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONObject result = new JSONObject();
            // getString and getInt throw when a key is missing or type is not numeric, so any
            // absent field ends in the catch and a null reply rather than code 1.
            String url = jsonObject.getString("url");
            String title = jsonObject.getString("title");
            String content = jsonObject.getString("content");
            String icon = jsonObject.getString("icon");
            int type = jsonObject.getInt("type");
            ShareEntity shareEntity = new ShareEntity(url, title, content, icon, type);
            if (TextUtils.isEmpty(url)) {
                result.put("msg", "url不能为空");
                result.put("code", 1);
                return result.toString();
            } else {
                // Here success only means that a context is available; without one the reply is
                // code 1 with fail.
                if (getContext() != null) {
                    result.put("msg", "success");
                    result.put("code", 0);
                } else {
                    result.put("msg", "fail");
                    result.put("code", 1);
                }
                return result.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
