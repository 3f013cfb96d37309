// Stand-in for the MSA OAID SDK (com.bun.miitmdid.core): plain stand-in; this device offers no OAID, so init reports it unsupported.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IPermissionCallbackListener;

import java.util.Collections;

public final class MdidSdkHelper {
    /** The ids come through the listener. */
    public static final int INIT_INFO_RESULT_OK = 1008610;
    /** The ids come through the listener later. */
    public static final int INIT_INFO_RESULT_DELAY = 1008614;
    /** This device offers no ids; the listener is not called. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private MdidSdkHelper() {
    }

    public static boolean InitCert(Context context, String cert) {
        return cert != null && !cert.isEmpty();
    }

    public static int InitSdk(Context context, boolean isLogOn, boolean isGetOAID, boolean isGetVAID, boolean isGetAAID,
                              IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }

    /** There is no permission to ask for here: the request is denied. */
    public static void requestOAIDPermission(Context context, IPermissionCallbackListener listener) {
        if (listener != null) {
            listener.onDenied(Collections.emptyList());
        }
    }
}
