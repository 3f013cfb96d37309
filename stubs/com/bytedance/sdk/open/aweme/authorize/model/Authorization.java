// Stand-in for the Douyin open-platform SDK (com.bytedance.sdk.open.aweme.authorize.model): the sign-in authorization answer.
package com.bytedance.sdk.open.aweme.authorize.model;

import lib.openplatform.sdk.api.core.common.model.BaseResp;

public final class Authorization {
    /** The response type of an authorization. */
    public static final int TYPE_AUTH_RESPONSE = 2;

    private Authorization() {
    }

    public static class Response extends BaseResp {
        public String authCode;
        public String state;
        public String grantedPermissions;

        @Override
        public int getType() {
            return TYPE_AUTH_RESPONSE;
        }
    }
}
