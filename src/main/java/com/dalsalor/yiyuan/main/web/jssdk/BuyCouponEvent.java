/*
 * Parses a JSON request for couponId and answers a zero or missing id with a JSON string holding
 * code 1 and a message; every other id, and any parse failure, yields null.
 */
package com.dalsalor.yiyuan.main.web.jssdk;

import org.json.JSONObject;

import tsch.stech.qtech.util.AppLogUtil;

public class BuyCouponEvent extends Event {
    @Override
    public String execute(String data) {
        AppLogUtil.logDebug("xxx", data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            int couponId = jsonObject.optInt("couponId");
            JSONObject jsonObjectReturn;
            if (couponId == 0) {
                jsonObjectReturn = new JSONObject();
                jsonObjectReturn.put("code", 1);
                jsonObjectReturn.put("msg", "代金券id为0");
                return jsonObjectReturn.toString();
            }
        } catch (Exception e) {
            // Malformed JSON is caught here and ends in the null return below.
            e.printStackTrace();
        }

        return null;
    }
}
