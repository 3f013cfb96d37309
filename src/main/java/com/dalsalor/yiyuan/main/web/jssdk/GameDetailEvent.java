/*
 * Opens GameInfoActivity from a JSON request holding gameid and gametab strings, filling the
 * remaining extras with empty or zero defaults, and replies with a JSON string of code 0 and
 * success. It launches through getContext() and sets no NEW_TASK flag.
 */
package com.dalsalor.yiyuan.main.web.jssdk;

import android.content.Intent;

import org.json.JSONObject;

import tsch.stech.qtech.util.AppLogUtil;
import app.core.common.util.ext.StringUtils2;

public class GameDetailEvent extends Event {
    @Override
    public String execute(String data) {
        AppLogUtil.logDebug("xxx", data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            Intent intent = new Intent();

            intent.setClassName(getContext(), "com.dalsalor.buff.mvp.ui.activity.GameInfoActivity");
            String gameId = jsonObject.optString("gameid");
            String gameTab = jsonObject.optString("gametab");
            int id;
            String tab;
            // A missing or empty gameid maps to 0 and "123" parses to 123. A non-numeric value
            // throws NumberFormatException, and the catch then returns null before any activity
            // starts.
            if (StringUtils2.isEmpty(gameId)) {
                id = 0;
            } else {
                id = Integer.parseInt(gameId);
            }
            if (StringUtils2.isEmpty(gameTab)) {
                tab = "";
            } else {
                tab = gameTab;
            }
            intent.putExtra("gameId", id);
            intent.putExtra("gameIcon", "");
            intent.putExtra("gameName", "");
            intent.putExtra("platformId", "0");
            intent.putExtra("gameTab", tab);
            getContext().startActivity(intent);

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
