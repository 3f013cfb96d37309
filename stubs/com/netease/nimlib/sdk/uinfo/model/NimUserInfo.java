// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): an account's profile with its extension.
package com.netease.nimlib.sdk.uinfo.model;

import java.util.Map;

public interface NimUserInfo extends UserInfo {
    /** The extension as a JSON string. */
    String getExtension();

    /** The extension as a map, or null when there is none. */
    Map<String, Object> getExtensionMap();
}
