/*
 * Kotlin Function1 that binds a JsApi and a RoomTipsParams at construction. Its invoke casts the
 * argument to a JSONObject array, forwards both to showRoomTips and returns null. Any other
 * argument type throws ClassCastException.
 */
package app.common.core.feature.web;

import com.dalsalor.yiyuan.bean.chart.RoomTipsParams;
import com.dalsalor.yiyuan.main.web.JsApi;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

public final class RoomTipsCallback implements Function1<Object, Object> {
    public final JsApi jsApi;
    public final RoomTipsParams roomTipsParams;

    public RoomTipsCallback(JsApi jsApi, RoomTipsParams roomTipsParams) {
        this.jsApi = jsApi;
        this.roomTipsParams = roomTipsParams;
    }

    @Override
    public final Object invoke(Object params) {
        this.jsApi.showRoomTips(this.roomTipsParams, (JSONObject[]) params);
        return null;
    }
}
