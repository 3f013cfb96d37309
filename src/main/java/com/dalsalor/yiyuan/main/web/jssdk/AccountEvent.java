/*
 * Reads an integer id from a JSON request and, when it is non-zero, starts BuyAccountActivity with
 * it. The JSON reply holds code 1 and a message for id 0, is an empty object after a launch, and
 * is null when parsing fails.
 */
package com.dalsalor.yiyuan.main.web.jssdk;

import android.content.Intent;

import org.json.JSONObject;

import tsch.stech.qtech.util.AppLogUtil;
import tsch.stech.qtech.util.LoginHelper;

public class AccountEvent extends Event {

    @Override
    public String execute(String data) {
        AppLogUtil.logDebug("xxx", data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            // A missing or non-numeric id becomes 0, so it is reported instead of throwing.
            int id = jsonObject.optInt("id",0);
            JSONObject result = new JSONObject();
            if(id == 0){
                result.put("code", 1);
                result.put("msg","id不能为0!");
            }else {
                Intent intent = new Intent();
                intent.putExtra("id",id);

                intent.setClassName(LoginHelper.getAppContext(), "com.dalsalor.buff.mvp.ui.activity.BuyAccountActivity");
                // NEW_TASK lets startActivity work when the context from getAppContext is not an
                // activity.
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
