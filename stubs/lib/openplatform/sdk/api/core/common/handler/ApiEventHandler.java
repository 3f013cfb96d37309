// Stand-in for the Douyin open-platform SDK (its handler under the package name the code uses): receives what the platform sends back.
package lib.openplatform.sdk.api.core.common.handler;

import android.content.Intent;

import lib.openplatform.sdk.api.core.common.model.BaseReq;
import lib.openplatform.sdk.api.core.common.model.BaseResp;

public interface ApiEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);

    void onErrorIntent(Intent intent);
}
