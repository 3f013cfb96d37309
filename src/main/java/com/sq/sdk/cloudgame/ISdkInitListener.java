package com.sq.sdk.cloudgame;

/** Result of CloudSdk.init (0 = ready) and the SDK's messages before a session. */
public interface ISdkInitListener {
    void onInitResult(int errorCode, String errorDesc);

    boolean onMessage(int code, String msg);
}
