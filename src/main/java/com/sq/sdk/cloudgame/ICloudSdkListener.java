package com.sq.sdk.cloudgame;

import android.content.Context;
import android.view.View;

import com.nbc.acsdk.widget.PermissionListener;

/**
 * The host's listener for a started session: the screen's messages (JSON with an "action"), pay
 * requests, and the choices it may take over (true = handled by the host).
 */
public interface ICloudSdkListener {
    boolean onMessage(int code, String json);

    boolean onPayment(Context context, String json);

    /** The cloud app asks for permissions; by default the SDK asks the user itself. */
    default boolean onCloudAppApplyPermissions(PermissionListener listener, String... permission) {
        return false;
    }

    /** A member asks for control; by default the SDK handles it. */
    default boolean onMemberCtrlPermissions(String permission) {
        return false;
    }

    /** A click in the float menu; by default the SDK handles it. */
    default boolean onMenuClick(Context context, View click) {
        return false;
    }
}
