// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): the login status.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN,
    LOGINED,
    /** The account signed in on another device, which signed it out here. */
    KICKOUT
}
