/*
 * Routes a JSON request with a type and an id to one of three topic activities, passing the id as
 * a string extra, and answers with a JSON string of code and msg.
 */
package com.dalsalor.yiyuan.main.web.jssdk;

import android.content.Intent;

import org.json.JSONObject;

import tsch.stech.qtech.util.AppLogUtil;
import tsch.stech.qtech.util.LoginHelper;

public class TopicEvent extends Event {
    @Override
    public String execute(String data) {
        AppLogUtil.logDebug("xxx", data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Both values fall back to 0. A missing type therefore lands in the error branch,
            // while a missing id still launches with "0".
            int type = jsonObject.optInt("type",0);
            int id = jsonObject.optInt("id",0);
            Intent intent = new Intent();

            JSONObject result = new JSONObject();
            // Type 1 opens SingleInfoTopicActivity, type 2 InfoTopicActivity and type 3
            // GameCollectionTopicActivity. For example, {"type":2,"id":7} starts InfoTopicActivity
            // with id "7" and returns code 0.
            if (type == 1) {
                intent.setClassName(LoginHelper.getAppContext(), "com.dalsalor.buff.mvp.ui.activity.SingleInfoTopicActivity");
                result.put("code", 0);
                result.put("msg", "success");
                intent.putExtra("id",""+id);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The reply is filled in before startActivity runs, but if the start throws, the
                // catch returns null instead of that reply.
                LoginHelper.getAppContext().startActivity(intent);
            }else if(type == 2){
                intent.setClassName(LoginHelper.getAppContext(), "com.dalsalor.buff.mvp.ui.activity.InfoTopicActivity");
                result.put("code", 0);
                result.put("msg", "success");
                intent.putExtra("id",""+id);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                LoginHelper.getAppContext().startActivity(intent);
            }else if(type == 3){
                intent.setClassName(LoginHelper.getAppContext(), "com.dalsalor.buff.mvp.ui.activity.GameCollectionTopicActivity");
                result.put("code", 0);
                result.put("msg", "success");
                intent.putExtra("id",""+id);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                LoginHelper.getAppContext().startActivity(intent);
            }else {
                result.put("code", 1);
                result.put("msg", "专题类型有误!");
            }
            return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


}
