/*
 * Reads an integer id from a JSON request and, when it is non-zero, starts
 * LimitTimeDiscountActivity with it as the activityId extra. The JSON reply is code 1 with a
 * message for id 0, an empty object after a launch, and null on a parse failure.
 */
package com.dalsalor.yiyuan.main.web.jssdk;

import android.content.Intent;

import org.json.JSONObject;

import tsch.stech.qtech.util.AppLogUtil;
import tsch.stech.qtech.util.LoginHelper;

public class LimitEvent extends Event {
    @Override
    public String execute(String data) {
        AppLogUtil.logDebug("xxx", data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            int id = jsonObject.optInt("id",0);
            JSONObject result = new JSONObject();
            if(id == 0){
                result.put("code", 1);
                result.put("msg","id不能为0!");
            }else {
                Intent intent = new Intent();
                // The id is sent as text, so 42 becomes "42" and the receiver has to read a string
                // extra.
                intent.putExtra("activityId",""+id);
                intent.setClassName(LoginHelper.getAppContext(), "com.dalsalor.buff.mvp.ui.activity.LimitTimeDiscountActivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                LoginHelper.getAppContext().startActivity(intent);
            }
            return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
