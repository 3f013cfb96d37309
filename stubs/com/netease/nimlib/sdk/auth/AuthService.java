// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): the login service. There is no server: login accepts and records the account.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
