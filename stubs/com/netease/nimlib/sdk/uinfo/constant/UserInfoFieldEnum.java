// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): a profile field of updateUserInfo.
package com.netease.nimlib.sdk.uinfo.constant;

public enum UserInfoFieldEnum {
    Name,
    AVATAR,
    /** The extension as a JSON string. */
    EXTEND
}
