// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): an account's profile kept in memory.
package com.netease.nimlib.sdk.memory;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import java.util.Map;

public class UserRecord implements NimUserInfo {
    private final String account;
    String name;
    String avatar;
    String extension;

    UserRecord(String account, String name) {
        this.account = account;
        this.name = name;
    }

    @Override public String getAccount() { return account; }
    /** The name set for the profile, else the one the app's backend keeps for the account. */
    @Override public String getName() { return name != null ? name : MemoryIm.serverName(account); }
    @Override public String getAvatar() { return avatar; }
    @Override public String getExtension() { return extension; }

    @Override
    public Map<String, Object> getExtensionMap() {
        return Json.toMap(extension);
    }
}
