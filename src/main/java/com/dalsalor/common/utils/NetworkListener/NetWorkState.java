package com.dalsalor.common.utils.NetworkListener;

/**
 * The kind of connection the device is on. Receivers match these by name: WIFI and GPRS (mobile data)
 * are usable connections, NONE is offline, OTHER is any other connected transport.
 */
public enum NetWorkState {
    WIFI,
    GPRS,
    NONE,
    OTHER
}
