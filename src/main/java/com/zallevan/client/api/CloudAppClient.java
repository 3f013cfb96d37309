package com.zallevan.client.api;

/**
 * The cloud-app client API of the SDK: the session's switches.
 */
public final class CloudAppClient {
    /** Screenshot sockets use wss with the SDK's client key. */
    public static volatile boolean screenShotTls;

    public static boolean isEnableScreenShotTls() {
        return screenShotTls;
    }
}
